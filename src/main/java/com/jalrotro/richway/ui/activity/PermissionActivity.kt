/*
 * Shows whether the app has all-files storage access, fine location and notifications, and lets
 * the user grant each one. refreshPermissionStatus reads each state and switches the matching row
 * between an authorized look and a not-authorized look that has a tappable view. It runs on every
 * onResume, so coming back from a settings screen updates the rows. It also runs after
 * requestPermissions when every requested permission was granted. Storage and location are
 * requested through XXPermissions, while notifications are read through NotificationManagerCompat
 * and changed only in the system settings.
 */
package com.jalrotro.richway.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.binding.ToolbarInfoBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionActivity : BaseActivity<ToolbarInfoBinding>() {

    /**
     * 刷新权限状态（供权限回调调用）
     */
    fun refreshPermissionsFromActivity() {
        refreshPermissionStatus()
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onStoragePermissionClick(view: View) {
        // Each click requests exactly one permission, so the all flag in onGranted is true once
        // that single permission is granted.
        requestPermissions(arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE"))
    }

    fun onLocationPermissionClick(view: View) {
        requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"))
    }

    fun onNotificationPermissionClick(view: View) {
        // Notifications are not requested at runtime; the user is sent to settings, and onResume
        // re-reads the state on return.
        openNotificationSettings()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        // The back icon acts as the close control; the view argument is ignored.
        binding.imageView.setOnClickListener { onCloseClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so changes made in system settings or on the
        // XXPermissions settings page appear without a manual refresh.
        refreshPermissionStatus()
    }

    /**
     * 检查是否打开了通知权限
     */
    fun isNotificationEnabled(): Boolean {
        val notification: NotificationManagerCompat = NotificationManagerCompat.from(this)
        val isOpened = notification.areNotificationsEnabled()
        return isOpened
    }

    /**
     * Three independent blocks follow the same pattern: when granted, the status text turns green
     * with a trailing check drawable and one view is swapped for another; otherwise the text turns
     * gray, the drawable is cleared and a click listener is set on the visible view. The listener
     * is set again on each refresh and replaces the earlier one.
     */
    fun refreshPermissionStatus() {
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            binding.descriptionText.text = resources.getString(R.string.authorized)
            val color = resources.getColor(R.color.mainGreen, null)
            binding.descriptionText.setTextColor(color)
            val drawable = R.drawable.permission_state_agree_9px_1_07920947
            // Only the end (right) slot gets the drawable; the zeros leave the other three sides
            // empty.
            binding.descriptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.fileName.visibility = View.GONE
            binding.detailText.visibility = View.VISIBLE
        } else {
            binding.descriptionText.text = resources.getString(R.string.compose_not_authorized)
            val color = resources.getColor(R.color.text_gray, null)
            binding.descriptionText.setTextColor(color)
            // A resource id of 0 means no drawable, which clears a check mark left by an earlier
            // granted state.
            val drawable = 0
            binding.descriptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.detailText.visibility = View.GONE
            binding.fileName.visibility = View.VISIBLE
            binding.fileName.setOnClickListener { onStoragePermissionClick(it) }
        }

        if (XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION")) {
            binding.filePath.text = resources.getString(R.string.authorized)
            val color = resources.getColor(R.color.mainGreen, null)
            binding.filePath.setTextColor(color)
            val drawable = R.drawable.permission_state_agree_9px_1_07920947
            binding.filePath.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.fileSize.visibility = View.GONE
            binding.fileTime.visibility = View.VISIBLE
        } else {
            binding.filePath.text = resources.getString(R.string.compose_not_authorized)
            val color = resources.getColor(R.color.text_gray, null)
            binding.filePath.setTextColor(color)
            val drawable = 0
            binding.filePath.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.fileSize.visibility = View.VISIBLE
            binding.fileTime.visibility = View.GONE
            binding.fileSize.setOnClickListener { onLocationPermissionClick(it) }
        }
        // Notification state comes from isNotificationEnabled rather than XXPermissions, so this
        // row changes only through the settings screen.
        if (isNotificationEnabled()) {
            binding.fileType.text = resources.getString(R.string.authorized)
            val color = resources.getColor(R.color.mainGreen, null)
            binding.fileType.setTextColor(color)
            val drawable = R.drawable.permission_state_agree_9px_1_07920947
            binding.fileType.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.previewStatus.visibility = View.GONE
            binding.resolution.visibility = View.VISIBLE
        } else {
            binding.fileType.text = resources.getString(R.string.compose_not_authorized)
            val color = resources.getColor(R.color.text_gray, null)
            binding.fileType.setTextColor(color)
            val drawable = 0
            binding.fileType.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.resolution.visibility = View.GONE
            binding.previewStatus.visibility = View.VISIBLE
            binding.previewStatus.setOnClickListener { onNotificationPermissionClick(it) }
        }

    }

    /**
     * This overloads the platform's requestPermissions(String[], int) rather than overriding it,
     * because it takes no request code.
     */
    fun requestPermissions(permissions: Array<String>) {
        XXPermissions.with(this)
            .permission(*permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(denied: List<String>, never: Boolean) {
                    // never is true for a permanent denial, and only then is the user sent to the
                    // app's permission page for the denied permissions; a plain denial changes
                    // nothing.
                    if (never) {
                        XXPermissions.startPermissionActivity(this@PermissionActivity, denied)
                    }
                }

                override fun onGranted(granted: List<String>, all: Boolean) {
                    if (all) {
                        refreshPermissionsFromActivity()
                    }
                }
            })
    }

    /**
     * On API 26 and above it opens the app's notification settings. If startActivity throws there,
     * the exception is logged and control falls through to the app details screen, which is also
     * used directly below API 26. For example, on SDK 25 the if block is skipped and the package:
     * URI screen opens.
     */
    fun openNotificationSettings() {
        val intent = Intent()
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid)
                intent.putExtra("app_package", getPackageName())
                intent.putExtra("app_uid", getApplicationInfo().uid)
                startActivity(intent)
                // Without this return the fallback intent would also be started after a successful
                // launch.
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 低版本或出现异常时进入应用详情设置界面
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.putExtra("package", getPackageName())
        // The app details screen identifies the app by this package: URI in the intent data.
        intent.setData(Uri.fromParts("package", getPackageName(), null))
        startActivity(intent)
    }
}
