package com.jalrotro.richway.member

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.TimeUtils
import app.preload.PreloadManager
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketingTest {
    companion object {
        private const val THREE_HOURS = 3 * 3600_000L

        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun home(): HomeActivity {
        SettingStore.showeHomeGuide = true
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun offer(): View? = latestPopupContent()?.findViewById(R.id.tv_countdown)

    /** A member-offer push with more than 3 hours of the server's countdown left opens the offer; buying it needs a login. */
    @Test
    fun memberOfferPushOpensTheOffer() {
        PreloadManager.loadMarketingTime()
        waitUntil("the server's countdown") { TimeUtils.remainingSeconds.value > THREE_HOURS }
        val home = home()
        HomeActivity.requestTabRefresh()
        waitUntil("the offer") { offer() != null }
        val offer = latestPopupContent()!!
        assertEquals("68", offer.findViewById<TextView>(R.id.tv_price).text.toString())
        waitUntil("the countdown") { offer.findViewById<TextView>(R.id.tv_countdown).text.startsWith("23:") }
        offer.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /** With under 3 hours left the offer stays closed and marketing stops for good (the same flag lets ads load). */
    @Test
    fun lateOfferStaysClosed() {
        TimeUtils.startCountDown(2 * 3600_000L)
        waitUntil("the short countdown") { TimeUtils.remainingSeconds.value in 1 until THREE_HOURS }
        home()
        HomeActivity.requestTabRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(offer())
        assertFalse(SettingStore.isVisibilityUmPushMarketing)
    }

    /** Closing the first "wallpaper set" tip asks once for the notification permission. */
    @Test
    fun firstSetTipLeadsToTheNotificationAsk() {
        val home = home()
        SetSuccessDialog.show(home)
        Thread.sleep(600)
        latestPopupContent()!!.findViewById<View>(R.id.bt_down).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val ask = latestPopupContent()!!.findViewById<View>(R.id.bt_open)
        assertFalse(SettingStore.isFirstNotify)
        Thread.sleep(600)
        ask.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
