package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.ShapeItemBinding
import razerdp.basepopup.BasePopupWindow

class FontUnUseDialog(context: Context, private val title: String, private val confirmText: String) :
    BasePopupWindow(context) {
    /**
     * setListener must be called before actionButton is tapped, or reading this lateinit throws.
     */
    private lateinit var listener: (() -> Unit)
    lateinit var binding: ShapeItemBinding

    init {
        setContentView(R.layout.shape_item)
        V(false)
    }

    /**
     * title and confirmText are fixed at construction and applied once, when the view is created.
     */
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
     * This does not dismiss; rightIcon closes the dialog without calling the listener.
     */
    private fun onConfirmClick(v: View) {
        listener()
    }


    override fun onCreateShowAnimation(): Animation? {
        return ne.c_2.a().b(ne.a_2()).d()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return ne.c_2.a().b(ne.a_2()).f()
    }
}
