/*
 * Shows recommended fonts as a paged two-column grid grouped by category. Each response is
 * flattened by buildItems into header rows (id -999), fonts and ad slots (id -1); a first page
 * replaces the list and later pages are appended. The shared page and pageCount fields drive the
 * flow: page goes up only after a successful response, pull-to-refresh sets it back to 1, and
 * load-more stops once page passes pageCount. The span lookup and the click handler both tell rows
 * apart by those marker ids.
 */
package app.fontlist

import androidx.recyclerview.widget.GridLayoutManager
import app.ads.DeviceCheck
import app.base.BaseFragment
import app.binding.RefreshListBinding2
import app.list.FontListAdapter
import ads.AdManager
import ads.AdSpace
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.StyleFontApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.Font
import com.jalrotro.richway.net.model.FontRecommendListData
import com.jalrotro.richway.net.model.FontRecommendTypeItem
import com.jalrotro.richway.ui.activity.FontDetailActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import com.umeng.analytics.MobclickAgent
import app.skeleton.ListSkeletonUtils
import okhttp3.Call

/** 推荐 */
class FontRecommendFragment : BaseFragment<RefreshListBinding2>() {
    /**
     * Placeholder rows are shown over the grid in setupList and hidden when the first page's
     * response arrives, whether it succeeds or fails.
     */
    private val loader = ListSkeletonUtils()
    private val adapter by lazy { FontListAdapter(emptyList()) }
    /**
     * Next page to request; a failed request leaves it as it is, so a retry asks for the same page
     * again.
     */
    private var page = 1
    /**
     * Starts at 2 until the first response replaces it with the server's page total.
     */
    private var pageCount = 2

    companion object {
    }

    override fun initView() {
        setupList()
    }

    override fun loadData() {
        requestFontList()
    }

    private fun requestFontList() {
        val binder = EasyHttp.post(this)
        // current carries page, so a refresh or load-more must set page before calling this.
        NetManager.buildRequest(binder, StyleFontApi(), mapOf("typeId" to 0, "phoneType" to DeviceCheck.getPhoneType(), "current" to page))
            .request(object : HttpCallback<HttpResponse<FontRecommendListData>>(null) {

                override fun onStart(call: Call) {
                    super.onStart(call)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    // The callback can arrive after the fragment has been detached; returning
                    // early keeps it from touching views.
                    if (!isAdded) return
                    // page has not been incremented yet, so this check is true only for the
                    // initial or refreshed load, the only case where placeholders are shown.
                    if (page <= 1) loader.hide()
                    binding.statusView.setFailStatus(adapter.items.isNotEmpty())
                    // Both finish calls run whichever gesture started the request, which closes
                    // any open refresh or load-more state.
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onSucceed(result: HttpResponse<FontRecommendListData>) {
                    if (!isAdded) return
                    if (page <= 1) loader.hide()
                    // If data or records is null, the list and status view stay unchanged, but the
                    // gestures are still finished and page still advances.
                    result.data?.records?.also {
                        buildItems(it)
                        binding.statusView.showContent()
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // With pages = 3, page becomes 4 after page 3 succeeds, and the next load-more
                    // sees 4 > 3 and reports no more data.
                    result.data?.let { pageCount = it.pages }
                    page++
                }
            })
    }

    /**
     * Builds the items of one response: the first page replaces what was shown before, a later page
     * is appended. For example, a category with 25 fonts becomes a header, fonts 0–9, an ad, fonts
     * 10–19, an ad, then fonts 20–24. That is 28 items when an ad is available, and 26 when it is not.
     */
    private fun buildItems(list: List<FontRecommendTypeItem>) {
        // This local list shadows the parameter, and the loop below reads the parameter.
        val list = mutableListOf<Font>().also {
            list.forEach { r ->
                // id 为 -999 的条目是分类标题
                it.add(Font(-999, r.id, r.name, null, null, null, null))
                r.fontList.forEachIndexed { index, f ->
                    // 每 10 个字体插入一个广告条目
                    if (index % 10 == 0 && index != 0) {
                        createAdItem()?.also { i -> it.add(i) }
                    }
                    it.add(f)
                }
            }
        }
        // page still holds the number of the page that was just loaded, because page++ runs after
        // this call in onSucceed.
        if (page > 1) adapter.addAll(list) else adapter.submitList(list)
    }

    // id 为 -1 的条目是广告位
    private fun createAdItem() = if (AdManager.hasAd(AdSpace.nav2_card)) Font(-1, 0, "", "", "", "", "") else null


    private fun setupList() {
        binding.recyclerView.apply {
            layoutManager = QuickGridLayoutManager(requireContext(), 2).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanIndex(position: Int, spanCount: Int): Int {
                        return super.getSpanIndex(position, spanCount)
                    }

                    // 分类标题占满一行
                    override fun getSpanSize(position: Int): Int {
                        return when {
                            // Positions the items list does not cover, such as while it is empty
                            // or changing, fall back to one column so the lookup never indexes out
                            // of range.
                            this@FontRecommendFragment.adapter.items.isEmpty() -> 1
                            this@FontRecommendFragment.adapter.items.size <= position -> 1
                            // A header fills both of the grid's 2 columns.
                            this@FontRecommendFragment.adapter.items[position].id == -999 -> 2
                            else -> 1
                        }
                    }
                })
            }
            adapter = this@FontRecommendFragment.adapter
        }
        loader.show(binding.recyclerView, adapter, R.layout.item_font_placeholder)
        adapter.setOnItemClickListener { _, _, position ->
            //跳转字体详情
            if (adapter.items[position].id == -999 || adapter.items[position].id == -1) return@setOnItemClickListener
            MobclickAgent.onEventObject(
                requireContext(),
                "ztdj.CK",
                mapOf("fId" to "${adapter.items[position].id}")
            )
            startActivity(
                FontDetailActivity.createIntent(
                    requireContext(), adapter.items[position].id, adapter.items[position].name
                )
            )
        }
        binding.statusView.setReloadClickListener { requestFontList() }
        binding.refreshLayout.apply {
            // Setting page back to 1 makes buildItems replace the list and lets the loader be
            // hidden again.
            setOnRefreshListener { page = 1;requestFontList() }
            setOnLoadMoreListener {
                if (page > pageCount) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                    return@setOnLoadMoreListener
                }
                MobclickAgent.onEvent(requireContext(), "ztfy.IM")
                logDebug("ztfy.IM")
                requestFontList()
            }
        }

        // Scrolls to the top when switchedLiveData turns true while this fragment is resumed.
        HomeActivity.switchedLiveData.observe(viewLifecycleOwner) {
            if (it == true && isResumed) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onEventObject(requireContext(), "ztfl.IM", mapOf("TId" to "0"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view starts over from page 1.
        page = 1
        // The lazily created adapter outlives the view, so it is detached from the old
        // RecyclerView.
        binding.recyclerView.adapter = null
    }
}
