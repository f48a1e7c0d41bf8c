/*
 * Hosts two ranking fragments, one for dynamic and one for static wallpapers, and switches between
 * them with two title tabs. Clicks post a Boolean to tabSelection, and its observer restyles both
 * tab labels and shows the matching fragment, so the tab state is held in one place.
 */
package com.jalrotro.richway.ui.activity

import android.util.TypedValue
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.ui.fragment.wallpaper.WallpaperRankingFragment
import app.binding.ToolbarPageBinding
import app.ads.addFragments
import app.ads.showFragment
import app.fontlist.WallpaperHostFragment

class WallpaperRankingActivity : BaseActivity<ToolbarPageBinding>() {

    /**
     * Created lazily, on first use in setupTabs, where it is added to the content frame.
     */
    private val dynamicFragment: WallpaperRankingFragment by lazy {
        WallpaperRankingFragment.newInstance(WallpaperHostFragment.WallpaperType.DYNAMIC_WALLPAPER)
    }

    private val staticFragment: WallpaperRankingFragment by lazy {
        WallpaperRankingFragment.newInstance(WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER)
    }

    // false selects the dynamic tab, true the static one
    val tabSelection = MutableLiveData<Boolean>()

    private fun onLeftTabClick(view: View) {
        tabSelection.postValue(false)
    }

    private fun onRightTabClick(view: View) {
        tabSelection.postValue(true)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).fitsSystemWindows(true).init()
        binding.logoImage.setOnClickListener {
            onBackClicked(it)
        }

        setupTabs()

        // The selected label gets 22sp black text and the other label 20sp secondary-colored text.
        // Because postValue in setupTabs is delivered later on the main thread, this observer
        // still receives the initial false.
        tabSelection.observe(this) { choose ->
            if (choose) {
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                binding.titleText.setTextColor(ColorUtils.getColor(R.color.app_text_color_3))
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                binding.subtitleText.setTextColor(ColorUtils.getColor(R.color.black))
                showFragment(staticFragment)
            } else {
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                binding.titleText.setTextColor(ColorUtils.getColor(R.color.black))
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                binding.subtitleText.setTextColor(ColorUtils.getColor(R.color.app_text_color_3))
                showFragment(dynamicFragment)
            }
        }
    }

    private fun setupTabs() {
        // Both fragments are added up front, so switching tabs only changes which one is shown
        // rather than recreating them.
        addFragments(
            binding.contentFrame.id,
            0,
            dynamicFragment,
            staticFragment
        )
        // Starts on the dynamic tab.
        tabSelection.postValue(false)
        binding.titleText.setOnClickListener { onLeftTabClick(it) }
        binding.subtitleText.setOnClickListener { onRightTabClick(it) }
    }
}
