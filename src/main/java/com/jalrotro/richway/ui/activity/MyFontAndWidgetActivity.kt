/*
 * Shows a tabbed pager of pages for wallpaper, font, dynamic status bar, widget and icon items,
 * and also saves and updates home-screen widgets through the WidgetInstallActivity base. The tab
 * list depends on the device: tablets and foldables get three tabs, new systems get four and
 * others get five. createIntent turns an OpenType into a page position that must match the tab
 * order built in initTabsAndPager, which reads it back to pick the first page. onNewIntent records
 * the widget id from the incoming intent, and saveWidget uses it to give widgetModel a "#id"
 * suffix and a showId before inserting it into the Room database.
 */
package com.jalrotro.richway.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.fragment.MyWidgetFragment
import com.jalrotro.richway.widget.room.WidgetDataBase
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetInstallActivity
import app.ads.AppUtil
import app.ads.DeviceCheck
import app.base.BaseFragment
import app.binding.IndicatorPagerBinding
import app.lorvalia.WallpaperCollectFragment
import app.fontlist.CollectFontListFragment
import app.fontlist.CollectIconListFragment
import app.fontlist.StatusBarListFragment
import app.list.FragmentListAdapter
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyFontAndWidgetActivity : WidgetInstallActivity<IndicatorPagerBinding>() {

    /**
     * The index values are not page positions: TO_MY_ICON is 4 and TO_MY_WIDGET is 3, so
     * createIntent maps them to positions for the current tab layout.
     */
    enum class OpenType (val index: Int) {
        TO_MY_WALLPAPER(0),
        TO_MY_FONT(1),
        TO_MY_STATUS_BAR(2),
        TO_MY_ICON(4),
        TO_MY_WIDGET(3);
    }

    companion object {
        /**
         * Maps the requested type to a pager position for this device's tab set and stores it as
         * an extra. For example, TO_MY_ICON (index 4) gives 3 on a new-system phone, 4 on an older
         * phone and 0 on a tablet. A null type always gives 0.
         */
        fun createIntent(context: Context, type: OpenType?): Intent {
            val intent = Intent(context, MyFontAndWidgetActivity::class.java)
            // Tablets and foldables have only three tabs, so status bar and icon requests fall
            // through to the first page.
            val index = if (DeviceCheck.isTablet() || DeviceCheck.isFoldDevice()) {
                when (type?.index) {
                    OpenType.TO_MY_WALLPAPER.index -> {
                        0
                    }
                    OpenType.TO_MY_FONT.index -> {
                        1
                    }
                    OpenType.TO_MY_WIDGET.index -> {
                        2
                    }
                    else -> {
                        0
                    }
                }
            } else {
                // New systems drop the status bar tab, so widget moves to position 2 and icon to
                // 3, and a status bar request opens page 0.
                if (DeviceCheck.isNewSystem()) {
                    when (type?.index) {
                        OpenType.TO_MY_WALLPAPER.index -> {
                            0
                        }
                        OpenType.TO_MY_FONT.index -> {
                            1
                        }
                        OpenType.TO_MY_WIDGET.index -> {
                            2
                        }
                        OpenType.TO_MY_ICON.index -> {
                            3
                        }
                        else -> {
                            0
                        }
                    }
                } else {
                    // All five tabs are present here, so each position equals the tab's place in
                    // the title list: status bar 2, widget 3, icon 4.
                    when (type?.index) {
                        OpenType.TO_MY_WALLPAPER.index -> {
                            0
                        }
                        OpenType.TO_MY_FONT.index -> {
                            1
                        }
                        OpenType.TO_MY_STATUS_BAR.index -> {
                            2
                        }
                        OpenType.TO_MY_WIDGET.index -> {
                            3
                        }
                        OpenType.TO_MY_ICON.index -> {
                            4
                        }
                        else -> {
                            0
                        }
                    }
                }
            }
            // This key must match the one read when setting the pager's current item in
            // initTabsAndPager.
            intent.putExtra("exra.item.opentype", index)
            return intent
        }
    }

    /**
     * Stays null until onNewIntent runs, and becomes 0 if that intent has no "appWidgetId" extra.
     */
    private var appWidgetId: Int? = null
    private lateinit var adapter: FragmentListAdapter
    private lateinit var fragments: List<BaseFragment<*>>

    /**
     * saveWidget and appendShowIdToId dereference this with !!, so it must be set before either
     * runs.
     */
    var widgetModel: WidgetModel? = null

    override fun initView() {
        // Pads the toolbar below the status bar. The back image then just closes the activity.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        binding.imageView.setOnClickListener { finish() }
        initTabsAndPager()
    }

    private fun initTabsAndPager() {
        // The order of these titles defines page positions and must agree with the position tables
        // in createIntent.
        val titles = if (DeviceCheck.isTablet() || DeviceCheck.isFoldDevice()) {
            listOf(
                getString(R.string.my_wallpaper),
                getString(R.string.font),
                getString(R.string.widget_center)
            )
        } else {
            if (DeviceCheck.isNewSystem()) {
                listOf(getString(R.string.my_wallpaper), getString(R.string.font), getString(R.string.widget_center), getString(R.string.icon))
            } else {
                listOf(getString(R.string.my_wallpaper), getString(R.string.font), getString(R.string.dynamic_status_bar),getString(R.string.widget_center), getString(R.string.icon))
            }
        }

        // The helper holds the indicator's selected state. Tab clicks update it through
        // TitleAdapter, and the pager callback below keeps it in step with the pages.
        val helper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(this)

        commonNavigator.run {
            isSkimOver = true
            adapter = TitleAdapter(titles, this@MyFontAndWidgetActivity, helper)
        }

        binding.indicator.navigator = commonNavigator
        helper.attachMagicIndicator(binding.indicator)

        // Each page is picked by comparing its title with string resources. Any title that matches
        // none of them, here widget_center, gets a MyWidgetFragment.
        fragments = ArrayList<BaseFragment<*>>(titles.size).apply {
            for (title in titles) {
                add(when (title) {
                    resources.getString(R.string.my_wallpaper) -> {
                        WallpaperCollectFragment()
                    }
                    resources.getString(R.string.font) -> {
                        CollectFontListFragment()
                    }
                    resources.getString(R.string.icon) -> {
                        CollectIconListFragment()
                    }
                    resources.getString(R.string.dynamic_status_bar) -> {
                        StatusBarListFragment()
                    }
                    else -> {
                        MyWidgetFragment()
                    }
                })
            }
        }
        binding.viewPager.apply {
            // Swiping is off, so the page changes only through tab clicks or setCurrentItem.
            isUserInputEnabled = false
            adapter = FragmentListAdapter(this@MyFontAndWidgetActivity, fragments).also {
                this@MyFontAndWidgetActivity.adapter = it
            }
            // Keeps every other page alive, so with five tabs the limit is 4 and no page is
            // recreated when switching tabs.
            offscreenPageLimit = fragments.size - 1
            // Forwards pager events to the indicator so the highlighted title follows the shown
            // page, including the initial jump below.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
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

        // Jumps to the position stored by createIntent. Without the extra it stays on page 0.
        binding.viewPager.setCurrentItem(intent.getIntExtra("exra.item.opentype", 0))
    }

    /**
     * Builds one CollectTitleView per title. It returns no indicator, so the selected tab is shown
     * only by the title view's own styling.
     */
    class TitleAdapter(private val titles: List<String>, private val activity: MyFontAndWidgetActivity, private val helper: FragmentContainerHelper) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            return activity.CollectTitleView(context!!).apply {
                text = titles[index]

                setOnClickListener {
                    // Marks the tab as selected right away, then moves the pager. The pager
                    // callback then reports the same position to the indicator.
                    helper.handlePageSelected(index)
                    activity.binding.viewPager.currentItem = index
                }
            }
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            return null
        }

    }

    /**
     * A fixed 78x30 dp tab. It is black, bold and on the green shape when selected, and
     * hint-coloured with no background otherwise.
     */
    inner class CollectTitleView(context: Context): SimplePagerTitleView(context) {
        init {
            // Converts dp with the system display metrics, so at density 3.0 the width is 234 px
            // and the height 90 px.
            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78f, Resources.getSystem().displayMetrics).toInt()
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30f, Resources.getSystem().displayMetrics
            ).toInt()
            gravity = Gravity.CENTER
            textSize = 14f
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextColor(resources.getColor(R.color.color_hint))
            paint.isFakeBoldText = false
            setBackgroundResource(0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextColor(resources.getColor( R.color.black))
            paint.isFakeBoldText = true
            setBackgroundResource(R.drawable.shape_green_staus_bar)
        }
    }

    /**
     * A tab half the screen wide and 48 dp tall. When selected it grows to 16sp, bold and green,
     * with a left or right background shape.
     */
    class ItemTitleView(context: Context): SimplePagerTitleView(context){

        init {
            width = AppUtil.getScreenWidth() / 2
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                48f,
                Resources.getSystem().displayMetrics
            ).toInt()
            gravity = Gravity.CENTER
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextColor(resources.getColor(R.color.color_hint))
            textSize = 14f
            paint.isFakeBoldText = false
            setBackgroundResource(0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextColor(resources.getColor(R.color.color_green_line))
            textSize = 16f
            paint.isFakeBoldText = true
            // The title whose text equals the font string gets the left shape, and every other
            // title gets the right shape.
            if (resources.getString(R.string.font) == text.toString()) {
                setBackgroundResource(R.drawable.shape_non_gradient_left)
            } else setBackgroundResource(R.drawable.shape_non_gradient_right)
        }

    }

    /**
     * Replaces the part after '#' with the current appWidgetId and sets showId to match, so "5#12"
     * with appWidgetId 30 becomes "5#30". Ids without exactly one '#' are left as they are.
     */
    private fun appendShowIdToId() {
        val list = widgetModel!!.id.split("#")
        if (list.size == 2) {
            widgetModel!!.id = StringBuilder(list[0]).append("#").append(appWidgetId).toString()
            widgetModel!!.showId = appWidgetId
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // A null intent gives null here, and a missing extra gives 0, which still passes the null
        // check below.
        appWidgetId = intent?.getIntExtra("appWidgetId", 0)
        if (appWidgetId != null && widgetModel != null) {
            // Refreshes the widget with a copy of the model whose seventh argument, the slot
            // saveWidget fills with widgetImage, is null. widgetModel itself is left unchanged.
            directUpdateWidget(appWidgetId!!, widgetModel!!.let {
                WidgetModel(
                    it.id,
                    it.updateTime,
                    it.widgetType,
                    it.name,
                    it.showId,
                    it.viewFullName,
                    null,
                    it.textColor,
                    it.backgroundImgPath,
                    it.backgroundColor,
                    it.backgroundAlpha
                )
            })
        }
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns null when the database or DAO is missing, or when the model is already shown on this
     * appWidgetId. Otherwise it gives the model an id suffix and showId, queues the insert and
     * returns the model at once.
     */
    override fun saveWidget(showSaveDialog: Boolean): WidgetModel? {
        val db = WidgetDataBase.getInstance(this)
        if (db == null) return null
        val dao = db.widgetDao()
        if (dao == null) return null
        // A non-zero appWidgetId equal to the model's showId means the model is already saved for
        // this widget, so nothing is written.
        if (appWidgetId != 0 && appWidgetId == widgetModel!!.showId) {
            return null
        }
        // A model that already has a showId gets its suffix rewritten in place. Otherwise a new
        // model is built, so id "7" with appWidgetId 15 becomes "7#15" with showId 15.
        if (widgetModel!!.showId != 0) {
            appendShowIdToId()
        } else {
            widgetModel!!.let {
                val model = WidgetModel(
                    "${it.id}#$appWidgetId",
                    it.updateTime,
                    it.widgetType,
                    it.name,
                    appWidgetId,
                    it.viewFullName,
                    it.widgetImage,
                    it.textColor,
                    it.backgroundImgPath,
                    it.backgroundColor,
                    it.backgroundAlpha
                )
                widgetModel = model
            }
        }
        // The insert runs in a coroutine tied to this activity's lifecycle, so the return below
        // does not wait for it, and it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            dao.insert(widgetModel!!)
        }
        return widgetModel
    }

    /**
     * Gives the base class this activity's own class.
     */
    override fun getStartClass(): Class<out WidgetInstallActivity<IndicatorPagerBinding>> {
        return MyFontAndWidgetActivity::class.java
    }
}
