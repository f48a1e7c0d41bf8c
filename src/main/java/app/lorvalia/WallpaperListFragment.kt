/*
 * Shows the wallpapers for one tag in a two-column staggered grid with pull-to-refresh and
 * load-more, fed by TagWallpaperListViewModel. initView gets the view model and observes two
 * streams. The load state toggles the status view and ends refresh or load-more animations. Each
 * wallpaper batch goes to addWallpapers, which inserts ad placeholders with id -1 and then
 * replaces or appends the adapter contents. requestWallpapers picks the static or general loader
 * from the tab argument. The click handler removes the placeholders again so the detail screen
 * only receives real wallpapers.
 */
package app.lorvalia

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import app.fontlist.WallpaperHostFragment
import com.umeng.analytics.MobclickAgent
import app.list.WallpaperListAdapter
import app.base.BaseFragment
import app.binding.RefreshRecyclerBinding
import app.viewmodel.TagWallpaperListViewModel
import ads.AdManager
import ads.AdSpace

class WallpaperListFragment: BaseFragment<RefreshRecyclerBinding>() {


    /**
     * The cast is to a non-null type, so it throws if the arguments or this key are missing;
     * create the fragment through newInstance.
     */
    private val tabLazy = lazy {
        arguments?.getSerializable("exra.frament.wallpaper.tag.tab") as WallpaperHostFragment.WallpaperType
    }
    /**
     * A missing tag becomes an empty string.
     */
    private val tagLazy = lazy { arguments?.getString("exra.frament.wallpaper.tag").orEmpty() }
    private val adapterLazy = lazy {
        WallpaperListAdapter(emptyList())
    }
    private val tab by tabLazy
    private val wallpaperTag by tagLazy
    private val adapter by adapterLazy
    /**
     * Pull-to-refresh sets this to true and load-more sets it to false; while it is true, a null
     * load state does not show the loading view.
     */
    private var refreshing = false

    lateinit var mViewModel: TagWallpaperListViewModel

    private fun addWallpapers(wallpapers: List<StaticWallpaperListApi.Wallpaper>){
        val dataList = mutableListOf<StaticWallpaperListApi.Wallpaper>()
        // A placeholder goes before each item whose index is 1, 11, 21 and so on, but only when
        // AdManager.hasAd reports the space. For example, a batch of 12 wallpapers becomes 14
        // items, with placeholders before indices 1 and 11.
        wallpapers.forEachIndexed { index, wallpaper ->
            // 如果需要插入占位项 ,1 的位置
            if (index % 10 == 1) {
                createPlaceholder().let {
                    if(it != null){
                        dataList.add(it)
                    }
                }
            }
            dataList.add(wallpaper)
        }
        // An empty adapter always takes the whole batch as a fresh list.
        if (adapter.items.isEmpty()) { //第一页直接刷新
            adapter.submitList(dataList)
        } else {
            // A non-empty adapter still gets submitList when currentPage() reports 2. On every
            // other page the batch is appended.
            if (mViewModel.currentPage() != 2) {
                adapter.addAll(dataList)
            }else{
                adapter.submitList(dataList)
            }

        }
        //友盟统计
        MobclickAgent.onEventObject(requireContext(), "bqjg.IM",
            mapOf("wallpaper_type" to tab.toString()))
    }

    /**
     * The id of -1 is the marker the click handler uses to find and drop placeholders.
     */
    private fun createPlaceholder(): StaticWallpaperListApi.Wallpaper? {
        return if(AdManager.hasAd(AdSpace.nav1_wap)) {
            StaticWallpaperListApi.Wallpaper(
                -1, -1, "", "", "", -1, -1, null, "", null,
                null, null, null, 0, "")
        }else{
            null
        }
    }

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(TagWallpaperListViewModel::class.java)
        mViewModel.loadState().observe(viewLifecycleOwner){
            // Skips emissions that arrive while the fragment is not attached.
            if(!isAdded){
                return@observe
            }
            // The load state has three cases: true shows content, false shows the fail status
            // (flagged by whether items already exist), and null yields a null value that leads to
            // the loading check below.
            val refreshLayout = if(it == true){
                binding.statusView.showContent()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }else if(it == false){
                binding.statusView.setFailStatus(adapter.items.isEmpty().not())
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore()
            }else{
                null
            }
            if(refreshLayout == null && !refreshing){
                // A full-screen loading view appears only for the first page; later pages rely on
                // the load-more footer.
                if(mViewModel.currentPage() <= 1){
                    binding.statusView.showLoading()
                }

            }
        }
        mViewModel.wallpaperList().observe(viewLifecycleOwner){
            if(!isAdded){
                return@observe
            }
            addWallpapers(it)
        }
        setupViews()
    }

    private fun requestWallpapers(){
        if (tab == WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER){
            mViewModel.loadStaticWallpapers(this@WallpaperListFragment, wallpaperTag)
        }else{
            mViewModel.loadWallpapers(this@WallpaperListFragment, wallpaperTag)
        }

    }

    override fun loadData() {
        requestWallpapers()
    }

    private fun setupViews(){
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        binding.statusView.setReloadClickListener { requestWallpapers()}
        adapter.setOnItemClickListener { _, _, position ->
            var idx = position
            val head = mutableListOf<StaticWallpaperListApi.Wallpaper>()
            adapter.items.subList(0, position).forEachIndexed{ i, it ->
                if(it.id == -1) head += it
            }
            if(head.size > 0) idx -= head.size
            val cur_list = arrayListOf<StaticWallpaperListApi.Wallpaper>()
            adapter.items.forEach { if(it.id != -1) cur_list += it }
            MobclickAgent.onEventObject(requireContext(), "bqybz.CK",
                mapOf("wallpaper_type" to tab.toString()))
            logDebug("bqybz.CK")

            // The detail screen is chosen from the first adapter item's type. Only the non-1
            // branch also finishes the host activity.
            val type = adapter.items[0].type
            if (type == 1) {
                val intent = com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity.createIntentFromListener(requireContext(),
                    cur_list,
                    idx,
                    WallpaperDetailActivity.ListSource.SEARCHLIST)
                startActivity(Intent(intent))
            } else {
                val intent = WallpaperDetailActivity.createIntent(requireContext(),
                    cur_list,
                    idx,
                    WallpaperDetailActivity.ListSource.SEARCHLIST)

                startActivity(Intent(intent))
                activity?.finish()
            }

        }
        binding.refreshLayout.setOnRefreshListener { //刷新
            refreshing = true
            // The page is reset before the request so the view model loads page 1 again.
            mViewModel.updatePage(1)
            requestWallpapers()
        }
        binding.refreshLayout.setOnLoadMoreListener { //加载更多
            val page = mViewModel.currentPage()
            // Once the current page is past totalPage, no request is made and the footer switches
            // to its no-more-data state.
            if(page > mViewModel.totalPage()) { // 无更多数据
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setNoMoreData(true)
            }else{
                refreshing = false
                requestWallpapers()
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets paging so a recreated view starts again from page 1. It also detaches the
        // adapter, which is held by the fragment rather than by the view.
        mViewModel.updatePage(1)
        binding.recyclerView.adapter = null
    }

    companion object {
        /**
         * Stores the tag and tab under the keys that tagLazy and tabLazy read.
         */
        fun newInstance(tabType: WallpaperHostFragment.WallpaperType, tag: String) = WallpaperListFragment().apply {
            arguments = Bundle().apply {
                putString("exra.frament.wallpaper.tag", tag)
                putSerializable("exra.frament.wallpaper.tag.tab", tabType)
            }
        }
    }
}
