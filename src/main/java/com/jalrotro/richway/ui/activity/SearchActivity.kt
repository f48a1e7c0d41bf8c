/*
 * Runs a font search screen. Typing a query, tapping a history tag or tapping a ranked hot item
 * all set keyword and call viewModel.search. Results arrive through searchResults and fill the
 * two-column hotList inside refreshLayout, while recommendData fills resultList and the ranked hot
 * items shown before any search. The observers switch between the default panel, a loading layout
 * and the results by toggling visibility. Every result emission also saves the keyword to
 * SettingStore as recent history, kept to three entries, and rebuilds the tag flow that
 * setupHistoryTags first builds in initView.
 */
package com.jalrotro.richway.ui.activity

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.list.FontAdapter
import app.list.FontListAdapter
import ads.AdManager
import ads.AdSpace
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.FontSearchRecommendApi
import com.jalrotro.richway.net.model.Font
import app.binding.ActivitySearchBinding
import app.preload.SettingStore
import com.selnenex.tagflowlayout.TagAdapter
import app.ads.AppUtil
import app.viewmodel.SearchViewModel

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private lateinit var viewModel: SearchViewModel
    private val hotAdapter by lazy { FontListAdapter(emptyList()) }
    private val resultAdapter by lazy { FontAdapter(emptyList()) }
    /**
     * Holds the last searched text. onResume repeats the search and the results observer saves and
     * shows it, so an empty value means no search is pending.
     */
    private var keyword: String = ""
    private lateinit var historyTags: List<String>
    private lateinit var tagFlowAdapter: TagAdapter<String>
    /**
     * Time of the last accepted reload tap, used to drop reload taps that come less than 500 ms
     * apart.
     */
    private var lastClickTime: Long = 0

    override fun initView() {

        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        // A missing extra gives an empty keyword, so onResume runs no search until the user enters
        // one.
        keyword = intent.getStringExtra("fast_search").orEmpty()

        ImmersionBar.with(this)
            .titleBar(binding.statusBar)
            .init()

        setupHistoryTags()
        setupResultList()
        bindClickListeners()
        setupHotList()

        // Runs for both first-page and load-more responses. A null or empty list shows the default
        // panel and the empty group, but the clear button and result header are still shown.
        viewModel.searchResults.observe(this) { searchList ->
            binding.refreshLayout.visibility =
                if (searchList?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.normalLayout.visibility =
                if (searchList?.isNotEmpty() == true) View.GONE else View.VISIBLE
            binding.emptyGroup.visibility =
                if (searchList?.isNotEmpty() == true) View.GONE else View.VISIBLE
            binding.clearButton.visibility = View.VISIBLE
            binding.resultHeader.visibility = View.VISIBLE
            // Appends only when results are already shown and the view model has moved past page
            // 1. Otherwise the list is replaced, which also covers a new keyword after earlier
            // results.
            if (hotAdapter.items.isNotEmpty() && viewModel.page > 1) {
                // 加载更多：追加数据，并在末尾添加广告位
                if (searchList != null) {
                    hotAdapter.addAll(searchList)
                }
                appendAdItem()
            } else {
                // 首页数据：第四个条目后面添加广告
                val itemList = mutableListOf<Font>()
                searchList?.forEachIndexed { index, font ->
                    if (index == 4 && AdManager.hasAd(AdSpace.nav2_card)) {
                        val adFont = Font(-1, 0, "", "", "", "", "")
                        itemList.add(adFont)
                    }
                    itemList.add(font)
                }
                hotAdapter.submitList(itemList)
            }

            // Saves history on every emission, load-more pages included. Saving the same keyword
            // again only moves it to the front.
            saveSearchHistory(keyword)
            binding.searchEdit.setText(keyword)
            // Puts the cursor after the restored text.
            binding.searchEdit.setSelection(binding.searchEdit.text.length)
            // Both finish calls run on every response, so the footer stops spinning whichever
            // request fired.
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        // A null value counts as a failed load and shows the error state. A value with an empty
        // fontList hides the result list but still shows the hot section.
        viewModel.recommendData.observe(this) { it ->
            val fontList = it?.fontList
            if (fontList != null) {
                // 数据不为空，正常显示
                binding.normalLayout.visibility = View.VISIBLE
                binding.loadingLayout.root.visibility = View.GONE
                if (fontList.isNotEmpty()) {
                    binding.resultList.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.VISIBLE
                    resultAdapter.submitList(fontList)
                } else {
                    binding.resultList.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                }
            } else {
                // 数据为空，隐藏
                binding.resultList.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
            if (it == null) {
                binding.stateLayout.showError()
                binding.hotLayout.visibility = View.GONE
            } else {
                binding.stateLayout.showContent()
                binding.hotLayout.visibility = View.VISIBLE
            }

            it?.fontHeatList?.let { heatList -> showHotItems(heatList) }
        }

        // Only a true value acts here. Hiding the loading layout is left to the recommendData
        // observer.
        viewModel.searchLoading.observe(this) { loading ->
            if (loading != true) return@observe
            binding.normalLayout.visibility = View.GONE
            binding.loadingLayout.root.visibility = View.VISIBLE
        }

        // Loads the recommended fonts and hot ranking that fill the screen before any search.
        viewModel.loadRecommendOrCache(this@SearchActivity)

        // 搜索框获取焦点
        try {
            binding.searchEdit.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one id -1 entry after each load-more page when the nav2_card space has an ad. The click
     * listeners skip that entry.
     */
    private fun appendAdItem() {
        if (AdManager.hasAd(AdSpace.nav2_card)) {
            hotAdapter.add(Font(-1, 0, "", "", "", "", ""))
        }
    }

    private fun bindClickListeners() {

        // Resets to the default panel. Clearing keyword also stops onResume from searching again.
        binding.clearButton.setOnClickListener {
            keyword = ""
            binding.searchEdit.setText("")
            hotAdapter.submitList(emptyList())
            binding.refreshLayout.visibility = View.GONE
            binding.normalLayout.visibility = View.VISIBLE
            binding.clearButton.visibility = View.GONE
            binding.resultHeader.visibility = View.GONE
        }

        binding.stateLayout.setReloadClickListener {
            val currentTime = System.currentTimeMillis()
            // 距上次点击不足 500 毫秒则不处理
            if (currentTime - lastClickTime < 500L) {
                return@setReloadClickListener
            }
            // Reads the clock again instead of reusing currentTime. The difference is only the
            // time between the two reads.
            lastClickTime = System.currentTimeMillis()
            binding.stateLayout.showLoading()
            viewModel.loadRecommendOrCache(this@SearchActivity)
        }

        // Returning true consumes the search key even when the text is blank. Any other action
        // returns false and falls through to default handling.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.searchEdit.text
                if (text.isNotBlank()) {
                    keyword = text.toString()
                    viewModel.search(this, keyword)
                }
                true
            } else {
                false
            }
        }

        binding.searchButton.setOnClickListener {
            val text = binding.searchEdit.text
            if (text.isNotBlank()) {
                keyword = text.toString()
                viewModel.search(this, keyword)
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun setupResultList() {
        binding.resultList.layoutManager = QuickGridLayoutManager(this, 2)
        binding.resultList.adapter = resultAdapter
        resultAdapter.setOnItemClickListener { _, _, position ->
            val font = resultAdapter.items[position]
            // Entries with id -1 open nothing.
            if (font.id == -1) return@setOnItemClickListener
            val fontId = font.id
            startActivity(
                FontDetailActivity.createIntent(
                    this, fontId, font.name
                )
            )
        }
    }

    private fun setupHotList() {
        binding.hotList.layoutManager = QuickGridLayoutManager(this, 2)
        binding.hotList.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position ->
            val font = hotAdapter.items[position]
            if (font.id == -1) return@setOnItemClickListener
            startActivity(
                FontDetailActivity.createIntent(
                    this, font.id, font.name
                )
            )
        }
        // Pull-to-refresh is off, so this layout only pages through search results.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // 已到最大页数，直接结束加载更多
            if (viewModel.page >= viewModel.pageLimit) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(true)
                return@setOnLoadMoreListener
            }
            // The third argument asks the view model for the next page of the same keyword. The
            // results observer then appends because page is above 1.
            viewModel.search(this, keyword, true)
        }
        binding.refreshLayout.visibility = View.GONE
        binding.normalLayout.visibility = View.VISIBLE
        binding.clearButton.visibility = View.GONE
        binding.resultHeader.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Repeats the last search, including one from the fast_search extra, each time the screen
        // resumes. After the clear button there is no keyword, so nothing is searched.
        if (keyword.isNotEmpty()) {
            viewModel.search(this, keyword)
        }
    }

    private fun setupHistoryTags() {

        val settingStore = SettingStore

        // 如果不是同一天的话，则清空历史记录再显示
        if (!AppUtil.isSameDay(settingStore.searchTime) && settingStore.searchTime != 0L) {
            settingStore.searchTags = emptySet()
        }
        // Copies the stored set into a list so that tag positions can index it.
        historyTags = settingStore.searchTags.toMutableList()

        // Each tag view is built in code rather than inflated from a layout.
        tagFlowAdapter = TagAdapter.create(historyTags) {
            setViewCreator { parent, position, _ ->
                val tv = TextView(parent.context)
                tv.setTextColor(Color.parseColor("#000000"))
                tv.textSize = 13f
                tv.text = historyTags[position]
                tv.setBackgroundResource(R.drawable.bg_tag_border_transparent) // 设置 TextView 边框样式

                // 左右 21dp，上下 5dp，由 dp 换算为 px。
                val paddingHorizontal =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 21f, Resources.getSystem().displayMetrics
                    )
                        .toInt()
                val paddingVertical = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
                )
                    .toInt()
                tv.setPadding(
                    paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
                )

                tv
            }
        }

        binding.tagFlowLayout.setAdapter(tagFlowAdapter)
        // Tapping a tag searches it. The results observer then moves that tag to the front of the
        // history.
        binding.tagFlowLayout.setOnTagClickListener { _, position, _ ->
            keyword = historyTags[position]
            viewModel.search(this@SearchActivity, keyword)
        }
        // The title and tags are hidden together when there is no history.
        if (historyTags.isEmpty()) {
            binding.historyTitle.visibility = View.GONE
            binding.tagFlowLayout.visibility = View.GONE
        } else {
            binding.historyTitle.visibility = View.VISIBLE
            binding.tagFlowLayout.visibility = View.VISIBLE
        }
    }

    private fun saveSearchHistory(keyword: String) {
        val settingStore = SettingStore
        // Puts the keyword first and removes its older copy. For example, keyword "b" with stored
        // [a, b, c, d] gives [b, a, c, d], which is cut to [b, a, c].
        val searchTags = listOf(keyword) + settingStore.searchTags.filter { it != keyword }
        val subList: MutableList<String>
        if (searchTags.size > 3) {
            subList = searchTags.subList(0, 3).toMutableList()
        } else {
            subList = searchTags.toMutableList()
        }

        settingStore.searchTags = subList.toSet()
        settingStore.searchTime = System.currentTimeMillis()

        // Skips the rebuild until setupHistoryTags has created the adapter. Calling
        // setupHistoryTags again reads SettingStore and rebuilds the whole tag flow.
        if (this::tagFlowAdapter.isInitialized) {
            historyTags = subList
            setupHistoryTags()
        }
    }

    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun showHotItems(hotItems: List<FontSearchRecommendApi.HotItem>) {
        // An empty ranking keeps whatever rows were added earlier.
        if (hotItems.isEmpty()) return
        // Clears old rows so that a second recommendData emission does not double the list.
        binding.hotContainer.removeAllViews()
        hotItems.forEachIndexed { i, item ->
            val index = i + 1
            val layout = LayoutInflater.from(this).inflate(R.layout.layout_search_hot_item, null)
            // Only the first row shows the indicator.
            if (i == 0) {
                layout.findViewById<ImageView>(R.id.indicatorView).visibility = View.VISIBLE
            }
            layout.findViewById<TextView>(R.id.rankTextView).apply {
                text = index.toString()
                // Ranks 1 to 3 get their own colours. Later ranks keep the layout's colour.
                if (index == 1) {
                    setTextColor(this@SearchActivity.resources.getColor(R.color.color_FF8E4B))
                } else if (index == 2) {
                    setTextColor(this@SearchActivity.resources.getColor(R.color.color_C783FF))
                } else if (index == 3) {
                    setTextColor(this@SearchActivity.resources.getColor(R.color.color_77B1FF))
                }
            }
            layout.findViewById<TextView>(R.id.tvTitle).text = item.title
            layout.findViewById<TextView>(R.id.tvCount).text = item.heat
            // Tapping a row searches its title, the same way a typed query does.
            layout.setOnClickListener {
                keyword = item.title
                viewModel.search(this, keyword)
            }
            binding.hotContainer.addView(layout)
        }
    }
}
