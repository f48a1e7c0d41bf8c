/*
 * Tutorial popup with confirm and cancel buttons that closes only through those buttons. The
 * layout is set in init, and the binding and click handlers are wired in onViewCreated from the
 * inflated view. Confirm runs the callback stored by setListener.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.jalrotro.richway.R

import app.binding.DialogCourseBinding

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * @description: 教程弹窗
 *
 */
class CourseDialog(context: Context) : BasePopupWindow(context) {

    /**
     * Bound in onViewCreated; reading it before that throws.
     */
    lateinit var binding: DialogCourseBinding
    private lateinit var listener: () -> Unit

    init {
        // 设置弹窗布局
        setContentView(R.layout.dialog_course)
        // 设置点击弹窗外是否可隐藏
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        // 设置 ViewBinding
        val itemBinding = DialogCourseBinding.bind(contentView)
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
     * Both the show and dismiss animations scale with a default ScaleConfig.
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
     * Each call replaces the previous callback; only the last one runs on confirm.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
