/*
 * Popup that shows the dialog_sel_use_style layout and only offers a way to close it; it reports
 * nothing back to the caller and keeps no state besides its binding.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import app.binding.ButtonBarBinding
import com.jalrotro.richway.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class SelUseStyleDialog(context: Context) : BasePopupWindow(context) {

    lateinit var binding: ButtonBarBinding

    init {
        setContentView(R.layout.dialog_sel_use_style)
    }

    fun onCancelClick(v: View) {
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = ButtonBarBinding.bind(contentView)
        // arrowNext is the only wired view, and tapping it just dismisses.
        binding.arrowNext.setOnClickListener { v -> onCancelClick(v) }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toDismiss()
    }
}
