/*
 * Runs a wallpaper search screen with two modes. In recommendation mode it shows a two-column grid
 * of recommended wallpapers behind a skeleton, a ranked hot-search list and up to three same-day
 * history tags. In results mode it shows a two-page pager of search fragments for dynamic and
 * static wallpapers. The view model's recommendData and requesting LiveData drive recommendation
 * mode. Hot items, history tags and the search box all set keyword and call showSearchResults,
 * which saves history to SettingStore. Whether contentLayout or footerBar is visible tells which
 * mode is showing, and back or clear returns from results to recommendations.
 */
package com.jalrotro.richway.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ads.AppUtil
import app.binding.SearchResultsBinding
import app.lorvalia.WallpaperSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.FontSearchRecommendApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.umeng.analytics.MobclickAgent
import app.fontlist.WallpaperHostFragment
import app.list.FontListAdapter
import app.list.FragmentListAdapter
import app.list.WallpaperListAdapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.preload.SettingStore
import com.selnenex.tagflowlayout.TagAdapter
import app.viewmodel.WallpaperRecommendViewModel

class SearchWallPaperActivity : BaseActivity<SearchResultsBinding>()
{
    companion object
    {
        // The boolean goes under the same extra key that initView reads, with false as the default
        // there. When true, each search opens on the static page, which is pager index 1.
        fun createIntent(context: Context, isStatic: Boolean): Intent
        {
            val intent = Intent(context, SearchWallPaperActivity::class.java)
            intent.putExtra("exra.sel.static.wallpaper.tab", isStatic)
            return intent
        }
    }

    /**
     * Created in initView. onWallpaperItemClick also reads its recommendData, so the detail screen
     * gets the same list the grid shows.
     */
    private lateinit var mViewModel: WallpaperRecommendViewModel
    /**
     * Skeleton over resultList, shown in setupWallpaperList. It is hidden only when a non-empty
     * wallpaper list arrives.
     */
    private var loadMoreHelper: SkeletonScreen? = null
    private val wallpaperAdapterLazy: FontListAdapter by lazy {
        FontListAdapter(emptyList())
    }

    /**
     * Adapter for the recommended grid. It is handed to the skeleton, not set directly on
     * resultList, so the list shows it once the skeleton is hidden.
     */
    private val heatAdapterLazy: WallpaperListAdapter by lazy {
        WallpaperListAdapter(emptyList())
    }

    /**
     * Assigned in setupHistoryTags. submitSearch calls it with no isInitialized check, so
     * setupHistoryTags must run before any search is submitted.
     */
    private lateinit var tagFlowAdapter: TagAdapter<String>
    /**
     * Snapshot of the stored tags. Tag views and the tag click listener index into it by position,
     * so it must match the list given to tagFlowAdapter.
     */
    private lateinit var historyTags: List<String>
    /**
     * True means the static page (index 1) is wanted. It comes from the intent, changes only on
     * tab title clicks and is read by showSearchResults for the analytics type and the starting
     * page.
     */
    private var staticTab: Boolean = false

    /**
     * Last searched text. submitSearch reuses it when the input box is blank.
     */
    private var keyword: String = ""
    private lateinit var searchTabs: List<String>
    /**
     * Rebuilt on every search so each fragment carries the current keyword.
     */
    private var fragments: List<Fragment> = emptyList()
    private lateinit var viewPager2Adapter: FragmentListAdapter

    // 全局防抖（防连点）
    private var lastClickTime = 0L

