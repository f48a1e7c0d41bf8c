package com.jalrotro.richway.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.binding.ToolbarInfoBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import l5.j_2
import l5.k0_2

/**
 * Screen listing the storage, location and notification states, each with an action to grant the
 * missing one.
 */
class PermissionActivity : BaseActivity<ToolbarInfoBinding>() {

    /**
     * 刷新权限状态（供权限回调调用）
     */
    fun refreshPermissionsFromActivity() {
        // Entry point for the permission callback in requestPermissions.
        refreshPermissionStatus()
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onStoragePermissionClick(view: View) {
        requestPermissions(arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE"))
    }

    fun onLocationPermissionClick(view: View) {
        requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"))
    }

    fun onNotificationPermissionClick(view: View) {
        openNotificationSettings()
    }

    override fun initView() {
        ImmersionBar.o0(this)
            .h0(binding.toolbar)
            .E()

        // label1 acts as the close control; the view argument is ignored.
        binding.label1.setOnClickListener { onCloseClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-read every time the screen comes back to the front, because the notification settings
        // screen gives no result back and a partial grant does not trigger a refresh.
        refreshPermissionStatus()
    }

    /**
     * 检查是否打开了通知权限
     */
    fun isNotificationEnabled(): Boolean {
        val notification: NotificationManagerCompat = NotificationManagerCompat.from(this)
        // Only the app-wide notification switch is reported, not single channels.
        val isOpened = notification.areNotificationsEnabled()
        return isOpened
    }

    /**
     * Each branch writes every view it touches in both states, so repeated calls fully replace the
     * previous display. A drawable id of 0 removes the right-hand icon.
     */
    fun refreshPermissionStatus() {
        if (k0_2.d(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            binding.label8.text = resources.getString(R.string.authorized)
            val color = resources.getColor(R.color.mainGreen, null)
            binding.label8.setTextColor(color)
            val drawable = R.drawable.permission_state_agree_9px_1_07920947
            binding.label8.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.storageButton.visibility = View.GONE
            binding.label9.visibility = View.VISIBLE
        } else {
            binding.label8.text = resources.getString(R.string.compose_not_authorized)
            val color = resources.getColor(R.color.text_gray, null)
            binding.label8.setTextColor(color)
            val drawable = 0
            binding.label8.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.label9.visibility = View.GONE
            binding.storageButton.visibility = View.VISIBLE
            // The listener is attached only while the permission is missing; when it is granted
            // the button is hidden instead.
            binding.storageButton.setOnClickListener { onStoragePermissionClick(it) }
        }

        if (k0_2.d(this, "android.permission.ACCESS_FINE_LOCATION")) {
            binding.label2.text = resources.getString(R.string.authorized)
            val color = resources.getColor(R.color.mainGreen, null)
            binding.label2.setTextColor(color)
            val drawable = R.drawable.permission_state_agree_9px_1_07920947
            binding.label2.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.label3.visibility = View.GONE
            binding.label4.visibility = View.VISIBLE
        } else {
            binding.label2.text = resources.getString(R.string.compose_not_authorized)
            val color = resources.getColor(R.color.text_gray, null)
            binding.label2.setTextColor(color)
            val drawable = 0
            binding.label2.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.label3.visibility = View.VISIBLE
            binding.label4.visibility = View.GONE
            binding.label3.setOnClickListener { onLocationPermissionClick(it) }
        }
        if (isNotificationEnabled()) {
            binding.label5.text = resources.getString(R.string.authorized)
            val color = resources.getColor(R.color.mainGreen, null)
            binding.label5.setTextColor(color)
            val drawable = R.drawable.permission_state_agree_9px_1_07920947
            binding.label5.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.label6.visibility = View.GONE
            binding.label7.visibility = View.VISIBLE
        } else {
            binding.label5.text = resources.getString(R.string.compose_not_authorized)
            val color = resources.getColor(R.color.text_gray, null)
            binding.label5.setTextColor(color)
            val drawable = 0
            binding.label5.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            binding.label7.visibility = View.GONE
            binding.label6.visibility = View.VISIBLE
            binding.label6.setOnClickListener { onNotificationPermissionClick(it) }
        }

    }

    fun requestPermissions(permissions: Array<String>) {
        k0_2.m(this)
            .g(permissions)
            .h(object : j_2 {
                override fun a(denied: List<String>, never: Boolean) {
                    if (never) {
                        // Called with the denied list only when `never` is true; plain denials do
                        // nothing here.
                        k0_2.j(this@PermissionActivity, denied)
                    }
                }

                override fun b(granted: List<String>, all: Boolean) {
                    // The refresh runs only when `all` is true; partial results show up on the
                    // next onResume.
                    if (all) {
                        refreshPermissionsFromActivity()
                    }
                }
            })
    }

    fun openNotificationSettings() {
        val intent = Intent()
        try {
            // The per-app notification settings action is used only on API 26 and above.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid)
                intent.putExtra("app_package", getPackageName())
                intent.putExtra("app_uid", getApplicationInfo().uid)
                startActivity(intent)
                return
            }
        } catch (e: Exception) {
            // Any exception thrown while starting the screen falls through to the app details
            // screen below.
            e.printStackTrace()
        }
        // 低版本或出现异常时进入应用详情设置界面
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.putExtra("package", getPackageName())
        startActivity(intent)
    }
}
