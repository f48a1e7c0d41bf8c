/*
 * Asks for notification permission in a popup. Creating the view clears
 * SettingStore.isFirstNotify. Tapping badge requests POST_NOTIFICATIONS through XXPermissions and
 * closes the popup, while tapping title only closes it.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import app.ads.ClickGuard
import com.jalrotro.richway.R
import app.binding.BadgeTextBinding
import com.hjq.permissions.XXPermissions
import app.preload.SettingStore
import razerdp.basepopup.BasePopupWindow

class NotifyDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: BadgeTextBinding

    init {
        setContentView(R.layout.dialog_notify)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = BadgeTextBinding.bind(contentView)

        // The flag is cleared when the view is created, so it stays false even if the user closes
        // the popup without asking for permission.
        SettingStore.isFirstNotify = false
        binding.badge.setOnClickListener {
            // 防止重复点击
            if (ClickGuard.isRapidClick()) return@setOnClickListener
            XXPermissions.with(context)
                .permission("android.permission.POST_NOTIFICATIONS")
                .request { permissions, allGranted ->
                    // 请求结果无需处理
                }
            // dismiss runs straight away without waiting for the permission result.
            dismiss()
        }
        binding.title.setOnClickListener {
            dismiss()
        }
    }
}
