/*
 * Runs a permission checklist for one of three skin types, shows it in a PermissionDialog and
 * walks the user through each entry until all are settled. checkPermission builds the list from
 * runtime checks, stored SettingStore flags and per-device checks, and shows the dialog only when
 * something is still pending. Each item holds status 0 while pending and 1 once done.
 * clickPermission either requests an item at runtime or opens a settings page for it, and
 * checkNextPermission marks the item and, during a confirm-started run, moves on to the next one.
 * onPause and onResume must be called from the host's lifecycle, because the helper relies on them
 * to follow up after settings pages and to time the StatusDialog.
 */
package app.norlalio

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import app.ads.DeviceCheck
import app.ads.HighHmOsUtils
import app.ads.PermissionWindow
import app.dialog.ConfirmDialog
import app.dialog.StatusDialog
import app.preload.SettingStore
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * checkCompleteListener runs when the checklist finishes. That happens from onConfirm or cancel
 * when no item is still 0, or when a chained run reaches the last item. Dismissing through the
 * ConfirmDialog's cancel does not call it.
 */
class PermissionHelper(val checkCompleteListener: () -> Unit) {

    /**
     * Kept between checkPermission calls. A call with an empty titleSec reuses it along with its
     * already-marked items instead of building a new one.
     */
    var permissionDialog: PermissionDialog? = null
    /**
     * True only while a run started by the dialog's confirm is in progress. A single tapped item
     * sets it to false, so checkNextPermission marks only that item and stops.
     */
    private var pendingRequest: Boolean = false
    /**
     * Name of the item whose settings page was opened last. onPause reads it and clears it, so
     * each opened page is followed by at most one PermissionWindow launch.
     */
    private var lastPermission: String? = null
    /**
     * Set when the charge_fixed item is tapped while the host is not resumed. The StatusDialog is
     * then shown on the next onResume instead.
     */
    private var pendingChargeDialog: Boolean = false
    private var chargeLockDialog: StatusDialog? = null
    /**
     * Starts false, so a charge_fixed tap before the first onResume is deferred.
     */
    private var resumed: Boolean = false

    /**
     * Used by the ConfirmDialog that cancel shows while items are still 0. Its cancel closes the
     * checklist without running checkCompleteListener, and its confirm does nothing, which leaves
     * the checklist open.
     */
    private class PermissionConfirmListener(private val helper: PermissionHelper) : ConfirmDialog.Listener {
        override fun onCancel() {
            helper.permissionDialog?.dismiss()
        }

        override fun onConfirm() {
        }
    }

