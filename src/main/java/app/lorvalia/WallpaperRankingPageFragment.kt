/*
 * Shows one wallpaper ranking page: a view model loads rankings for the tab and ranking type
 * stored in the fragment arguments, the first three entries fill a swipeable top banner and the
 * rest fill a three-column staggered grid, with optional ad placeholder slots. initView must run
 * before loadData, because it registers the observer and sets up the grid, skeleton and banner
 * that the observer fills. rankingItems is shared: showRankingList writes it, and both click
 * handlers read it. Each click rebuilds one flat wallpaper list, banner items first and
 * placeholders removed, then logs analytics events and opens the detail screen at the matching
 * index.
 */
package app.lorvalia

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.content.res.Resources
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperRankingListApi
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import app.fontlist.WallpaperHostFragment.WallpaperType
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager
import app.ads.AppUtil
import app.base.BaseFragment
import app.binding.ScrollListBinding
import app.list.RankingWallpaperAdapter
import app.list.StaticWallpaperAdapter
import app.skeleton.ListSkeletonUtils
import app.ui.ToastUtils
import app.viewmodel.WallpaperRankingViewModel
import ads.AdManager
import ads.AdSpace

class WallpaperRankingPageFragment : BaseFragment<ScrollListBinding>() {

    /**
     * This throws if the fragment was built without createFragment, since a missing tab cannot be
     * cast to WallpaperType.
     */
    private val tab by lazy {
        arguments?.getSerializable(EXTRA_FRAMENT_WALLPAPER_RANKING_TAB) as WallpaperType
    }
    /**
     * Falls back to 0 when there are no arguments; 0 matches no branch in reportRankingId or
     * onResume, so no type-specific event is sent.
     */
    private val rankingTypeId by lazy {
        arguments?.getInt(EXTRA_FRAMENT_WALLPAPER_RANKING_TYPEID) ?: 0
    }

    /**
     * The adapter is a fragment field, so it outlives any single view; onDestroyView detaches it
     * from the old RecyclerView.
     */
    private val adapter by lazy {
        StaticWallpaperAdapter(listOf())
    }

    /**
     * Holds the banner entries, which are at most the first three rankings; showRankingList clears
     * and refills it on every result.
     */
    private var rankingItems: MutableList<WallpaperRankingListApi.WallpaperRankingData> = ArrayList()

    private lateinit var mViewModel: WallpaperRankingViewModel
    private lateinit var topBanner: BannerViewPager<WallpaperRankingListApi.WallpaperRankingData>
    private var loadingController: Dialog? = null
    private lateinit var listSkeletonUtils: ListSkeletonUtils

    override fun initView() {
        mViewModel = ViewModelProvider(this)[WallpaperRankingViewModel::class.java]
        // Runs on each rankings result, including reloads from the error view; the skeleton is
        // hidden whether the load succeeded or failed.
        mViewModel.rankings.observe(this) { rankings ->
            if (!isAdded) {
                return@observe
            }
            listSkeletonUtils.hide()
            // A null list marks a failed load. The status view then shows its error state, and its
            // reload listener calls requestRankings.
            if (rankings != null) {
                showRankingList(rankings)
                binding.statusView.showContent()
            } else {
                binding.statusView.showError()
                ToastUtils.showResToast(requireActivity(), R.string.load_data_failed)
            }
        }

        setupRecyclerView()


        mViewModel.loadState.observe(this) { }

        binding.statusView.setReloadClickListener { requestRankings() }
    }

    override fun loadData() {
       requestRankings()
    }

    private fun requestRankings(){
        // The view model needs tab and rankingTypeId, both read lazily from the arguments that
        // createFragment sets.
        mViewModel.loadRankings(this,tab,rankingTypeId)
    }


    /**
     * The id of -1 is the marker that the click handlers use to drop or count ad slots; when the
     * ad space has no ad, null is returned and no slot is inserted.
     */
    private fun placeholderWallpaper() =
            if (AdManager.hasAd(AdSpace.nav2_card))
                StaticWallpaperListApi.Wallpaper(-1, -1, "", "", "", -1, null, null, "", null, null, null, null, 0, "")
            else null

    private fun setupTopBanner() {
        loadingController?.dismiss()

        // Reveal width for the banner's side pages: half of what is left after subtracting 177dp,
        // converted to pixels, from the screen width.
        val itemWidth = (AppUtil.getScreenWidth() -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    177F,
                    Resources.getSystem().displayMetrics
                ).toInt()) / 2

