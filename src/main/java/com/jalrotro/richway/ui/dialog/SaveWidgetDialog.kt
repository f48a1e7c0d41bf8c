package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import com.jalrotro.richway.R
import app.binding.ShapeCardBinding2
import razerdp.basepopup.BasePopupWindow

class SaveWidgetDialog(context: Context) : BasePopupWindow(context) {
    lateinit var binding: ShapeCardBinding2
    lateinit var listener: () -> Unit

    init {
        setContentView(R.layout.dialog_save_widget)
        setOutSideDismiss(false)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeCardBinding2.bind(contentView)
        // Tapping the title only dismisses; listener fires only from the link in subtitleText.
        binding.titleText.setOnClickListener { onConfirmClick(it) }
        setupTipText()
    }

    private fun setupTipText() {
        val tips = context.resources.getString(R.string.save_widget_tips)
        val spannableString = SpannableString(tips)

        // The span covers characters 11..16 of save_widget_tips. Every translation needs at least
        // 17 characters, or setSpan throws.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // listener is lateinit and must be assigned before the link can be tapped. It runs
                // before dismiss().
                listener.invoke()
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 11, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The colour span uses the same range, so only the clickable part takes colorMemory.
        spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.colorMemory)), 11, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitleText.text = spannableString
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }
}
