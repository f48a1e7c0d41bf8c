/*
 * Shows a fading popup whose label and action button take the title and confirmText passed in,
 * applied once the view is bound. rightIcon closes it, and actionButton calls the lambda from
 * setListener.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.ShapeItemBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class FontUnUseDialog(context: Context, private val title: String, private val confirmText: String) :
    BasePopupWindow(context) {
    /**
     * setListener must run before actionButton is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (() -> Unit)
    lateinit var binding: ShapeItemBinding

    init {
        setContentView(R.layout.dialog_font_un_use)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeItemBinding.bind(contentView)
        binding.labelText.text = title
        binding.actionButton.text = confirmText
        binding.rightIcon.setOnClickListener { onCancelClick(it) }
        binding.actionButton.setOnClickListener { onConfirmClick(it) }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }


    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Only runs the listener, so the popup stays open until the listener or the caller dismisses
     * it.
     */
    private fun onConfirmClick(v: View) {
        listener()
    }


    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig()).toDismiss()
    }
}
