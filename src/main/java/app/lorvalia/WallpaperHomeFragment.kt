/*
 * Shows a two-column staggered grid of wallpapers for one tab, static or dynamic, with
 * pull-to-refresh and paging. initView binds the fragment-scoped WallpaperListViewModel2. Its
 * loadState drives the status view, the skeleton and the refresh layout. Its wallpapers feed
 * populateList, which mixes placement items and ad placeholders into each page before the adapter
 * shows it. Taps open a detail screen through resultLauncher, which is registered in onAttach. The
 * ViewModel's currentPage is shared by the refresh, load-more and list-replace logic, and it is
 * reset when the view is destroyed.
 */
package app.lorvalia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.jalrotro.richway.ui.activity.HomeActivity
import com.umeng.analytics.MobclickAgent
import app.skeleton.ListSkeletonUtils
import app.list.WallpaperListAdapter
import app.fontlist.WallpaperHostFragment.WallpaperType
import app.viewmodel.WallpaperListViewModel2
import app.ads.GiftIdQuery
import ads.AdManager
import ads.AdSpace
import app.base.BaseFragment
import app.binding.RefreshRecyclerBinding

class WallpaperHomeFragment : BaseFragment<RefreshRecyclerBinding>() {


    /**
     * Read from the arguments set by newInstance; with no arguments the cast of null to
     * WallpaperType throws on first access.
     */
    private val tabType: WallpaperType by lazy {
        arguments?.getSerializable(EXTRA_TAB) as WallpaperType
    }

    /**
     * Falls back to 0 when the fragment has no arguments, and is sent with every load request,
     * analytics event and detail intent.
     */
    private val businessTypeId: Int by lazy {
        arguments?.getInt(EXTRA_BUSINESS_TYPE_ID) ?: 0
    }
    /**
     * Created once per fragment, so it outlives each view; onDestroyView unhooks it from the old
     * RecyclerView.
     */
    private val adapter: WallpaperListAdapter by lazy {
        WallpaperListAdapter(emptyList())
    }
    private val placeholderHelper = ListSkeletonUtils()
    private lateinit var mViewModel: WallpaperListViewModel2
    /**
     * Assigned in onAttach; the click handler launches through a safe call, so nothing opens while
     * it is null.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        private const val EXTRA_TAB = "exra.frament.wallpaper.tab"
        private const val EXTRA_BUSINESS_TYPE_ID = "exra.frament.wallpaper.business.typeid"

        /**
         * Supplies the tab and business id that the lazy fields read back from the arguments.
         */
        fun newInstance(tabType: WallpaperType, businessTypeId: Int): WallpaperHomeFragment {
            val fragment = WallpaperHomeFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_TAB, tabType)
            args.putInt(EXTRA_BUSINESS_TYPE_ID, businessTypeId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Scoped to the fragment rather than its view, so loaded pages and currentPage survive
        // view recreation.
        mViewModel = ViewModelProvider(this)[WallpaperListViewModel2::class.java]
        mViewModel.loadState.observe(viewLifecycleOwner) {
            if (!isAdded) return@observe
            it?.let { state ->
                if (mViewModel.currentPage <= 2) {
                    // The skeleton is hidden only while currentPage is 2 or lower, so results for
                    // later pages leave it alone.
                    placeholderHelper.hide()
                }
                if (state) {
                    binding.statusView.showContent()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                } else {
                    // A failed load tells setFailStatus whether rows are already shown, and ends
                    // the refresh as unsuccessful.
                    binding.statusView.setFailStatus(adapter.items.isNotEmpty())
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore()
                }
            } ?: mViewModel.currentPage
        }
        mViewModel.wallpapers.observe(viewLifecycleOwner) {
            if (!isAdded) return@observe
            // A null list is ignored rather than clearing the grid.
            populateList(it ?: return@observe)
        }
        // Views and listeners are set up before the first request, so the skeleton is already
        // showing when loading starts.
        setupViews()
        requestWallpapers()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because the Activity Result API needs registration before the
        // fragment reaches STARTED. The callback reacts only to a cancelled result that still
        // carries data.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED && result.data != null) {
                try {
                    var count = 0
                    for ((index, wallpaper) in adapter.items.withIndex()) {
                        // Each row whose id equals WallpaperDetailActivity.getCurrentType() gets
                        // its downloadNum raised by one and is redrawn; count tallies these
                        // matches for the log.
                        if (wallpaper.id == WallpaperDetailActivity.getCurrentType()) {
                            wallpaper.downloadNum = wallpaper.downloadNum + 1
                            ++count
                            adapter.notifyItemChanged(index)
                        }
                    }
                    Log.d("RESULT_CANCELED", "onAttach: -1--,$count")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        // The skeleton layout follows the tab, and the skeleton stays until loadState hides it.
        placeholderHelper.show(binding.recyclerView, adapter, if (tabType == WallpaperType.STATIC_WALLPAPER) R.layout.item_wallpaper_skeleton else R.layout.item_wallpaper2_skeleton)

        binding.statusView.setReloadClickListener {
            requestWallpapers()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val currentList = adapter.items
            // Ad placeholders (id == -1) before the clicked item are not part of the detail list
            val realItemList = if (currentList.subList(0, position).count { item -> item.id == -1 } > 0) {
                (position - currentList.subList(0, position).count { item -> item.id == -1 })
            } else {
                position
            }
            // realAllList drops placeholders, and realItemList indexes into it. With a placeholder
            // at index 1 and a tap at position 5, realItemList is 4, and realAllList[4] is the
            // tapped wallpaper.
            val realAllList = ArrayList(adapter.items.filter { item -> item.id != -1 })
            // Dynamic-tab rows whose type is not 3 open the wallpaper detail activity. Static rows
            // and dynamic type-3 rows open the ui.activity one through createIntentWithType.
            if (tabType == WallpaperType.DYNAMIC_WALLPAPER && realAllList[realItemList].type != 3) {
                MobclickAgent.onEventObject(requireContext(), "dtbzdj.CK", mapOf("WId" to realAllList[realItemList].id.toString()))
                logDebug("dtbzdj.CK")
                val intent = WallpaperDetailActivity.createIntent(requireContext(), realAllList, realItemList, WallpaperDetailActivity.ListSource.HOMELIST, businessTypeId)
                // Intent(intent) launches a copy of the built intent.
                resultLauncher?.launch(Intent(intent))
            } else {
                MobclickAgent.onEventObject(requireContext(), "jtbzdj.CK", mapOf("WId" to realAllList[realItemList].id.toString()))
                logDebug("jtbzdj.CK")
                val intent = com.jalrotro.richway.ui.activity.WallpaperDetailActivity.createIntentWithType(
                    requireContext(),
                    realAllList,
                    realItemList,
                    com.jalrotro.richway.ui.activity.WallpaperDetailActivity.ListSource.HOMELIST,
                    businessTypeId
                )
                resultLauncher?.launch(Intent(intent))
            }

        }

        binding.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh restarts paging at page 1 before requesting.
            mViewModel.currentPage = 1
            requestWallpapers()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Once currentPage passes totalPages, load-more is closed with the no-more-data state
            // instead of sending another request.
            if (mViewModel.currentPage > mViewModel.totalPages) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setNoMoreData(true)
            } else {
                if (tabType == WallpaperType.DYNAMIC_WALLPAPER) {
                    MobclickAgent.onEventObject(requireContext(), "dtbzfy.IM", mapOf("bId" to "$businessTypeId"))
                    logDebug("dtbzfy.IM")
                } else {
                    MobclickAgent.onEventObject(requireContext(), "jtbzfy.IM", mapOf("bId" to "$businessTypeId"))
                    logDebug("jtbzfy.IM")
                }
                requestWallpapers()
            }
        }
        // When switchedLiveData turns true, only the resumed tab scrolls back to the top.
        HomeActivity.switchedLiveData.observe(viewLifecycleOwner) {
            if (it && isResumed) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }


