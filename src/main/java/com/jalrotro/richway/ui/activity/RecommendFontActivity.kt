/*
 * Shows a two-column grid of fonts returned by SearchApi for the keyword passed in the intent,
 * with pull-to-refresh and load-more. currentPage holds the next page to request, and each
 * successful response advances it and updates totalPages. A pull-to-refresh resets it to 1 and
 * replaces the list, and a load-more appends. Tapping a font opens FontDetailActivity with that
 * font's id and name.
 */
package com.jalrotro.richway.ui.activity

import android.view.View
import app.binding.RecommendFontBinding
import app.list.FontListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.SearchApi
import com.jalrotro.richway.net.config.HttpResponse

class RecommendFontActivity : BaseActivity<RecommendFontBinding>() {

    /**
     * Built on first use in setupRecyclerView; it starts with no items.
     */
    private val fontAdapterLazy = lazy { FontListAdapter(emptyList()) }
    private val adapter: FontListAdapter by fontAdapterLazy
    /**
     * currentPage is the next page to request. totalPages starts at 2, so load-more is allowed
     * before any response reports the real count.
     */
    var currentPage = 1
    var totalPages = 2

    private val keywordLazy = lazy {
        // A missing extra gives an empty keyword, which is still sent to the search and shown in
        // the tip text.
        intent.getStringExtra("keyword") ?: ""
    }
    private val keyword: String by keywordLazy

    fun onFontItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads this activity's adapter field, not the callback parameter of the same name that
        // shadows it.
        var fontId = this.adapter.items[position].id
        var fontName = this.adapter.items[position].name
        startActivity(FontDetailActivity.createIntent(this@RecommendFontActivity, fontId, fontName))
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.tipText.text = "${keyword}设备暂时无法安装该字体"
        binding.backImage.setOnClickListener { onBackClick(it) }
        setupRecyclerView()
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this@RecommendFontActivity, 2)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position -> onFontItemClick(adapter, view, position) }
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadFonts(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // With pages = 3, loading page 3 leaves currentPage at 4, and 4 > 3 stops further
            // requests. With currentPage still at 3, page 3 is requested.
            if (currentPage > totalPages) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setNoMoreData(true)
            } else {
                loadFonts(true)
            }
        }

        loadFonts(false)
    }

    fun loadFonts(isLoadMore: Boolean) {
        // The request body carries the keyword, a page size of 8 and the current page number.
        val api = NetManager.buildRequest(
            EasyHttp.post(this),
            SearchApi(),
            mapOf("keyword" to keyword, "size" to 8, "current" to currentPage)
        )
        api.request(object : HttpCallback<HttpResponse<SearchApi.SearchFontData?>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                // Both indicators are stopped, whichever was active. currentPage is not advanced,
                // so a retry asks for the same page.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore()
            }

            override fun onSucceed(result: HttpResponse<SearchApi.SearchFontData?>) {
                // When records is null, the list is left unchanged but the page still advances
                // below.
                result.data?.records?.let {
                    // Items are appended only on load-more with a non-empty list; a first load or
                    // a refresh replaces the list.
                    if (isLoadMore && adapter.items.isNotEmpty()) {
                        adapter.addAll(it)
                    } else {
                        adapter.submitList(it)
                    }
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                result.data?.let { totalPages = it.pages }
                // Runs after every success, so after page 1 loads, the next request asks for page
                // 2.
                currentPage++
            }
        })
    }
}
