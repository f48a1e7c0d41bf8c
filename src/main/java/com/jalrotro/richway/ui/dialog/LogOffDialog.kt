package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.MessageDialogBinding
import razerdp.basepopup.BasePopupWindow

/**
 * The right button does not dismiss. Closing after it is left to the listener, which must be set
 * before that tap.
 */
class LogOffDialog constructor(context: Context) : BasePopupWindow(context) {
    lateinit var binding: MessageDialogBinding
    private lateinit var listener: () -> Unit

    init {
        setContentView(R.layout.log_off_dialog)
        V(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = MessageDialogBinding.bind(contentView)
        binding.leftButton.setOnClickListener {
            dismiss()
        }
        binding.rightButton.setOnClickListener {
            listener.invoke()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateDismissAnimation(): Animation? {
        return ne.c_2.a().b(ne.a_2()).d()
    }

    override fun onCreateShowAnimation(): Animation? {
        return ne.c_2.a().b(ne.a_2()).f()
    }
}
