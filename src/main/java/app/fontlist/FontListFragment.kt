/*
 * Shows a paged two-column grid of fonts for one type id, fetched twenty at a time from a server,
 * with ad placeholder entries mixed in. BaseFragment's hooks call initView, which sets up the
 * list, skeleton and listeners, and loadData, which requests the first page. Every request goes
 * through loadFonts. Its callback replaces or appends adapter items and advances the shared
 * currentPage and totalPages counters, which the refresh and load-more listeners read. Refresh
 * resets currentPage to 1 before loading, and load-more stops once currentPage passes totalPages.
 */
package app.fontlist

import android.os.Bundle
import app.base.BaseFragment
import app.binding.RefreshListBinding3
import app.list.FontListAdapter
import app.skeleton.ListSkeletonUtils
import ads.AdManager
import ads.AdSpace
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.StyleFontApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.Font
import com.jalrotro.richway.ui.activity.FontDetailActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import com.umeng.analytics.MobclickAgent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

open class FontListFragment : BaseFragment<RefreshListBinding3>() {
    /**
     * Read lazily from the arguments written by newInstance, falling back to 0 when there are no
     * arguments.
     */
    private val fontId: Int by lazy {
        arguments?.getInt("exra.frament.font.fontid") ?: 0
    }
    
    private val typeId: Int
        get() = fontId
    
    /**
     * Next page to request, starting at 1; each successful load increments it, so after page 3
     * arrives it holds 4.
     */
    private var currentPage = 1
    /**
     * Page count reported by the server; 2 is only the starting value until the first successful
     * response overwrites it.
     */
    private var totalPages = 2
    private val loadingHelper = ListSkeletonUtils()
    
    /**
     * Builds a new dummy font with id -1 on every access while the ad space has an ad, and returns
     * null otherwise; the click listener ignores entries with id -1.
     */
    private val placeholderFont: Font?
        get() = if (AdManager.hasAd(AdSpace.nav2_card)) {
            Font(
                id = -1,
                typeId = 0,
                name = "",
                showName = "",
                imgUrl = "",
                videoUrl = "",
                publish = ""
            )
        } else {
            null
        }
    
    private val fontAdapter: FontListAdapter by lazy {
        FontListAdapter(emptyList())
    }
    
    /**
     * Posts typeId, a page size of 20 and currentPage. When append is true and items are already
     * shown, new fonts go after them; otherwise they replace the whole list.
     */
    open fun loadFonts(append: Boolean) {
        NetManager.buildRequest(
            EasyHttp.post(this),
            StyleFontApi(),
            mapOf(
                "typeId" to typeId,
                "size" to 20,
                "current" to currentPage
            )
        ).request(object : HttpCallback<HttpResponse<StyleFontApi.StyleFontData>>(null) {
            override fun onStart(call: Call?) {
                super.onStart(call)
            }
            
            override fun onFail(e: Exception) {
                super.onFail(e)
                
                // Stops here once the fragment is detached, so the binding is not touched after
                // the view is gone.
                if (!isAdded) return
                
                // The skeleton is only shown for the first page, so only a first-page result needs
                // to hide it.
                if (currentPage <= 1) {
                    loadingHelper.hide()
                }
                
                // Tells the status view whether fonts are already on screen, so it can choose how
                // to show the failure.
                binding.statusView.setFailStatus(fontAdapter.items.isNotEmpty())
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore()
            }
            
            override fun onSucceed(result: HttpResponse<StyleFontApi.StyleFontData>) {
                if (!isAdded) return
                
                if (currentPage <= 1) {
                    loadingHelper.hide()
                }
                
                binding.statusView.showContent()
                
                // Process data
                val fonts = mutableListOf<Font>()

                result.data?.records?.let { records ->

                    // Insert an ad placeholder before every tenth item
                    records.forEachIndexed { index, font ->
                        if (index % 10 == 0 && index != 0) {
                            placeholderFont?.let { fonts.add(it) }
                        }
                        fonts.add(font)


                    }

                    // Update adapter
                    if (append && fontAdapter.items.isNotEmpty()) {
                        fontAdapter.addAll(fonts)
                    } else {
                        fontAdapter.submitList(fonts)
                    }
                }

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // currentPage advances even when the response carries no data.
                result.data?.let { totalPages = it.pages }
                currentPage++


            }
        })
    }
    
    private fun setupViews() {
        binding.recyclerView.layoutManager = QuickGridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = fontAdapter
        // Placeholder rows stay visible until the first response hides them.
        loadingHelper.show(binding.recyclerView, fontAdapter, R.layout.item_font_placeholder)
        
        // Set up item click listener
        fontAdapter.setOnItemClickListener { _, _, position ->
            if (fontAdapter.items[position].id == -1) return@setOnItemClickListener
            // Logs the clicked font id as an analytics event before opening the detail screen.
            val params = mapOf("fId" to fontAdapter.items[position].id.toString())
            MobclickAgent.onEventObject(requireContext(), "ztdj.CK", params)
            
            startActivity(
                FontDetailActivity.createIntent(
                    requireContext(),
                    fontAdapter.items[position].id,
                    fontAdapter.items[position].name
                )
            )
        }
        
        // Set up status view
        binding.statusView.setReloadClickListener {
            // Reload keeps currentPage as it is, so it requests whichever page was pending.
            loadFonts(false)
        }
        
        // Set up refresh layout
        binding.refreshLayout.setOnRefreshListener {
            // Resetting first makes the request fetch page 1, and because append is false the
            // result replaces the list.
            currentPage = 1
            loadFonts(false)
        }
        
        binding.refreshLayout.setOnLoadMoreListener {
            // With totalPages 3, currentPage becomes 4 after page 3 succeeds, so the next
            // load-more ends with no more data.
            if (currentPage > totalPages) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setNoMoreData(true)
                return@setOnLoadMoreListener
            }
            
            MobclickAgent.onEvent(requireContext(), "ztfy.IM")
            logDebug("ztfy.IM")
            loadFonts(true)
        }
        
        // Observe tab selection
        HomeActivity.switchedLiveData.observe(viewLifecycleOwner) { isReselectTab ->
            if (isReselectTab == true && isResumed) {
                // Scrolls to the top only when the home tab is reselected while this fragment is
                // resumed.
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }
    
    override fun initView() {
        setupViews()
    }
    
    override fun loadData() {
        loadFonts(false)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Resets paging so a recreated view starts again at page 1. The lazy adapter outlives the
        // view, so it is detached from the old RecyclerView here.
        currentPage = 1
        binding.recyclerView.adapter = null
    }
    
    override fun onResume() {
        super.onResume()
        // Sends a view event tagged with the type id each time the fragment resumes.
        MobclickAgent.onEventObject(
            requireContext(), 
            "ztfl.IM", 
            mapOf("TId" to typeId.toString())
        )
    }

    companion object {
        /**
         * Stores typeId under the same key that fontId reads.
         */
        fun newInstance(typeId: Int): FontListFragment {
            val fragment = FontListFragment()
            val args = Bundle()
            args.putInt("exra.frament.font.fontid", typeId)
            fragment.arguments = args
            return fragment
        }
    }
}
