/*
 * Supplies the tab titles for the MagicIndicator navigator in TagsRecommendsActivity, one for each
 * entry of titleDataList. Each title is the activity's SearchWallpaperTitleView with a custom
 * font. Tapping a title tells the FragmentContainerHelper which index is selected and also moves
 * the activity's ViewPager2 to that index, so the indicator and the pager stay in step.
 */
package com.jalrotro.richway.ui.activity

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.jalrotro.richway.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TagsIndicatorAdapter(
    private val titleDataList: List<String>,
    private val activity: TagsRecommendsActivity,
    private val commonNavigator: CommonNavigator,
    private val mMagicIndicator: FragmentContainerHelper
) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleDataList.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        val simplePagerTitleView: SimplePagerTitleView =
            activity.SearchWallpaperTitleView(context)
        simplePagerTitleView.text = titleDataList[index]
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Resources.getFont exists only from API 26. Older devices load the font through
        // ResourcesCompat, which needs a non-null context, so with a null context the default
        // typeface stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            simplePagerTitleView.typeface =
                commonNavigator.resources.getFont(R.font.alimama_assemble_font)
        } else if (context != null) {
            simplePagerTitleView.typeface =
                ResourcesCompat.getFont(context, R.font.alimama_assemble_font)
        }
        simplePagerTitleView.setOnClickListener {
            mMagicIndicator.handlePageSelected(index)
            activity.binding.pager.currentItem = index
        }
        return simplePagerTitleView
    }


    /**
     * No indicator is supplied; the selected tab is shown only by the title views' own onSelected
     * styling.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
