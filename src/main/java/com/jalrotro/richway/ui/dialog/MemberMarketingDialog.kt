/*
 * Shows a popup with the configured product's price, original price, name, a derived daily price
 * and a live countdown. When the view is created, it reads the product from SettingStore, fills
 * the views and wires the close and confirm buttons. It then calls getMarketingTime, which hands
 * the current remaining seconds to getTime and collects later values into the countdown text until
 * dismissal cancels that collector.
 */
package com.jalrotro.richway.ui.dialog

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.TimeUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.ProductOne
import app.binding.MemberMarketingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.preload.SettingStore
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class MemberMarketingDialog(
    val activity: FragmentActivity,
    private val getTime: (MemberMarketingDialog, Long) -> Unit,
    private val block: (MemberMarketingDialog) -> Unit
) : BasePopupWindow(activity) {

    lateinit var binding: MemberMarketingBinding

    /**
     * The countdown collector is replaced on each getMarketingTime call and cancelled in
     * onDismiss, so updates stop once the popup is gone.
     */
    private var timeJob: Job? = null

    init {
        setContentView(R.layout.dialog_member_marketing)
        // Tapping outside does not close the popup; only btnClose or the caller through block can.
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = MemberMarketingBinding.bind(contentView)
        // If productOne is null, no text is set and neither button gets a listener, but the
        // countdown still starts.
        SettingStore.config.productOne?.let { product: ProductOne ->
            binding.tvPrice.text = product.price
            binding.tvBeforePrice.text = product.beforePrice
            binding.tvName.text = product.name

            try {
                // The daily price is the price divided by 80, so "39.99" gives 0.4998… and shows
                // "0.50". A non-numeric price throws here, and tvDailyPrice keeps its layout text.
                val dailyPrice = product.price.toDouble() / 80
                val formattedPrice = String.format("%.2f", dailyPrice)
                // 如果价格过低导致格式化为0.00，则显示为0.01
                val finalPrice = if (formattedPrice == "0.00") "0.01" else formattedPrice
                binding.tvDailyPrice.text = context.getString(R.string.daily_price, finalPrice)
            } catch (e: Exception) {
                // 解析失败时不显示每日价格
            }

            binding.btnClose.setOnClickListener { // 关闭
                dismiss()
            }

            binding.btnConfirm.setOnClickListener {
                // The dialog itself is passed so the caller decides whether to dismiss it.
                block.invoke(this)
            }
        }

        // 开始时间收集
        getMarketingTime()
    }

    fun getMarketingTime() {
        // 立即获取当前时间并交给回调
        val currentTime = TimeUtils.remainingSeconds.value
        // getTime gets the value read once at start, even when it is zero.
        getTime.invoke(this, currentTime)

        // 收集剩余时间的变化，大于0时刷新倒计时
        timeJob?.cancel()
        // The collector runs on the main thread because it writes views, and it is tied to the
        // activity's lifecycle scope.
        timeJob = activity.lifecycleScope.launch(Dispatchers.Main) {
            TimeUtils.remainingSeconds.collect { value ->
                if (value > 0) {
                    updateTimeText(value)
                }
            }
        }
    }

    override fun onDismiss() {
        timeJob?.cancel()
        super.onDismiss()
    }

    private fun updateTimeText(seconds: Long) {
        val timeParts = TimeUtils.formatTime(seconds)
        // Only the first three parts returned by formatTime are used, joined with colons.
        binding.tvCountdown.text = "${timeParts[0]}:${timeParts[1]}:${timeParts[2]}"
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }
}
