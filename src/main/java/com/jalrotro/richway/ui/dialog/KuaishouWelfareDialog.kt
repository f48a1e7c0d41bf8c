/*
 * Shows a fading popup with an auto-playing two-page media banner and a count of remaining gifts
 * that ticks down while it is open. The count starts from SettingStore.kuaishouGiftNum, is lowered
 * by a coroutine in the activity's lifecycle scope, and is written back on dismiss. The adapter's
 * shared currentVideo and currentImage views are swapped by the page callback during swipes, then
 * stopped and cleared when the popup closes. The action text dismisses the popup before running
 * the listener.
 */
package com.jalrotro.richway.ui.dialog

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.list.MediaBannerAdapter
import com.zhpan.bannerview.BannerViewPager
import app.binding.BannerIndicatorBinding2
import com.jalrotro.richway.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import app.preload.SettingStore
import kotlin.math.abs

class KuaishouWelfareDialog(activity: FragmentActivity) : BasePopupWindow(activity) {
    lateinit var binding: BannerIndicatorBinding2
    private var listener: () -> Unit = {}
    lateinit var activity: FragmentActivity
    lateinit var banner: BannerViewPager<Int>
    private var remainingCount: Int = 0

    init {
        this.activity = activity
        setContentView(R.layout.dialog_kuaishou_welfare)
    }

    override fun onViewCreated(contentView: View) {
        binding = BannerIndicatorBinding2.bind(contentView)
        remainingCount = SettingStore.kuaishouGiftNum
        // Counts at or below zero are shown as 1, so a stored 0 reads "还剩1份".
        binding.titleTextview.text = "还剩${if (remainingCount <= 0) 1 else remainingCount}份"
        banner = binding.bannerPager as BannerViewPager<Int>

        // 创建Adapter
        val adapter = MediaBannerAdapter(listOf(0, 1))

        // 设置适配器、指示器
        banner.apply {
            setAdapter(adapter)
            setAutoPlay(true)
            // While auto-play is on, pages advance every 4000 ms.
            setInterval(4000)
            setIndicatorView(binding.indicatorView)
            setLifecycleRegistry(activity.lifecycle)
            registerOnPageChangeCallback(WelfarePageCallback())
            create()
            refreshData(listOf(0, 1))
        }

        binding.imageView.setOnClickListener {
            MediaBannerAdapter.currentVideo?.stopPlayback()
            MediaBannerAdapter.currentVideo?.visibility = View.GONE
            dismiss()
        }
        binding.shapeText.setOnClickListener {
            dismiss()
            listener.invoke()
        }
        activity.lifecycleScope.launch {
            // Every 2 s the count drops by a random 0, 1 or 2 until it is zero or less; for
            // example 3 → 1 → -1 ends the loop while the title shows 1. The loop is bound to the
            // activity's lifecycle, not to the popup's.
            while (remainingCount > 0) {
                delay(2000)
                withContext(Dispatchers.Main) {
                    remainingCount -= (0..2).random()
                    binding.titleTextview.text = "还剩${if (remainingCount > 0) remainingCount else 1}份"
                }
            }
        }
    }

    override fun onDismiss() {
        MediaBannerAdapter.currentVideo?.stopPlayback()
        MediaBannerAdapter.currentVideo?.visibility = View.GONE
        MediaBannerAdapter.currentVideo = null
        MediaBannerAdapter.currentImage = null
        super.onDismiss()
        // The count is saved as it stands after super.onDismiss, so it can be negative, such as
        // -1; the next opening then shows 1 and runs no countdown.
        SettingStore.kuaishouGiftNum = remainingCount
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    class WelfarePageCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Below 2 px of scroll offset the video shows and the image hides, above 2 px the
            // reverse applies, and at exactly 2 px both are hidden.
            MediaBannerAdapter.currentVideo?.visibility =
                if (abs(positionOffsetPixels) < 2) View.VISIBLE else View.GONE
            MediaBannerAdapter.currentImage?.visibility =
                if (abs(positionOffsetPixels) > 2) View.VISIBLE else View.GONE
        }
    }
}
