/*
 * Shows a paged list of couple wallpapers and opens a detail screen for the tapped image.
 * LoverWallpaperViewModel does the loading: the activity observes its loadState to drive the
 * status view and refresh footer, and its wallpapers to fill the adapter. The activity and view
 * model share currentPage, which refresh resets, load-more checks against totalPages, and
 * submitWallpapers reads to choose between replacing and appending. Ad placeholder rows are
 * inserted into each page before it reaches the adapter.
 */
package com.jalrotro.richway.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import ads.AdSpace
import app.binding.CollapsingListBinding2
import app.list.CoupleWallpaperAdapter
import app.ui.AppBarStateListener
import app.viewmodel.LoverWallpaperViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperLoverDetailActivity
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.umeng.analytics.MobclickAgent

class WallpaperLoverListActivity : BaseActivity<CollapsingListBinding2>() {

    /**
     * True after a pull-to-refresh and false after a load-more; the loadState observer reads it to
     * hold back the error view during a refresh.
     */
    private var refreshing = false

    private val adapter: CoupleWallpaperAdapter by lazy { CoupleWallpaperAdapter(emptyList()) }
    private lateinit var mViewModel: LoverWallpaperViewModel

    /**
     * Stays null until initView registers it, and every click path uses ?.let, so taps before then
     * launch nothing.
     */
    private var detailLauncher: ActivityResultLauncher<Intent>? = null

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        // Resetting the shared page counter makes the next load fetch the first page again.
        mViewModel.currentPage = 1
        mViewModel.loadLoverWallpapers(this)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, with totalPages 3 and currentPage 4 the footer switches to "no more data"
        // and no request is made.
        if (mViewModel.currentPage > mViewModel.totalPages) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.setNoMoreData(true)
        } else {
            refreshing = false
            MobclickAgent.onEvent(this, "qlbzfy.IM")

            mViewModel.loadLoverWallpapers(this)
        }
    }

    private fun onDetailResult(result: ActivityResult) {
        result.resultCode
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onWallpaperClick(view: View?) {
        if (view == null) return
        // The adapter must tag each clickable view with its LoverWallpapers row, or this cast
        // throws.
        val wallpaper = view.tag as LoverWallpaperListApi.LoverWallpapers

        val um = mapOf("WId" to wallpaper.id.toString())
        MobclickAgent.onEventObject(this, "qlbzdj.CK", um)
        logUm("qlbzdj")
        val coupleWallpapers: ArrayList<LoverWallpaperListApi.LoverWallpaperItem> =
            wallpaper.coupleWallpapers as ArrayList<LoverWallpaperListApi.LoverWallpaperItem>
        // Copies the parent's name, VIP flag and user name onto each image, so the detail screen
        // gets them from the list alone.
        coupleWallpapers.onEach {
            it.name = wallpaper.name
            it.vipFlag = wallpaper.vipFlag
            it.userName = wallpaper.userName
        }

        // A null type counts as type 1, both here and in the intent extras.
        when (wallpaper.type ?: 1) {
            1 -> {
                // For type 1, the first image opens segment 0 and the second image segment 1;
                // clicks on other views do nothing.
                when (view.id) {
                    R.id.image -> {
                        detailLauncher?.let { launcher ->
                            Intent(
                                LoverWallpaperDetailActivity.createIntent(
                                    context = this,
                                    loverWallpapers = coupleWallpapers,
                                    loverWallpaperType = wallpaper.type ?: 1,
                                    currentPosition = 0
                                )
                            ).also { i ->
                                launcher.launch(i)
                            }
                        }
                    }
                    R.id.image2 -> {
                        detailLauncher?.let { launcher ->
                            Intent(
                                LoverWallpaperDetailActivity.createIntent(
                                    context = this,
                                    loverWallpapers = coupleWallpapers,
                                    loverWallpaperType = wallpaper.type ?: 1,
                                    currentPosition = 1
                                )
                            ).also { i ->
                                launcher.launch(i)
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                // Other types open a different detail screen, where the first image starts at
                // position 0 and any other view starts at position 1.
                detailLauncher?.let { launcher ->
                    Intent(
                        WallpaperLoverDetailActivity.createIntent(
                            context = this,
                            wallPaperList = coupleWallpapers,
                            currentPosition = if (view.id == R.id.image) {
                                0
                            } else {
                                1
                            }
                        )
                    ).also { i ->
                        launcher.launch(i)
                    }
                }
            }
        }
    }

    override fun initView() {
        mViewModel = ViewModelProvider(this)[LoverWallpaperViewModel::class.java]

        // Registration must happen before the activity reaches STARTED, so it is done here during
        // setup and not when an item is clicked.
        detailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onDetailResult(
                    it
                )
            }
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).fitsSystemWindows(true).init()
        binding.image.setOnClickListener {
            onBackClicked(it)
        }

        // True finishes refresh and load-more and shows content. False does the same, except that
        // an empty adapter shows the empty view and the refresh is marked as failed.
        mViewModel.loadState.observe(this) { isLoading ->
            when (isLoading) {
                true -> {
                    binding.statusView.showContent()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                false -> {
                    if (adapter.items.isEmpty()) {
                        binding.statusView.showEmpty()
                    } else {
                        binding.statusView.showContent()
                    }
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore()
                }
                else -> null
            } ?: run {
                // Runs only when loadState holds null, and shows the error view only on the first
                // page of a load that was not started by pull-to-refresh.
                if (!refreshing) {
                    if (mViewModel.currentPage <= 1) {
                        binding.statusView.showError()
                    }
                }
            }
        }
        mViewModel.wallpapers.observe(this) { list ->
            submitWallpapers(list)


        }
        setupRecyclerView()

        // Initial load of the first page; later pages come from onLoadMore.
        mViewModel.loadLoverWallpapers(this)

        // Swaps the header background between the banner image when expanded and the toolbar
        // background when collapsed; intermediate states keep the current one.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateListener.AppBarState
            ) {
                when (state) {
                    AppBarStateListener.AppBarState.EXPANDED -> {
                        binding.scrollHost.setBackgroundResource(R.drawable.ic_daily_banner)
                    }
                    AppBarStateListener.AppBarState.COLLAPSED -> {
                        binding.scrollHost.setBackgroundResource(R.drawable.bg_daily_toolbar)
                    }
                    else -> { }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this activity across a configuration change, so the counter
        // is reset to make the next screen start from page 1.
        mViewModel.currentPage = 1
    }

    /**
     * For a page of 12 items with an ad available, placeholders go before indexes 5 and 10, giving
     * 14 rows.
     */
    private fun submitWallpapers(list: List<LoverWallpaperListApi.LoverWallpapers>) {
        val lists = ArrayList<LoverWallpaperListApi.LoverWallpapers>().apply {
            list.forEachIndexed { index, data ->
                // an ad placeholder goes before every fifth item after the first
                if (index % 5 == 0 && index != 0) {
                    createPlaceholderItem()?.let { add(it) }
                }
                add(data)
            }
        }
        // The list is replaced when the adapter is empty or the page counter reads 2, and appended
        // otherwise.
        if (adapter.items.isEmpty() || mViewModel.currentPage == 2) {
            adapter.submitList(lists)
        } else {
            adapter.addAll(lists)
        }
    }

    private fun createPlaceholderItem(): LoverWallpaperListApi.LoverWallpapers? {
        // Returns a row with id -1 and empty fields, and only when AdManager reports an ad for
        // nav2_card; otherwise no slot is added.
        return if (AdManager.hasAd(AdSpace.nav2_card)) {
            LoverWallpaperListApi.LoverWallpapers(-1, "", null, null, null, null)
        } else {
            null
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The status view's reload button reloads whatever page the counter currently points to.
        binding.statusView.setReloadClickListener { mViewModel.loadLoverWallpapers(this) }
        adapter.onItemClickListener = View.OnClickListener { onWallpaperClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }
}
