/*
 * Asks for confirmation before deleting a friend. primaryButton only dismisses, while
 * secondaryButton dismisses and then runs the listener given to the constructor; outside taps
 * don't close it.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import com.jalrotro.richway.R
import app.binding.ShapeTextPairBinding
import razerdp.basepopup.BasePopupWindow

class DelFriendDialog(context: Context, private val listener: () -> Unit) :
    BasePopupWindow(context) {

    lateinit var binding: ShapeTextPairBinding

    init {
        setContentView(R.layout.dialog_del_friend)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeTextPairBinding.bind(contentView)

        binding.primaryButton.setOnClickListener { onCancelClick(it) }
        binding.secondaryButton.setOnClickListener { onConfirmClick(it) }

    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // dismiss() is called before the listener, so the callback runs after the close has
        // already been requested.
        dismiss()
        listener.invoke()
    }


}