    override fun initView()
    {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        mViewModel = ViewModelProvider(this)[WallpaperRecommendViewModel::class.java]
        // Must use the same key as createIntent, or the static tab is never preselected.
        staticTab = intent.getBooleanExtra("exra.sel.static.wallpaper.tab", false)

        // Order matters: index 0 is dynamic and index 1 is static. Both staticTab and
        // showSearchResults assume this order.
        searchTabs = listOf(
            resources.getString(R.string.dynamic_wallpaper),
            resources.getString(R.string.static_wallpaper)
        )

        // 显示搜索大盒子
        binding.shapeContainer.visibility = View.VISIBLE
        binding.headerText.visibility = View.GONE
        //加载状态
        mViewModel.recommendData.observe(this) {
            // Each emission hides the loading include and shows contentLayout again, undoing what
            // requesting = true did.
            binding.included.root.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            // A null value is treated as a failed load: the status view shows an error and the
            // scroll container is hidden.
            if (it != null)
            {
                binding.statusView.showContent()
                binding.scrollContainer.visibility = View.VISIBLE
                // A null list and an empty list both hide the grid and its label.
                it.wallpaperList?.let { walls ->
                    if (walls.isNotEmpty()) {
                        loadMoreHelper?.hide()
                        binding.resultList.visibility = View.VISIBLE
                        binding.secondLabel.visibility = View.VISIBLE
                        heatAdapter.submitList(walls)
                    } else {
                        binding.resultList.visibility = View.GONE
                        binding.secondLabel.visibility = View.GONE
                    }
                } ?: run {
                    binding.resultList.visibility = View.GONE
                    binding.secondLabel.visibility = View.GONE
                }
            }
            else
            {
                binding.statusView.showError()
                binding.scrollContainer.visibility = View.GONE
            }

            // Hot items render whenever the value and its heat list are non-null, apart from the
            // branch above.
            it?.wallpaperHeatList?.let { list ->
                renderHotItems(list)
            }
        }


        mViewModel.requesting.observe(this) {
            // Only the start of a request changes the layout. False is ignored, because the
            // following recommendData emission restores the content.
            if (!it) return@observe
            binding.contentLayout.visibility = View.GONE
            binding.included.root.visibility = View.VISIBLE
        }

        // setupHistoryTags runs before bindClicks so tagFlowAdapter exists before the search box
        // can submit. setupTabs ends by putting the screen into recommendation mode.
        setupHistoryTags()
        setupWallpaperList()
        setupTabs()
        bindClicks()
        // The first load uses getRecommendByPre. The reload button uses getRecommend instead.
        binding.statusView.showLoading()
        mViewModel.getRecommendByPre(this@SearchWallPaperActivity)
    }

    //热搜
    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun renderHotItems(hotItems: List<FontSearchRecommendApi.HotItem>)
    {
        // An empty list returns early and leaves any rows from an earlier emission in place.
        if (hotItems.isEmpty()) return
        // Cleared first so a repeated emission does not append duplicate rows.
        binding.filterBar.removeAllViews()
        hotItems.forEachIndexed { index, item ->
            val inflate = LayoutInflater.from(this).inflate(R.layout.item_search_hot, null)
            // Only the top row shows the hot icon.
            if (index == 0)
            {
                val hotIcon = inflate.findViewById<ImageView>(R.id.icon_hot)
                hotIcon.visibility = View.VISIBLE
            }
            val tvIndex = inflate.findViewById<TextView>(R.id.tv_serial_num)
            // Ranks are 1-based. For example, index 0 shows "1".
            tvIndex.text = (index + 1).toString()
            // Only ranks 1 to 3 get their own colours. Rank 4 and later keep the layout's default
            // colour.
            when (index)
            {
                0 ->
                {
                    tvIndex.setTextColor(resources.getColor(R.color.c_FF6930))
                }

                1 ->
                {
                    tvIndex.setTextColor(resources.getColor(R.color.c_58D059))
                }

                2 ->
                {
                    tvIndex.setTextColor(resources.getColor(R.color.c_FFC948))
                }

            }

            val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = item.title
            val tvHot = inflate.findViewById<TextView>(R.id.tv_desc)
            tvHot.text = item.heat
            // Clicking a row searches its title directly, without going through submitSearch's
            // debounce.
            inflate.setOnClickListener {
                onHotItemClick(item, it)
            }
            binding.filterBar.addView(inflate)
        }
    }

