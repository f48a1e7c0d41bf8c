package com.jalrotro.richway.ui.dialog

import android.view.View
import android.view.animation.Animation
import app.binding.ButtonBarBinding
import ne.AnimationHelper
import ne.a_2
import razerdp.basepopup.BasePopupWindow

/**
 * Single-button popup. Its only action is closing it.
 */
class SelUseStyleDialog protected constructor() : BasePopupWindow(null, 0, 0, 0) {

    lateinit var binding: ButtonBarBinding

    fun onCancelClick(v: View) {
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = ButtonBarBinding.bind(contentView)
        // Tapping the image dismisses the popup; no callback is reported.
        binding.image.setOnClickListener { v -> onCancelClick(v) }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().b(a_2()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().b(a_2()).toDismiss()
    }
}
