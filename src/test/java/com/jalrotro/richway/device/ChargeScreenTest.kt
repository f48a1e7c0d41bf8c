package com.jalrotro.richway.device

import android.app.KeyguardManager
import android.content.Intent
import android.os.BatteryManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.OtherActivity
import com.jalrotro.richway.ui.activity.charge.ScreenActivity
import com.jalrotro.richway.ui.dialog.ChargeSkinSettingDialog
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChargeScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val players = playableVideos()

    /** What choosing a charging animation stores (ChargeDetailFragment.applyCharge / WallpaperSetter.setCharge). */
    private fun chooseCharge(path: String = "/sdcard/DCIM/charge.mp4", level: Int = 57) {
        SettingStore.needCharge = true
        SettingStore.chargeSetting = SettingStore.chargeSetting.apply { chargingPath = path; needCharge = true }
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
    }

    /** Plugs the phone in with LockScreenService running; the screen the broadcast opens, or null. */
    private fun plugIn(): Intent? {
        startLockScreenService()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent?): ScreenActivity {
        assertEquals(ScreenActivity::class.java.name, intent?.component?.className)
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, intent).setup().get()
        createSurface(screen.binding.video)
        return screen
    }

    /** Power connected opens the charging screen: the chosen video plays, with the clock, dates and battery percent. */
    @Test
    fun powerConnectedOpensTheChosenChargingVideo() {
        chooseCharge()
        val screen = open(plugIn())
        assertEquals(View.GONE, screen.binding.loadingView.visibility)
        assertEquals(DataSource.toDataSource("/sdcard/DCIM/charge.mp4"), shadowOf(players.single { it.isPlaying }).dataSource)
        val shown = describe(screen)
        assertTrue(shown, shown.contains("\"57.00%\""))
        assertTrue(shown, Regex("\"\\d{1,2}:\\d\\d\"").containsMatchIn(shown))
        assertTrue(shown, Regex("\"\\d{1,2}月\\d{1,2}日 星期.\"").containsMatchIn(shown))
        assertTrue(shown, shown.contains("农历"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("57.01%", screen.binding.batteryText.text.toString())
        // Plugged in while unlocked: the screen closes by itself after 2 s.
        assertFalse(screen.isFinishing)
        waitUntil("the screen closes itself", 4000) { screen.isFinishing }
    }

    /** Plugged in while locked, the screen stays (back does nothing) until an upward swipe. */
    @Test
    fun onTheLockScreenItStaysUntilSwipedUp() {
        chooseCharge()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val screen = open(plugIn())
        waitFor(2500)
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        val t = SystemClock.uptimeMillis()
        screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 1500f, 0))
        screen.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 300f, 0))
        assertTrue(screen.isFinishing)
    }

    /** Unplugging or turning the screen off closes it; turning the screen on while charging shows it again, fixed. */
    @Test
    fun unplugAndScreenOffCloseItScreenOnWhileChargingReopensIt() {
        chooseCharge()
        val screen = open(plugIn())
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        assertTrue(screen.isFinishing)

        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        val again = shadowOf(app).nextStartedActivity
        assertTrue(again.getBooleanExtra("IS_FIXED", false))
        val second = open(again)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertTrue(second.isFinishing)

        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The settings page switches the charging animation off (after a confirmation); power connected then opens nothing. */
    @Test
    fun switchedOffInSettingsPowerConnectedOpensNothing() {
        chooseCharge()
        val settings = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        assertTrue(describe(settings), describe(settings).contains(app.getString(R.string.charge_animation_state, "停止")))
        settings.binding.chargeAnimationSwitch.performClick()
        idle()
        latestPopupContent()!!.withText("停止")!!.performClick()
        idle()
        assertFalse(SettingStore.needCharge)
        assertTrue(describe(settings).contains(app.getString(R.string.charge_animation_state, "继续")))
        assertNull(plugIn())
    }

    /** With "auto landscape" set, a phone held landscape gets no charging screen. */
    @Test
    fun autoLandscapeSkipsTheScreenInLandscape() {
        chooseCharge()
        SettingStore.chargeSetting = SettingStore.chargeSetting.apply { orSet = true }
        shadowOf(app.getSystemService(WindowManager::class.java).defaultDisplay).setRotation(Surface.ROTATION_90)
        assertNull(plugIn())
        SettingStore.chargeSetting = SettingStore.chargeSetting.apply { orSet = false }
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        assertEquals(ScreenActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** With no video chosen the spinner stays; a full battery shows 100% without a ticking fraction. */
    @Test
    fun noVideoKeepsTheSpinnerAndFullBatteryShowsNoFraction() {
        chooseCharge(path = "")
        assertEquals(View.VISIBLE, open(plugIn()).binding.loadingView.visibility)
        chooseCharge(level = 100)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        val full = open(shadowOf(app).nextStartedActivity)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("100%", full.binding.batteryText.text.toString())
    }

    /** The charging settings dialog stores the sound and auto-landscape choices; the silent-mode option shows only with sound on. */
    @Test
    fun chargeSettingDialogStoresTheChoices() {
        val host = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        val dialog = ChargeSkinSettingDialog(host)
        var reported: Boolean? = null
        dialog.setOnSettingChangedListener { reported = it.chargeVoice }
        dialog.showPopupWindow()
        idle()
        assertEquals(View.GONE, dialog.binding.audioToggle.visibility)
        dialog.binding.chargeVoiceToggle.performClick()
        assertTrue(SettingStore.chargeSetting.chargeVoice)
        assertEquals(true, reported)
        assertEquals(View.VISIBLE, dialog.binding.audioToggle.visibility)
        dialog.binding.orSetToggle.performClick()
        assertFalse(SettingStore.chargeSetting.orSet)
    }

    private fun waitFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }
}
