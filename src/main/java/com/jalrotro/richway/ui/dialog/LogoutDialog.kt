/*
 * Logout confirmation popup that outside taps do not close. Cancel only dismisses, while confirm
 * runs the callback given to setListener and then dismisses. The layout is set in init, and the
 * view binding is created in onViewCreated from the inflated content view.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.jalrotro.richway.R

import app.binding.DialogLogoutBinding

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * @description: 退出登录弹窗
 *
 */
class LogoutDialog(context: Context) : BasePopupWindow(context) {

    /**
     * Assigned only in onViewCreated, so it is unavailable until the content view exists.
     */
    lateinit var binding: DialogLogoutBinding
    private lateinit var listener: () -> Unit

    init {
        // 设置弹窗布局
        setContentView(R.layout.dialog_logout)
        // 设置点击弹窗外是否可隐藏
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        // 设置 ViewBinding
        val itemBinding = DialogLogoutBinding.bind(contentView)
        binding = itemBinding

        // setListener must be called before confirm is clicked; otherwise reading the lateinit
        // listener throws. The listener runs before dismiss().
        binding.btnConfirm.setOnClickListener {
            listener.invoke()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Scales in with a default ScaleConfig; the dismiss animation mirrors it.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig())
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig())
            .toDismiss()
    }

    /**
     * Stores a single callback, replacing any earlier one.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
