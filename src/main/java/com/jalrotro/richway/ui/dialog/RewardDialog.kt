package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import animation.AnimationConfig
import animation.AnimationFactory
import com.jalrotro.richway.R
import databinding.RewardBinding
import razerdp.basepopup.BasePopupWindow

class RewardDialog(
    context: Context,
) : BasePopupWindow(context) {

    lateinit var binding: RewardBinding

    private lateinit var listener: () -> Unit

    init {
        setContentView(R.layout.reward)
        // Tapping outside does not close the dialog; only the two buttons do.
        isOutSideDismiss = false
    }

    override fun onViewCreated(contentView: View) {
        binding = RewardBinding.bind(contentView)
        // The listener runs before dismiss. If setListener was never called, reading the listener
        // throws and the dialog stays open.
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

    override fun onCreateShowAnimation(): Animation = AnimationFactory.builder()
        .withConfig(AnimationConfig()).toShow()

    override fun onCreateDismissAnimation(): Animation = AnimationFactory.builder()
        .withConfig(AnimationConfig()).toDismiss()
}
