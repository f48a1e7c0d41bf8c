package com.jalrotro.richway.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import app.binding.BadgeTextBinding
import app.binding.CardItemBinding
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.OtherActivity
import com.jalrotro.richway.ui.activity.PermissionActivity
import com.jalrotro.richway.ui.dialog.NotifyDialog
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val phone = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS,
        Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)

    private fun openChecklist(type: AppSkinListActivity.SkinType): ActivityController<AppSkinListActivity> {
        val list = Robolectric.buildActivity(AppSkinListActivity::class.java, AppSkinListActivity.createIntent(app, type)).setup()
        list.get().binding.countText.performClick()
        idle()
        assertTrue(PermissionDialog.isShowing())
        return list
    }

    /** The user is on the system page the app opened: the app pauses, shows its hint window, and the user comes back. */
    private fun throughSettingsPage(list: ActivityController<AppSkinListActivity>, page: String, hint: String) {
        assertEquals(page, shadowOf(app).nextStartedActivity?.action)
        list.pause()
        var request: Intent? = null
        waitUntil("the hint window") {
            request = shadowOf(list.get()).nextStartedActivityForResult?.intent
            request?.component?.className == PermissionWindowActivity::class.java.name
        }
        val window = Robolectric.buildActivity(PermissionWindowActivity::class.java, request).setup()
        assertEquals(hint, window.get().binding.actionButton.text.toString())
        window.get().binding.titleText.performClick()
        val result = shadowOf(window.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(list.get()).receiveResult(request, result.resultCode, result.resultIntent)
        list.resume()
        idle()
    }

    /** The call show's checklist: confirm walks every item (system pages with the hint window, the phone permissions asked at run time) and closes when all are done. */
    @Test
    fun callChecklistWalksEveryItemUntilAllAreGranted() {
        val list = openChecklist(AppSkinListActivity.SkinType.CALL)
        val items = CardItemBinding.bind(latestPopupContent()!!).recyclerList
        val shown = describe(items)
        listOf(R.string.text_permission_give1, R.string.text_auto_start_permission, R.string.permission_contacts, R.string.title_permission_write_settings)
            .forEach { assertTrue(shown, shown.contains(app.getString(it))) }
        CardItemBinding.bind(latestPopupContent()!!).actionButton.performClick()
        throughSettingsPage(list, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.getString(R.string.txt_charge_alertwindow))
        assertEquals(1, SettingStore.alertWindow)
        throughSettingsPage(list, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.getString(2131952558))
        assertEquals(1, SettingStore.autoStart)
        val asked = shadowOf(list.get()).lastRequestedPermission
        assertEquals(phone.toList(), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*phone)
        list.get().onRequestPermissionsResult(asked.requestCode, phone, IntArray(phone.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        assertTrue(PermissionDialog.isShowing())
        throughSettingsPage(list, Settings.ACTION_MANAGE_WRITE_SETTINGS, app.getString(R.string.permission_write_setting_hw))
        assertFalse(PermissionDialog.isShowing())
    }

    /** Leaving the checklist with items still to do asks first; leaving from there closes it. */
    @Test
    fun cancellingWithItemsToDoAsksBeforeClosing() {
        openChecklist(AppSkinListActivity.SkinType.CHARGE)
        latestPopupContent()!!.findViewById<View>(R.id.icon).performClick()
        idle()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog.ConfirmDialog
        assertTrue(confirm.isShowing)
        confirm.binding.firstShapeText.performClick()
        idle()
        assertFalse(PermissionDialog.isShowing())
    }

    /** The hint window speaks the phone brand's words and hands the permission back however it is left. */
    @Test
    fun hintWindowUsesTheBrandsWordsAndAlwaysReturnsThePermission() {
        ShadowBuild.setManufacturer("Xiaomi")
        val request = Intent(app, PermissionWindowActivity::class.java).putExtra("exra.window.permission.", Manifest.permission.SYSTEM_ALERT_WINDOW)
        val window = Robolectric.buildActivity(PermissionWindowActivity::class.java, request).setup()
        assertEquals(app.getString(R.string.txt_charge_alertwindow_mi), window.get().binding.actionButton.text.toString())
        window.pause().stop()
        assertTrue(window.get().isFinishing)
        assertEquals(Manifest.permission.SYSTEM_ALERT_WINDOW, shadowOf(window.get()).resultIntent.getStringExtra("exra.window.permission."))
    }

    /** Settings > permissions shows each permission's state; asking for location and granting it turns that row to "authorized". */
    @Test
    fun permissionPageAsksAndShowsWhatIsGranted() {
        val settings = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        settings.binding.permissionItem.performClick()
        val next = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(PermissionActivity::class.java, next).setup().get()
        assertEquals(app.getString(R.string.compose_not_authorized), page.binding.filePath.text.toString())
        page.binding.fileSize.performClick()
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(app.getString(R.string.authorized), page.binding.filePath.text.toString())
        assertEquals(View.GONE, page.binding.fileSize.visibility)
    }

    /** After a wallpaper is set, a first-time user is asked for notifications; the prompt asks the system and closes. */
    @Test
    fun notificationPromptAsksOnceAndCloses() {
        val host = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        NotifyDialog(host).showPopupWindow()
        idle()
        assertFalse(SettingStore.isFirstNotify)
        BadgeTextBinding.bind(latestPopupContent()!!).badge.performClick()
        idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(host).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(latestPopupContent()!!.isShown)
    }
}
