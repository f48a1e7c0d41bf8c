package com.jalrotro.richway

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jalrotro.richway.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: the host's part, no more. It starts the stand-in backend, creates
 * the Application and the launcher Activity as Android would, agrees to the privacy dialog as a
 * new user would, follows each started Activity, and prints what each screen shows.
 * Run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        println("stand-in backend on port ${StandIn.start()}")
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.javaClass.simpleName}\n${describe(activity)}")
        latestPopupContent()?.let { popup ->
            println("== privacy dialog\n${describe(popup)}")
            popup.findViewById<View>(R.id.primaryButton).performClick()
        }
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val next: Intent = shadowOf(activity).nextStartedActivity ?: return@repeat
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
                .setup().get()
            waitUntil("${activity.javaClass.simpleName} to load", 20000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                describe(activity).lines().size > 5
            }
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${activity.javaClass.simpleName}\n${describe(activity)}")
        }
    }
}