    /**
     * Returns from results mode to recommendation mode, using the same visibility set as the end
     * of setupTabs.
     */
    private fun resetSearch()
    {
        binding.searchInput.setText("")
        keyword = ""
        // This clears the stored keyword. The history in wallpaperSearchTags is left as it is.
        SettingStore.wallpaperSearchKey = ""
        wallpaperAdapter.submitList(emptyList())
        binding.footerBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.secondIcon.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    /**
     * The first read creates the lazy adapter.
     */
    private val heatAdapter: WallpaperListAdapter
        get() = heatAdapterLazy

    private val wallpaperAdapter: FontListAdapter
        get() = wallpaperAdapterLazy

    private fun onHotItemClick(item: FontSearchRecommendApi.HotItem, view: View)
    {
        // Only the stored keyword is set. showSearchResults later copies the saved key into the
        // input box, so the title appears there too.
        MobclickAgent.onEvent(this@SearchWallPaperActivity,"ssrmss.CK")
        keyword = item.title
        showSearchResults()
    }

    private fun bindClicks()
    {
        binding.secondIcon.setOnClickListener(::onClearClick)
        binding.statusView.setReloadClickListener {
            // The 500 ms window shares lastClickTime with submitSearch. A reload within 500 ms of
            // a submitted search is ignored, and a search right after a reload is ignored too.
            if (System.currentTimeMillis() - lastClickTime < 500) return@setReloadClickListener
            lastClickTime = System.currentTimeMillis()

            binding.statusView.showLoading()
            mViewModel.getRecommend(this@SearchWallPaperActivity)
        }
        binding.searchInput.requestFocus()
        binding.searchInput.setOnEditorActionListener(::onEditorAction)
        binding.subtitleText.setOnClickListener(::onSearchClick)
        binding.moreIcon.setOnClickListener(::onBackClick)
    }

    private fun onClearClick(view: View)
    {
        resetSearch()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean
    {
        // Only the keyboard's search action is consumed. Other actions return false and get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            submitSearch()
            return true
        }
        return false
    }

    private fun onSearchClick(view: View)
    {
        submitSearch()
    }

    private fun onBackClick(view: View)
    {
        // Goes through onBackPressed, so from results mode the arrow resets the search instead of
        // closing the screen.
        onBackPressed()
    }

    private fun setupWallpaperList()
    {
        // Two vertical staggered columns.
        binding.resultList.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        heatAdapter.setOnItemClickListener(::onWallpaperItemClick)
        // Shows 10 frozen shimmer placeholders of the skeleton item layout, with a 30 degree, 1200
        // ms shimmer, until loadMoreHelper.hide() runs.
        loadMoreHelper = Skeleton.bind(binding.resultList)
            .adapter(heatAdapter)
            .shimmer(true)
            .angle(30)
            .frozen(true)
            .duration(1200)
            .count(10)
            .load(R.layout.item_wallpaper_skeleton)
            .show()
    }

    private fun onWallpaperItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    )
    {
        // Passes the whole recommended list and the clicked position to the detail screen.
        // Positions line up because heatAdapter was given this same wallpaperList.
        MobclickAgent.onEvent(this, "ssdjhxh.CK")
        @Suppress("UNCHECKED_CAST")
        val list =
            mViewModel.recommendData.value?.wallpaperList as java.util.ArrayList<StaticWallpaperListApi.Wallpaper>
        startActivity(
            Intent(
                WallpaperDetailActivity.createIntentFromListener(
                    this,
                    list,
                    position,
                    com.jalrotro.richway.ui.activity.WallpaperDetailActivity.ListSource.SEARCH_RECOMMEND_LIST
                )
            )
        )
    }

