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
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import app.preload.SettingStore
import app.ads.TimeUtils
import utils.applySpan

/**
 * onClick receives 0 for "开通会员" (membership) and 1 for "看广告" (watch an ad). Both paths dismiss
 * first, then log and call back.
 */
class MemberAndRewardAdDialog constructor(
    val activity: FragmentActivity,
    private val onClick: (Int) -> Unit
) : BasePopupWindow(activity) {
    lateinit var binding: ShapeLayoutBinding
    /**
     * This is read once per dialog instance. Only marketing status "2" counts as the VIP case.
     */
    private val vipStatus: Boolean by lazy {
        SettingStore.instance.marketingInfo2.status == "2"
    }
    /**
     * It stays empty unless setEventName is called before a tap, and both click events log it.
     */
    private var eventName = ""

    init {
        setContentView(R.layout.shape_layout)
        V(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ShapeLayoutBinding.bind(contentView)
        val productInfo = SettingStore.instance.config2.productOne
        // With no productOne, the price views keep their layout defaults.
        productInfo?.let {
            var origImplemantation = context.getString(R.string.ad_label1, productInfo.beforePrice)
            binding.dialogMemberOrganicPrice.text = origImplemantation
            binding.dialogMemberOrganicPrice.applySpan(StrikethroughSpan())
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

        if (isVip()) {
            getMarketingTime()
        } else {
            binding.isChecked = false
        }
        binding.label1.text = context.getString(R.string.nav_vip)
    }

    private fun getMarketingTime() {
        // Collection stays tied to the activity scope, so it outlives dismiss. Every emission sets
        // isChecked, but only a positive remaining time updates the countdown.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            TimeUtils.instance.getRemainingSeconds().collect {
                val hasTime = it > 0L
                binding.isChecked = hasTime
                if (!hasTime) return@collect
                updateDiscountTime(it)
            }
        }
    }

    private fun isVip(): Boolean = vipStatus

    /**
     * 更新优惠倒计时
     */
    private fun updateDiscountTime(totalTime: Long) {
        binding.memberDiscountGroup1.isVisible = true
        binding.memberDiscountGroup2.isVisible = false
        // formatTime must return at least three strings. Entries 0, 1 and 2 go to value3, value2
        // and value4.
        val timeList = TimeUtils.instance.formatTime(totalTime)
        binding.value3.text = timeList[0]
        binding.value2.text = timeList[1]
        binding.value4.text = timeList[2]
    }

    fun setEventName(event: String) {
        eventName = event
        Z()
    }

    override fun onCreateDismissAnimation(): Animation {
        return ne.c_2.a().c(ne.f_2.B).d()
    }

    override fun onCreateShowAnimation(): Animation {
        return ne.c_2.a().c(ne.f_2.x).f()
    }
}
