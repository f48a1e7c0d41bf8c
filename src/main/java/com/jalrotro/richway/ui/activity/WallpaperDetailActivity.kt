/*
 * Shows a swipeable pager of wallpaper detail pages built from a list passed in the launching
 * Intent, choosing a fragment class by each wallpaper's type. The companion builds that Intent;
 * initView reads its extras lazily, fills the adapter, jumps to the start position and may play a
 * one-time Lottie guide for types 1 to 3. Each page selection can ask WallpaperListViewModel2 for
 * the next page, and the observed results are appended both to the Intent's list and to the
 * adapter. onResume checks WallpaperSession.isSetWallpaper to show a success dialog once per set,
 * and every exit path goes through finish, which reports RESULT_OK.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.LottieTabsBinding
import app.lorvalia.AppSkinDetailFragment
import app.lorvalia.CallingDetailFragment
import app.lorvalia.Wallpaper3DDetailFragment
import app.lorvalia.WallpaperStaticDetailFragment
import app.lorvalia.WallpaperVideoDetailFragment
import app.lorvalia.WallpaperVideoDoubleFragment
import chargedetail.ChargeDetailFragment
import app.fontlist.BaseWallpaperDetailFragment
import app.preload.SettingStore
import app.video.VideoPlayerManager
import app.viewmodel.WallpaperListViewModel2
import app.wallpaper.WallpaperSession
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperDetailActivity : BaseActivity<LottieTabsBinding>() {

    /**
     * 列表来源枚举
     */
    enum class ListSource(val value: Int) {
        /**
         * Only the Int value travels in the Intent; RANKINGLIST and SEARCH_RECOMMEND_LIST are the
         * two sources for which onPageSelected never loads more pages.
         */
        HOMELIST(1),
        RANKINGLIST(2),
        COLLECTLIST(3),
        SEARCHLIST(4),
        SEARCH_RECOMMEND_LIST(5),
        TAG_RECOMMEND_LIST(6),
    }

    /**
     * 单个 壁纸预览&设置 fragment
     */
    class WallpaperPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Backing list for the pager; each wallpaper's id doubles as the stable item id, so
         * getItemId and containsItem must agree on it.
         */
        val data = mutableListOf<StaticWallpaperListApi.Wallpaper>()

        /**
         * A null argument leaves the current list untouched, and no notify is sent, which is fine
         * in initView because the adapter is attached only after this call.
         */
        fun setData(data: List<StaticWallpaperListApi.Wallpaper>?) {
            if (data == null) return
            this.data.clear()
            this.data.addAll(data)
        }

        /**
         * Linear scan over the ids; FragmentStateAdapter uses this to decide whether a saved
         * fragment still belongs to a live item.
         */
        override fun containsItem(itemId: Long): Boolean {
            var result = false
            for (wp in data) {
                if (wp.id.toLong() == itemId) {
                    result = true
                    break
                }
            }
            return result
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * A position equal to the size yields -1 instead of an index error; any other position
         * must be in range.
         */
        override fun getItemId(position: Int): Long {
            return if (position == data.size) {
                -1L
            } else {
                data[position].id.toLong()
            }
        }

        /**
         * Appends and refreshes the whole set; a null list is ignored.
         */
        fun appendData(list: List<StaticWallpaperListApi.Wallpaper>?) {
            if (list != null) {
                data.addAll(list)
                notifyDataSetChanged()
            }
        }

        override fun createFragment(position: Int): BaseWallpaperDetailFragment {
            // Type 1 video, 2 double, 3 3D, 4 app skin, 5 charge and 6 calling each map to their
            // own fragment, and any other value falls back to the static fragment.
            val type = data[position].type
            return when (type) {
                // mutableListOf is backed by an ArrayList on the JVM, so this cast succeeds; the
                // type 1 fragment gets the whole list plus its position rather than a single item.
                1 -> WallpaperVideoDetailFragment.newInstance(
                    data as ArrayList<StaticWallpaperListApi.Wallpaper>,
                    position,
                    0
                )

                2 -> WallpaperVideoDoubleFragment.newInstance(data[position], position)

                3 -> Wallpaper3DDetailFragment.newInstance(
                    data[position], position
                )

                4 -> AppSkinDetailFragment.newInstance(
                    data[position], position
                )

                5 -> ChargeDetailFragment.newInstance(
                    data[position], position
                )

                6 -> CallingDetailFragment.newInstance(
                    data[position], position
                )

                else -> WallpaperStaticDetailFragment.newInstance(data[position], position)
            }
        }

    }

    companion object {
        /**
         * Keys here must match the ones read by the lazy properties and initView; the source is
         * stored as its Int value.
         */
        fun createIntent(
            context: Context,
            wallPaperList: ArrayList<StaticWallpaperListApi.Wallpaper>,
            currentPosition: Int,
            source: ListSource
        ): Intent {
            return Intent(context, WallpaperDetailActivity::class.java).apply {
                putParcelableArrayListExtra("exra.wallpaper.list", wallPaperList)
                putExtra("exra.wallpaper.list.current.position", currentPosition)
                putExtra("exra.wallpaper.list.source", source.value)
            }
        }

        /**
         * Same extras plus the wall type; via createIntent the type reads back as 0.
         */
        fun createIntentWithType(
            context: Context,
            wallPaperList: ArrayList<StaticWallpaperListApi.Wallpaper>,
            currentPosition: Int,
            source: ListSource,
            wallType: Int
        ): Intent {
            return Intent(context, WallpaperDetailActivity::class.java).apply {
                putParcelableArrayListExtra("exra.wallpaper.list", wallPaperList)
                putExtra("exra.wallpaper.list.current.position", currentPosition)
                putExtra("exra.wallpaper.list.source", source.value)
                putExtra("exra.wallpaper.list.type", wallType)
            }
        }
    }


    /**
     * Assigned at the end of initView, after the page-change callback that reads it is registered.
     */
    private lateinit var mViewModel: WallpaperListViewModel2
    private var resumed = false

    /**
     * 设置壁纸成功后弹出提示
     */
    private fun showSuccessDialogIfNeeded() {
        // One-shot flag: clearing it after showing keeps later resumes from repeating the dialog.
        if (WallpaperSession.isSetWallpaper) {
            SetSuccessDialog.show(this)
            showToast(R.string.try_to_set_wallpaper, R.drawable.toast_success)
            WallpaperSession.isSetWallpaper = false
        }
    }

    private var pagerAdapter: WallpaperPagerAdapter? = null
    /**
     * Read from the Intent once and cached, so every caller of getWallpaperList gets this same
     * list instance, including the additions from the observer and the removals in onPageSelected.
     */
    private val wallpaperListLazy by lazy {
        intent.getParcelableArrayListExtra<StaticWallpaperListApi.Wallpaper>(
            "exra.wallpaper.list"
        )
    }
    private val sourceLazy by lazy {
        // 0 when no source was passed, which matches no ListSource value.
        intent.getIntExtra("exra.wallpaper.list.source", 0)
    }
    private val wallTypeLazy by lazy {
        // 0 unless the Activity was started through createIntentWithType.
        intent.getIntExtra("exra.wallpaper.list.type", 0)
    }
    private val liveData = MutableLiveData<Int>()

    private fun showTypeTwoTip() {
        val store = SettingStore
        // The counter is stored in SettingStore, so the guide survives restarts: counts 0, 1 and 2
        // pass and step up to 3, after which 3 > 2 returns, giving at most three showings.
        if (store.showedDoubleSWallPaperGuide > 2) {
            return
        }
        store.showedDoubleSWallPaperGuide = store.showedDoubleSWallPaperGuide + 1
        binding.layoutTwo.visibility = View.VISIBLE
        // Once lottieTwo finishes, lottieThree is started as the follow-up animation.
        binding.lottieTwo.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                binding.lottieThree.playAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
        binding.lottieTwo.playAnimation()
    }

    private fun showTypeThreeTip() {
        val store = SettingStore
        // Same three-showing limit as the type 2 guide, kept in its own counter.
        if (store.showedThreeDWallPaperGuide > 2) {
            return
        }
        store.showedThreeDWallPaperGuide = store.showedThreeDWallPaperGuide + 1
        binding.layoutOne.visibility = View.VISIBLE
        binding.lottieOne.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                binding.lottieThree.playAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
        binding.lottieOne.playAnimation()
    }

    private fun showTypeOneTip() {
        val store = SettingStore
        // A boolean flag, so this guide shows at most once across launches.
        if (store.showedVideoWallPaperGuide) {
            return
        }
        store.showedVideoWallPaperGuide = true
        binding.layoutThree.visibility = View.VISIBLE
        binding.layoutThree.setOnClickListener(::onCloseClick)
        // Restarting on end makes lottieThree loop until onCloseClick or hideTipViews cancels it.
        binding.lottieThree.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                binding.lottieThree.playAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
        binding.lottieThree.playAnimation()
    }

    /**
     * 响应关闭引导弹窗的点击事件
     */
    private fun onCloseClick(view: View) {
        // Closes only the type 1 guide; the other two layouts are left as they are.
        binding.layoutThree.visibility = View.GONE
        binding.lottieThree.cancelAnimation()
    }

    /**
     * 响应弹窗消失的点击事件
     */
    private fun onOverlayClick(view: View) {
        hideTipViews()
    }

    /**
     * 隐藏引导弹窗
     */
    fun hideTipViews() {
        // Hides and stops all three guides whichever one is showing, so it is safe to call with
        // none visible.
        binding.layoutThree.visibility = View.GONE
        binding.lottieThree.cancelAnimation()
        binding.layoutTwo.visibility = View.GONE
        binding.lottieTwo.cancelAnimation()
        binding.layoutOne.visibility = View.GONE
        binding.lottieOne.cancelAnimation()
    }

    fun getCurrentPosition(): Int {
        return binding.viewPager.currentItem
    }

    fun getLiveData(): MutableLiveData<Int> {
        return liveData
    }

    fun getWallpaperList(): ArrayList<StaticWallpaperListApi.Wallpaper>? {
        return wallpaperListLazy
    }

    fun getSource(): Int? {
        return sourceLazy
    }

    fun getWallType(): Int? {
        return wallTypeLazy
    }

    /**
     * The result is set before super.finish so the caller receives RESULT_OK on every exit, the
     * back button included. setData(null) returns early and keeps the list; only the adapter
     * reference is dropped.
     */
    override fun finish() {
        setResult(RESULT_OK)
        resumed = false
        super.finish()
        pagerAdapter?.setData(null)
        pagerAdapter = null
    }

    @SuppressLint("SourceLockedOrientationActivity", "NotifyDataSetChanged")
    override fun initView() {
        window?.setBackgroundDrawableResource(R.color.gallery_background_color)
        // Created even without a list, in which case the pager never gets an adapter.
        pagerAdapter = WallpaperPagerAdapter(this)
        val wallpaperList = getWallpaperList()
        if (wallpaperList != null) {
            //列表初始化
            pagerAdapter?.setData(wallpaperList)
            binding.viewPager.adapter = pagerAdapter
            // Keeps three pages on each side of the current one alive.
            binding.viewPager.offscreenPageLimit = 3
            // Defaults to 0; an index outside the list makes the lookup below throw, which the
            // catch absorbs so no guide is shown.
            val currentPosition = intent.getIntExtra("exra.wallpaper.list.current.position", 0)
            binding.viewPager.setCurrentItem(currentPosition, false)
            initPager()
            //显示提示图
            try {
                // The guide follows the type of the starting wallpaper; types other than 1 to 3
                // show none.
                when (wallpaperList[currentPosition].type) {
                    1 -> {
                        showTypeOneTip()
                    }
                    2 -> {
                        showTypeTwoTip()
                    }
                    3 -> {
                        showTypeThreeTip()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Tapping textFour dismisses every guide at once.
            binding.textFour.setOnClickListener(::onOverlayClick)
        }
        // An alias to the Intent's list, not a copy, so removals below empty wallpaperListLazy
        // too; if the extra was missing it is null and the !! below throws into the catch.
        val lastItem = wallpaperList
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // An analytics event is sent on every selection, before any early return.
                MobclickAgent.onEvent(this@WallpaperDetailActivity, "sxhdcf.IM")
                this@WallpaperDetailActivity.logUm("sxhdcf.IM")
                try {
                    val size = pagerAdapter?.data?.size
                    val from = getSource()
                    if (from == ListSource.RANKINGLIST.value || from == ListSource.SEARCH_RECOMMEND_LIST.value) return@onPageSelected
                    //滑到倒数第5张时加载下一页
                    if (size != null && size >= 20 && position == size - 5) {
                        mViewModel.currentPage = size / 20 + 1

                        val wallpaper = pagerAdapter?.data?.get(position)
                        // The loader follows the type of the selected item: 4, 5 and 6 have
                        // dedicated loaders, while the rest split on businessType 1 (static)
                        // versus anything else (dynamic), using the Intent's wall type.
                        when (wallpaper?.type) {
                            4 -> {
                                mViewModel.loadAppSkins(this@WallpaperDetailActivity)
                            }
                            5 -> {
                                mViewModel.loadChargeWallpapers(this@WallpaperDetailActivity)
                            }
                            6 -> {
                                mViewModel.loadCalls(this@WallpaperDetailActivity)
                            }
                            else -> {
                                // The lazy value is a non-null Int, so this !! cannot fail.
                                val wallPaperType = this@WallpaperDetailActivity.getWallType()!!
                                if (wallpaper?.businessType == 1) {
                                    mViewModel.loadStaticWallpapers(
                                        this@WallpaperDetailActivity,
                                        wallPaperType
                                    )
                                } else {
                                    mViewModel.loadDynamicWallpapers(
                                        this@WallpaperDetailActivity,
                                        wallPaperType
                                    )
                                }
                            }
                        }
                    }
                    try {
                        //预加载各项的动态壁纸资源，并逐项移出列表
                        for (item in lastItem!!.toList()) {
                            item.dynamicWallpaperList?.get(0)?.resUrl?.let {
                                VideoPlayerManager.preloadUrls(it)
                            }
                            try {
                                lastItem.remove(item)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("error", e.message.toString())
                }
            }
        })
        mViewModel = ViewModelProvider(this)[WallpaperListViewModel2::class.java]
        // Null emissions are ignored; new items go into the Intent list, to be preloaded on the
        // next selection, and are appended to the adapter in a coroutine on the main dispatcher.
        mViewModel.wallpapers.observe(this) {
            if (it == null) {
                return@observe
            }
            wallpaperListLazy?.addAll(it)
            lifecycleScope.launch(Dispatchers.Main) {
                pagerAdapter?.appendData(it)
            }
        }
    }

    private fun initPager() {
    }

    /**
     * Routed through finish so the back button also returns RESULT_OK.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // lottieThree restarts itself at each end, so it is cancelled here to stop the loop.
        binding.lottieThree.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Runs on every resume; the dialog appears only while the session flag is still set.
        showSuccessDialogIfNeeded()
    }
}
