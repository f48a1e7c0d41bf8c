package app.fontlist

import android.view.View
import b5.b_2
import c9.f_2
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
import i5.a_2
import okhttp3.Call
import x2.g_2

/**
 * Two-column grid of collected icons, fetched 10 per page.
 */
class IconListFragment2 : BaseFragment<RefreshListBinding4>() {
    private val adapter by lazy { IconAdapter(emptyList()) }
    /**
     * currentPage is the next page to request, starting at 1.
     */
    var currentPage = 1
    /**
     * This is a placeholder until the first response replaces it with the server's page count.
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
        adapter.G(footerBinding.root)
        footerBinding.textView.text = resources.getString(R.string.no_more_collect_icon)
        footerBinding.shapeText.text = resources.getString(R.string.max_explore_icon)
        footerBinding.shapeText.setOnClickListener {
            onBackClick(it)
        }

        adapter.J { baseQuickAdapter, view, position ->
            onIconItemClick(baseQuickAdapter, view, position)
        }
        binding.statusView.setReloadClickListener {
            loadIcons(false)
        }
        binding.refreshLayout.A(false)
        binding.refreshLayout.C {
            onRefreshLoad(it)
        }
    }

    // Stops loading more once every page has been fetched.
    private fun onRefreshLoad(layout: f_2) {
        // currentPage already points past the last loaded page. With pages = 3, loading page 3
        // leaves currentPage at 4, so loading stops.
        if (currentPage > totalPages) {
            binding.refreshLayout.n()
            binding.refreshLayout.z(true)
        } else {
            loadIcons(true)
        }
    }

    private fun onIconItemClick(baseQuickAdapter: g_2<*, *>, view: View, position: Int) {
        // position indexes the adapter's item list directly, and each item is cast to Icon.
        startActivity(IconDetailActivity.createIntent(requireContext(), adapter.t()[position] as Icon))
    }

    private fun onBackClick(view: View) {
        StatusBarHomeFragment.getLibraryData().value = true
        HomeActivity.getSelectData().value = true
        activity?.finish()
    }

    private fun loadIcons(loadMore: Boolean) {
        NetManager.buildRequest(
            b_2.d(this),
            CollectIconListApi(),
            mapOf(
                "size" to 10,
                "current" to currentPage
            )
        )
            .v(object : a_2<HttpResponse<IconListApi.IconListData>>(null) {
                override fun a(call: Call) {
                    super.a(call)
                    // The full-screen loading status appears only for the first page; later pages
                    // rely on the refresh layout.
                    if (currentPage > 1) {
                        return
                    }
                    binding.statusView.showLoadingStatus()
                }

                override fun e(e: Exception) {
                    super.e(e)
                    // Callbacks can arrive after the fragment is detached, when binding must not
                    // be touched.
                    if (!isAdded) {
                        return
                    }
                    adapter.p()?.visibility = View.GONE
                    // The fail status is told whether icons are already on screen.
                    binding.statusView.setFailStatus(adapter.t().isNotEmpty())
                    binding.refreshLayout.m(false)
                    binding.refreshLayout.o()
                }

                override fun c(t: HttpResponse<IconListApi.IconListData>) {
                    super.c(t)
                    if (!isAdded) {
                        return
                    }
                    binding.statusView.showSuccessStatus()
                    t.a()?.records?.let {
                        // Results are appended only when loading more onto a non-empty list;
                        // otherwise they replace the list.
                        if (loadMore && adapter.t().isNotEmpty()) {
                            adapter.g(it)
                        } else {
                            adapter.submitList(it)
                        }
                    }
                    if (t.a()?.records.isNullOrEmpty()) {
                        adapter.H(true)
                    }
                    binding.refreshLayout.j()
                    binding.refreshLayout.o()
                    t.a()?.let {
                        totalPages = it.pages
                    }
                    // Advanced only on success, so a failed page is requested again on the next
                    // attempt.
                    currentPage += 1
                }
            })
    }


}