        val rankingAdapter = RankingWallpaperAdapter(tab, rankingTypeId)
        // The banner position indexes straight into the rebuilt list, because the banner items are
        // inserted at indices 0 to 2, ahead of the grid items.
        rankingAdapter.setListener { position ->

            val list = adapter.items.filter {
                it.id != -1
            } as ArrayList
            rankingItems.forEachIndexed { index, rankingData ->
                when (tab) {
                    WallpaperType.STATIC_WALLPAPER -> {
                        list.add(index, rankingData.wallpaper)
                    }
                    WallpaperType.DYNAMIC_WALLPAPER -> {
                        list.add(index, rankingData.dynamicWallpaper)
                    }
                    else -> {
                    }
                }
            }

            if (tab == WallpaperType.DYNAMIC_WALLPAPER) {
                MobclickAgent.onEventObject(requireContext(), "dtbzdj.CK", mapOf("WId" to list[position].id.toString()) )
                logDebug("dtbzdj.CK")
            } else {
                MobclickAgent.onEventObject(requireContext(), "jtbzdj.CK", mapOf("WId" to list[position].id.toString()) )
                logDebug("jtbzdj.CK")
            }
            // list-api 中没有的数据需要手动添加
            startActivity(
                WallpaperDetailActivity.createIntent(
                    requireContext(),
                    list,
                    position,
                    WallpaperDetailActivity.ListSource.RANKINGLIST,
                )
            )
            // Sends the clicked wallpaper's id; reportRankingId maps the page's ranking type to
            // the event name.
            reportRankingId(list[position].id)
        }
        topBanner.setAdapter(rankingAdapter)
        loadingController?.dismiss()
        topBanner
            .setRevealWidth(itemWidth)
            .setLifecycleRegistry(lifecycle)
            .setPageStyle(8)
            .create(rankingItems)
        topBanner.children.forEach { view ->
            if (view is ViewPager2) {
                for (nestedView in view.children) {
                    if (nestedView is RecyclerView) {
                        nestedView.id = 99999999
                        break
                    }
                }
            }
        }
    }



    private fun setupRecyclerView() {
        // The grid has three columns; the banner entries are not part of this adapter.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        setupBannerAndSkeleton()
        adapter.setOnItemClickListener { _, _, position ->
            onRankingItemClick(position)
        }
    }

    private fun setupBannerAndSkeleton() {
        @Suppress("UNCHECKED_CAST")
        topBanner = binding.bannerPager as BannerViewPager<WallpaperRankingListApi.WallpaperRankingData>

        // The skeleton is shown at once and stays up until the rankings observer fires.
        listSkeletonUtils = ListSkeletonUtils().apply {
            show(
                binding.recyclerView,
                adapter,
                R.layout.item_wallpaper_ranking_pre,
            )
        }
    }

    private fun reportRankingId(rankingId: Int) {
        // Only types 1, 2 and 3 send an event; the value sent under the rankingTypeId key is the
        // id passed in, which the callers take from a wallpaper.
        when (rankingTypeId) {
            1 -> {
                MobclickAgent.onEventObject(requireContext(), "rqbbz.CK",mapOf("rankingTypeId" to rankingId.toString()))
                logDebug("rqbbz")
            }
            2 -> {
                MobclickAgent.onEventObject(requireContext(), "xpbbz.CK", mapOf("rankingTypeId" to rankingId.toString()) )
                logDebug("xpbbz")
            }
            3 -> {
                MobclickAgent.onEventObject(requireContext(), "scbbz.IM", mapOf("rankingTypeId" to rankingId.toString()) )
                logDebug("scbbz")
            }

        }
    }

    /**
     * Maps a grid position to an index in the flat detail list. Placeholders before the click are
     * subtracted, then one is added per banner entry.
     */
    private fun onRankingItemClick(position: Int) {
        var jumpPosition = position
        // 广告占位项 (id 为 -1) 不在跳转列表中, 跳转位置要减去它之前的广告位数量
        val adArea = adapter.items.subList(0, position).filter { it.id == -1 }.size
        // Example with an ad: the grid holds rankings 3, 4 and 5, then the placeholder at 3, then
        // ranking 6 at 4. A click on 4 gives adArea 1, so jumpPosition becomes 3, and three banner
        // inserts raise it to 6, which is ranking 6. Clicks at 3 or below see no earlier
        // placeholder.
        if (adArea > 0 && position > 3) {
            jumpPosition = jumpPosition - adArea
        }

        val list = adapter.items.filter {
            it.id != -1
        } as ArrayList
        // For tabs other than static or dynamic, nothing is inserted and jumpPosition is not
        // shifted.
        rankingItems.forEachIndexed { index, rankingData ->
            when (tab) {
                WallpaperType.STATIC_WALLPAPER -> {
                    list.add(index, rankingData.wallpaper)
                    jumpPosition++
                }
                WallpaperType.DYNAMIC_WALLPAPER -> {
                    list.add(index,rankingData.dynamicWallpaper)
                    jumpPosition++
                }
                else -> {
                }
            }
        }
        reportRankingId(list[jumpPosition].id)
        if (tab == WallpaperType.DYNAMIC_WALLPAPER) {
            MobclickAgent.onEventObject(requireContext(), "dtbzdj.CK", mapOf("WId" to list[jumpPosition].id.toString()) )
            logDebug("dtbzdj.CK")
        } else {
            MobclickAgent.onEventObject(requireContext(), "jtbzdj.CK", mapOf("WId" to list[jumpPosition].id.toString()) )
            logDebug("jtbzdj.CK")
        }
        // list-api 中没有的数据需要手动添加
        startActivity(
            WallpaperDetailActivity.createIntent(
                requireContext(),
                list,
                jumpPosition,
                WallpaperDetailActivity.ListSource.RANKINGLIST,
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter from the destroyed view, since the adapter itself lives on with the
        // fragment.
        binding.recyclerView.adapter = null
    }

    /**
     * Splits rankings by index: 0 to 2 go to the banner and the rest to the grid. The two branches
     * differ only in whether the static or the dynamic wallpaper is taken.
     */
    private fun showRankingList(
            rankings: List<WallpaperRankingListApi.WallpaperRankingData>
    ) {
        binding.messageText.visibility = View.VISIBLE
        rankingItems.clear()
        if (tab == WallpaperType.STATIC_WALLPAPER) {
            val temp = ArrayList<StaticWallpaperListApi.Wallpaper>()
            rankings.forEachIndexed { index, it ->
                if (index < 3) {
                    rankingItems.add(it)
                } else {
                    // A placeholder goes in before rankings 6 and 24, when an ad exists. With 30
                    // rankings the grid gets 27 wallpapers plus up to 2 placeholders, at grid
                    // positions 3 and 22.
                    if (index == 6 || index == 24) {
                        placeholderWallpaper()?.let { temp.add(it) }
                    }
                    temp.add(it.wallpaper)
                }
            }
            // The banner is built only when there is at least one ranking, and an empty grid part
            // leaves the adapter unchanged.
            if (rankingItems.size > 0) {
                setupTopBanner()
            }
            if (temp.size > 0) {
                adapter.submitList(temp)
            }
        } else {
            val temp = ArrayList< StaticWallpaperListApi.Wallpaper>()
            rankings.forEachIndexed { index, it ->
                if (index < 3) {
                    rankingItems.add(it)
                } else {
                    if (index == 6 || index == 24) {
                        placeholderWallpaper()?.let { temp.add(it) }
                    }
                    temp.add(it.dynamicWallpaper)
                }
            }
            if (rankingItems.size > 0) {
                setupTopBanner()
            }
            if (temp.size > 0) {
                adapter.submitList(temp)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends an impression event on every resume for ranking types 1 to 3; other types send
        // nothing.
        when  (rankingTypeId) {
            1 -> MobclickAgent.onEvent(requireContext(), "rqzb.IM")
            2 -> MobclickAgent.onEvent(requireContext(), "xpbsb.IM")
            3 -> MobclickAgent.onEvent(requireContext(), "scb.IM")
        }
    }

    companion object {
        const val EXTRA_FRAMENT_WALLPAPER_RANKING_TAB =
                "exra.frament.wallpaper.ranking.tab"

        const val EXTRA_FRAMENT_WALLPAPER_RANKING_TYPEID =
                "exra.frament.wallpaper.ranking.typeid"

        /**
         * Stores the arguments that the lazy tab and rankingTypeId read; building the fragment any
         * other way leaves tab unreadable.
         */
        fun createFragment(tabType: WallpaperType, rankingTypeId: Int): WallpaperRankingPageFragment {
            return WallpaperRankingPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_FRAMENT_WALLPAPER_RANKING_TAB, tabType)
                    putInt(EXTRA_FRAMENT_WALLPAPER_RANKING_TYPEID, rankingTypeId)
                }
            }
        }
    }
}
