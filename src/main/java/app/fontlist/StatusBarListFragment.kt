/*
 * Shows a two-column grid of status bars fetched from the collection API, six per page. Load-more
 * is on and pull-to-refresh is off. page and totalPages are shared by fetchStatusBars and
 * onLoadMore: each successful response advances page and takes totalPages from the response, and
 * onLoadMore stops requesting once page passes totalPages. The first load uses the status layout
 * for its loading and error states, while a failed load-more only ends the footer animation.
 * Tapping an item opens its detail screen, and the empty-view button sets a home LiveData flag and
 * finishes the activity.
 */
package app.fontlist

import android.view.View
import app.base.BaseFragment
import app.binding.RefreshListBinding
import app.binding.ShapeTextBinding3
import app.list.StatusBarAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.CollectStatusBarListApi
import com.jalrotro.richway.net.api.StatusBarListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.StatusBarDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.Call

class StatusBarListFragment : BaseFragment<RefreshListBinding>() {

    private val adapter by lazy {
        StatusBarAdapter(emptyList())
    }
    /**
     * The next page to request, starting at 1.
     */
    private var page = 1
    /**
     * Holds 2 until the first successful response overwrites it with the reported page count.
     */
    private var totalPages = 2

    override fun initView() {
        initViews()
    }

    override fun loadData() {
        fetchStatusBars(false)
    }

    private fun initViews() {
        binding.list.layoutManager =
            QuickGridLayoutManager(requireContext(), 2)
        binding.list.adapter = adapter
        val emptyBinding = ShapeTextBinding3.inflate(layoutInflater)
        emptyBinding.shapeText.visibility = View.VISIBLE
        adapter.emptyView = emptyBinding.root
        emptyBinding.textView.text = context?.resources?.getString(R.string.setting_empty_status_bar_str_1)
        emptyBinding.shapeText.text = context?.resources?.getString(R.string.setting_empty_font_str_2)
        emptyBinding.shapeText.setOnClickListener {
            onBackClicked(it)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
        // Retrying goes through the first-load path, using the page that has not yet succeeded.
        binding.status.setReloadClickListener { fetchStatusBars(false) }
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    /**
     * isLoadMore decides both whether results are appended and whether a failure shows the
     * full-screen error.
     */
    private fun fetchStatusBars(isLoadMore: Boolean) {
        NetManager.buildRequest(
            EasyHttp.post(this),
            CollectStatusBarListApi(),
            mapOf("size" to 6, "current" to page)
        )
            .request(object : HttpCallback<HttpResponse<StatusBarListApi.StatusBarListData>>(null) {
                override fun onStart(call: Call?) {
                   super.onStart(call)
                    // only the first page shows the loading state
                    if (page > 1) {
                        return
                    }
                    binding.status.showLoading()
                }

                override fun onSucceed(result: HttpResponse<StatusBarListApi.StatusBarListData>) {
                    super.onSucceed(result)
                    if (!isAdded) {
                        return
                    }
                    binding.status.showContent()
                    result.data?.records
                        ?.let {
                           // Appends only when loading more into a non-empty list; otherwise the
                           // records replace the adapter's contents.
                           if (isLoadMore && adapter.items.isNotEmpty() ) {
                               adapter.addAll(it)
                           } else {
                               adapter.submitList(it)
                           }
                        }
                    // Null or empty records on any page turn the empty view on and make it
                    // visible.
                    if (result.data?.records.isNullOrEmpty()) {
                        adapter.isEmptyViewEnable = true
                        adapter.emptyView?.visibility = View.VISIBLE
                    }
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    result.data?.let { totalPages = it.pages }
                    // Advances on every success, even an empty page. With pages = 3, three
                    // successful loads leave page at 4, and onLoadMore then stops.
                    page ++
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    if (!isAdded) {
                        return
                    }
                    // A failed load-more keeps the loaded items and does not advance page, so the
                    // next load-more asks for the same page again.
                    if (!isLoadMore) {
                        adapter.emptyView?.visibility = View.GONE
                        binding.status.showError()
                    }
                    binding.refresh.finishRefresh(false)
                    binding.refresh.finishLoadMore(false)
                }
            })
    }

    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads from the fragment's own adapter through this, because the parameter of the same
        // name shadows it.
        startActivity(
            StatusBarDetailActivity.newIntent(
                requireContext(),
                this.adapter.items[position]
            )
        )
    }

    private fun onBackClicked(v : View) {
        HomeActivity.statusBarBusLiveData.value = true
        activity?.finish()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Example: with totalPages = 3 and pages 1 to 3 loaded, page is 4, so the footer switches
        // to no-more-data instead of sending a request.
        if (page > totalPages) {
            binding.refresh.finishLoadMoreWithNoMoreData()
            binding.refresh.setNoMoreData(true)
        } else {
            fetchStatusBars(true)
        }
    }
}
