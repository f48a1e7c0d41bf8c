/*
 * Shows a hint screen that tells the user, in brand-specific text, how to grant one permission or
 * setting, then hands the same key back to the caller. initView reads the key from the launching
 * intent into the shared companion field. bindText then picks one lookup by brand type and puts
 * the text on the action button. Every exit (title tap, back or stop) goes through finish, which
 * returns the key with RESULT_OK.
 */
package com.jalrotro.richway.ui.activity.charge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import app.binding.ItemActionBinding
import app.ads.AppUtil
import app.ads.DeviceCheck

class PermissionWindowActivity : BaseActivity<ItemActionBinding>() {

    companion object {

        /**
         * Shared by all instances. initView overwrites it on each launch and finish reads it, so
         * the result carries the key the latest instance received.
         */
        var permission: String? = null

    }

    override fun finish() {
        val result = Intent()
        // The result code is RESULT_OK on every exit, so callers learn only which key was shown,
        // not whether the user granted it.
        result.putExtra("exra.window.permission.", permission)
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    override fun initView() {
        // This is null when the extra is missing, and bindText then throws on its non-null
        // assertion.
        permission = intent?.getStringExtra("exra.window.permission.")
        bindText()
        binding.titleText.setOnClickListener {
            finish()
        }
    }

    fun bindText() {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // Brand type 1 and any unlisted value both get the stock texts.
        binding.actionButton.text = when (DeviceCheck.getBrandType()) {
            1 -> getStockPermissionText(permission!!)
            2 /*"xiaomi"*/ -> getMiPermissionText(permission!!)
            3 /*"oppo"*/ -> getOppoPermissionText(permission!!)
            4 /*"vivo"*/ -> getVivoPermissionText(permission!!)
            else -> getStockPermissionText(permission!!)
        }
    }

    /**
     * Branches are tried in order and the first equal key wins. The getString keys let callers
     * pass identifiers other than manifest permission names, compared as plain strings.
     */
    fun getMiPermissionText(permission: String) =
        when (permission) {
            Manifest.permission.SYSTEM_ALERT_WINDOW -> getString(R.string.txt_charge_alertwindow_mi)
            Manifest.permission.WRITE_SETTINGS -> getString(R.string.permission_write_setting_oppo)
            Manifest.permission.RECEIVE_BOOT_COMPLETED -> getString(2131952560)
            getString(2131952532) -> {
                // Chooses between two texts depending on whether AppUtil.isShowNav reports true.
                if (AppUtil.isShowNav(this)) getString(2131952550) else getString(
                    2131952549
                )
            }
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> getString(R.string.txt_charge_bettery)
            Manifest.permission.PACKAGE_USAGE_STATS -> getString(R.string.txt_open_usage_oppo)
            getString(2131952533) -> getString(2131952556)
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> "打开通知栏权限"
            getString(2131952530) -> getString(R.string.txt_charge_w_back_mi)
            // Returns the key itself as the button text.
            resources.getString(R.string.txt_charge_bettery) -> permission
            else -> ""
        }

    /**
     * Any key that no branch matches yields an empty string, so the button shows no text.
     */
    fun getStockPermissionText(permission: String) =
        when (permission) {
            Manifest.permission.SYSTEM_ALERT_WINDOW -> getString(R.string.txt_charge_alertwindow)
            Manifest.permission.WRITE_SETTINGS -> getString(R.string.permission_write_setting_hw)
            Manifest.permission.RECEIVE_BOOT_COMPLETED -> getString(2131952558)
            getString(2131952532) -> {
                if (AppUtil.isShowNav(this)) getString(2131952548) else getString(
                    2131952547
                )
            }
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> getString(R.string.txt_charge_bettery)
            Manifest.permission.PACKAGE_USAGE_STATS -> getString(R.string.txt_open_usage_hw)
            getString(2131952530) -> getString(R.string.txt_charge_w_back_hm)
            else -> ""
        }

    fun getVivoPermissionText(permission: String) =
        when (permission) {
            Manifest.permission.SYSTEM_ALERT_WINDOW -> getString(R.string.txt_charge_alertwindow_vivo)
            Manifest.permission.WRITE_SETTINGS -> getString(R.string.permission_write_setting_oppo)
            Manifest.permission.RECEIVE_BOOT_COMPLETED -> getString(2131952562)
            getString(2131952532) -> {
                if (AppUtil.isShowNav(this)) getString(2131952552) else getString(
                    2131952551
                )
            }
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> getString(R.string.txt_charge_bettery)
            Manifest.permission.PACKAGE_USAGE_STATS -> getString(R.string.txt_open_usage_vivo)
            getString(2131952533) -> getString(2131952556)
            getString(2131952530) -> getString(R.string.txt_charge_w_back)
            else -> ""
        }

    /**
     * Has fewer cases than the other lookups. Keys such as getString(2131952533) or
     * getString(2131952530) fall to the empty default here.
     */
    fun getOppoPermissionText(permission: String) =
        when (permission) {
            Manifest.permission.SYSTEM_ALERT_WINDOW -> getString(R.string.txt_charge_alertwindow_oppo)
            Manifest.permission.WRITE_SETTINGS -> getString(R.string.permission_write_setting_oppo)
            Manifest.permission.RECEIVE_BOOT_COMPLETED -> getString(2131952561)
            getString(2131952532) -> {
                if (AppUtil.isShowNav(this)) getString(2131952548) else getString(
                    2131952547
                )
            }
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> getString(R.string.txt_charge_bettery)
            Manifest.permission.PACKAGE_USAGE_STATS -> getString(R.string.txt_open_usage_oppo)
            else -> ""
        }

    override fun onBackPressed() {
        // Back skips the default handler and calls the overridden finish, so the result is still
        // set.
        finish()
    }

    // The hint closes as soon as it leaves the foreground
    override fun onStop() {
        super.onStop()
        finish()
    }
}
