/*
 * Supplies MyWidgetFragment's title row: one MyWidgetTitleView per title string, where a tap
 * selects that index in both the shared helper and the fragment's view pager.
 */
package com.jalrotro.richway.ui.fragment

import android.content.Context
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class WidgetTitleAdapter(
    private val titles: List<String>,
    private val helper: FragmentContainerHelper,
    private val fragment: MyWidgetFragment
) : CommonNavigatorAdapter() {

    /**
     * The count follows the title list, which has to match the number of pages the fragment built.
     */
    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return MyWidgetFragment.MyWidgetTitleView(context!!).apply {
            text = titles[index]
            setOnClickListener {
                helper.handlePageSelected(index)
                // Reaches into the fragment's binding, so a tap only works while that fragment has
                // its view.
                fragment.binding.viewPager.currentItem = index
            }
        }
    }

    /**
     * Returning null draws no indicator; each title's own drawable marks the selection.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? = null
}
