package com.jalrotro.richway.device

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.view.View
import android.view.WindowManager
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.net.model.APPSkinSetting
import com.jalrotro.richway.ui.activity.OtherActivity
import com.jalrotro.richway.ui.dialog.AppSkinSettingDialog
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class SkinOverlayTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun foreground(pkg: String) = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        .addEvent(pkg, System.currentTimeMillis() - 100, UsageEvents.Event.MOVE_TO_FOREGROUND)

    /** With a WeChat skin chosen, the service lays the skin video over WeChat while it is in front and removes it after; switched off, it shows none. */
    @Test
    fun skinVideoIsLaidOverWeChatWhileItIsInFront() {
        SettingStore.APPSkinData = APPSkinSetting(1, "/sdcard/DCIM/skin.mp4", false, true, 30)
        SettingStore.needSkin = true
        ShadowSettings.setCanDrawOverlays(true)
        val windows = shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl
        fun skins() = windows.views.filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
        val service = startLockScreenService()
        try {
            foreground("com.tencent.mobileqq")
            Thread.sleep(700)
            idle()
            assertEquals(0, skins().size)
            foreground("com.tencent.mm")
            waitUntil("the skin over WeChat", 5000) { skins().size == 1 }
            assertEquals(0.7f, (skins()[0].layoutParams as WindowManager.LayoutParams).alpha, 0.001f)
            foreground("com.android.launcher")
            waitUntil("the skin removed", 5000) { skins().isEmpty() }
            // Switched off in the settings page, WeChat gets no skin.
            val settings = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
            settings.binding.skinSwitch.performClick()
            idle()
            latestPopupContent()!!.withText("停止")!!.performClick()
            assertFalse(SettingStore.needSkin)
            foreground("com.tencent.mm")
            Thread.sleep(700)
            idle()
            assertEquals(0, skins().size)
        } finally {
            SettingStore.needSkin = false
            service.onStartCommand(null, 0, 2)
        }
    }

    /** The skin settings dialog switches QQ and WeChat and keeps the transparency within 15..85. */
    @Test
    fun skinSettingDialogSwitchesAppsAndClampsTheTransparency() {
        val host = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        var reported: APPSkinSetting? = null
        val dialog = AppSkinSettingDialog(host, APPSkinSetting(1, "/sdcard/DCIM/skin.mp4", true, true, 65))
        dialog.setOnSkinChangedListener { reported = it.copy() }
        dialog.showPopupWindow()
        idle()
        dialog.binding.songArtist.performClick()
        assertFalse(reported!!.isQQSkin)
        assertEquals(View.GONE, dialog.binding.next.visibility)
        dialog.binding.progressBar.progress = 95
        assertEquals(85, reported!!.alpha)
        assertEquals(host.getString(R.string.title, 95), dialog.binding.songTitle.text.toString())
        dialog.binding.progressBar.progress = 5
        assertEquals(15, reported!!.alpha)
    }
}
