/*
 * Popup with a close view and a contact action whose behavior comes entirely from the callback
 * given to setListener. Outside touches do not close it.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.CallUsBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class ToCallUsDialog(context: Context) : BasePopupWindow(context) {

    lateinit var binding: CallUsBinding

    private lateinit var listener: () -> Unit

    init {
        setContentView(R.layout.dialog_to_qq)
        setOutSideDismiss(false)
    }

    fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Does not dismiss, so the popup stays open after the callback. setListener must have been
     * called first, or reading the lateinit listener throws.
     */
    fun onCallUsClick(v: View) {
        listener()
    }

    override fun onViewCreated(contentView: View) {
        binding = CallUsBinding.bind(contentView)

        // shapeView closes and callButton runs the callback.
        binding.shapeView.setOnClickListener { onCloseClick(it) }
        binding.callButton.setOnClickListener { onCallUsClick(it) }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toDismiss()
    }
}
