/*
 * Shows a collapsing header of shortcut entries above a tab strip and a ViewPager2 of wallpaper
 * category pages, for the one wallpaper kind, dynamic or static, stored in the fragment's
 * arguments. initView observes PreloadManager's category list for that kind. A non-empty list
 * shows the content and calls setupTabs, which builds a CommonNavigator around TabAdapter and a
 * pager with one WallpaperHomeFragment per category, then forwards every pager scroll callback to
 * the indicator. Tabs and pages share the index into the category list, so tapping title n moves
 * the pager to page n. The reload button only asks PreloadManager to load again, and the result
 * returns through the same observer.
 */
package com.jalrotro.richway.ui.fragment.wallpaper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.widget.HorizontalScrollView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.WallpaperTypeApi
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.TransparentWallpaperActivity
import com.jalrotro.richway.ui.activity.WallpaperLoverListActivity
import com.jalrotro.richway.ui.activity.WallpaperRankingActivity
import app.fontlist.WallpaperHostFragment.WallpaperType
import com.umeng.analytics.MobclickAgent
import app.binding.CollapsingPagerBinding
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.list.FragmentListAdapter2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.preload.PreloadManager
import app.ui.ToastUtils
import app.lorvalia.WallpaperHomeFragment

class WallpaperTabFragment : BaseFragment<CollapsingPagerBinding>() {
    /**
     * The cast is non-null, so reading tabType throws unless the arguments hold a WallpaperType
     * under EXTRA_TAB_TYPE. Build this fragment through newInstance.
     */
    private val tabType: WallpaperType by lazy {
        arguments?.getSerializable(EXTRA_TAB_TYPE) as WallpaperType
    }

