/*
 * Shows the user's collected wallpapers in a two-column grid with load-more paging, and opens a
 * detail screen when an item is tapped. Pages and detail records come from
 * WallpaperCollectViewModel and reach the fragment only through the LiveData observers registered
 * in initView. A tap shows a loading dialog, stores the tapped item and calls the loader chosen by
 * its wallpaperType. The matching observer then dismisses the dialog and starts a detail activity
 * with a one-item list. initView must run before loadData, because mViewModel is lateinit and the
 * observers must already exist to receive results.
 */
package app.lorvalia

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.RefreshListBinding6
import app.binding.ShapeTextBinding3
import app.list.WallpaperCollectAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.viewmodel.WallpaperCollectViewModel
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperCollectListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.LoverWallpaperDetailActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity.ListSource

/**
 * 壁纸收藏页面
 */
class WallpaperCollectFragment : BaseFragment<RefreshListBinding6>() {

    private lateinit var mViewModel: WallpaperCollectViewModel
    /**
     * Created on first use with no items, so the grid starts empty until the first page arrives.
     */
    private val adapter: WallpaperCollectAdapter by lazy {
        WallpaperCollectAdapter(emptyList())
    }

    private fun getAdapterOf(): WallpaperCollectAdapter = adapter

    /**
     * Set on every tap before the detail request starts, and read later by the dynamic-detail
     * observer to copy the item's url onto the loaded record.
     */
    private var wallpaperCollectItem: WallpaperCollectListApi.WallpaperCollectItem? =
        null

    /**
     * Sets homeTabLiveData to true and closes the hosting activity; if the fragment is detached,
     * activity is null and only the LiveData is set.
     */
    private val onBackClick: (View) -> Unit = {
        HomeActivity.homeTabLiveData.value = true
        activity?.finish()
    }

    /**
     * Expects the clicked view's tag to hold a WallpaperCollectItem, otherwise the cast throws.
     * Every detail observer dismisses the dialog shown here, even when its result is null.
     */
    private val onItemClick: (view: View) -> Unit = {
        showLoadingDialog("", true)
        val collectItem = it.tag as WallpaperCollectListApi.WallpaperCollectItem
        wallpaperCollectItem = collectItem
        when (collectItem.wallpaperType) {
            WallpaperReportApi.WallpaperReportType.LOVER.type -> {
                mViewModel.loadLoverDetail(this, collectItem.id)
            }

            WallpaperReportApi.WallpaperReportType.DYNAMIC.type -> {
                mViewModel.loadDynamicDetail(this, collectItem.id)
            }

            WallpaperReportApi.WallpaperReportType.APP_SKIN.type -> {
                mViewModel.loadAppSkin(this, collectItem.id)
            }

            WallpaperReportApi.WallpaperReportType.CHARGE.type -> {
                mViewModel.loadChargeSkin(this, collectItem.id)
            }

            WallpaperReportApi.WallpaperReportType.Call.type -> {
                mViewModel.loadCallDetail(this, collectItem.id)
            }

            else -> {
                mViewModel.loadStaticDetail(this, collectItem.id)
            }
        }
    }

    private fun retryRequest() {
        requestData()
    }

