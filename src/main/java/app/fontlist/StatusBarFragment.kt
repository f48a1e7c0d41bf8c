/*
 * Shows a paged, staggered two-column list of status bars. Bars whose ids GiftIdQuery reports are
 * moved to every third slot, and ad placeholders go before every tenth entry. BaseFragment's
 * initView sets up the list and listeners, and loadData requests the first page through
 * loadStatusBars. Its callback builds the merged list, replaces or appends adapter items, and
 * advances currentPage and totalPages, which the refresh and load-more listeners read. Refresh
 * resets currentPage to 1 first, and load-more stops once currentPage passes totalPages.
 */
package app.fontlist

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.GiftIdQuery
import app.base.BaseFragment
import app.binding.RefreshListBinding5
import app.list.StatusBarAdapter
import app.skeleton.ListSkeletonUtils
import ads.AdManager
import ads.AdSpace
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.StatusBarListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.StatusBar
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.StatusBarDetailActivity
import com.umeng.analytics.MobclickAgent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class StatusBarFragment : BaseFragment<RefreshListBinding5>() {
    /**
     * Next page to request; it is incremented after each successful response.
     */
    private var currentPage = 1
    private var totalPages = 2
    private val loadingHelper = ListSkeletonUtils()

    /**
     * Builds a new dummy bar with id -1 on each access while the ad space has an ad, and returns
     * null otherwise; clicks on id -1 are ignored.
     */
    private val placeholderStatusBars: StatusBar?
        get() = if (AdManager.hasAd(AdSpace.nav1_wap)) {
            StatusBar(
                id = -1,
                name = "",
                imgUrl = "",
                width = 0
            )
        } else {
            null
        }

    
    private val adapter: StatusBarAdapter by lazy {
        StatusBarAdapter(emptyList())
    }
    
    /**
     * Requests 20 bars for currentPage with no type filter. When append is true and items exist,
     * results are added after them; otherwise they replace the list.
     */
    private fun loadStatusBars(append: Boolean) {
        // Load status bars from server
        NetManager.buildRequest(EasyHttp.post(this), 
            StatusBarListApi(), 
            mapOf("size" to 20, "current" to currentPage)
        ).request(object : HttpCallback<HttpResponse<StatusBarListApi.StatusBarListData>>(null) {
            override fun onStart(call: Call?) {
                super.onStart(call)
                if (currentPage <= 1) {
                }
            }
            
            override fun onFail(e: Exception) {
                super.onFail(e)
                
                // Stops once the fragment is detached, so the binding is not touched.
                if (!isAdded) return
                
                // Only the first page was preceded by the skeleton, so only it hides it.
                if (currentPage <= 1) {
                    loadingHelper.hide()
                }
                
                // Tells the status view whether bars are already on screen when choosing the
                // failure display.
                binding.statusView.setFailStatus(adapter.items.isNotEmpty())
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore()
            }
            
            override fun onSucceed(result: HttpResponse<StatusBarListApi.StatusBarListData>) {
                super.onSucceed(result)
                
                if (!isAdded) return
                
                if (currentPage <= 1) {
                    loadingHelper.hide()
                }
                
                binding.statusView.showContent()
                
                // Process data

                val statusBars = mutableListOf<StatusBar>()

                result.data?.records?.let { records ->
                    val giftBars = records.filter { GiftIdQuery.containsBarId(it.id) }.toMutableList()

                    // The remaining records keep their server order.
                    val normalBars = records.toMutableList() - giftBars

                    // Put a gift bar at every third position while any are left
                    val mergedList = mutableListOf<StatusBar>()
                    // Before the normal bars at index 0, 3, 6, … the next gift bar is put while any
                    // remain. For example, 9 normal bars and 2 gift bars put gifts before normal
                    // bars 0 and 3, and the list has 11 entries.
                    normalBars.forEachIndexed { index, statusBar ->
                        if (index % 3 == 0 && giftBars.isNotEmpty()) {
                            val giftBarsEle = giftBars[0]
                            mergedList.add(giftBarsEle)
                            giftBars.removeAt(0)
                        }
                        mergedList.add(statusBar)
                    }
                    // Gift bars left over go at the end. With 2 normal bars and 3 gift bars, the
                    // order is gift, normal, normal, gift, gift.
                    mergedList.addAll(giftBars)

                    // Insert an ad placeholder before every tenth item
                    mergedList.forEachIndexed { index, statusBar ->
                        if (index % 10 == 0 && index != 0) {
                            placeholderStatusBars?.let { statusBars.add(it) }
                        }
                        statusBars.add(statusBar)
                    }

                    // Update adapter
                    if (append && adapter.items.isNotEmpty()) {
                        adapter.addAll(statusBars)
                    } else {
                        adapter.submitList(statusBars)
                    }
                }

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()


                // currentPage advances even when the response carries no data.
                result.data?.let { totalPages = it.pages }
                currentPage++
            }
        })
    }
    
    private fun setupViews() {
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        // Placeholder rows stay visible until the first response hides them.
        loadingHelper.show(binding.recyclerView, adapter, R.layout.item_statusbar_placeholder)
        
        // Set up item click listener
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.items[position].id == -1) return@setOnItemClickListener
            // Passes the whole bar object, not just its id, to the detail screen.
            val intent = StatusBarDetailActivity.newIntent(requireContext(), adapter.items[position])
            startActivity(intent)
        }
        
        // Set up status view
        binding.statusView.setReloadClickListener {
            // Reload keeps currentPage, so it requests the pending page.
            loadStatusBars(false)
        }
        
        // Set up refresh layout
        binding.refreshLayout.setOnRefreshListener {
            // Resetting first makes the request fetch page 1 and replace the list.
            currentPage = 1
            loadStatusBars(false)
        }
        
        binding.refreshLayout.setOnLoadMoreListener {
            // With totalPages 2, currentPage is 3 after page 2 succeeds, so load-more ends with no
            // more data.
            if (currentPage > totalPages) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setNoMoreData(true)
                return@setOnLoadMoreListener
            }
            
            loadStatusBars(true)
        }
        
        // Observe tab selection
        HomeActivity.switchedLiveData.observe(viewLifecycleOwner) { isReselectTab ->
            if (isReselectTab == true && isResumed) {
                // On tab reselect while resumed, expands the app bar so the list's top is visible
                // as it scrolls back to position 0.
                binding.appBar.setExpanded(true)
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }
    
    override fun initView() {
        setupViews()
    }
    
    override fun loadData() {
        loadStatusBars(false)
    }

    
    override fun onResume() {
        super.onResume()
        // Sends a view event each time the fragment resumes.
        MobclickAgent.onEvent(requireContext(), "ztl.IM")
    }
}
