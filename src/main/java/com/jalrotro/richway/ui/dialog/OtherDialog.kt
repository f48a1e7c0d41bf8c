package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.jalrotro.richway.R

import databinding.DialogOtherBinding

import razerdp.basepopup.BasePopupWindow

import anim.AnimationBuilder
import anim.ScaleAnimationConfig

/**
 * @description: 其他弹窗
 *
 */
class OtherDialog(context: Context) : BasePopupWindow(context) {

    lateinit var binding: DialogOtherBinding
    private lateinit var listener: () -> Unit

    /**
     * The layout and the outside-click setting are fixed once at construction.
     */
    init {
        // 设置弹窗布局
        P(R.layout.dialog_other)
        // 设置点击弹窗外是否可隐藏
        T(false)
    }

    /**
     * Builds the binding from the given view; binding is unset until this override runs.
     */
    override fun L(contentView: View) {
        // 设置 ViewBinding
        val itemBinding = DialogOtherBinding.bind(contentView)
        binding = itemBinding

        binding.btnClose.setOnClickListener {
            e()
        }

        // Here e() runs before the listener, the opposite of the other dialogs. An unset listener
        // throws after e() has already run.
        binding.btnConfirm.setOnClickListener {
            e()
            listener.invoke()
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
