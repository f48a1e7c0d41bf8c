/*
 * Shows a paged two-column grid of icons fetched twenty per page, with a skeleton placeholder
 * until the first page responds. Each page's records pass through an insertion step that adds an
 * ad entry, marked by id -1, before every tenth record when the nav1_wap ad space has an ad; taps
 * on that entry are ignored and any other item opens the icon detail screen. loadIcons and the
 * refresh and load-more listeners share currentPage and maxPage: each success advances currentPage
 * and adopts the server's page count. When HomeActivity.switchedLiveData emits true while this
 * fragment is resumed, the app bar expands and the list scrolls back to the top.
 */
package app.fontlist

import ads.AdManager
import ads.AdSpace
import app.base.BaseFragment
import app.binding.CollapsingListBinding
import app.list.IconAdapter
import app.skeleton.ListSkeletonUtils
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.IconListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.Icon
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.IconDetailActivity
import okhttp3.Call

class IconListFragment : BaseFragment<CollapsingListBinding>() {
    private val iconAdapter by lazy { IconAdapter(emptyList()) }
    private var currentPage = 1
    private var maxPage = 2
    /**
     * Draws placeholder rows into the RecyclerView from setupViews until the first-page response,
     * success or failure, hides them.
     */
    private val placeholderHelper = ListSkeletonUtils()

    private fun getAdapter(): IconAdapter = iconAdapter

    private fun adIconIfEnabled(): Icon? {
        // Returns the ad marker entry only when the ad space has an ad; null means nothing is
        // inserted.
        return if (AdManager.hasAd(AdSpace.nav1_wap)) {
            // Id -1 is how the click listener recognises this entry and skips it.
            Icon(-1, "", "", 0)
        } else {
            null
        }
    }

    override fun initView() {
        setupViews()
    }

    override fun loadData() {
        loadIcons(false)
    }

    private fun setupViews() {
        with(binding.recyclerView) {
            layoutManager = QuickGridLayoutManager(requireContext(), 2)
            adapter = iconAdapter
        }

        // Shown after the adapter is attached, so the placeholder fills the grid while the first
        // request from loadData runs.
        placeholderHelper.show(
            binding.recyclerView,
            getAdapter(),
            R.layout.item_icon_placeholder
        )

        getAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (getAdapter().items[position].id == -1) return@setOnItemClickListener
                startActivity(
                    IconDetailActivity.createIntent(
                        requireContext(),
                        getAdapter().items[position]
                    )
                )
            }
        }

        binding.statusView.setReloadClickListener {
            loadIcons(false)
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                // Refresh restarts from page 1, and loadIcons(false) makes the result replace the
                // list.
                currentPage = 1
                loadIcons(false)
            }
            setOnLoadMoreListener {
                // After the last page succeeds, currentPage exceeds maxPage (for example 5 > 4),
                // so the footer is marked as finished and no request is sent.
                if (currentPage > maxPage) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                    return@setOnLoadMoreListener
                }
                loadIcons(true)
            }
        }

        HomeActivity.switchedLiveData.observe(viewLifecycleOwner) {
            // isResumed limits the scroll-to-top to the fragment currently on screen, and the
            // viewLifecycleOwner binding stops the observer along with the view.
            if (it && isResumed) {
                binding.appBar.setExpanded(true)
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    private fun loadIcons(loadMore: Boolean) {
        NetManager.buildRequest(
            EasyHttp.post(this), IconListApi(), mapOf(
                "size" to 20,
                "current" to currentPage
            )
        ).request(object : HttpCallback<HttpResponse<IconListApi.IconListData>>(null) {
            override fun onStart(call: Call) {
                super.onStart(call)
                if (currentPage > 1) return
            }

            override fun onSucceed(result: HttpResponse<IconListApi.IconListData>) {
                super.onSucceed(result)
                if (!isAdded) return

                // Only a first-page response hides the placeholder; later pages load while the
                // real list is already showing.
                if (currentPage <= 1) {
                    placeholderHelper.hide()
                }

                binding.statusView.showContent()

                result.getData()?.records?.let { newData ->
                    val newList = ArrayList<Icon>()
                    // The index counts within one page, so positions restart on each page: with 20
                    // records an ad goes only before record 10 (index 0 is excluded), giving 21
                    // entries when the ad space is active.
                    newData.forEachIndexed { index, icon ->
                        // 每隔 10 个数据插入一个广告数据
                        if (index % 10 == 0 && index != 0) {
                            adIconIfEnabled()?.let { newList.add(it) }
                        }
                        newList.add(icon)
                    }
                    // Appends only for a load-more onto existing items; a load-more onto an empty
                    // adapter still replaces the list.
                    if (loadMore && getAdapter().items.isNotEmpty()) {
                        getAdapter().addAll(newList)
                    } else {
                        getAdapter().submitList(newList)
                    }
                }

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                // Keeps the previous maxPage when the response has no pages value.
                result.getData()?.pages?.let {
                    maxPage = it
                }

                currentPage++
            }

            override fun onFail(exception: Exception) {
                super.onFail(exception)
                if (!isAdded) return
                // The placeholder is removed on failure too, so it doesn't stay on screen after a
                // failed first load.
                if (currentPage <= 1) {
                    placeholderHelper.hide()
                }
                // Passes whether the list already holds items, so the status view knows if content
                // is on screen when the failure is reported.
                binding.statusView.setFailStatus(getAdapter().items.isNotEmpty())
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }
}
