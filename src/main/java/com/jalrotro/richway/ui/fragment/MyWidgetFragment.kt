/*
 * Shows three widget tabs, small, large and middle, each backed by a MyWidgetListFragment limited
 * to one widget size. setupPages runs from loadData and builds the title row through
 * WidgetTitleAdapter and a FragmentContainerHelper. It then builds the pages and wires the pager's
 * scroll callbacks back into the indicator. Swiping is turned off, so a page changes only when a
 * title is tapped and the adapter moves the pager.
 */
package com.jalrotro.richway.ui.fragment

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.viewpager2.widget.ViewPager2
import app.list.FragmentListAdapter
import app.base.BaseFragment
import app.fontlist.MyWidgetListFragment
import app.binding.TabPagerBinding3
import com.jalrotro.richway.R
import app.widget.WidgetConfig
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyWidgetFragment : BaseFragment<TabPagerBinding3>() {

    override fun initView() {

    }

    override fun loadData() {

        setupPages()

    }

    private fun setupPages() {
        // Title order fixes page order: index 0 is small, 1 is large and 2 is middle.
        val pageTitles = listOf(
            getString(R.string.tab_small), getString(R.string.tab_large),
            getString(R.string.tab_middle),
        )

        // The same helper goes to the title adapter for taps and is attached to the indicator, so
        // both drive one selection state.
        val helper = FragmentContainerHelper()
        binding.indicator.navigator = CommonNavigator(requireContext()).apply {
            isSkimOver = true
            // The fragment itself is passed in so each title's tap can reach its view pager.
            adapter = WidgetTitleAdapter(pageTitles, helper, this@MyWidgetFragment)
        }
        helper.attachMagicIndicator(binding.indicator)

        // Pages are chosen by comparing each title with the string resources: small gives TWO_TWO,
        // large gives FOUR_TWO and middle gives FOUR_FOUR, so the pages are TWO_TWO, FOUR_TWO and
        // FOUR_FOUR. If two of these strings resolve to the same text, the first matching branch
        // wins for both; a title matching none falls back to FOUR_TWO.
        val fragmentList = pageTitles.map { title ->
            when (title) {
                getString(R.string.tab_large) -> {
                    MyWidgetListFragment.newInstance(arrayListOf(WidgetConfig.WidgetType.FOUR_TWO))
                }
                getString(R.string.tab_middle) -> {
                    MyWidgetListFragment.newInstance(arrayListOf(WidgetConfig.WidgetType.FOUR_FOUR))
                }
                getString(R.string.tab_small) -> {
                    MyWidgetListFragment.newInstance(arrayListOf(WidgetConfig.WidgetType.TWO_TWO))
                }
                else -> {
                    MyWidgetListFragment.newInstance(arrayListOf(WidgetConfig.WidgetType.FOUR_TWO))
                }
            }
        }
        // Disables swipes, so the pager only moves when a title tap sets currentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = FragmentListAdapter(requireActivity(), fragmentList)
        binding.viewPager.run {
            // Forwards scroll state, offsets and selection so the indicator tracks the pager after
            // a tap.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicator.onPageSelected(position)
                }
            })
        }
    }

    /**
     * Not an inner class, so WidgetTitleAdapter can create it with only a Context. Padding is 12dp
     * left and right and 8dp top and bottom, e.g. 24 and 16 px at a density of 2.0.
     */
    class MyWidgetTitleView(context: Context) : SimplePagerTitleView(context) {

        init {
            setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
            )

        }

        /**
         * The selected title is white and not bold, with ic_title_select drawn 2dp below the text.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)

            setTextColor(resources.getColor(R.color.white))

            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            paint.isFakeBoldText = false
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_title_select)
            compoundDrawablePadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt()
        }

        /**
         * Unselected titles use grey bold text with ic_title_no_select below; the size stays 13sp
         * either way, so switching tabs never changes the text size.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextColor(resources.getColor(R.color.color_999999))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            paint.isFakeBoldText = true
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_title_no_select)
            compoundDrawablePadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt()
        }
    }
}
