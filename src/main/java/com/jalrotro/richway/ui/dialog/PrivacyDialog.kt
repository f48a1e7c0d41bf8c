package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import app.ads.AppUtil
import com.jalrotro.richway.R
import com.umeng.analytics.MobclickAgent
import app.binding.DialogBinding
import app.preload.SettingStore
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class PrivacyDialog(context: Context) : BasePopupWindow(context) {
    lateinit var dialogPrivacyBinding: DialogBinding
    lateinit var listener: (Boolean) -> Unit
    private var agreed: Boolean = false

    init {
        setContentView(R.layout.dialog)
        setOutSideDismiss(false)
    }

    fun isAgreed(): Boolean = agreed

    private fun onAgreeClick(view: View) {
        // Agreement is persisted only on this path; disagreeing stores nothing.
        SettingStore.privacyAgreed = true
        agreed = true
        dismiss()
    }

    private fun onDisagreeClick(view: View) {
        agreed = false
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        MobclickAgent.onEvent(context, "yszc.IM")
        dialogPrivacyBinding = DialogBinding.bind(contentView)
        dialogPrivacyBinding.primaryButton.setOnClickListener { onAgreeClick(it) }
        // The choice is reported from the dismiss callback, whatever closed the popup. agreed
        // starts false, so closing without either button reports false. listener is lateinit and
        // must be assigned before this runs.
        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                listener.invoke(isAgreed())
                // The event value is "0" when agreed and "1" otherwise.
                MobclickAgent.onEvent(context, "yszc.IM", if (isAgreed()) "0" else "1")
            }
        })
        dialogPrivacyBinding.secondaryButton.setOnClickListener { onDisagreeClick(it) }
        setupPrivacyText()
    }

    private fun setupPrivacyText() {
        val agreement = context.resources.getString(R.string.text_privacy_agreement)
        val spannableString = SpannableString(agreement)

        // The offsets index into text_privacy_agreement, with the end exclusive: 40..47 and
        // 49..56. Every translation must keep the linked words at these positions and have at
        // least 57 characters, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    AppUtil.openWebLink("http://www.appvendor.example/use.html", context)
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            40, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    AppUtil.openWebLink("http://www.appvendor.example/privacy.html", context)
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            49, 57, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The same ranges as the clickable spans, so only the linked text takes this color.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#909EF5")), 40, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#909EF5")), 49, 57, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // A transparent highlight stops a tapped link from being tinted. LinkMovementMethod is
        // what lets the ClickableSpans receive taps.
        dialogPrivacyBinding.messageText.highlightColor = context.resources.getColor(android.R.color.transparent)
        dialogPrivacyBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
        dialogPrivacyBinding.messageText.text = spannableString
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }
}
