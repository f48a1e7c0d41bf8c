/*
 * Shows an apology popup whose message and confirm button depend on type, which is read again each
 * time the popup appears. The close icon dismisses it, and the contact text opens the after-sale
 * group through AppUtil with context. Confirm either calls the CompensateCallback or opens text as
 * a link.
 */
package com.jalrotro.richway.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import app.ads.applicationScope
import app.binding.CompensateDialogBinding
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import app.ads.AppUtil

class CompensateDialog protected constructor() : BasePopupWindow(null as Context?, 0, 0) {
    private lateinit var binding: CompensateDialogBinding
    private var context: Context? = null
    private var listener: CompensateCallback? = null
    private var text: String? = null
    private var type: Int = 0

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = CompensateDialogBinding.bind(contentView)
        binding.tvJoinGroup.setOnClickListener { onContactClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * This runs on every show, so a change to type takes effect the next time. 0 and 2 hide
     * tvConfirm, and any other value, such as 1, shows it along with the font message.
     */
    override fun onShowing() {
        super.onShowing()
        if (type == 0) {
            binding.tvContent.text = "非常抱歉因版权原因暂时无法使用该\n状态栏，可加入售后群领取其他补偿"
            binding.tvConfirm.visibility = View.GONE
        } else if (type == 2) {
            binding.tvContent.text = "非常抱歉因版权原因该icon需跳转到主题\n商店使用，可加入售后群领取其他补偿"
            binding.tvConfirm.visibility = View.GONE
        } else {
            binding.tvContent.text = "非常抱歉因版权原因该字体需跳转到主题\n商店使用，可加入售后群领取其他补偿"
            binding.tvConfirm.visibility = View.VISIBLE
        }
    }

    private fun onContactClick(v: View) {
        AppUtil.openAfterSaleGroup(context!!)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * With text null or empty, the callback runs and the popup closes. Otherwise the text is
     * opened as a link on applicationScope, which needs context to be an Activity, and the popup
     * stays open without calling the callback.
     */
    private fun onConfirmClick(v: View) {
        if (text.isNullOrEmpty()) {
            listener?.onAction()
            dismiss()
        } else {
            text?.let { link ->
                if (link.isEmpty()) {
                    listener?.onAction()
                    return
                }
                applicationScope.launch {
                    AppUtil.openLinkDelayed(link, context as Activity)
                }
            } ?: listener?.onAction()
        }
    }

    interface CompensateCallback {
        fun onAction()
    }
}