    private fun populateList(realData: List<Wallpaper>) {
        val rendList = mutableListOf<Wallpaper>()


        val placementAd =
            realData.filter { item -> GiftIdQuery.getIdsByType(item.type)?.contains(item.id) == true }
        val advList = placementAd.toMutableList()

        // Put a placement item on every third slot while any are left
        val withAd = mutableListOf<Wallpaper>()
        // Placement items are taken out first; before each index divisible by 3 the next
        // placement item is put. Regular [a,b,c,d] with placement [x] gives [x,a,b,c,d];
        // placement items left over are dropped.
        realData.toMutableList().minus(advList).forEachIndexed { index, wallpaper ->
            if (index % 3 == 0 && advList.isNotEmpty()) {
                withAd.add(advList[0])
                advList.removeAt(0)
            }
            withAd.add(wallpaper)
        }
        withAd.forEachIndexed { index, wallpaper ->
            if (index % 10 == 1) {
                // A placeholder goes before withAd indices 1, 11, 21 and so on, when an ad is
                // available. For example, [x,a,b,c,d] becomes [x,P,a,b,c,d]. Because placeholders
                // carry id -1, the click handler leaves them out of the detail list.
                createPlaceholderItem()?.let { placeholderItem ->
                    rendList.add(placeholderItem)
                }
            }
            rendList.add(wallpaper)
        }
        // The list is replaced when the adapter is empty or currentPage is 2; otherwise the new
        // rows are appended.
        if (adapter.items.isEmpty() || mViewModel.currentPage == 2) {
            adapter.submitList(rendList)
        } else {
            adapter.addAll(rendList)
        }

    }


    private fun createPlaceholderItem(): Wallpaper? {
        // The placeholder is only built when AdManager reports an ad for nav1_wap; otherwise the
        // page gets no placeholder rows.
        val isShowAd = AdManager.hasAd(AdSpace.nav1_wap)
        return if (isShowAd) {
            Wallpaper(
                -1,
                -1,
                "",
                "",
                "",
                -1,
                null,
                null,
                "",
                null,
                null,
                null,
                null,
                0,
                ""
            )
        } else {
            null
        }
    }

    private fun requestWallpapers() {
        // Picks the static or dynamic loader by tab; the page to fetch comes from the ViewModel's
        // own currentPage.
        if (tabType == WallpaperType.STATIC_WALLPAPER) {
            mViewModel.loadStaticWallpapers(this, businessTypeId)
        } else {
            mViewModel.loadDynamicWallpapers(this, businessTypeId)
        }
    }

    /**
     * Loading starts from initView through requestWallpapers.
     */
    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting currentPage makes a recreated view start from page 1, even though the
        // fragment-scoped ViewModel survives.
        mViewModel.currentPage = 1
        binding.recyclerView.adapter = null
    }
}
