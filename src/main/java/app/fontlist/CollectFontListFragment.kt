/*
 * Shows the user's collected fonts in a two-column grid, paging through a POST list request eight
 * records at a time. initView wires up the grid, the empty view, the reload button and the
 * pull-to-refresh and load-more listeners, and loadData starts the first fetch; every path ends in
 * loadFonts. loadFonts and the listeners share currentPage, maxPage and isRefreshing: each success
 * advances currentPage and takes maxPage from the response, and load-more stops once currentPage
 * passes maxPage. Tapping an item opens its detail screen, and the empty view's button raises the
 * home font-tab flag and closes the activity.
 */
package app.fontlist

import android.view.View
import app.base.BaseFragment
import app.binding.RefreshListBinding3
import app.binding.ShapeTextBinding3
import app.list.FontListAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.CollectFontListApi
import com.jalrotro.richway.net.api.StyleFontApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.activity.FontDetailActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import okhttp3.Call

class CollectFontListFragment : BaseFragment<RefreshListBinding3>() {
    /**
     * Created once per fragment instance, so it outlives the view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val fontAdapter by lazy { FontListAdapter(emptyList()) }
    /**
     * Page number the next request will fetch; starts at 1 and is incremented after every
     * successful response, so after page 1 loads it holds 2.
     */
    private var currentPage = 1
    /**
     * Highest page reported by the server's pages field; 2 is only the starting assumption until
     * the first successful response replaces it.
     */
    private var maxPage = 2
    /**
     * True when a pull-to-refresh started the load, which keeps onStart from covering the list
     * with the loading status; only the load-more listener sets it back to false.
     */
    private var isRefreshing = false

    private fun getAdapter(): FontListAdapter = fontAdapter

    override fun initView() {
        setupViews()
    }

    override fun loadData() {
        loadFonts(false)
    }

    private fun setupViews() {
        with(binding.recyclerView) {
            layoutManager = QuickGridLayoutManager(requireContext(), 2)
            adapter = fontAdapter
        }

        getAdapter().apply {
            // Reads the tapped record's id and name from the adapter's current items at click
            // time.
            setOnItemClickListener { _, _, position ->
                startActivity(
                    FontDetailActivity.createIntent(
                        requireContext(),
                        getAdapter().items[position].id,
                        getAdapter().items[position].name
                    )
                )
            }
            // Empty view shown when there are no collected fonts
            val emptyBinding = ShapeTextBinding3.inflate(layoutInflater).apply {
                shapeText.visibility = View.VISIBLE
            }
            emptyView = emptyBinding.root
            emptyBinding.textView.text = resources.getString(R.string.no_collected_font)
            emptyBinding.shapeText.text = resources.getString(R.string.go_to_browse)
            emptyBinding.shapeText.setOnClickListener {
                // Publishes true on HomeActivity.fontTabLiveData, then finishes the host activity;
                // if the fragment is detached, activity is null and nothing is finished.
                HomeActivity.fontTabLiveData.value = true
                activity?.finish()
            }
        }

        binding.statusView.setReloadClickListener {
            loadFonts(false)
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                this@CollectFontListFragment.isRefreshing = true
                // Refresh restarts paging from the first page, and loadFonts(false) makes the
                // result replace the adapter contents instead of appending.
                currentPage = 1
                loadFonts(false)
            }
            setOnLoadMoreListener {
                // Example: with pages = 3, the success for page 3 leaves currentPage at 4, so the
                // next pull lands here and marks the footer as having no more data without sending
                // a request.
                if (currentPage > maxPage) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                    return@setOnLoadMoreListener
                }
                this@CollectFontListFragment.isRefreshing = false
                loadFonts(true)
            }
        }
    }

    private fun loadFonts(loadMore: Boolean) {
        // Asks for size 8 of page currentPage; the page is read when the map is built, so the
        // listeners must set currentPage before calling.
        NetManager.buildRequest(
            EasyHttp.post(this),
            CollectFontListApi(),
            mapOf(
                "size" to 8,
                "current" to currentPage
            )
        ).request(object : HttpCallback<HttpResponse<StyleFontApi.StyleFontData>>(null) {
            override fun onStart(call: Call) {
                super.onStart(call)
                // The full-screen loading status shows only for the initial load or a reload of
                // page 1; refreshes and later pages rely on the refresh layout's own indicators.
                if (isRefreshing || currentPage > 1) return
                binding.statusView.showLoading()
            }

            override fun onFail(exception: Exception) {
                super.onFail(exception)
                // The response can arrive after the fragment is removed, when binding must not be
                // touched, so the callback returns early.
                if (!isAdded) return
                // Only a first-page load shows the error screen, hiding the empty view so the two
                // don't overlap; a failed load-more keeps the items already loaded.
                if (!loadMore) {
                    getAdapter().emptyView?.visibility = View.GONE
                    binding.statusView.showError()
                }
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }

            override fun onSucceed(result: HttpResponse<StyleFontApi.StyleFontData>) {
                if (!isAdded) return

                binding.statusView.showContent()
                val data = result.getData()

                data?.records?.let { newData ->
                    if (loadMore && getAdapter().items.isNotEmpty()) {
                        getAdapter().addAll(newData)
                    } else {
                        getAdapter().submitList(newData)
                    }
                }

                // A null or empty records list turns the empty view on and restores the visibility
                // that an earlier onFail may have set to GONE.
                if (result.getData()?.records.isNullOrEmpty()) {
                    getAdapter().isEmptyViewEnable = true
                    getAdapter().emptyView?.visibility = View.VISIBLE
                }

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                // maxPage follows the server on each success; if pages is absent it keeps its
                // previous value.
                result.getData()?.pages?.let {
                    maxPage = it
                }

                // Incremented even when the page came back empty; only a refresh or onDestroyView
                // sets it back to 1.
                currentPage++
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets paging so that loadData for a recreated view starts again from page 1.
        currentPage = 1
        // Detaches the fragment-scoped adapter from the destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }
}
