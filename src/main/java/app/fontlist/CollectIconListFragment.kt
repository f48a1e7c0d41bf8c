/*
 * Shows the user's collected icons in a two-column grid, fetched page by page from the
 * collected-icon endpoint with ten records per request. setupList wires the grid, an empty view,
 * item clicks, the status view's reload button and load-more. Pull-to-refresh is off, so only the
 * initial load, reload and load-more call loadIcons. loadIcons posts currentPage and, on success,
 * replaces or appends the records, stores the server's page count in totalPages and advances
 * currentPage. onRefreshLoad compares those two fields to decide whether to request another page.
 */
package app.fontlist

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.CollectIconListApi
import com.jalrotro.richway.net.api.IconListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.Icon
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.IconDetailActivity
import com.jalrotro.richway.ui.fragment.StatusBarHomeFragment
import app.base.BaseFragment
import app.binding.RefreshListBinding4
import app.binding.ShapeTextBinding3
import app.list.IconAdapter
import okhttp3.Call

class CollectIconListFragment : BaseFragment<RefreshListBinding4>() {
    private val adapter by lazy { IconAdapter(emptyList()) }
    /**
     * Next 1-based page to request. It advances only in onSucceed, so a failed request followed by
     * reload or load-more asks for the same page again.
     */
    var currentPage = 1
    /**
     * Starts at 2 until the first successful response overwrites it with the server's page count.
     */
    var totalPages = 2

    override fun initView() {
        setupList()
    }

    override fun loadData() {
        loadIcons(false)
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = QuickGridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        val footerBinding = ShapeTextBinding3.inflate(layoutInflater)
        footerBinding.shapeText.visibility = View.VISIBLE
        // The inflated layout becomes the adapter's empty view, but loadIcons only enables and
        // shows it once a response has no records.
        adapter.emptyView = footerBinding.root
        footerBinding.textView.text = resources.getString(R.string.no_more_collect_icon)
        footerBinding.shapeText.text = resources.getString(R.string.max_explore_icon)
        footerBinding.shapeText.setOnClickListener {
            onBackClick(it)
        }

        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onIconItemClick(baseQuickAdapter, view, position)
        }
        binding.statusView.setReloadClickListener {
            loadIcons(false)
        }
        // Refresh is disabled, so the load-more gesture is the only way this layout triggers a
        // request.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            onRefreshLoad(it)
        }
    }

    // Stops loading more once every page has been fetched.
    private fun onRefreshLoad(layout: RefreshLayout) {
        // Example: with 3 pages, after pages 1 to 3 load, currentPage is 4, so 4 > 3 marks no more
        // data. When currentPage equals totalPages, the last page is still requested.
        if (currentPage > totalPages) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.setNoMoreData(true)
        } else {
            loadIcons(true)
        }
    }

    private fun onIconItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes adapter.items directly, and the item is cast to Icon before the detail
        // screen is opened.
        startActivity(IconDetailActivity.createIntent(requireContext(), adapter.items[position] as Icon))
    }

    private fun onBackClick(view: View) {
        // Both LiveData flags are set before the activity finishes, so observers elsewhere receive
        // them.
        StatusBarHomeFragment.iconLiveData.value = true
        HomeActivity.statusBarLiveData.value = true
        activity?.finish()
    }

    private fun loadIcons(loadMore: Boolean) {
        NetManager.buildRequest(
            EasyHttp.post(this),
            CollectIconListApi(),
            mapOf(
                "size" to 10,
                "current" to currentPage
            )
        )
            .request(object : HttpCallback<HttpResponse<IconListApi.IconListData>>(null) {
                override fun onStart(call: Call) {
                    super.onStart(call)
                    // Only the first page shows the full loading status. Later pages rely on the
                    // refresh layout's own load-more indicator.
                    if (currentPage > 1) {
                        return
                    }
                    binding.statusView.showLoadingStatus()
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    if (!isAdded) {
                        return
                    }
                    // The empty view is hidden on failure, and the status view is told whether
                    // items are already on screen.
                    adapter.emptyView?.visibility = View.GONE
                    binding.statusView.setFailStatus(adapter.items.isNotEmpty())
                    binding.refreshLayout.finishRefresh(false)
                    // Both finish calls run so that neither indicator stays active after a
                    // failure.
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onSucceed(t: HttpResponse<IconListApi.IconListData>) {
                    super.onSucceed(t)
                    if (!isAdded) {
                        return
                    }
                    binding.statusView.showSuccessStatus()
                    t.data?.records?.let {
                        // Appends only for load-more on a non-empty list. The initial load, the
                        // reload button, and load-more on an empty list all replace the list.
                        if (loadMore && adapter.items.isNotEmpty()) {
                            adapter.addAll(it)
                        } else {
                            adapter.submitList(it)
                        }
                    }
                    // A null data, null records or an empty list all enable and show the empty
                    // view, including on a load-more page.
                    if (t.data?.records.isNullOrEmpty()) {
                        adapter.isEmptyViewEnable = true
                        adapter.emptyView?.visibility = View.VISIBLE
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    t.data?.let {
                        totalPages = it.pages
                    }
                    // Advances even when data or records were null, so the next request asks for
                    // the following page.
                    currentPage += 1
                }
            })
    }


}