    private fun setupHistoryTags()
    {
        // 非当天的搜索记录清空
        if (!AppUtil.isSameDay(SettingStore.wallpaperSearchTime) && SettingStore.wallpaperSearchTime != 0L)
        {
            SettingStore.wallpaperSearchTags = TabList()
        }

        val tags = SettingStore.wallpaperSearchTags.tabs
        // Taken as a copy, so later changes to the stored list do not affect the views built here.
        historyTags = tags.toMutableList()

        // Each tag is a black TextView of 13 sp on the hot item background. It has 21 dp
        // horizontal and 5 dp vertical padding, converted with system display metrics.
        tagFlowAdapter = TagAdapter.create(historyTags) {
            createView { parent, position, _ ->
                TextView(parent.context).apply {
                    setTextColor(Color.parseColor("#000000"))
                    textSize = 13f
                    text = historyTags[position]
                    setBackgroundResource(R.drawable.hot_item_bg)
                    setPadding(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            21f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            21f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                }
            }
        }

        binding.tagFlow.adapter = tagFlowAdapter
        // Tag clicks search the tag text directly, like hot items.
        binding.tagFlow.setOnTagClickListener { _, position, _ ->
            keyword = historyTags[position]
            showSearchResults()
        }

        // The hint and the flow are shown together only when at least one tag exists.
        if (historyTags.isEmpty())
        {
            binding.emptyHint.visibility = View.GONE
            binding.tagFlow.visibility = View.GONE
        }
        else
        {
            binding.emptyHint.visibility = View.VISIBLE
            binding.tagFlow.visibility = View.VISIBLE
        }
    }

    private fun setupTabs()
    {
        // Keeps the indicator's selected title in sync when a title is clicked.
        val helper = FragmentContainerHelper()

        // Indicator
        val c = CommonNavigator(this)
        c.adapter = object : CommonNavigatorAdapter()
        {
            // Always two titles, one for each entry in searchTabs.
            override fun getCount(): Int = searchTabs.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView
            {
                val tv = SearchWallpaperTitleView(context)
                tv.text = searchTabs[index]
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                // API 26 and later load the font from resources. Older versions use
                // ResourcesCompat only when context is non-null, so a null context keeps the
                // default typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    tv.typeface = c.resources.getFont(R.font.text_font_type_title)
                }
                else if (context != null)
                {
                    tv.typeface = ResourcesCompat.getFont(context, R.font.text_font_type_title)
                }
                tv.setOnClickListener {
                    helper.handlePageSelected(index)
                    binding.viewPager.currentItem = index
                    // Only title clicks update staticTab. Swiping the pager leaves it unchanged.
                    staticTab = index == 1
                }
                return tv
            }

            override fun getIndicator(context: Context?): IPagerIndicator?
            {
                // No indicator line is drawn. The selected tab is marked by
                // SearchWallpaperTitleView's own background.
                return null
            }
        }

        binding.tabIndicator.navigator = c
        helper.attachMagicIndicator(binding.tabIndicator)

        // ViewPager2 配置
        binding.viewPager.offscreenPageLimit = 2
        // Forwards the pager's scroll and selection events so the indicator follows swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback()
        {
            override fun onPageScrollStateChanged(state: Int)
            {
                super.onPageScrollStateChanged(state)
                binding.tabIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
            {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int)
            {
                super.onPageSelected(position)
                binding.tabIndicator.onPageSelected(position)
            }
        })

        // Starts in recommendation mode: results footer hidden, recommendations visible.
        binding.footerBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.secondIcon.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    @Keep
    data class TabList(var tabs: List<String> = listOf<String>()) : Parcelable
    {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            // Writes only the list. createFromParcel reads it back in the same order and expects
            // it to be non-null.
            parcel.writeStringList(tabs)
        }

        companion object CREATOR : Parcelable.Creator<TabList>
        {
            override fun createFromParcel(parcel: Parcel): TabList
            {
                return TabList(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<TabList?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Puts the new tag first, followed by the stored tags, then saves the list, the search key and
     * the current time.
     */
    fun saveSearchTag(tag: String)
    {
        // 最近3条去重
        val list = mutableListOf<String>()
        list.add(tag)
        list.addAll(SettingStore.wallpaperSearchTags.tabs)
        // Duplicates are removed before the combined list is cut to 3 entries. For example,
        // stored [b, a, c] plus tag a gives [a, b, a, c], then [a, b, c] after distinct, and
        // take(3) keeps [a, b, c].
        val newList = list.distinct().take(
            3
        ) // 限制3条
        SettingStore.wallpaperSearchTags = TabList(newList)
        SettingStore.wallpaperSearchKey = tag
        SettingStore.wallpaperSearchTime = System.currentTimeMillis()
        // When the tag views already exist, setupHistoryTags rereads the stored tags and builds a
        // new adapter, so the flow shows the trimmed list. The time was just set, so the same-day
        // check keeps it.
        if (::tagFlowAdapter.isInitialized)
        {
            historyTags = list.toMutableList()
            setupHistoryTags()
        }
    }

    private fun showSearchResults()
    {
        // Hides the keyboard using the search box's window token.
        hideInput(binding.searchInput)

        val edit = mapOf("wallpaper_type" to (if (staticTab) "static" else "dynamic"))
        MobclickAgent.onEventObject(this@SearchWallPaperActivity, "sscs.IM",edit)


        // Every search path saves its keyword, including hot items and history tags.
        saveSearchTag(keyword)

        // Matches each tab by its title string. The dynamic title maps to the dynamic type and any
        // other title maps to static, so fragment order follows searchTabs.
        fragments = searchTabs.map {
            if (it == resources.getString(R.string.dynamic_wallpaper))
            {
                WallpaperSearchFragment.newInstance(WallpaperHostFragment.WallpaperType.DYNAMIC_WALLPAPER,keyword)
            }
            else
            {
                WallpaperSearchFragment.newInstance(WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER,keyword)
            }
        }



        // A new adapter is created each time so the pages are rebuilt with the new keyword instead
        // of reusing old fragments.
        viewPager2Adapter = FragmentListAdapter(this@SearchWallPaperActivity, fragments)
        binding.viewPager.setAdapter(viewPager2Adapter)
        binding.statusView.showContent()

        if (staticTab)
        {
            binding.viewPager.currentItem = 1
        }

        // The key was just set to keyword by saveSearchTag. The cursor is then moved to the end of
        // the text.
        binding.searchInput.setText(SettingStore.wallpaperSearchKey)
        binding.searchInput.setSelection(binding.searchInput.text.length)

        // Switches to results mode. onBackPressed and resetSearch use these visibilities to tell
        // the modes apart.
        binding.footerBar.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.secondIcon.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    fun submitSearch()
    {
        // 防连点
        if (System.currentTimeMillis() - lastClickTime < 500) return
        // Shares lastClickTime with the reload button, so the two debounce each other.
        lastClickTime = System.currentTimeMillis()

        val text = binding.searchInput.text
        // Non-blank input is searched exactly as typed, without trimming, so "  cat " is saved as
        // is. Blank input repeats the last keyword. For example, "  " with keyword "cat" searches
        // "cat" again. If both are blank, nothing happens.
        if (text.isNotBlank())
        {
            tagFlowAdapter.notifyDataChanged()
            keyword = text.toString()
            showSearchResults()
        }
        else
        {
            if (keyword.isNotBlank())
            {
                tagFlowAdapter.notifyDataChanged()
                showSearchResults()
                return
            }
        }
    }

    /**
     * Fixed 128 x 42 dp tab title. getTitleView sets 13 sp after this init, and the selection
     * callbacks then switch between 16 sp (selected) and 14 sp (unselected).
     */
    inner class SearchWallpaperTitleView(context: Context?) : SimplePagerTitleView(context)
    {
        init
        {
            width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 128f, Resources.getSystem().displayMetrics
            ).toInt()
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics
            ).toInt()

            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        override fun onDeselected(index: Int, totalCount: Int)
        {
            super.onDeselected(index, totalCount)
            // An unselected title is grey, 14 sp, with no padding and no background.
            setTextColor(resources.getColor(R.color.color_666666))
            paint.isFakeBoldText = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(0, 0, 0, 0)
            setBackgroundResource(0)
        }

        override fun onSelected(index: Int, totalCount: Int)
        {
            super.onSelected(index, totalCount)
            setTextColor(resources.getColor(R.color.black))
            paint.isFakeBoldText = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            // The left and right padding are in dp, 39 and 15. The top padding of 2 is raw pixels.
            setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    39f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                2,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                0
            )

            // The first tab uses the left-edge background and every other index uses the
            // right-edge one.
            if (index == 0)
            {
                setBackgroundResource(R.drawable.bg_selected_tab_left)
            }
            else
            {
                setBackgroundResource(R.drawable.bg_selected_tab_right)
            }
        }
    }

    fun hideInput(view: View)
    {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onBackPressed()
    {
        // A visible contentLayout means recommendation mode, so back closes the screen. In results
        // mode it returns to recommendations instead.
        if (binding.contentLayout.visibility == View.VISIBLE)
        {
            super.onBackPressed()
        }
        else
        {
            resetSearch()
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Focus is requested on every resume. Any exception is printed and otherwise ignored.
        try
        {
            binding.searchInput.requestFocus()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
}
