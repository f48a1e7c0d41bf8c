/*
 * General popup with close and confirm buttons that outside taps do not dismiss. Init sets the
 * layout, and onViewCreated binds it and hooks up both buttons. Confirm closes the popup before
 * calling the callback from setListener.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.jalrotro.richway.R

import app.binding.DialogOtherBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * @description: 其他弹窗
 *
 */
class OtherDialog(context: Context) : BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated; it cannot be used before the content view is bound.
     */
    lateinit var binding: DialogOtherBinding
    private lateinit var listener: () -> Unit

    init {
        // 设置弹窗布局
        setContentView(R.layout.dialog_other)
        // 设置点击弹窗外是否可隐藏
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        // 设置 ViewBinding
        val itemBinding = DialogOtherBinding.bind(contentView)
        binding = itemBinding

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Here dismiss() runs before the listener, the opposite of the other dialogs. An unset
        // listener throws after dismiss() has already run.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener.invoke()
        }
    }

    /**
     * These scale animations use ScaleConfig.CENTER, unlike the default config used by the course
     * and logout popups.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    /**
     * Keeps only the latest callback.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