    @SuppressLint("ResourceType")
    private fun setupTabs(types: List<WallpaperTypeApi.WallpaperType>) {
        // requireContext and the page adapter both need an attached fragment, so a list that
        // arrives while the fragment is detached is ignored rather than crashing.
        if (!isAdded) {
            return
        }
        // The helper is shared with TabAdapter so that a tap on a title can drive the indicator's
        // selection through handlePageSelected, on top of the pager callbacks below.
        val fragmentContainerHelper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(requireContext()).apply {
            isSkimOver = true
            adapter = TabAdapter(types, this@WallpaperTabFragment, fragmentContainerHelper)
        }
        // TabAdapter supplies one title per category and no indicator line, so the selected tab
        // shows only through the title view's own styling.
        binding.tabIndicator.navigator = commonNavigator
        fragmentContainerHelper.attachMagicIndicator(binding.tabIndicator)

        // Pages are built in the same order as types, so page n, tab n and types[n] always refer
        // to the same category; each page gets this fragment's tabType and the category id.
        val fragments = types.map {
            WallpaperHomeFragment.newInstance(tabType, it.id)
        }
        binding.viewPager.run {
            // ViewPager2 keeps up to two pages on each side of the current one alive, so nearby
            // categories don't reload when the user swipes back and forth.
            offscreenPageLimit = 2
            adapter = FragmentListAdapter2(this@WallpaperTabFragment, fragments)
            // ViewPager2 has no built-in link to MagicIndicator, so each of the three callbacks is
            // forwarded to tabIndicator by hand to keep the strip in step with swipes.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var isDragging: Boolean = false
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.tabIndicator.onPageScrollStateChanged(state)
                    isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.tabIndicator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tabIndicator.onPageSelected(position)
                    // Each page selection logs an analytics event carrying the category id as bId,
                    // for example types[2].id when position 2 is selected; the event name depends
                    // on tabType.
                    if (tabType == WallpaperType.DYNAMIC_WALLPAPER) {
                        MobclickAgent.onEventObject(
                            requireContext(),
                            "dtbzfl.IM",
                            mapOf("bId" to types[position].id.toString())
                        )
                    } else {
                        MobclickAgent.onEventObject(
                            requireContext(),
                            "jtbzfl.IM",
                            mapOf("bId" to types[position].id.toString())
                        )

                    }

                }

            })
        }
        // Any exception while walking the navigator's children is only printed, so an unexpected
        // view tree leaves the tabs without end padding rather than crashing setup.
        try {
            // Give the navigator's scroll container end padding so the last tab can scroll clear of the edge
            for (view in commonNavigator.children) {
                if (view is HorizontalScrollView) {
                    // The 13 dp end padding is converted with the system display metrics and
                    // truncated by toInt; at density 3.0 that gives 39 px.
                    view.setPadding(
                        0,
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            13f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        0
                    )
                    // With clipToPadding off, tabs still draw inside the padding while scrolling,
                    // so the padding only adds scroll room at the end.
                    view.clipToPadding = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun initView() {
        binding.statusView.setReloadClickListener {
            // For enum constants, === and == give the same result, so this check agrees with the
            // tabType checks elsewhere in the fragment.
            if (tabType === WallpaperType.DYNAMIC_WALLPAPER) {
                PreloadManager.loadDynamicWallpaperTypes()
            } else {
                PreloadManager.loadStaticWallpaperTypes()
            }
        }
        val preloadManager = PreloadManager
        // Each value of messageData is passed straight to countText.setText, for as long as the
        // fragment's lifecycle is active.
        preloadManager.messageData.observe(this) {
            binding.countText.setText(it)
        }
        // Only the list that matches tabType is observed, so a dynamic tab never reacts to static
        // categories. An empty list shows the empty state without calling setupTabs.
        if (tabType == WallpaperType.DYNAMIC_WALLPAPER) {
            preloadManager.dynamicWallpaperTypes.observe(this) { list ->
                if (list.isNotEmpty()) {
                    binding.statusView.showContent()
                    setupTabs(list)
                } else {
                    binding.statusView.showEmpty()
                }
            }
        } else {
            preloadManager.staticWallpaperTypes.observe(this) { list ->
                if (list.isNotEmpty()) {
                    binding.statusView.showContent()
                    setupTabs(list)
                } else {
                    binding.statusView.showEmpty()
                }
            }
        }
        // Only a resumed instance expands its app bar when switchedLiveData posts true, so paused
        // or hidden tabs ignore the signal.
        HomeActivity.switchedLiveData.observe(viewLifecycleOwner) {
            if (it && isResumed) {
                binding.appBar.setExpanded(true)
            }
        }
        binding.footerLayout.setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "tmbz.CK")
            // Both camera and manage-external-storage access are requested. A partial grant
            // reaches onGranted with isAllGranted false and shows the same tips toast as a denial.
            XXPermissions.with(this).permission(
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    isAllGranted: Boolean
                ) {
                    if (isAllGranted) {
                        startActivity((Intent(requireContext(), TransparentWallpaperActivity::class.java)))
                    } else {
                        ToastUtils.showResToast(requireActivity(), R.string.wallpaper_perm_tips)
                    }
                }

                // isPermanent is not checked, so permanent and one-time denials get the same
                // toast.
                override fun onDenied(
                    permissions: MutableList<String>,
                    isPermanent: Boolean
                ) {
                    ToastUtils.showResToast(requireActivity(), R.string.wallpaper_perm_tips)
                }
            })
        }
        // Each shortcut entry logs its own analytics event and a debug line before starting its
        // screen; the three skin entries below all open AppSkinListActivity and differ only in
        // SkinType.
        binding.containerLeft.setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "qlbz.CK")
            logDebug("qlbz.ck")
            startActivity((Intent(requireContext(), WallpaperLoverListActivity::class.java)))
        }
        binding.contentLayout.setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "jqphb.CK")
            logDebug("jqphb.CK")
            startActivity((Intent(requireContext(), WallpaperRankingActivity::class.java)))
        }
        binding.containerBottom.setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "cddh.CK")
            logDebug("cddh.ck")
            startActivity(
                AppSkinListActivity.createIntent(
                    requireContext(),
                    AppSkinListActivity.SkinType.CHARGE
                )
            )
        }

        binding.containerTop.setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "yypf.CK")
            logDebug("yypf.ck")
            startActivity(
                AppSkinListActivity.createIntent(
                    requireContext(),
                    AppSkinListActivity.SkinType.APP_SKIN
                )
            )
        }
        binding.containerMiddle.setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "ldx.CK")
            logDebug("ldx.ck")
            startActivity(
                AppSkinListActivity.createIntent(
                    requireContext(),
                    AppSkinListActivity.SkinType.CALL
                )
            )
        }


    }


    /**
     * Nothing is fetched here, because the data arrives through the PreloadManager observers set
     * up in initView.
     */
    override fun loadData() {

    }

    /**
     * A view event is logged every time the fragment resumes, not only on first display, and the
     * event is chosen by tabType.
     */
    override fun onResume() {
        super.onResume()
        if (tabType == WallpaperType.DYNAMIC_WALLPAPER) {
            MobclickAgent.onEvent(requireContext(), "dtbz.IM")
        } else {
            MobclickAgent.onEvent(requireContext(), "jtbz.IM")
        }
    }


    /**
     * The class is inner so that onSelected can read the enclosing fragment's tabType. The padding
     * is 10 dp left and right, 12 dp top and 4 dp bottom.
     */
    inner class WallpaperTitleView(context: Context) : SimplePagerTitleView(context) {
        init {
            setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
            )
            // The size is given in sp, so the title text follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            // A deselected title turns gray and non-bold, and background resource 0 clears any
            // highlight left from its selected state.
            setTextColor(resources.getColor(R.color.title_gray))
            paint.isFakeBoldText = false
            setBackgroundResource(0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextColor(resources.getColor(R.color.black))
            paint.isFakeBoldText = true
            // On dynamic tabs, indices 0 to 2 each get their own background and index 3 onward
            // falls back to ic_launcher_background_23; for example, selecting index 1 sets
            // wallpaper_dynamic_top_2. Static tabs always use the fallback.
            if (tabType == WallpaperType.DYNAMIC_WALLPAPER) {
                when (index) {
                    0 -> setBackgroundResource(R.drawable.wallpaper_dynamic_top_1)

                    1 -> setBackgroundResource(R.drawable.wallpaper_dynamic_top_2)

                    2 -> setBackgroundResource(R.drawable.wallpaper_dynamic_top_3)

                    else -> setBackgroundResource(R.drawable.ic_launcher_background_23)
                }
            } else {
                setBackgroundResource(R.drawable.ic_launcher_background_23)
            }
        }
    }


    private class TabAdapter(
        private val types: List<WallpaperTypeApi.WallpaperType>,
        private val fragment: WallpaperTabFragment,
        private val helper: FragmentContainerHelper
    ) : CommonNavigatorAdapter() {
        /**
         * The count equals types.size, which matches the pager's page count, so every title has a
         * page.
         */
        override fun getCount(): Int {
            return types.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

            // The library passes a nullable context, and the !! makes getTitleView throw if it is
            // ever null.
            return fragment.WallpaperTitleView(context!!).apply {
                text = types[index].name
                setOnClickListener {
                    // The helper is told first so that the indicator animates; setCurrentItem then
                    // smooth-scrolls the pager, which also fires onPageSelected and its analytics
                    // event.
                    helper.handlePageSelected(index)
                    fragment.binding.viewPager.setCurrentItem(index)
                }
            }
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            // Returning null means no indicator line is drawn under the titles.
            return null
        }

    }

    companion object {
        private const val EXTRA_TAB_TYPE = "exra.frament.wallpaper.ranking.tab.type"
        /**
         * The kind is stored as a Serializable under EXTRA_TAB_TYPE, the key that the lazy tabType
         * reads back.
         */
        fun newInstance(tabType: WallpaperType): WallpaperTabFragment {
            return WallpaperTabFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_TAB_TYPE, tabType)
                }
            }
        }
    }
}