    /**
     * Advances the checklist once a request has been answered, whatever the answer: once when all
     * were granted, else once from the denial. checkNextPermission decides the status.
     */
    private inner class NextPermissionCallback(private val activity: Activity, private val name: String) :
        OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            if (allGranted) {
                checkNextPermission(activity, name)
            }
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            checkNextPermission(activity, name)
        }
    }

    /**
     * Returns true when nothing is pending and false after showing the dialog. The caller should
     * go ahead only on true. With a non-empty titleSec, the detail titles are used and a new
     * dialog is always built.
     */
    fun checkPermission(context: Activity, skinType: AppSkinListActivity.SkinType, titleSec: String?): Boolean {
        val list = when (skinType) {
            AppSkinListActivity.SkinType.APP_SKIN -> {
                buildAppSkinPermissionList(context, titleSec != null)
            }

            AppSkinListActivity.SkinType.CHARGE -> {
                buildChargePermissionList(context, titleSec != null)
            }

            AppSkinListActivity.SkinType.CALL -> {
                buildCallPermissionList(context, titleSec != null)
            }
        }
        // Requires exactly 1 for every item. For example, CALL always adds WRITE_SETTINGS at 0 and
        // APP_SKIN always adds PACKAGE_USAGE_STATS at 0, so those two types never return here.
        val allGranted = list.all {
            it.status == 1
        }

        if (allGranted) {
            return true
        }
        // A new dialog is built from the fresh list only when none exists or titleSec is
        // non-empty. Otherwise the earlier dialog is reused, and the list just built is dropped.
        if (permissionDialog == null || !titleSec.isNullOrEmpty()) {
            val dialog = PermissionDialog(context)
            val title = if (titleSec.isNullOrEmpty()) {
                when (skinType) {
                    AppSkinListActivity.SkinType.APP_SKIN -> {
                        context.getString(R.string.permission_app_title)
                    }

                    AppSkinListActivity.SkinType.CHARGE -> {
                        context.getString(R.string.permission_charge_title)
                    }

                    AppSkinListActivity.SkinType.CALL -> {
                        context.getString(R.string.permission_call_title)
                    }
                }
            } else {
                when (skinType) {
                    AppSkinListActivity.SkinType.APP_SKIN -> {
                        context.getString(R.string.permission_app_detail_title)
                    }

                    AppSkinListActivity.SkinType.CHARGE -> {
                        context.getString(R.string.permission_charge_detail_title)
                    }

                    AppSkinListActivity.SkinType.CALL -> {
                        context.getString(R.string.permission_call_detail_title)
                    }
                }
            }
            dialog.setTitleAndTips(title, titleSec)
            // Item taps request that one item without chaining. Confirm starts a chained run, and
            // cancel either finishes or asks for confirmation.
            dialog.listener = object : PermissionDialog.PermissionListener {
                override fun onItemClicked(name: String?) {
                    clickPermission(context, name!!)
                }

                override fun onConfirm() {
                    when (skinType) {
                        AppSkinListActivity.SkinType.APP_SKIN -> {
                            MobclickAgent.onEvent(context, "yypfyjkq.CK")
                            logCustomEvent("yypfyjkq.CK")
                        }

                        AppSkinListActivity.SkinType.CHARGE -> {
                            MobclickAgent.onEvent(context, "cddhyjkq.CK")
                            logCustomEvent("cddhyjkq.CK")
                        }

                        AppSkinListActivity.SkinType.CALL -> {
                            MobclickAgent.onEvent(context, "ldxyjkq.CK")
                            logCustomEvent("ldxyjkq.CK")
                        }
                    }
                    // Starts the chain at the first item still at 0. checkNextPermission continues
                    // from that item's position after each answer, and the early return leaves the
                    // dialog open meanwhile.
                    for (item in permissionDialog?.getItems() ?: emptyList<PermissionDialog.PermissionCh>()) {
                        if (item.status == 0) {
                            pendingRequest = true
                            clickPermission(context, item.name)
                            return
                        }
                    }
                    // Reached only when no item is at 0, so the checklist completes right away.
                    checkCompleteListener()
                    dialog.dismiss()
                }

                override fun cancel() {
                    // When permissionDialog is null, the elvis operator gives false, so the
                    // ConfirmDialog is shown rather than completing.
                    val allChecked = permissionDialog?.getItems()?.none {
                        it.status == 0
                    } ?: false
                    if (allChecked) {
                        checkCompleteListener()
                        permissionDialog?.dismiss()
                        return
                    }
                    val confirmDialog = ConfirmDialog(context)
                    confirmDialog.setListener(PermissionConfirmListener(this@PermissionHelper))
                    confirmDialog.show()
                }
            }
            list?.let {
                dialog.setItems(it)
            }
            permissionDialog = dialog
        }
        // This second check reads the dialog's own items, which may be a reused dialog. There, any
        // non-zero status counts as done. For example, a reused APP_SKIN dialog whose
        // PACKAGE_USAGE_STATS entry was already marked 1 returns true without showing.
        val allChecked = permissionDialog?.getItems()?.none {
            it.status == 0
        } ?: false
        if (allChecked) {
            return true
        } else {
            // APP_SKIN is the only type that logs an analytics event when shown.
            permissionDialog?.showPopupWindow()
            if (skinType == AppSkinListActivity.SkinType.APP_SKIN) {
                MobclickAgent.onEvent(App.context, "ldxszqx.IM")
                logCustomEvent("ldxszqx.IM")
            }
            return false
        }
    }

    /**
     * Writes only to Logcat under the tag "ekv". Callers send the same name to MobclickAgent
     * separately.
     */
    fun logCustomEvent(s: String) {
        Log.d("ekv", "自定义日志-$s")
    }

    /**
     * Dispatches on the item name, which is either a manifest permission or a localized display
     * string compared with getString. Runtime requests advance the checklist through their
     * callbacks. Branches that open a settings page only record lastPermission and leave the item
     * at 0 until checkNextPermission is called with that name.
     */
    private fun clickPermission(activity: Activity, name: String) {
        val intent = Intent()
        if (name == android.Manifest.permission.READ_CONTACTS) {
            // One list entry stands for four permissions requested together. checkNextPermission
            // marks it 1 only when all four are granted.
            XXPermissions.with(activity)
                .permission(
                    android.Manifest.permission.READ_CONTACTS,
                    android.Manifest.permission.ANSWER_PHONE_CALLS,
                    android.Manifest.permission.READ_CALL_LOG,
                    android.Manifest.permission.READ_PHONE_STATE
                )
                .request(NextPermissionCallback(activity, name))
        } else if (name == android.Manifest.permission.PACKAGE_USAGE_STATS) {
            // When the usage-stats request can't go through a runtime request, the special
            // settings page is opened. lastPermission is recorded so onPause can follow up.
            if (DeviceCheck.canRequestUsageStats()) {
                XXPermissions.with(activity)
                    .permission(android.Manifest.permission.PACKAGE_USAGE_STATS)
                    .request(NextPermissionCallback(activity, name))
            } else {
                XXPermissions.startPermissionActivity(
                    activity,
                    android.Manifest.permission.PACKAGE_USAGE_STATS
                )
                lastPermission = name
            }
        } else if (name == android.Manifest.permission.RECEIVE_BOOT_COMPLETED) {
            // Recorded before the device branches so that the default branch, which returns early,
            // is still followed up in onPause.
            lastPermission = name
            val component: ComponentName
            if (DeviceCheck.isVivo()) {
                intent.data = Uri.parse("package:" + activity.packageName)
                component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
            } else if (DeviceCheck.isHuawei()) {
                intent.data = Uri.parse("package:" + activity.packageName)
                component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                )
            } else if (DeviceCheck.isMiui()) {
                intent.data = Uri.parse("package:" + activity.packageName)
                component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            } else {
                // For other devices, the app's permission settings page is opened instead of a
                // startup manager.
                if (DeviceCheck.canRequestUsageStats()) {
                    XXPermissions.startPermissionActivity(activity)
                } else {
                    XXPermissions.startPermissionActivity(activity)
                }
                return
            }
            intent.component = component
            // If the device-specific activity cannot be started, the general settings screen is
            // opened in a new task.
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                val intent2 = Intent("android.settings.SETTINGS")
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent2)
                e.printStackTrace()
                Log.d("clickPermission", e.message.toString())
            }
        } else if (name == activity.getString(R.string.txt_charge_lock)) {
            // One device type opens its per-app permission detail page, and every other device
            // tries a permission editor page. Both fall back to XXPermissions' settings page if
            // the activity start fails.
            if (DeviceCheck.isVivo()) {
                intent.data = Uri.parse("package:" + activity.packageName)
                intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                )
                intent.putExtra("packagename", activity.packageName)
                intent.putExtra("tabId", "1")
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    XXPermissions.startPermissionActivity(activity, listOf(name))
                }
            } else {
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.action = "miui.intent.action.APP_PERM_EDITOR"
                intent.putExtra("extra_pkgname", activity.packageName)
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    XXPermissions.startPermissionActivity(activity, listOf(name))
                }
            }
            lastPermission = name
        } else if (name == activity.getString(R.string.txt_charge_fixed)) {
            // A StatusDialog is shown instead of a request. The item is marked done only in
            // onResume, when the host comes back while that dialog is still showing.
            if (resumed) {
                chargeLockDialog = StatusDialog(activity)
                chargeLockDialog?.show()
                pendingChargeDialog = false
            } else {
                pendingChargeDialog = true
            }
        } else if (name == activity.getString(R.string.permission_system_battery)) {
            // A display-name entry that requests the battery-optimization exemption. Only a full
            // grant advances the checklist, so a denial leaves the item at 0 and stops any chained
            // run.
            XXPermissions.with(activity)
                .permission(android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .request { permissions, allGranted ->
                    if (allGranted) {
                        checkNextPermission(activity, name)
                    }
                }
        } else if (name == android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) {
            // PermissionWindowActivity.permission stays set until checkNextPermission clears it,
            // which happens only on a grant.
            PermissionWindowActivity.permission = name
            XXPermissions.with(activity)
                .permission(name)
                .request { permissions, allGranted ->
                    if (allGranted) {
                        checkNextPermission(activity, name)
                    }
                }
        } else if (name == android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE) {
            // The notification-listener access is opened as a settings page, so it is followed up
            // through lastPermission.
            XXPermissions.startPermissionActivity(activity, listOf(name))
            lastPermission = name
        } else if (name == activity.getString(R.string.txt_charge_background)) {
            // The entry for the background setting: per-device settings pages, each with the same
            // XXPermissions fallback when the activity start fails.
            if (DeviceCheck.isVivo()) {
                intent.data = Uri.parse("package:" + activity.packageName)
                intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                )
                intent.putExtra("packagename", activity.packageName)
                intent.putExtra("tabId", "1")
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    XXPermissions.startPermissionActivity(activity, listOf(name))
                }
            } else if (HighHmOsUtils.isHmOs() && HighHmOsUtils.isHighHmOs()) {
                intent.setClassName(
                    "com.android.permissioncontroller",
                    "com.android.permissioncontroller.permission.ui.ManagePermissionsActivity"
                )
                intent.data = Uri.parse("package:" + activity.packageName)
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    XXPermissions.startPermissionActivity(activity, listOf(name))
                }
            } else {
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.action = "miui.intent.action.APP_PERM_EDITOR"
                intent.putExtra("extra_pkgname", activity.packageName)
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    XXPermissions.startPermissionActivity(activity, listOf(name))
                }
            }
            lastPermission = name
        } else {
            // Covers SYSTEM_ALERT_WINDOW, WRITE_SETTINGS and any other name by opening its
            // settings page and recording it for onPause.
            XXPermissions.startPermissionActivity(activity, listOf(name))
            lastPermission = name
        }
    }

    /**
     * The list order is the chain order. It goes overlay, lock (some devices), autostart, contacts
     * group (only if any of four is missing), WRITE_SETTINGS, background (some devices), then
     * notification listener (one device type). checkAll is not read.
     */
    private fun buildCallPermissionList(
        context: Context,
        checkAll: Boolean
    ): List<PermissionDialog.PermissionCh> {
        val list = mutableListOf<PermissionDialog.PermissionCh>()
        // The overlay and autostart statuses come from SettingStore, not from a live check. They
        // become 1 once checkNextPermission has stored them.
        val alertWindow = SettingStore.alertWindow
        list.add(
            PermissionDialog.PermissionCh(
                android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                alertWindow
            )
        )
        if (DeviceCheck.isMiui() || DeviceCheck.isVivo()) {
            val title = context.getString(R.string.txt_charge_lock)
            list.add(PermissionDialog.PermissionCh(title, 0))
        }
        list.add(
            PermissionDialog.PermissionCh(
                android.Manifest.permission.RECEIVE_BOOT_COMPLETED,
                SettingStore.autoStart
            )
        )
        val result = XXPermissions.isGranted(
            context,
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.READ_CALL_LOG,
            android.Manifest.permission.ANSWER_PHONE_CALLS,
            android.Manifest.permission.READ_PHONE_STATE
        )
        if (!result) {
            list.add(
                PermissionDialog.PermissionCh(
                    android.Manifest.permission.READ_CONTACTS,
                    0
                )
            )
        }
        // Always starts at 0, so a fresh CALL list always needs the dialog.
        list.add(
            PermissionDialog.PermissionCh(
                android.Manifest.permission.WRITE_SETTINGS,
                0
            )
        )
        if (DeviceCheck.isVivo() || DeviceCheck.isMiui() || HighHmOsUtils.isHmOs() && HighHmOsUtils.isHighHmOs()) {
            val title = context.getString(R.string.txt_charge_background)
            list.add(PermissionDialog.PermissionCh(title, 0))
        }
        if (DeviceCheck.isMiui()) {
            list.add(
                PermissionDialog.PermissionCh(
                    android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                    0
                )
            )
        }
        return list
    }

    /**
     * Unlike the other lists, this one can pass the first check in checkPermission. That happens
     * on devices without the lock and background entries, when both stored flags are 1 and the
     * battery exemption is granted.
     */
    private fun buildChargePermissionList(
        context: Context,
        checkAll: Boolean
    ): List<PermissionDialog.PermissionCh> {
        val list = mutableListOf<PermissionDialog.PermissionCh>()
        if (DeviceCheck.isMiui() || DeviceCheck.isVivo()) {
            val title = context.getString(R.string.txt_charge_lock)
            list.add(PermissionDialog.PermissionCh(title, 0))
        }
        val alertWindow = SettingStore.alertWindow
        list.add(
            PermissionDialog.PermissionCh(
                android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                alertWindow
            )
        )
        list.add(
            PermissionDialog.PermissionCh(
                android.Manifest.permission.RECEIVE_BOOT_COMPLETED,
                SettingStore.autoStart
            )
        )
        if (DeviceCheck.isVivo() || DeviceCheck.isMiui()) {
            val title = context.getString(R.string.txt_charge_background)
            list.add(PermissionDialog.PermissionCh(title, 0))
        }
        // The battery entry is added only while the exemption is missing, so once granted it drops
        // out of later lists.
        val result = XXPermissions.isGranted(
            context,
            android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        )
        if (!result) {
            list.add(
                PermissionDialog.PermissionCh(
                    android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, 0
                )
            )
        }
        return list
    }

    /**
     * On the device type excluded by the first check, the overlay entry moves to the end. It is
     * added only when XXPermissions reports it missing, yet its status still comes from
     * SettingStore.
     */
    private fun buildAppSkinPermissionList(
        context: Context,
        checkAll: Boolean
    ): List<PermissionDialog.PermissionCh> {
        val list = mutableListOf<PermissionDialog.PermissionCh>()
        if (!DeviceCheck.isHuawei()) {
            list.add(
                PermissionDialog.PermissionCh(
                    android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                    SettingStore.alertWindow
                )
            )
        }
        // Always 0, so APP_SKIN never passes the first check in checkPermission.
        list.add(PermissionDialog.PermissionCh(android.Manifest.permission.PACKAGE_USAGE_STATS, 0))
        list.add(
            PermissionDialog.PermissionCh(
                android.Manifest.permission.RECEIVE_BOOT_COMPLETED,
                SettingStore.autoStart
            )
        )
        val result = XXPermissions.isGranted(
            context,
            android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        )
        if (!result) {
            list.add(
                PermissionDialog.PermissionCh(
                    android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, 0
                )
            )
        }
        if (DeviceCheck.isHuawei()) {
            val result2 = XXPermissions.isGranted(
                context,
                android.Manifest.permission.SYSTEM_ALERT_WINDOW
            )
            if (!result2) {
                list.add(
                    PermissionDialog.PermissionCh(
                        android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                        SettingStore.alertWindow
                    )
                )
            }

        }
        return list
    }

    /**
     * Marks the item named by name and refreshes the dialog. During a chained run, it then
     * requests the next unfinished item after it, or finishes the checklist.
     */
    fun checkNextPermission(context: Activity, name: String) {
        // Clearing this here means a later request starts with PermissionWindowActivity.permission
        // unset.
        PermissionWindowActivity.permission = null
        Log.d("Permission", name)
        permissionDialog?.getItems()?.forEach {
            if (it.name == name) {
                // Most names become 1 unconditionally, because reaching here counts as done. Only
                // the notification and contacts entries are checked again, and they can fall back
                // to 0.
                when (it.name) {
                    android.Manifest.permission.WRITE_SETTINGS -> {
                        it.status = 1
                    }

                    android.Manifest.permission.POST_NOTIFICATIONS -> {
                        if (XXPermissions.isGranted(
                                context,
                                android.Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                            it.status = 1
                        } else {
                            it.status = 0
                        }
                    }

                    // Persisting to SettingStore makes later builds of the list start this entry
                    // at 1.
                    android.Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                        it.status = 1
                        SettingStore.alertWindow = 1
                    }

                    android.Manifest.permission.RECEIVE_BOOT_COMPLETED -> {
                        SettingStore.autoStart = 1
                        it.status = 1
                    }

                    android.Manifest.permission.PACKAGE_USAGE_STATS -> {
                        it.status = 1
                    }

                    android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> {
                        it.status = 1
                    }

                    // Re-checks all four permissions requested together in clickPermission.
                    android.Manifest.permission.READ_CONTACTS -> {
                        val result = XXPermissions.isGranted(
                            context,
                            android.Manifest.permission.READ_CONTACTS,
                            android.Manifest.permission.READ_CALL_LOG,
                            android.Manifest.permission.ANSWER_PHONE_CALLS,
                            android.Manifest.permission.READ_PHONE_STATE
                        )
                        if (result) {
                            it.status = 1
                        } else {
                            it.status = 0
                        }
                    }

                    else -> {
                        it.status = 1
                    }
                }
            }
        }
        permissionDialog?.refreshAdapter()
        // A single tapped item stops here, after marking and refreshing.
        if (!pendingRequest) {
            return
        }
        // Null only when no dialog exists. An unknown name gives -1, which makes the loop below
        // consider every item.
        val index = permissionDialog?.getItems()?.indexOfFirst {
            it.name == name
        }
        if (index != null) {
            for ((i, item) in (permissionDialog?.getItems()
                ?: emptyList<PermissionDialog.PermissionCh>()).withIndex()) {
                // Only later items with a status other than 1 are taken. For example, with
                // [overlay=1, usage=0, autostart=0] and name usage now marked 1, index is 1, so
                // autostart (i=2) is requested next. Earlier items left at 0 by a denial are not
                // revisited.
                if (i > index && item.status != 1) {
                    pendingRequest = true
                    clickPermission(context, item.name)
                    return
                }
            }
            // No later item is pending, so the chain ends. The dialog closes and the completion
            // listener runs, even if an earlier item stayed at 0.
            pendingRequest = false
            permissionDialog?.dismiss()
            checkCompleteListener()
        } else {
            pendingRequest = false
            Log.e("Permission", "check permission error")
        }
    }

    /**
     * Must be called from the host's onPause. It marks the host as not resumed, then follows up on
     * a settings page opened by clickPermission.
     */
    fun onPause(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        resumed = false
        // lastPermission is read after a 300 ms wait rather than at pause time. It is then
        // cleared, so one opened page leads to one PermissionWindow launch.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(300)
            }
            if (lastPermission != null) {
                PermissionWindow.launchPermissionWindow(
                    context,
                    lastPermission!!,
                    launcher
                )
                lastPermission = null
            }
        }
    }

    /**
     * Must be called from the host's onResume. It either shows a deferred StatusDialog or
     * completes the charge_fixed item.
     */
    fun onResume(context: Activity) {
        resumed = true
        // A deferred dialog is shown first. That item is marked only on a later resume, when the
        // dialog is still showing.
        if (pendingChargeDialog) {
            chargeLockDialog = StatusDialog(context)
            chargeLockDialog?.show()
            pendingChargeDialog = false
        } else if (chargeLockDialog?.isShowing == true) {
            val string = context.getString(R.string.txt_charge_fixed)
            checkNextPermission(context, string)
            chargeLockDialog?.dismiss()
            chargeLockDialog = null
        }
    }
}
