/*
 * Shows a scaling confirmation popup with two buttons: button1 dismisses it, and button2 runs the
 * callback from setListener without dismissing. Taps outside the popup do not close it.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.MessageDialogBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class LogOffDialog constructor(context: Context) : BasePopupWindow(context) {
    lateinit var binding: MessageDialogBinding
    private lateinit var listener: () -> Unit

    init {
        setContentView(R.layout.dialog_logoff)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = MessageDialogBinding.bind(contentView)
        binding.button1.setOnClickListener {
            dismiss()
        }
        binding.button2.setOnClickListener {
            // listener is lateinit, so setListener must be called before button2 is tapped;
            // closing the popup afterwards is left to the callback.
            listener.invoke()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toShow()
    }
}
