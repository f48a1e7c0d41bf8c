package com.jalrotro.richway.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import app.ads.ClickGuard
import app.ads.DeviceCheck
import com.jalrotro.richway.R
import app.binding.ActionLabelBinding
import permission.PermissionRequest
import app.preload.SettingStore
import razerdp.basepopup.BasePopupWindow

class SetSuccessDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: ActionLabelBinding

    init {
        setContentView(R.layout.action_label)
    }

    fun onOkClick(v: View) {
        // Rapid repeat taps are ignored, so a double tap cannot dismiss twice.
        if (ClickGuard.throttle.isFastClick()) return
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        V(true)

        binding = ActionLabelBinding.bind(contentView)

        // The flag is cleared when the view is built, so it is stored even if the user leaves
        // without tapping OK.
        SettingStore.instance.setIsFirstSetWallpaper(false)

        binding.labelText.text =
            context.resources.getText(
                if (DeviceCheck.supportsWallpaperScroll()) {
                    R.string.setting_wallpaper_scroll_tips
                } else {
                    R.string.setting_wallpaper_tips
                }
            )
        binding.actionButton.setOnClickListener { v -> onOkClick(v) }
    }

    companion object {
        fun show(context: Activity) {
            // Shows the popup only when the stored flag is set and the tap is not throttled.
            if (ClickGuard.throttle.isFastClick()) return

            if (SettingStore.instance.isFirstSetWallpaper2) {
                SetSuccessDialog(context).showPopupWindow()
            }
        }
    }

    override fun p(): Boolean {
        dismiss()
        return super.p()
    }

    override fun onDismiss() {
        super.onDismiss()

        // After dismissal, a notification prompt follows only if the flag is set and
        // POST_NOTIFICATIONS is not yet granted.
        val show = SettingStore.instance.isFirstNotify2
        if (show && !PermissionRequest.isGranted(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {

            NotifyDialog(context).showPopupWindow()

        }
    }
}
