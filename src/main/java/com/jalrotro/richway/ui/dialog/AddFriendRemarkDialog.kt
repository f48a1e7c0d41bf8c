/*
 * A popup that asks for a friend remark and shows the previous name as a hint. It hands the
 * trimmed input to remarkListener and then closes.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View

import com.jalrotro.richway.R

import app.binding.AddFriendRemarkBinding

import razerdp.basepopup.BasePopupWindow

class AddFriendRemarkDialog(
    context: Context,
    private val oldName: String?,
    private var remarkListener: (String) -> Unit
) :
    BasePopupWindow(context) {
    lateinit var binding: AddFriendRemarkBinding

    init {
        setContentView(R.layout.dialog_add_remark)
        // Touches outside do not close it, but the cancel and confirm buttons do.
        setOutSideDismiss(false)
    }

    fun clearInput(view: View) {
        binding.inputEdit.setText("")
    }

    fun cancelClick(view: View) {
        dismiss()
    }

    fun confirmClick(view: View) {
        // The input is trimmed before the callback, so blank input reaches the listener as an
        // empty string.
        val remark = binding.inputEdit.text.toString().trim()
        remarkListener(remark)
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = AddFriendRemarkBinding.bind(contentView)
        // A null oldName leaves the field with no hint.
        binding.inputEdit.hint = oldName
        binding.clearButton.setOnClickListener {
            clearInput(it)
        }
        binding.cancelButton.setOnClickListener {
            cancelClick(it)
        }
        binding.confirmButton.setOnClickListener {
            confirmClick(it)
        }
    }
}
