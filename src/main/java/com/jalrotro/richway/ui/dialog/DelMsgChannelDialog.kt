/*
 * Asks for confirmation before removing a message channel. confirmButton only dismisses, while
 * cancelButton dismisses and then runs the constructor's listener; outside taps are ignored.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import com.jalrotro.richway.R
import app.binding.ShapeTextPairBinding2
import razerdp.basepopup.BasePopupWindow

class DelMsgChannelDialog(context: Context, private val listener: () -> Unit) :
    BasePopupWindow(context) {

    lateinit var binding: ShapeTextPairBinding2

    init {
        setContentView(R.layout.dialog_del_msg_channel)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeTextPairBinding2.bind(contentView)

        // Handlers are chosen by this wiring, not by button name, so the button named cancelButton
        // is the one that fires the listener.
        binding.confirmButton.setOnClickListener { onCancelClick(it) }
        binding.cancelButton.setOnClickListener { onConfirmClick(it) }

    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        listener.invoke()
    }


}
