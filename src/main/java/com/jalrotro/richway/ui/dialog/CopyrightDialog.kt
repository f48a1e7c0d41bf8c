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
import com.jalrotro.richway.R
import app.binding.ShapeMessageBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import app.ads.AppUtil

class CopyrightDialog(context: Context, private val anthor: String) :
    BasePopupWindow(context) {
    lateinit var binding: ShapeMessageBinding

    init {
        setContentView(R.layout.dialog_copyright)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeMessageBinding.bind(contentView)
        // anthor is inserted ahead of the link, so the offsets, counted from the end, only hit the
        // link while the text after it keeps its length.
        val s = context.resources.getString(R.string.copyright_content, anthor)
        val content = SpannableString(s)
        // the clickable link sits at a fixed offset from the end of the text
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppUtil.openWebLink(
                    "http://www.company.example/terms.html",
                    context
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // when true - underlined, when false - dunderlined
                ds.isUnderlineText = false
            }
        }, s.length - 33, s.length - 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // This color span covers the same range as the click span. For a 100-character string that
        // is indices 67 to 72, six characters. A string shorter than 33 characters makes setSpan
        // throw.
        content.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.md_theme_primary)),
            s.length - 33,
            s.length - 27,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A transparent highlight stops the tap from painting a background over the link.
        // LinkMovementMethod lets the ClickableSpan receive taps.
        binding.message.highlightColor = context.resources.getColor(android.R.color.transparent)
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        binding.message.text = content
        binding.shape.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toDismiss()
    }

}
