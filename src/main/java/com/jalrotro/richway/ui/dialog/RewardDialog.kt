/*
 * Shows a modal reward popup that fades in and out and closes only through its buttons, running a
 * caller-supplied callback when the user confirms.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.RewardBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class RewardDialog(
    context: Context,
) : BasePopupWindow(context) {

    lateinit var binding: RewardBinding

    /**
     * Set through setListener; it must be set before confirm is tapped, or the lateinit read
     * throws.
     */
    private lateinit var listener: () -> Unit

    init {
        setContentView(R.layout.reward)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = RewardBinding.bind(contentView)
        // Confirm runs the callback first and then dismisses, so the callback runs while the popup
        // is still showing.
        binding.btnConfirm.setOnClickListener {
            listener()
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withAlpha(AlphaConfig.IN).toShow()

    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withAlpha(AlphaConfig.OUT).toDismiss()
}
