/*
 * Builds a reusable prompt popup with a message and either a two-button row or one submit button,
 * set up through chainable setters. The constructor sets the layout and turns off outside-tap
 * dismissal. onViewCreated then binds the views, so binding and every setter depend on it having
 * run. Confirming taps call the lambda stored by setListener, and alpha fades play on show and
 * dismiss.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.ShapeConstraintBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class CommonDialog(context: Context) : BasePopupWindow(context) {
    lateinit var binding: ShapeConstraintBinding
    /**
     * Because this is lateinit, tapping cancelButton or submitButton before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (() -> Unit)

    init {
        setContentView(R.layout.dialog_common)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeConstraintBinding.bind(contentView)
        // Taps go to handlers by this wiring, not by button name: confirmButton only dismisses,
        // while cancelButton runs the listener and then dismisses.
        binding.imageView.setOnClickListener { onShutClick(it) }
        binding.confirmButton.setOnClickListener { onCancelClick(it) }
        binding.cancelButton.setOnClickListener { onConfirmClick(it) }
        binding.submitButton.setOnClickListener { onSingleConfirmClick(it) }
    }

    fun setButtonTexts(left: String, right: String): CommonDialog {
        // Switches to the two-button layout, with left on confirmButton and right on cancelButton.
        setButtonsVisible(false)
        binding.confirmButton.text = left
        binding.cancelButton.text = right
        return this
    }

    fun setContent(content: String): CommonDialog {
        binding.titleText.text = content
        return this
    }


    private fun onShutClick(v: View) {
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        listener.invoke()
        dismiss()
    }

    /**
     * Runs the listener but leaves the popup open, so dismissing it is up to the caller.
     */
    private fun onSingleConfirmClick(v: View) {
        listener.invoke()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * true shows imageView and submitButton and removes the pair with GONE; false shows the pair,
     * while imageView and submitButton turn INVISIBLE and still take up space.
     */
    fun setButtonsVisible(isSingle: Boolean) {
        binding.imageView.visibility = if (isSingle) View.VISIBLE else View.INVISIBLE
        binding.confirmButton.visibility = if (isSingle) View.GONE else View.VISIBLE
        binding.cancelButton.visibility = if (isSingle) View.GONE else View.VISIBLE
        binding.submitButton.visibility = if (isSingle) View.VISIBLE else View.INVISIBLE
    }

    fun showSingleConfirm(text: String): CommonDialog {
        setButtonsVisible(true)
        binding.submitButton.text = text
        return this
    }

    fun setShutVisible(isVisible: Boolean) {
        binding.imageView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }
}
