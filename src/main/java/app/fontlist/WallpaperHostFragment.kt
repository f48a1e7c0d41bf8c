/*
 * Hosts two wallpaper pages, dynamic and static, in a ViewPager2, with two text labels acting as
 * tab headers and a search entry. initPager installs the adapter and a callback that restyles the
 * labels and records the selected position in currentTab. Clicking a label only changes the
 * pager's current item and leaves the restyling to that callback. The search click passes on
 * whether the static page is showing, and loadData sets the status bar to dark text with the title
 * bar padded below it.
 */
package app.fontlist

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.binding.ShapePagerBinding
import app.list.FragmentListAdapter2
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.SearchWallPaperActivity
import com.jalrotro.richway.ui.fragment.wallpaper.WallpaperTabFragment
import com.umeng.analytics.MobclickAgent

class WallpaperHostFragment : BaseFragment<ShapePagerBinding>() {
    /**
     * The pager lists the fragments in this order: dynamic at position 0 and static at 1.
     */
    enum class WallpaperType { DYNAMIC_WALLPAPER, STATIC_WALLPAPER }

    private val dynamicFragment by lazy { WallpaperTabFragment.newInstance(WallpaperType.DYNAMIC_WALLPAPER) }
    private val staticFragment by lazy { WallpaperTabFragment.newInstance(WallpaperType.STATIC_WALLPAPER) }
    /**
     * The pages are built once and kept for the fragment's lifetime, and their list order decides
     * each page's position.
     */
    private val pagerAdapter by lazy { FragmentListAdapter2(this, listOf(dynamicFragment, staticFragment)) }

    companion object {
        /**
         * Process-wide: it keeps the last selected page position, stays 0 until a page is
         * selected, and is written only by onPageSelected.
         */
        var currentTab: Int = 0
    }

    @SuppressLint("ResourceType")
    override fun initView() {
        initPager()
        binding.linearLayout.setOnClickListener { onSearchClick(it) }
        binding.titleText.setOnClickListener { onSelectDynamicTab(it) }
        binding.descriptionText.setOnClickListener { onSelectStaticTab(it) }
    }

    private fun initPager() {
        binding.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position 0 makes titleText 24sp black with iconView shown, and any other
                    // position moves that emphasis to descriptionText with arrowView shown. For
                    // example, moving to page 1 shrinks titleText to 22sp grey and hides iconView.
                    when (position) {
                        0 -> {
                            binding.titleText.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                24f
                            )
                            binding.titleText.setTextColor(ColorUtils.getColor(R.color.black))
                            binding.iconView.visibility = View.VISIBLE
                            binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                            binding.descriptionText.setTextColor(ColorUtils.getColor(R.color.font_color_666666))
                            binding.arrowView.visibility = View.GONE
                        }

                        else -> {
                            binding.titleText.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                22f
                            )
                            binding.titleText.setTextColor(ColorUtils.getColor(R.color.font_color_666666))
                            binding.iconView.visibility = View.GONE
                            binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                            binding.descriptionText.setTextColor(ColorUtils.getColor(R.color.black))
                            binding.arrowView.visibility = View.VISIBLE
                        }
                    }
                    // Recorded after the labels are restyled, so it always names the page that is
                    // currently highlighted.
                    currentTab = position
                }
            })
        }
    }

    override fun loadData() {
        ImmersionBar.with(this).titleBar(binding.contentLayout).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    private fun onSearchClick(view: View) {
        MobclickAgent.onEvent(context, "bzss.CK")
        startActivity(
            SearchWallPaperActivity.createIntent(
                requireContext(), binding.viewPager.currentItem == 1
            )
        )
    }

    private fun onSelectDynamicTab(view: View) {
        // The label styling is not touched here, because onPageSelected restyles the labels once
        // the page changes.
        binding.viewPager.setCurrentItem(0)
    }

    private fun onSelectStaticTab(view: View) {
        binding.viewPager.setCurrentItem(1)
    }
}
