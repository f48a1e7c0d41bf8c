/*
 * Builds a font tab screen: a row of tab titles above a ViewPager2 with one page per entry in
 * PreloadManager.fontTypes. The entry whose id is 0 becomes a recommendation page, and every other
 * entry becomes a list page for that id. setupTabs builds the titles, pages and adapter from the
 * same list, so title index i and page index i come from the same font type. A shared
 * FragmentContainerHelper handles title taps, and a page-change callback forwards swipes to the
 * indicator. The status view shows an empty state when there are no types, and onResume rebuilds
 * the pages when the adapter reports a detached fragment.
 */
package com.jalrotro.richway.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.InstallStepBean
import com.jalrotro.richway.ui.activity.FontGuideActivity
import com.jalrotro.richway.ui.activity.SearchActivity
import com.jalrotro.richway.ui.dialog.InstructionDialog
import com.umeng.analytics.MobclickAgent
import app.base.BaseFragment
import app.fontlist.FontListFragment
import app.fontlist.FontRecommendFragment
import app.list.FragmentListAdapter
import app.preload.PreloadManager
import app.ads.AppUtil
import app.binding.TabPagerBinding
import app.preload.SettingStore
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FontFragment : BaseFragment<TabPagerBinding>() {

    /**
     * Assigned only in setupTabs' non-empty branch and in onResume; because it is lateinit,
     * reading it before either has run throws.
     */
    private lateinit var adapter: FragmentListAdapter

    /**
     * Page fragments in the same order as the font types they were built from; replaced with fresh
     * instances when onResume rebuilds.
     */
    private lateinit var fragments: List<Fragment>

    private fun bindClickListeners() {
        // Tapping the tab bar opens the search screen.
        binding.tabBar.setOnClickListener { onSearchClick(it) }
        binding.retryButton.setOnClickListener { onGuideClick(it) }
        binding.retryButton.setOnClickListener { onInstallGuideClick(it) }
    }

    private fun onSearchClick(view: View) {
        // The event key goes to analytics and is echoed to the debug log before the search screen
        // starts.
        MobclickAgent.onEvent(requireContext(), "ztssk.CK")
        logDebug("ztssk.CK")
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    private fun onGuideClick(view: View) {
        startActivity(Intent(requireContext(), FontGuideActivity::class.java))
    }

    private fun onInstallGuideClick(view: View) {
        showInstallGuide()
    }

    private fun setupTabs() {
        val typeList = PreloadManager.fontTypes
        // With no font types nothing in the else branch runs, so the pager keeps no adapter and
        // both lateinit fields stay unset.
        if (typeList.isEmpty()) {
            binding.statusView.showEmpty()
        } else {
            binding.statusView.showContent()
            // Shared by the title click listeners and attachMagicIndicator, so a tapped title and
            // the indicator agree on the selected index.
            val helper = FragmentContainerHelper()
            binding.tabIndicator.navigator = CommonNavigator(requireContext()).apply {
                isSkimOver = true
                adapter = object : CommonNavigatorAdapter() {
                    // The count is read from PreloadManager.fontTypes at call time, the same
                    // source setupTabs used to build the pages.
                    override fun getCount(): Int = PreloadManager.fontTypes.size

                    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                        return FontTitleView(context!!).apply {
                            text = PreloadManager.fontTypes[index].name
                            // A tap updates the helper first, so the indicator moves, then jumps
                            // the pager to the same index; the page callback below also reports
                            // that selection to the indicator.
                            setOnClickListener { view ->
                                helper.handlePageSelected(index)
                                binding.pager.currentItem = index
                            }
                            // 5dp is converted with the system display metrics, not this view's;
                            // at a density of 2.0 this gives 10 px on every side.
                            val padding =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    5f, // 设置5dp的内边距
                                    Resources.getSystem().displayMetrics
                                ).toInt()

                            setPadding(padding, padding, padding, padding)
                        }
                    }

                    // No indicator shape is drawn; selection shows only through FontTitleView's
                    // colours and background.
                    override fun getIndicator(context: Context?): IPagerIndicator? {
                        return null
                    }
                }
            }
            helper.attachMagicIndicator(binding.tabIndicator)
            // Maps each type to a page in list order, e.g. ids [0, 3, 7] give a recommendation
            // page, then list pages for 3 and 7.
            fragments = typeList.map {
                if (it.id == 0) {
                    FontRecommendFragment()
                } else {
                    FontListFragment.newInstance(it.id)
                }
            }
            // Keeps two pages on each side of the current one alive, so neighbouring font lists
            // are not recreated on every swipe.
            binding.pager.offscreenPageLimit = 2

            // Also stores the adapter in the field, so onResume and the pager hold the same
            // instance.
            binding.pager.adapter =
                FragmentListAdapter(requireActivity(), fragments).also {
                    adapter = it
                }
            binding.pager.run {
                // Forwards swipe state, progress and selection to the indicator, so the
                // highlighted title follows finger swipes and not only taps.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        binding.tabIndicator.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        binding.tabIndicator.onPageSelected(position)
                    }
                })
            }
        }
    }

    /**
     * Every title is fixed at 78dp by 30dp with 14sp centred text, e.g. 234 by 90 px at a density
     * of 3.0, using system display metrics.
     */
    inner class FontTitleView(context: Context) : SimplePagerTitleView(context) {
        init {
            width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                78f,
                Resources.getSystem().displayMetrics
            ).toInt()
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f,
                Resources.getSystem().displayMetrics
            ).toInt()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        /**
         * The selected title is drawn in white, not bold, with its background removed.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)

            setTextColor(resources.getColor(R.color.white))
            paint.isFakeBoldText = false
            setBackgroundResource(0)

        }

        /**
         * Unselected titles get black bold text on the box_8_d6f7de background, the reverse of the
         * selected style.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextColor(resources.getColor(R.color.black))
            paint.isFakeBoldText = true
            setBackgroundResource(R.drawable.box_8_d6f7de)
        }
    }

    /**
     * The five steps pair a tip image with its text in display order; the dialog receives this
     * fragment's lifecycle, and its listener calls AppUtil.openThemeStore with the host activity.
     */
    private fun showInstallGuide() {
        val steps = listOf(
            InstallStepBean(R.drawable.font_tip1, R.string.font_guide_content1),
            InstallStepBean(R.drawable.font_tip2, R.string.font_guide_content2),
            InstallStepBean(R.drawable.font_tip3, R.string.font_guide_content3),
            InstallStepBean(R.drawable.font_tip4, R.string.font_guide_content4),
            InstallStepBean(R.drawable.font_tip5, R.string.font_guide_content5)
        )

        val dialog = InstructionDialog(
            requireContext(),
            lifecycle,
            getString(R.string.guide_tips),
            getString(R.string.guide_tips_content, getString(R.string.font)),
            steps
        )

        dialog.setListener {
            AppUtil.openThemeStore(requireActivity())
        }
        dialog.showPopupWindow()
    }

    @SuppressLint("ResourceType")
    override fun initView() {

        // The retry from the empty state asks PreloadManager to reload its config and then calls
        // setupTabs again, which chooses between the empty and content states from fontTypes.
        binding.statusView.setReloadClickListener {
            PreloadManager.loadConfig()
            lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
            }
            setupTabs()
        }
        // Builds the tabs straight away from whatever font types PreloadManager already holds.
        setupTabs()
        bindClickListeners()
    }

    override fun loadData() {
        // Pads binding.body for the status bar height and asks for dark status-bar icons so the
        // title area stays clear of the system bar.
        ImmersionBar.with(this)
            .titleBar(binding.body)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onResume() {
        super.onResume()
        try {
            // If setupTabs found no font types, the pager has no adapter, so this cast throws; the
            // catch below swallows it and the empty state stays as it was.
            val pagerAdapter = binding.pager.adapter as FragmentListAdapter

            // Rebuild the pages when the adapter's fragments were detached or destroyed
            if (pagerAdapter.hasDetachedFragment()) {
                Log.d("isFragmentsDetachedOrDestroyed", "")

                // Builds brand-new fragments from the current fontTypes, using the same id-0 rule
                // as setupTabs, instead of reusing the old instances.
                fragments = PreloadManager.fontTypes.map {
                    if (it.id == 0) {
                        FontRecommendFragment()
                    } else {
                        FontListFragment.newInstance(it.id)
                    }
                }

                // A new adapter makes the pager recreate every page; the title row is not rebuilt,
                // so the titles stay as setupTabs made them.
                adapter = FragmentListAdapter(requireActivity(), fragments)
                binding.pager.adapter = adapter
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        SettingStore.apply {

        }
        super.onSaveInstanceState(outState)
    }
}
