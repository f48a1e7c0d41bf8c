package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.jalrotro.richway.R

import databinding.DialogLogoutBinding

import razerdp.basepopup.BasePopupWindow

import anim.AnimationBuilder
import anim.ScaleAnimationConfig

/**
 * @description: 退出登录弹窗
 *
 */
class LogoutDialog(context: Context) : BasePopupWindow(context) {

    lateinit var binding: DialogLogoutBinding
    private lateinit var listener: () -> Unit

    /**
     * The layout and the outside-click setting are fixed once at construction.
     */
    init {
        // 设置弹窗布局
        P(R.layout.dialog_logout)
        // 设置点击弹窗外是否可隐藏
        T(false)
    }

    /**
     * Builds the binding from the given view; binding is unset until this override runs.
     */
    override fun L(contentView: View) {
        // 设置 ViewBinding
        val itemBinding = DialogLogoutBinding.bind(contentView)
        binding = itemBinding

        // setListener must be called before confirm is clicked; otherwise reading the lateinit
        // listener throws. The listener runs before e().
        binding.btnConfirm.setOnClickListener {
            listener.invoke()
            e()
        }

        binding.btnCancel.setOnClickListener {
            e()
        }
    }

    override fun u(): Animation {
        return AnimationBuilder.create().setConfig(ScaleAnimationConfig())
            .buildShow()
    }

    override fun y(): Animation {
        return AnimationBuilder.create().setConfig(ScaleAnimationConfig())
            .buildDismiss()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
