/*
 * Shows a bottom-sliding popup offering two choices, opening membership or watching an ad. Each
 * choice dismisses the popup, reports an analytics event and passes 0 or 1 to onClick. Prices come
 * from SettingStore.config.productOne, and when the marketing status is "2" a countdown from
 * TimeUtils.remainingSeconds is collected while the popup is shown. Callers open the popup through
 * setEventName, which stores the event id both buttons report under and then shows it. The
 * collecting job starts in onViewCreated or onShowing and is cancelled on dismiss.
 */
package com.jalrotro.richway.ui.dialog

import android.text.style.StrikethroughSpan
import android.view.View
import android.view.animation.Animation
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jalrotro.richway.R
import com.umeng.analytics.MobclickAgent
import app.binding.ShapeLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.preload.SettingStore
import app.ads.TimeUtils
import app.ads.applySpan

class MemberAndRewardAdDialog constructor(
    val activity: FragmentActivity,
    private val onClick: (Int) -> Unit
) : BasePopupWindow(activity) {
    lateinit var binding: ShapeLayoutBinding
    /**
     * Read once on first use and cached for the dialog's lifetime, so later changes to
     * marketingInfo are not seen.
     */
    private val vipStatus: Boolean by lazy {
        SettingStore.marketingInfo.status == "2"
    }
    private var eventName = ""

    private var marketingJob: Job? = null

    init {
        setContentView(R.layout.dialog_member_and_ad)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ShapeLayoutBinding.bind(contentView)
        val productInfo = SettingStore.config.productOne
        productInfo?.let {
            // With no product, the subtitle and price keep their layout text; otherwise the
            // original price is formatted into the label and struck through.
            var origImplemantation = context.getString(R.string.ad_label1, productInfo.beforePrice)
            binding.subtitleView.text = origImplemantation
            binding.subtitleView.applySpan(StrikethroughSpan())
            binding.descView.text = productInfo.price
        }
        binding.iconLeft.setOnClickListener {
            dismiss()
        }

        binding.shapeLayout.setOnClickListener {
            dismiss()
            MobclickAgent.onEvent(context, eventName, "开通会员")
            onClick.invoke(0)
        }

        binding.container.setOnClickListener {
            dismiss()
            MobclickAgent.onEvent(context, eventName, "看广告")
            onClick.invoke(1)
        }

        // When isVip is false, setChecked(false) is applied once and the countdown never starts.
        if (isVip()) {
            getMarketingTime()
        } else {
            binding.setChecked(false)
        }
        binding.label1.text = context.getString(R.string.nav_vip)
    }

    private fun getMarketingTime() {
        // Collection runs in the activity scope while the dialog is shown. Every emission sets
        // isChecked, but only a positive remaining time updates the countdown.
        marketingJob?.cancel()
        marketingJob = activity.lifecycleScope.launch(Dispatchers.Main) {
            TimeUtils.remainingSeconds.collect {
                val hasTime = it > 0L
                binding.setChecked(hasTime)
                if (!hasTime) return@collect
                updateDiscountTime(it)
            }
        }
    }

    private fun isVip(): Boolean = vipStatus

    override fun onShowing() {
        super.onShowing()
        // onViewCreated already starts collection, so this only restarts it after an earlier
        // dismiss cancelled the job or it finished, which avoids running two collectors.
        if (isVip() && marketingJob?.isActive != true) {
            getMarketingTime()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        marketingJob?.cancel()
        marketingJob = null
    }

    /**
     * 更新优惠倒计时
     */
    private fun updateDiscountTime(totalTime: Long) {
        binding.group1.isVisible = true
        binding.group2.isVisible = false
        // formatTime must return at least three strings; indexes 0, 1 and 2 go to value3, value2
        // and value4 in that order.
        val timeList = TimeUtils.formatTime(totalTime)
        binding.value3.text = timeList[0]
        binding.value2.text = timeList[1]
        binding.value4.text = timeList[2]
    }

    fun setEventName(event: String) {
        eventName = event
        // eventName is set before the popup opens so both buttons report under it.
        showPopupWindow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }
}
