/*
 * Shows wallpaper search results for one keyword in a two-column staggered grid, with ad
 * placeholder entries mixed in, and falls back to a recommendation grid plus a ranked hot-search
 * list when a search returns null data. initView wires everything: it observes the search view
 * model's loadState (spinner, skeleton and fail status) and its wallpapers, which freshData
 * appends to resultAdapter. loadData and load-more both go through reloadSearch, which picks
 * static or dynamic search from tabType. searchKeyword is shared state that is changed by hot-item
 * clicks and onResume. setupResultList must run before setupRecommendList, because the latter
 * reads resultHelper.
 */
package app.lorvalia

import android.annotation.SuppressLint
import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseFragment
import app.binding.RefreshListBinding7
import app.binding.SingleTextBinding
import app.fontlist.WallpaperHostFragment
import app.list.WallpaperListAdapter
import app.preload.SettingStore
import app.skeleton.ListSkeletonUtils
import app.viewmodel.WallpaperRecommendViewModel
import app.viewmodel.WallpaperSearchViewModel
import ads.AdManager
import ads.AdSpace
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity as RefactoredWallpaperDetailActivity
import com.jalrotro.richway.net.api.FontSearchRecommendApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperSearchRecommendApi
import com.jalrotro.richway.ui.activity.SearchWallPaperActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperSearchFragment : BaseFragment<RefreshListBinding7>() {

    /**
     * Read once from the arguments that newInstance stores; it decides which search call
     * reloadSearch makes and tags every analytics event.
     */
    private val tabType: WallpaperHostFragment.WallpaperType by lazy {
        arguments?.getSerializable(EXTRA_TYPE) as WallpaperHostFragment.WallpaperType
    }

    private val skeletonHelper = ListSkeletonUtils()
    private val resultAdapter: WallpaperListAdapter by lazy { WallpaperListAdapter(emptyList()) }
    private val recommendAdapter: WallpaperListAdapter by lazy { WallpaperListAdapter(emptyList()) }
    /**
     * Assigned only in setupResultList; setupRecommendList reads its adapter, so calling them in
     * the reverse order would hit an uninitialized lateinit.
     */
    private lateinit var resultHelper: QuickAdapterHelper

    /**
     * Stays null until initView registers it, so the ?. in the result click handler skips
     * launching before that point.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Starts as the keyword argument, or an empty string. It is then replaced by a tapped hot
     * item's title, or by SettingStore's key in onResume.
     */
    private lateinit var searchKeyword: String

    private lateinit var viewModel: WallpaperSearchViewModel
    private lateinit var recommendViewModel: WallpaperRecommendViewModel

    // Ad slots are list entries marked with id -1
    private fun createAdPlaceholder(): StaticWallpaperListApi.Wallpaper? {
        // Returning null makes the caller in freshData add nothing, so the list carries no
        // placeholders when AdManager reports no ad for this space.
        if (!AdManager.hasAd(AdSpace.nav1_wap)) return null
        val ad = StaticWallpaperListApi.Wallpaper(
            -1, -1, "", "", "", -1, -1, null, "", null, null, null, null, 0, ""
        )
        return ad
    }

    /**
     * Non-null data, including an empty list, counts as a result and goes to the result grid. Only
     * null switches to the recommendation view, after a short delay.
     */
    private fun freshData(data: List<StaticWallpaperListApi.Wallpaper>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            MobclickAgent.onEventObject(
                requireContext(),
                EVENT_RECOMMEND_LIST,
                mapOf("wallpaper_type" to tabType.toString())
            )

            val hasResults = data != null
            if (hasResults) {
                showLoadingState(false)
                // A placeholder goes before each wallpaper whose index in this page satisfies
                // index % 10 == 1. Example: 12 wallpapers become w0, ad, w1…w10, ad, w11, which is
                // 14 entries. Index 0 never gets one, so each page starts with a real wallpaper.
                val newItems = data?.flatMapIndexed { index, wallpaper ->
                    buildList {
                        if (index % 10 == 1) {
                            createAdPlaceholder()?.let { add(it) }
                        }
                        add(wallpaper)
                    }
                } ?: emptyList()

                binding.contentLayout.isVisible = false

                // Later pages are appended to what is already shown, while the first page replaces
                // the empty list. Placeholder positions are worked out per page, not across the
                // whole list.
                if (resultAdapter.items.isNotEmpty()) {
                    resultAdapter.addAll(newItems)
                } else {
                    resultAdapter.submitList(newItems)
                }
                resultAdapter.notifyDataSetChanged()
            } else {
                // Only the 500 ms wait runs on the IO dispatcher; the view changes after it run
                // back on Main.
                withContext(Dispatchers.IO) {
                    delay(SEARCH_RETRY_DELAY_MS)
                }

                binding.contentLayout.isVisible = true
                binding.nestedHost.isVisible = false
                showLoadingState(true)

                // Requests recommendations. Their arrival is handled by the recommendData observer
                // set up in setupRecommendList.
                recommendViewModel.getRecommendByPre(requireActivity())
            }
        }
    }

    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun showHotItems(items: List<FontSearchRecommendApi.HotItem>) {
        // An empty list returns early and keeps whatever hot items were drawn before.
        if (items.isEmpty()) return

        // Clears earlier rows so that a repeated recommendation emission does not stack duplicate
        // entries.
        binding.container.removeAllViews()
        items.forEachIndexed { index, item ->
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_search_hot, null)

            if (index == 0) {
                view.findViewById<ImageView>(R.id.icon_hot).isVisible = true
            }

            val rankText = view.findViewById<TextView>(R.id.tv_serial_num)
            rankText.text = (index + 1).toString()

            // Only the first three ranks get colors; rows from the fourth onward keep the layout's
            // default text color.
            when (index) {
                0 -> rankText.setTextColor(resources.getColor(R.color.orange_500))
                1 -> rankText.setTextColor(resources.getColor(R.color.colorAccent))
                2 -> rankText.setTextColor(resources.getColor(R.color.yellow_500))
            }

            view.findViewById<TextView>(R.id.tv_title).text = item.title
            view.findViewById<TextView>(R.id.tv_desc).text = item.heat

            // Tapping a row makes its title the new keyword, saves it as a tag, fills the search
            // box and resubmits through the host activity. This requires the host to be a
            // SearchWallPaperActivity.
            view.setOnClickListener {
                MobclickAgent.onEvent(requireContext(), EVENT_HOT_CLICK)
                searchKeyword = item.title
                (activity as SearchWallPaperActivity).saveSearchTag(searchKeyword)
                (activity as SearchWallPaperActivity).binding.searchInput.setText(searchKeyword)
                (activity as SearchWallPaperActivity).submitSearch()
            }

            binding.container.addView(view)
        }
    }

    private fun setupResultList() {
        binding.secondaryListView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // The header stands before the results, also while they are empty.
        val headerBinding = SingleTextBinding.inflate(layoutInflater)
        // The header adapter sits before resultAdapter inside the helper. The helper's combined
        // adapter is what the skeleton wraps.
        resultHelper = QuickAdapterHelper.Builder(resultAdapter).build()
            .addBeforeAdapter(object : BaseSingleItemAdapter<Any, QuickViewHolder>() {
                override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
                    QuickViewHolder(headerBinding.root)

                override fun onBindViewHolder(holder: QuickViewHolder, item: Any?) {}
            })
        // The skeleton stays until the loadState observer calls hide.
        skeletonHelper.show(binding.secondaryListView, resultHelper.adapter, R.layout.item_wallpaper_skeleton)

        binding.refreshLayout.setEnableRefresh(false)
        binding.statusView.setReloadClickListener {
            (activity as SearchWallPaperActivity).submitSearch()
        }

        // Example: items [w0, ad, w1, w2] and a tap at position 3. subList(0, 3) holds one
        // placeholder, so adjustedPosition is 2, and realItems [w0, w1, w2] has w2 at index 2.
        resultAdapter.setOnItemClickListener { _, _, position ->
            // Ad entries are left out of the detail list, so the position is shifted past them
            val offset = resultAdapter.items.subList(0, position).filter { it.id == AD_MARKER_ID }.size
            val adjustedPosition = if (offset > 0) position - offset else position
            val realItems = ArrayList(resultAdapter.items.filter { it.id != AD_MARKER_ID })

            MobclickAgent.onEventObject(
                requireContext(),
                EVENT_RESULT_CLICK,
                mapOf("wallpaper_type" to tabType.toString())
            )
            logDebug(EVENT_RESULT_CLICK)

            // The target detail screen is chosen by the type of the first entry. By the
            // placeholder rule that entry is a real wallpaper whenever the first page was
            // non-empty.
            val intent = if (resultAdapter.items[0].type == 1) {
                RefactoredWallpaperDetailActivity.createIntentFromListener(
                    requireContext(),
                    realItems,
                    adjustedPosition,
                    WallpaperDetailActivity.ListSource.SEARCHLIST
                )
            } else {
                WallpaperDetailActivity.createIntent(
                    requireContext(),
                    realItems,
                    adjustedPosition,
                    WallpaperDetailActivity.ListSource.SEARCHLIST
                )
            }
            activityResultLauncher?.launch(Intent(intent))
        }

        // Once currentPage passes totalPages, the load-more call is only finished and stays
        // enabled, with no request sent. Otherwise the next search is issued with the same
        // keyword.
        binding.refreshLayout.setOnLoadMoreListener {
            if (viewModel.currentPage > viewModel.totalPages) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                reloadSearch()
            }
        }
    }

    private fun setupRecommendList() {
        // The recommendation view model belongs to this fragment; freshData's null branch calls
        // into it.
        recommendViewModel = ViewModelProvider(this)[WallpaperRecommendViewModel::class.java]
        skeletonHelper.show(
            binding.secondaryListView,
            resultHelper.adapter,
            R.layout.item_wallpaper_skeleton
        )

        binding.listView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.listView.adapter = recommendAdapter

        recommendAdapter.setOnItemClickListener { _, _, position ->
            MobclickAgent.onEvent(requireContext(), EVENT_RECOMMEND_CLICK)
            // The detail screen gets the view model's current recommendation list and the tapped
            // position unchanged, since this grid has no placeholders.
            val intent = RefactoredWallpaperDetailActivity.createIntentFromListener(
                requireContext(),
                recommendViewModel.recommendData.value?.wallpaperList as ArrayList<StaticWallpaperListApi.Wallpaper>,
                position,
                WallpaperDetailActivity.ListSource.SEARCH_RECOMMEND_LIST
            )
            startActivity(Intent(intent))
        }

        // Null data shows the empty status and hides the fallback area. Non-null data with no
        // wallpapers keeps the area but hides the grid and subtitle. In both non-null cases the
        // heat list is drawn from the same emission.
        recommendViewModel.recommendData.observe(this) { data ->
            if (data != null) {
                binding.statusView.showContent()
                binding.contentLayout.isVisible = true
                val list = data.wallpaperList
                if (!list.isNullOrEmpty()) {
                    binding.listView.isVisible = true
                    binding.subtitleText.isVisible = true
                    recommendAdapter.submitList(list)
                } else {
                    binding.listView.isVisible = false
                    binding.subtitleText.isVisible = false
                }
            } else {
                binding.statusView.showEmpty()
                binding.contentLayout.isVisible = false
            }

            data?.wallpaperHeatList?.let { showHotItems(it) }
        }
    }

    private fun reloadSearch() {
        // Both branches send the same keyword; only the view model call differs by tab type.
        if (tabType == WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER) {
            viewModel.searchWallpapers(this, searchKeyword)
        } else {
            viewModel.searchDynamicWallpapers(this, searchKeyword)
        }
    }

    /**
     * countText and icon are always toggled together, and the status view is reset to content in
     * both states.
     */
    private fun showLoadingState(loading: Boolean) {
        binding.countText.isVisible = loading
        binding.icon.isVisible = loading
        binding.statusView.showContent()
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[WallpaperSearchViewModel::class.java]

        searchKeyword = arguments?.getString(EXTRA_KEYWORD) ?: ""
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { it.resultCode }

        // Observed with the fragment as owner, unlike wallpapers, which uses the view's lifecycle.
        // The isAdded check drops emissions after detach.
        viewModel.loadState.observe(this) { success ->
            if (isAdded) {
                // A null state marks a request in flight; the loading UI is hidden then, and the
                // skeleton is cleared while still on the first page. A fast reply can replace the
                // posted null before it is seen, so the first page's verdict clears it too.
                success?.let {
                    if (viewModel.currentPage <= 2) {
                        skeletonHelper.hide()
                    }
                    // On failure, setFailStatus is told whether results are already on screen.
                    // Load-more is finished as failed, and refresh is finished too.
                    if (!it) {
                        binding.contentLayout.isVisible = false
                        binding.statusView.setFailStatus(resultAdapter.items.isNotEmpty())
                        binding.refreshLayout.finishLoadMore(false)
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                        binding.statusView.showContent()
                    }
                } ?: run {
                    showLoadingState(false)
                    if (viewModel.currentPage <= 1) {
                        skeletonHelper.hide()
                    }
                }
            }
        }

        // Each emission, including null, clears the status view before freshData decides between
        // results and recommendations.
        viewModel.wallpapers.observe(viewLifecycleOwner) { wallpapers ->
            if (isAdded) {
                binding.statusView.showContent()
                freshData(wallpapers)
            }
        }

        // Order matters: setupRecommendList uses resultHelper built here.
        setupResultList()
        setupRecommendList()
    }

    override fun loadData() = reloadSearch()

    /**
     * Resetting currentPage makes a recreated view search again from the first page. Detaching the
     * adapter lets the list release its views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.currentPage = 1
        binding.secondaryListView.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // The keyword is re-read from SettingStore only while the recommendation area is visible,
        // that is, after a search came back null.
        if (binding.contentLayout.isVisible) {
            searchKeyword = SettingStore.wallpaperSearchKey.toString()
        }
    }

    companion object {
        private const val EXTRA_TYPE = "exra.frament.wallpaper.search.tab"
        private const val EXTRA_KEYWORD = "exra.frament.wallpaper.search.keyward"
        private const val EVENT_RECOMMEND_LIST = "ssjgwk.IM"
        private const val EVENT_HOT_CLICK = "ssrmss.CK"
        private const val EVENT_RECOMMEND_CLICK = "ssdjhxh.CK"
        private const val EVENT_RESULT_CLICK = "ssjg.CK"
        /**
         * Must equal the id given to entries in createAdPlaceholder; the click handler uses it to
         * skip and count placeholders.
         */
        private const val AD_MARKER_ID = -1
        private const val SEARCH_RETRY_DELAY_MS = 500L

        /**
         * Use this constructor: tabType and searchKeyword both depend on the two arguments it
         * stores.
         */
        fun newInstance(type: WallpaperHostFragment.WallpaperType, keyword: String): WallpaperSearchFragment {
            val fragment = WallpaperSearchFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_KEYWORD, keyword)
                putSerializable(EXTRA_TYPE, type)
            }
            return fragment
        }
    }
}
