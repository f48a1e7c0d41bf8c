/*
 * One-time tip shown after a wallpaper is set, followed by a hand-off to the notification prompt.
 * show() opens it only while SettingStore.isFirstSetWallpaper is true, and onViewCreated clears
 * that flag, so later calls show nothing. The tip text depends on whether the device supports
 * scrolling wallpapers. When it closes, NotifyDialog follows if isFirstNotify is still set and
 * POST_NOTIFICATIONS is not granted.
 */
package com.jalrotro.richway.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import app.ads.ClickGuard
import app.ads.DeviceCheck
import com.jalrotro.richway.R
import app.binding.ActionLabelBinding
import com.hjq.permissions.XXPermissions
import app.preload.SettingStore
import razerdp.basepopup.BasePopupWindow

class SetSuccessDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: ActionLabelBinding

    init {
        setContentView(R.layout.dialog_set_success)
    }

    fun onOkClick(v: View) {
        // Taps that ClickGuard reports as rapid are ignored and the dialog stays open.
        if (ClickGuard.isRapidClick()) return
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(true)

        binding = ActionLabelBinding.bind(contentView)

        // Cleared as soon as the view is built, before the user taps anything.
        SettingStore.isFirstSetWallpaper = false

        binding.label.text =
            context.resources.getText(
                if (DeviceCheck.supportsWallpaperScroll()) {
                    R.string.setting_wallpaper_scroll_tips
                } else {
                    R.string.setting_wallpaper_tips
                }
            )
        binding.changeButton.setOnClickListener { v -> onOkClick(v) }
    }

    companion object {
        fun show(context: Activity) {
            // A rapid call returns without checking the flag or creating a dialog.
            if (ClickGuard.isRapidClick()) return

            if (SettingStore.isFirstSetWallpaper) {
                SetSuccessDialog(context).showPopupWindow()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        dismiss()
        return super.onBackPressed()
    }

    override fun onDismiss() {
        super.onDismiss()

        // Both conditions are required: the stored first-notify flag and a missing notification
        // permission.
        val show = SettingStore.isFirstNotify
        if (show && !XXPermissions.isGranted(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {

            NotifyDialog(context).showPopupWindow()

        }
    }
}
