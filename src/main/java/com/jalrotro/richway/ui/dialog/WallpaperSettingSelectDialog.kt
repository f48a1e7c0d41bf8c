/*
 * Bottom sheet that slides up and lets the user pick one of two targets, reported to the
 * constructor's onClick callback as 0 or 1. Cancelling, tapping outside or choosing an item all
 * close it; only the two item handlers call onClick.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.FrameCardBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class WallpaperSettingSelectDialog(
    context: Context,
    private val onClick: ((Int) -> Unit)
) : BasePopupWindow(context) {

    lateinit var binding: FrameCardBinding

    init {
        setContentView(R.layout.dialog_setting_static_wallpaper)
        setOutSideDismiss(true)
    }

    fun onCancelClick(v: View) {
        dismiss()
    }

    fun onFirstItemClick(v: View) {
        // Dismiss is requested first and the index is reported afterwards; WallpaperSettingDialog
        // uses the opposite order.
        dismiss()
        onClick(0)
    }

    fun onSecondItemClick(v: View) {
        dismiss()
        onClick(1)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = FrameCardBinding.bind(contentView)

        binding.imageView.setOnClickListener { v -> onCancelClick(v) }
        // leftLayout (the home screen) reports 0 and rightLayout (the lock screen) reports 1.
        // imageView cancels.
        binding.leftLayout.setOnClickListener { v -> onFirstItemClick(v) }
        binding.rightLayout.setOnClickListener { v -> onSecondItemClick(v) }
    }

    override fun onCreateShowAnimation(): Animation {
        // FROM_BOTTOM on show and TO_BOTTOM on dismiss make the sheet enter and leave through the
        // lower edge.
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