    /**
     * Runs only on load-more, since pull-to-refresh is disabled in initViews. For example, with
     * page 3 and pages 2 it stops paging and requests nothing.
     */
    private val onRefresh: (layout: RefreshLayout) -> Unit = {
        // 超出总页数时不再加载
        if (mViewModel.page > mViewModel.pages) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.setNoMoreData(true)
        } else {
            requestData()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        binding.contentList.layoutManager =
            QuickGridLayoutManager(requireContext(), 2)
        binding.contentList.adapter = getAdapterOf()
        // Only load-more stays active, so new pages always append to the list.
        binding.refreshLayout.setEnableRefresh(false)
        getAdapterOf().clickListener = View.OnClickListener(onItemClick)

        // 配置默认收藏页空布局
        val emptyBinding = ShapeTextBinding3.inflate(layoutInflater)
        getAdapterOf().emptyView = emptyBinding.root
        emptyBinding.shapeText.visibility = View.VISIBLE
        emptyBinding.textView.text = resources.getString(R.string.string_no_favorites)
        emptyBinding.shapeText.text = resources.getString(R.string.string_lucky)
        emptyBinding.shapeText.setOnClickListener(onBackClick)

        // Puts the status view back into loading before asking for the same data again.
        binding.statusView.setReloadClickListener {
            binding.statusView.setLoadingStatus()
            retryRequest()
        }
        binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener(onRefresh))
    }

    override fun initView() {
        mViewModel = ViewModelProvider(this)[WallpaperCollectViewModel::class.java]
        initViews()
        // A null value means the request failed. Passing whether the adapter already has items
        // lets the status view react differently when earlier pages are still on screen.
        mViewModel.collectList.observe(this) {
            if (it == null) {
                // 请求失败
                binding.statusView.setFailStatus(!getAdapterOf().items.isEmpty())
            } else {
                if (it.isEmpty()) {
                    // 没有更多数据
                    binding.statusView.setSuccessStatus()
                    getAdapterOf().isEmptyViewEnable = true
                }
                binding.statusView.setSuccessStatus()
                // Appends when items are already shown and replaces the list otherwise. For
                // example, a first page of 10 goes through submitList, and a second page of 10
                // goes through addAll, giving 20. An empty page with items already shown adds
                // nothing.
                if (getAdapterOf().items.isNotEmpty()) {
                    getAdapterOf().addAll(it)
                } else {
                    getAdapterOf().submitList(it)
                }
            }
            // Both indicators are stopped in every branch, including failure, so the spinner never
            // stays visible.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        mViewModel.dynamicDetail.observe(this) {
            dismissLoadingDialog()
            it?.run {
                val collectItem = wallpaperCollectItem
                // The loaded dynamic record takes the url from the tapped collect item, so
                // wallpaperCollectItem must still hold that item when this result arrives.
                url = collectItem?.url
                val list = mutableListOf(this) as ArrayList<StaticWallpaperListApi.Wallpaper>
                val intent = WallpaperDetailActivity.createIntent(requireContext(), list, 0, ListSource.COLLECTLIST)
                startActivity(intent)
            }
        }

        mViewModel.staticDetail.observe(this) {
            dismissLoadingDialog()
            it?.run {
                val intent = WallpaperDetailActivity.createIntent(requireContext(), mutableListOf(this) as ArrayList<StaticWallpaperListApi.Wallpaper>, 0, ListSource.COLLECTLIST)
                startActivity(intent)
            }
        }

        mViewModel.loverDetail.observe(this) {
            dismissLoadingDialog()
            it?.run {
                // The lover detail screen also receives the record's own type, and position 0
                // selects its only entry.
                val intent = LoverWallpaperDetailActivity.createIntent(requireContext(), mutableListOf(this) as ArrayList<LoverWallpaperListApi.LoverWallpaperItem>, this.type, 0)
                startActivity(intent)
            }
        }

        mViewModel.skinDetail.observe(this) {
            dismissLoadingDialog()
            it?.run {
                val intent = WallpaperDetailActivity.createIntent(requireContext(), mutableListOf(this) as ArrayList<StaticWallpaperListApi.Wallpaper>, 0, ListSource.COLLECTLIST)
                startActivity(intent)
            }
        }

        mViewModel.chargeDetail.observe(this) {
            dismissLoadingDialog()
            it?.run {
                val intent = WallpaperDetailActivity.createIntent(requireContext(), mutableListOf(this) as ArrayList<StaticWallpaperListApi.Wallpaper>, 0, ListSource.COLLECTLIST)
                startActivity(intent)
            }
        }

        mViewModel.callDetail.observe(this) {
            dismissLoadingDialog()
            it?.run {
                val intent = WallpaperDetailActivity.createIntent(requireContext(), mutableListOf(this) as ArrayList<StaticWallpaperListApi.Wallpaper>, 0, ListSource.COLLECTLIST)
                startActivity(intent)
            }
        }
    }

    /**
     * Paging state lives in the view model, which reads and advances page and pages itself.
     */
    private fun requestData() {
        mViewModel.loadCollectList(this)
    }

    override fun loadData() {
        // Clearing first makes the next response go through submitList rather than addAll.
        getAdapterOf().submitList(null)
        requestData()
    }
}
