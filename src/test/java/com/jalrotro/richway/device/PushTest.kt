package com.jalrotro.richway.device

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import app.ads.TimeUtils
import app.preload.PreloadManager
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.push.MfrMessageActivity
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.MsgAndFriActivity
import com.jalrotro.richway.ui.activity.SplashActivity
import com.jalrotro.richway.ui.activity.WebActivity
import com.jalrotro.richway.waitUntil
import com.umeng.message.PushAgent
import com.umeng.message.PushChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** At the start after consent the app registers for push and reports the device's push token, with its new user, to the server. */
    @Test
    fun appStartReportsThePushTokenToTheServer() {
        SettingStore.privacyAgreed = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil("the token at the server") {
            val me = SettingStore.userId
            me > 0 && Backend.stored("pushToken").any { it.get("user").asInt == me }
        }
        val report = Backend.stored("pushToken").last { it.get("user").asInt == SettingStore.userId }
        val token = PushAgent.getInstance(app).registrationId
        assertTrue(token.isNotEmpty())
        assertEquals(token, report.get("umToken").asString)
    }

    /** A returning user with a charge, call or skin show on gets LockScreenService from the app's start; others do not. */
    @Test
    fun appStartRunsTheLockScreenServiceOnlyWithAShowOn() {
        SettingStore.privacyAgreed = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertNull(shadowOf(app).nextStartedService)
        SettingStore.needCall = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LockScreenService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    /** Through the push channel: a member-offer message opens the offer on the home screen, another kind posts its notification, and a tap on that opens the app. */
    @Test
    fun pushedMessagesReachTheApp() {
        SettingStore.privacyAgreed = true
        SettingStore.showeHomeGuide = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        PreloadManager.loadMarketingTime()
        waitUntil("the server's countdown") { TimeUtils.remainingSeconds.value > 3 * 3600_000L }
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        PushChannel.custom("""{"body":{"title":"memberActivity","text":"Members' offer"}}""")
        waitUntil("the offer") { latestPopupContent()?.findViewById<View>(R.id.tv_countdown) != null }

        val news = """{"body":{"title":"news","text":"New wallpapers"}}"""
        PushChannel.notification(news)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New wallpapers", posted.extras.getString(Notification.EXTRA_TEXT))
        shadowOf(app).clearNextStartedActivities()
        PushChannel.tap(news)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun click(message: String): MfrMessageActivity =
        Robolectric.buildActivity(MfrMessageActivity::class.java, Intent(app, MfrMessageActivity::class.java).putExtra("body", message)).setup().get()

    /** Tapping a pushed message opens the screen its url names, and the relay closes. */
    @Test
    fun pushedMessageOpensTheScreenItNames() {
        val relay = click("""{"body":{"title":"friend","text":"Ada wants to be friends","url":"huise://applyfriend"}}""")
        assertEquals(MsgAndFriActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(relay.isFinishing)
        click("""{"body":{"url":"https://example.com/news"}}""")
        assertEquals(WebActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** A message without a url opens the home screen; an unknown url or a broken message opens nothing; the relay always closes. */
    @Test
    fun messageWithoutUrlOpensHomeOthersNothing() {
        click("""{"body":{"title":"news"}}""")
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(click("""{"body":{"url":"huise://nowhere"}}""").isFinishing)
        assertTrue(click("""{"nobody":1}""").isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
