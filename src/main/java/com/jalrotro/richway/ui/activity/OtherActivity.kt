/*
 * A settings screen. It shows the app version and the cache size, and lets the user clear Glide's
 * caches. It turns four feature flags held in SettingStore on or off, opens the permission and
 * market pages, and logs out or deregisters the account. initView wires the click handlers and
 * hides the account items when there is no token. onResume calls refreshSettings, so the switches
 * are redrawn from SettingStore whenever the screen becomes visible. Turning a feature off needs a
 * confirmation dialog; turning one on takes effect at once, except the wallpaper, which needs the
 * camera permission and another activity. Both account dialogs end in logout, which posts
 * LogoutApi, resets the stored user data and finishes the screen.
 */
package com.jalrotro.richway.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AppUtil
import app.binding.OtherBinding
import app.preload.PreloadManager
import app.preload.SettingStore
import app.push.UmengPushHelper
import app.ui.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.LogoutApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.service.TransparentWallPaperService
import com.jalrotro.richway.ui.dialog.CommonDialog
import com.jalrotro.richway.ui.dialog.LogOffDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.math.BigDecimal

/**
 * 设置页
 */
class OtherActivity : BaseActivity<OtherBinding>() {
    /**
     * Built on first access, so the dialog is created only when the logout item is first clicked;
     * its listener calls logout with the logout-success message.
     */
    private val logoutDialog: CommonDialog by lazy {
        val dialog = CommonDialog(this)
        dialog.setContent(getString(R.string.you_are_logging_out))
        dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm_quit))
        dialog.setListener { logout(R.string.logout_success) }
        dialog.setShutVisible(true)
        dialog
    }

    /**
     * Same flow as logoutDialog but reports log_off_success; logout() dismisses this dialog before
     * sending the request.
     */
    private val logOffDialog: LogOffDialog by lazy {
        val dialog = LogOffDialog(this)
        dialog.setListener { logout(R.string.log_off_success) }
        dialog
    }

    /**
     * Divides by 1024 until the value drops below 1, then rounds half-up to two decimals for that
     * unit. Anything under 1024 bytes prints "0.0KB". For example, 1536 bytes gives 1.5 KB, shown
     * as "1.50KB", and 5,242,880 bytes gives 5 MB, shown as "5.00M".
     */
    private fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0.0KB"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building the BigDecimal from the Double's string rounds the printed decimal value
            // rather than the raw binary fraction.
            val result1 = BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            return result1.toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            return result2.toPlainString() + "M"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            return result3.toPlainString() + "GB"
        }
        // Only reached at 1024 GB or more; unlike the branches above, this one builds the
        // BigDecimal directly from the Double.
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB"
    }

    /**
     * 缓存大小只支持读取内部缓存和外部缓存，getExternalCacheDir方法要注意的是返回的值有可能是null，因为外部存储有可能正在使用或挂载失败等情况。
     */
    fun getCacheSize(context: Context): String {
        // Walks the whole internal cache tree on the calling thread, so the cost grows with the
        // number of cached files.
        val internalCacheDir: File = context.cacheDir
        val size: Long = calculateDirSize(internalCacheDir)
        val externalCacheDir: File? = context.externalCacheDir
        // The external cache is added only when the directory exists and external storage reports
        // MEDIA_MOUNTED; otherwise the internal total alone is shown.
        val allCacheSize: Long =
            if (externalCacheDir != null && Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            ) {
                size + calculateDirSize(externalCacheDir)
            } else size
        return formatSize(allCacheSize.toDouble())
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.titleBar).init()
        // The version label is a fixed string, not read from the installed package.
        binding.versionText.text = "V2.0.9"
        // Computed synchronously while the view is set up.
        binding.cacheSizeText.text = getCacheSize(this)
        bindClickListeners()
        // TextUtils.isEmpty treats both null and "" as no token, so a logged-out user sees neither
        // the log-off item nor the logout item. Visibility is set only here, not in onResume.
        if (TextUtils.isEmpty(SettingStore.token)) {
            binding.logOffItem.visibility = View.GONE
            binding.logoutItem.visibility = View.GONE
        } else {
            binding.logOffItem.visibility = View.VISIBLE
            binding.logoutItem.visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        binding.permissionItem.setOnClickListener { onPermissionClick(it) }
        binding.clearCacheItem.setOnClickListener { onClearCacheClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.logOffItem.setOnClickListener { onLogOffClick(it) }
        binding.logoutItem.setOnClickListener { onLogoutClick(it) }
        binding.marketItem.setOnClickListener { onMarketClick(it) }
        binding.transparentWallpaperSwitch.setOnClickListener { onWallpaperClick(it) }
        binding.skinSwitch.setOnClickListener { onSkinClick(it) }
        binding.chargeAnimationSwitch.setOnClickListener { onChargeAnimationClick(it) }
        binding.callShowSwitch.setOnClickListener { onCallShowClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads every flag on each resume, so a value changed elsewhere, such as by
        // TransparentWallpaperActivity, shows on return.
        refreshSettings()
    }

    private fun refreshSettings() {
        // Each label passes the opposite action: "停止" (stop) while the feature is on, "继续"
        // (continue) while it is off.
        binding.transparentWallpaperSwitch.setImageDrawable(switchDrawable(SettingStore.transparentuse))
        binding.transparentWallpaperText.text = resources.getString(
            R.string.transparent_wallpaper_state,
            when (SettingStore.transparentuse) {
                true -> "停止"
                false -> "继续"
            }
        )

        if (SettingStore.needSkin) {
            binding.skinSwitch.setImageDrawable(switchDrawable(true))
            binding.skinText.text = resources.getString(R.string.skin_state, "停止")
        } else {
            binding.skinSwitch.setImageDrawable(switchDrawable(false))
            binding.skinText.text = resources.getString(R.string.skin_state, "继续")
        }

        binding.chargeAnimationSwitch.setImageDrawable(switchDrawable(SettingStore.needCharge))
        binding.chargeAnimationText.text = resources.getString(
            R.string.charge_animation_state,
            when (SettingStore.needCharge) {
                true -> "停止"
                false -> "继续"
            }
        )
        binding.callShowSwitch.setImageDrawable(switchDrawable(SettingStore.needCall))
        binding.callShowText.text = resources.getString(
            R.string.call_show_state,
            when (SettingStore.needCall) {
                true -> "停止"
                false -> "继续"
            }
        )
    }


    /**
     * Maps a flag to the open or closed switch image used by every toggle on this screen.
     */
    private fun switchDrawable(isOpen: Boolean): Drawable {
        if (isOpen) {
            return resources.getDrawable(R.drawable.set_up_open)
        }
        return resources.getDrawable(R.drawable.set_up_close)
    }

    private fun openMarket() {
        AppUtil.openMarket(this)
    }

    /**
     * 清理缓存
     */
    fun clearCache() {
        // 使用CoroutineExceptionHandler捕获协程异常 定义异常捕获处理器
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            // 忽略异常
        }

        // Runs in lifecycleScope, so the job is cancelled with the activity. The handler swallows
        // any failure, which then skips the size update and the toast.
        lifecycleScope.launch(exceptionHandler) {
            // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
            // switch to Dispatchers.IO for the disk step only.
            Glide.get(this@OtherActivity).clearMemory()//清除内存缓存
            withContext(Dispatchers.IO) {
                Glide.get(this@OtherActivity).clearDiskCache()//清除磁盘缓存
            }
            // Re-measured after the disk clear finishes. Files in the cache directories that Glide
            // does not own are still counted.
            binding.cacheSizeText.text = getCacheSize(this@OtherActivity)
            showToast(R.string.clean_success, R.drawable.ic_sure)
        }
    }

    /**
     * Recursive sum of file lengths. If listFiles returns null (not a directory or an I/O error),
     * the NullPointerException is caught and whatever was summed so far in that directory is
     * returned.
     */
    private fun calculateDirSize(dir: File): Long {
        var size = 0L
        try {
            val fileList = dir.listFiles()
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size += calculateDirSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 权限
     */
    fun onPermissionClick(view: View) {
        startActivity(Intent(this, PermissionActivity::class.java))
    }

    /**
     * 清理缓存
     */
    fun onClearCacheClick(view: View) {
        clearCache()
    }

    /**
     * 充电动画
     */
    fun onChargeAnimationClick(view: View) {
        // Turning the feature off waits for the dialog listener; the flag and UI change only
        // inside it, so if the listener never fires the animation stays on.
        if (SettingStore.needCharge) {
            val dialog = CommonDialog(this)
            dialog.setShutVisible(true)
            dialog.setContent("停止后充电动画将不会再生效")
            dialog.setButtonTexts("取消", "停止").setListener {
                binding.chargeAnimationSwitch.setImageDrawable(switchDrawable(false))
                binding.chargeAnimationText.text = resources.getString(R.string.charge_animation_state, "继续")
                SettingStore.needCharge = false
                showToast(R.string.stop_charge_animation, null)
            }
            dialog.showPopupWindow()
        } else {
            // The switch and label are re-read from needCharge after the write instead of being
            // forced on.
            SettingStore.needCharge = true
            binding.chargeAnimationSwitch.setImageDrawable(switchDrawable(SettingStore.needCharge))
            binding.chargeAnimationText.text = resources.getString(
                R.string.charge_animation_state, when (SettingStore.needCharge) {
                    true -> "停止"
                    false -> "继续"
                }
            )
            showToast(R.string.open_charge_animation, null)
        }
    }

    /**
     * 来电秀
     */
    fun onCallShowClick(view: View) {
        // Same confirm-to-stop and immediate-start pattern as the charge animation toggle.
        if (SettingStore.needCall) {
            val dialog = CommonDialog(this)
            dialog.setShutVisible(true)
            dialog.setContent("停止后来电秀将不会再生效")
            dialog.setButtonTexts("取消", "停止").setListener {
                binding.callShowSwitch.setImageDrawable(switchDrawable(false))
                binding.callShowText.text = resources.getString(R.string.call_show_state, "继续")
                SettingStore.needCall = false
                showToast(R.string.stop_call_show, null)
            }
            dialog.showPopupWindow()
        } else {
            // The switch and label are re-read from needCall after the write instead of being
            // forced on.
            SettingStore.needCall = true
            binding.callShowSwitch.setImageDrawable(switchDrawable(SettingStore.needCall))
            binding.callShowText.text = resources.getString(
                R.string.call_show_state, when (SettingStore.needCall) {
                    true -> "停止"
                    false -> "继续"
                }
            )
            showToast(R.string.open_call_show, null)
        }
    }

    /**
     * 返回
     */
    fun onBackClick(view: View) {
        // Closes the settings screen with no extra state to save.
        finish()
    }

    /**
     * 申请注销
     */
    fun onLogOffClick(view: View) {
        // Opens the lazily built log-off dialog; confirming it runs logout with the log-off
        // message.
        logOffDialog.showPopupWindow()
    }


    /**
     * 退出登录
     */
    fun onLogoutClick(view: View) {
        logoutDialog.showPopupWindow()
    }

    /**
     * 给个好评
     */
    fun onMarketClick(view: View) {
        openMarket()
    }

    /**
     * 透明壁纸
     */
    fun onWallpaperClick(view: View) {
        // When enabled, stopping goes through a confirmation dialog whose listener writes the flag
        // and clears the wallpaper.
        if (SettingStore.transparentuse) {
            val dialog = CommonDialog(this)
            dialog.setShutVisible(true)
            dialog.setContent("停止后透明壁纸将不会再生效")
            dialog.setButtonTexts("取消", "停止").setListener {
                binding.transparentWallpaperSwitch.setImageDrawable(switchDrawable(false))
                SettingStore.transparentuse = false
                binding.transparentWallpaperText.text = resources.getString(R.string.transparent_wallpaper_state, "继续")
                // The transparent wallpaper is cleared with the application context so the call
                // does not depend on this activity.
                TransparentWallPaperService.clearWallpaper(App.context)
            }
            dialog.showPopupWindow()
        } else {
            // Enabling never writes transparentuse here. It requests CAMERA and opens
            // TransparentWallpaperActivity; the switch is redrawn by refreshSettings when this
            // screen resumes.
            XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                .request(object : OnPermissionCallback {
                    // Denial, including a permanent one, only shows the camera tip toast.
                    override fun onDenied(permissions: MutableList<String>, quick: Boolean) {
                        ToastUtils.showResToast(this@OtherActivity, R.string.permission_camera_tips)
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant is treated like a denial, with the same tip toast.
                        if (all) {
                            startActivity(
                                Intent(
                                    this@OtherActivity,
                                    TransparentWallpaperActivity::class.java
                                )
                            )
                        } else {
                            ToastUtils.showResToast(
                                this@OtherActivity,
                                R.string.permission_camera_tips
                            )
                        }
                    }
                })
        }
    }

    /**
     * QQ/微信皮肤
     */
    fun onSkinClick(view: View) {
        // Stopping uses the same confirmation dialog as the other toggles.
        if (SettingStore.needSkin) {
            val dialog = CommonDialog(this)
            dialog.setShutVisible(true)
            dialog.setContent("停止后QQ/微信皮肤将不会再生效")
            dialog.setButtonTexts("取消", "停止").setListener {
                binding.skinSwitch.setImageDrawable(switchDrawable(false))
                binding.skinText.text = resources.getString(R.string.skin_state, "继续")
                SettingStore.needSkin = false
                showToast(R.string.stop_qqwx, null)
            }
            dialog.showPopupWindow()
        } else {
            // Unlike the other switches, enabling skins sets the UI to on directly without reading
            // needSkin back.
            binding.skinText.text = resources.getString(R.string.skin_state, "停止")
            binding.skinSwitch.setImageDrawable(switchDrawable(true))
            SettingStore.needSkin = true
            showToast(R.string.open_qqwx, null)
        }
    }

    /**
     * Both account dialogs end here. The loading dialog shows until the request fails or succeeds,
     * and on failure the stored token is left as it was.
     */
    private fun logout(messageRes: Int) {
        logOffDialog.dismiss()
        showLoadDialog("", true)
        // The request is bound to the application lifecycle rather than to this activity.
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()),
            LogoutApi(),
            null
        )

            .request(object : HttpCallback<HttpResponse<UserInfoApi.UserInfo>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    dismissLoadDialog()
                    // If the exception has no message, toString turns null into the text "null".
                    ToastUtils.showToast(this@OtherActivity, e.message.toString())
                }

                override fun onSucceed(result: HttpResponse<UserInfoApi.UserInfo>) {
                    // The token is cleared before the preload reloads below, so they run with an
                    // empty stored token.
                    SettingStore.token = ""
                    // Falls back to 0 when the response carries no user data; the same nullable
                    // data is then written to the live user info and to the cached homeData.
                    SettingStore.userId = result.data?.id ?: 0
                    PreloadManager.userInfoData.value = result.data
                    SettingStore.homeData =
                        SettingStore.homeData.copy(userInfo = result.data)

                    // Runs after the stored user fields have been reset.
                    UmengPushHelper.reportRegistrationToken()
                    PreloadManager.loadUserInfo()
                    PreloadManager.loadMarketing()
                    ToastUtils.showResToast(
                        this@OtherActivity,
                        messageRes
                    )
                    dismissLoadDialog()
                    // Finishes only after success, so on failure the user stays on the settings
                    // screen.
                    finish()
                }
            })
    }
}
