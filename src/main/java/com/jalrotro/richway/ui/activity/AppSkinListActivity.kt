/*
 * Shows a two-column grid of downloadable skins for one of three kinds (app skin, charging,
 * incoming call), picked by the int extra "exra.skin.type". initView wires up the header, the
 * shared result launcher, the ViewModel observers, the grid and the listeners, then starts the
 * first load. Pages reach freshData through the wallpapers LiveData. The first page becomes a
 * "hot" row plus titled groups. Later pages are appended and extend or open groups. mHotList holds
 * the DIY item at its index 0, and it is shared by freshData, the launcher callback and the click
 * listener, which update it and redraw adapter row 0. permissionHelper is driven from onPause,
 * onResume and launcher results.
 */
package com.jalrotro.richway.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.umeng.analytics.MobclickAgent
import ads.AdManager
import ads.AdSpace
import app.list.SkinListAdapter
import app.list.WallpaperAdapter
import app.binding.ShapeTextBinding3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.binding.RecyclerRefreshBinding
import app.norlalio.PermissionHelper
import app.skeleton.ListSkeletonUtils
import app.ui.ToastUtils
import app.viewmodel.WallpaperListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Every screen launched from here (detail, DIY, permission windows) returns through the single
 * launcher, so its callback has to tell those results apart.
 */
class AppSkinListActivity : BaseActivity<RecyclerRefreshBinding>() {

    private lateinit var mViewModel: WallpaperListViewModel

    /**
     * Stays null until initView registers it, so onPause and the click handlers go through ?. and
     * do nothing before then.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Falls back to APP_SKIN's code 0 when the extra is absent. It is read lazily, so the first
     * access must come after the Activity has its intent.
     */
    val skinType: Int by lazy {
        intent.getIntExtra("exra.skin.type", SkinType.APP_SKIN.code)
    }

    /**
     * Built lazily with an empty list, which makes skinType resolve on first use. Rows come later
     * through submitList and addAll.
     */
    private val adapter: WallpaperAdapter by lazy {
        WallpaperAdapter(emptyList(), skinType)
    }

    /**
     * The helper is given checkComplete as its completion callback.
     */
    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper(::checkComplete)
    }

    private fun checkComplete() {
    }

    /**
     * Assigned in setupRecyclerView. The wallpapers observer hides it on the first page, so
     * setupRecyclerView has to run before any data arrives.
     */
    private lateinit var skeletonUtils: ListSkeletonUtils

    /**
     * Its own index 0 holds the DIY item and the rest are the first page's hot wallpapers. The
     * whole list sits in the adapter as item 0.
     */
    private lateinit var mHotList: MutableList<Any>

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.contentLayout).statusBarDarkFont(true).fitsSystemWindows(true).init()
        val headerView = ShapeTextBinding3.inflate(layoutInflater)
        // The header becomes the adapter's empty view with its button hidden. It only appears once
        // the observer sets isEmptyViewEnable after an empty or null page.
        adapter.emptyView = headerView.root
        headerView.textView.text = resources.getString(R.string.userFeedBack3)
        headerView.shapeText.visibility = View.GONE

        // CALL and any unknown code both fall through to the call background.
        binding.titleText.setBackgroundResource(
            when (skinType) {
                SkinType.APP_SKIN.code -> R.drawable.app_bg
                SkinType.CHARGE.code -> R.drawable.charge_bg
                else -> R.drawable.call_bg
            }
        )

        // Three outcomes are handled. RESULT_OK forwards the returned permission name to the
        // helper. A cancel while the permission dialog is showing retries the pending permission.
        // Any other cancel that carries data is read as a chosen video for the DIY row.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // When the extra is missing, toString() on the null String? yields the text
                    // "null", and that text is what gets forwarded.
                    val extra: String =
                        result.data?.getStringExtra("exra.window.permission.").toString()
                    permissionHelper.checkNextPermission(this, extra)
                } else {
                    // Result codes other than OK and CANCELED are ignored.
                    if (result.resultCode == Activity.RESULT_CANCELED) {
                        if (PermissionDialog.isShowing()) {
                            val permission = PermissionWindowActivity.permission
                            // The 300 ms wait runs off the main thread. checkNextPermission and
                            // onResume then run back on Main, in that order.
                            lifecycleScope.launch(Dispatchers.Main) {
                                withContext(Dispatchers.IO) {
                                    delay(300)
                                }
                                permission?.let {
                                    permissionHelper.checkNextPermission(this@AppSkinListActivity, it)
                                }
                                permissionHelper.onResume(this@AppSkinListActivity)
                            }
                        } else {
                            //相册选择视频地址
                            val data = result.data
                            if (data != null) {
                                val localVideo =
                                    data.getStringExtra("exra.result.local.video.path")
                                // mHotList may not exist yet if no first page has been built. An
                                // empty list is created so the size check below cannot fail, and
                                // then nothing is updated.
                                if (!::mHotList.isInitialized) mHotList = ArrayList<Any>()
                                if (mHotList.size > 0) {
                                    if (mHotList[0] is SkinListAdapter.ItemDIY) {
                                        val item = mHotList[0] as SkinListAdapter.ItemDIY
                                        item.videoPath = localVideo
                                        // Row 0 is the hot row, because freshData puts mHotList
                                        // first, so redrawing it shows the new video path.
                                        adapter.notifyItemChanged(0)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // CHARGE and any unknown code get the charging-desktop label.
        when (skinType) {
            SkinType.APP_SKIN.code -> binding.buttonText.text =
                resources.getString(R.string.onlineWallpaper)

            SkinType.CALL.code -> binding.buttonText.text =
                resources.getString(R.string.incomingCallFloatingScreen)

            else -> binding.buttonText.text = resources.getString(R.string.chargingDesktop)
        }

        //初始化ViewModel
        mViewModel = ViewModelProvider(this)[WallpaperListViewModel::class.java]

        // setupRecyclerView must come before the observers, because they use skeletonUtils, which
        // it assigns.
        setupRecyclerView()
        setupListeners()
        //加载数据
        loadSkinData()

        //观察数据变化
        mViewModel.wallpapers.observe(this) {
            // A null or empty page leaves the list untouched and only allows the empty view to
            // show.
            if (it.isNullOrEmpty()) {
                adapter.isEmptyViewEnable = true
                return@observe
            }

            // currentPage 2 is the same test freshData uses to spot the first page, so the
            // skeleton goes away when the first real rows are built.
            if (mViewModel.currentPage == 2) {
                skeletonUtils.hide()
            }

            freshData(it)
        }

        //加载状态变化
        mViewModel.loading.observe(this) { b ->
            b?.let {
                // true shows the loading overlay; false hides it and ends the refresh.
                if (b) {
                    binding.nestedHost.visibility = View.VISIBLE
                    binding.statusView.showLoading()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.autoLoadMore()
                } else {
                    binding.nestedHost.visibility = View.GONE
                    binding.statusView.showContent()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.autoLoadMore()
                }
            } ?: run {
                // A null loading value shows the empty state only while no page beyond the first
                // has been requested.
                if (mViewModel.currentPage <= 1) binding.statusView.showEmpty()
            }
        }

    }

    /**
     * Resets the ViewModel's page counter and detaches the adapter from the RecyclerView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.currentPage = 1
        binding.recyclerView.adapter = null
    }

    /**
     * Hands the launcher and lifecycle scope to the permission helper while paused. This is
     * skipped if the launcher was never registered.
     */
    override fun onPause() {
        super.onPause()
        launcher?.let {
            permissionHelper.onPause(this, it, lifecycleScope)
        }
    }

    /**
     * Lets the helper recheck permissions each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        permissionHelper.onResume(this)
    }

    /**
     * 加载壁纸数据
     */
    private fun loadSkinData() {
        // CHARGE and any unrecognised code both load the charge list.
        if (skinType == SkinType.APP_SKIN.code) mViewModel.loadSkinList(this)
        else {
            if (skinType == SkinType.CALL.code) mViewModel.loadCallList(this)
            else mViewModel.loadChargeList(this)
        }

    }

    /**
     * Returns a filler Wallpaper with -1 ids and empty or null fields only while
     * AdManager.hasAd(AdSpace.nav1_wap) is true. Otherwise it returns null, and the caller then
     * adds nothing.
     */
    private fun createPlaceholderWallpaper(): StaticWallpaperListApi.Wallpaper? {
        return if (AdManager.hasAd(AdSpace.nav1_wap)) {
            StaticWallpaperListApi.Wallpaper(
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

    /**
     * 重新加载数据
     */
    private fun reloadData() {
        // Only forwards to loadSkinData; the ViewModel's page counter decides which page is
        // fetched.
        loadSkinData()
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        // Two columns, scrolling vertically.
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        skeletonUtils = ListSkeletonUtils()

        //壁纸点击进入详情
        adapter.itemListener = BaseQuickAdapter.OnItemClickListener { baseAdapter, _, position ->
            when {
                // Position 0 is the hot row, a nested list and not a wallpaper, so this listener
                // ignores it, as it does title rows.
                position == 0 -> return@OnItemClickListener
                baseAdapter.items[position] is WallpaperAdapter.ItemTitle -> return@OnItemClickListener
            }

            // Converts the hot row's position into an index among its wallpapers only, by
            // subtracting the non-wallpaper items before it. Example: row [DIY, w, w, w], tap at
            // 2 → 1 non-wallpaper before it → p = 1, the second wallpaper.
            val list = ArrayList<Any>()
            baseAdapter.items.subList(0, position).forEach {
                if (it !is StaticWallpaperListApi.Wallpaper) list.add(it)
            }
            val p = if (list.size > 0) {
                position - list.size
            } else {
                position
            }

            // Only top-level Wallpaper rows are collected. The hot wallpapers sit inside mHotList,
            // so they are not in this list, and p indexes this list only.
            val wallpapers = ArrayList<StaticWallpaperListApi.Wallpaper>()
            baseAdapter.items.forEach {
                if (it is StaticWallpaperListApi.Wallpaper) {
                    wallpapers.add(it)
                }
            }

            val intent = com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity.createIntentFromListener(
                this,
                wallpapers,
                p,
                WallpaperDetailActivity.ListSource.HOMELIST
            )
            // Intent(intent) hands the launcher a copy. Going through the launcher sends the
            // detail screen's result back to the callback registered in initView.
            launcher?.launch(Intent(intent))
        }
        // Builds the same detail intent as itemListener but does not skip position 0. A tap there
        // has nothing before it, so p is 0.
        adapter.setOnItemClickListener { adapter, _, position ->
            when {
                adapter.items[position] is WallpaperAdapter.ItemTitle -> return@setOnItemClickListener
            }

            val list = ArrayList<Any>()
            adapter.items.subList(0, position).forEach {
                if (it !is StaticWallpaperListApi.Wallpaper) list.add(it)
            }
            val p = if (list.size > 0) {
                position - list.size
            } else {
                position
            }

            val wallpapers = ArrayList<StaticWallpaperListApi.Wallpaper>()
            adapter.items.forEach {
                if (it is StaticWallpaperListApi.Wallpaper) {
                    wallpapers.add(it)
                }
            }

            val intent = com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity.createIntentFromListener(
                this,
                wallpapers,
                p,
                WallpaperDetailActivity.ListSource.HOMELIST
            )
            launcher?.launch(Intent(intent))
        }

        // Handles clicks on views inside rows. imd_del clears the DIY video. Every other id asks
        // for media access and then opens the DIY editor.
        adapter.clickListener = View.OnClickListener {
            when (it.id) {
                R.id.imd_del -> {
                    // Reads mHotList directly, so it relies on a first page having built it.
                    if (mHotList.size > 0) {
                        if (mHotList[0] is SkinListAdapter.ItemDIY) {
                            val item = mHotList[0] as SkinListAdapter.ItemDIY
                            item.videoPath = null
                            adapter.notifyItemChanged(0)
                        }
                    }
                }

                else -> {
                    XXPermissions.with(this)
                        .permission(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                        .request(object : OnPermissionCallback {
                            // A denial shows the same resource toast as a partial grant.
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                ToastUtils.showResToast(this@AppSkinListActivity, 2131952574)
                            }

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // The editor opens only when all three media permissions were
                                // granted.
                                if (all) {
                                    if (mHotList.size > 0) {
                                        if (mHotList[0] is SkinListAdapter.ItemDIY) {
                                            val item = mHotList[0] as SkinListAdapter.ItemDIY
                                            // The editor starts from the DIY item's current video
                                            // path and source. It runs through the shared
                                            // launcher, so what it returns reaches the callback in
                                            // initView.
                                            launcher?.launch(
                                                DIYSkinActivity.newIntent(
                                                    this@AppSkinListActivity,
                                                    item.videoPath,
                                                    item.dIYSource,
                                                    launchAppOnSaved = false,
                                                    savedCallback = false
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    ToastUtils.showResToast(this@AppSkinListActivity, 2131952574)
                                }
                            }
                        })
                }
            }
        }

        // The skeleton uses item_wallpaper_skeleton rows until the wallpapers observer hides it on
        // the first page.
        skeletonUtils.show(
            binding.recyclerView,
            adapter,
            R.layout.item_wallpaper_skeleton
        )
    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {
        binding.statusView.setReloadClickListener {
            reloadData() // 重新加载数据
        }

        // The back icon acts like the system back action.
        binding.iconView.setOnClickListener {
            onBackPressed()
        }

        // Records an analytics event for the current kind, both through the agent and logUm, and
        // maps the int code back to its enum for the permission check.
        binding.countText.setOnClickListener {
            val permission = if (skinType == SkinType.APP_SKIN.code) {
                MobclickAgent.onEvent(this, "pfqx.CK")
                logUm("pfqx.CK")
                SkinType.APP_SKIN
            } else {
                if (skinType == SkinType.CALL.code) {
                    MobclickAgent.onEvent(this, "ldxqx.CK")
                    logUm("ldxqx.CK")
                    SkinType.CALL
                } else {
                    MobclickAgent.onEvent(this, "cddhqx.CK")
                    logUm("cddhqx.CK")
                    SkinType.CHARGE
                }
            }
            // Exhaustive over SkinType, so it needs no else branch.
            val root = when (permission) {
                SkinType.APP_SKIN -> getString(R.string.online_res)
                SkinType.CHARGE -> getString(R.string.charging_dynamic_wallpaper)
                SkinType.CALL -> getString(R.string.call_dynamic_wallpaper)
            }
            // The toast, "permission already enabled", shows only when checkPermission reports
            // true. What happens otherwise is left to the helper.
            if (permissionHelper.checkPermission(this, permission, root)) {
                ToastUtils.showToast(this, "权限已开启")
            }
        }

        // Load-more is turned off, and pull-to-refresh fetches the next page instead. For example,
        // with pages = 3 and currentPage = 4, the pull just ends and the layout is marked as
        // having no more data.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            if (mViewModel.currentPage > mViewModel.pages) {
                // 没有更多数据
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setNoMoreData(true)
                return@setOnRefreshListener
            }
            when (skinType) {
                SkinType.APP_SKIN.code -> {
                    MobclickAgent.onEvent(this, "yypffy.IM")
                    logUm("yypffy.IM")
                }

                SkinType.CHARGE.code -> {
                    MobclickAgent.onEvent(this, "cddhfy.CK")
                    logUm("cddhfy.CK")
                }

                else -> {
                    MobclickAgent.onEvent(this, "ldxfy.IM")
                    logUm("ldxfy.IM")
                }
            }
            reloadData()
        }

        // Sets the reload action a second time. Both this lambda and the earlier one end in
        // loadSkinData.
        binding.statusView.setReloadClickListener { loadSkinData() }
    }


    /**
     * 更新壁纸列表数据
     */
    private fun freshData(list: List<StaticWallpaperListApi.Wallpaper>) {
        val mixedList = ArrayList<Any>() // 用于存储混合类型的列表

        // The grouped first page is built only when the list is empty and the ViewModel reports
        // page 2. If the list is empty on any other page, the append path below finds no last item
        // and returns without adding anything.
        if (adapter.items.isEmpty()) {
            if (mViewModel.currentPage == 2) {
                // Safe to index because the observer drops empty pages before calling here.
                val firstTypeName = list[0].typeName
                mHotList = ArrayList<Any>()
                // The literal codes 0 and 2 match SkinType.APP_SKIN and SkinType.CALL; everything
                // else becomes the charging DIY type.
                mHotList.add(
                    SkinListAdapter.ItemDIY(
                        when (skinType) {
                            0 -> DIYSkinActivity.SkinType.DIY_APP_SKIN
                            2 -> DIYSkinActivity.SkinType.DIY_CALL
                            else -> DIYSkinActivity.SkinType.DIY_CHARGE_SKIN
                        },
                        null
                    )
                )
                // The list object itself is added as one row, so later changes to mHotList show
                // after notifyItemChanged(0).
                mixedList.add(mHotList)
                list.forEachIndexed { index, wallpaper ->
                    when (wallpaper.typeName) {
                        // Every wallpaper sharing the first item's type goes to the hot row, even
                        // if it comes after other types.
                        firstTypeName -> {
                            mHotList.add(wallpaper)
                        }

                        else -> {
                            if (index > 0) {
                                when (wallpaper.typeName) {
                                    // A wallpaper of the same type as the one before it joins that
                                    // group with no new title. Index 0 never reaches here, because
                                    // it always matches firstTypeName.
                                    list[index - 1].typeName -> {
                                        mixedList.add(wallpaper)
                                    }

                                    else -> {
                                        // Counts every item of this type on the page and subtracts
                                        // one when there is more than one. For example, 3 of type
                                        // B give a title num of 2, and 1 gives 1. A type split
                                        // into separate runs gets a title at the start of each
                                        // run.
                                        var num: Int = 0
                                        list.forEach {
                                            if (it.typeName == wallpaper.typeName) {
                                                num++
                                            }
                                        }
                                        num = if (num > 1) num - 1 else num
                                        mixedList.add(
                                            WallpaperAdapter.ItemTitle(
                                                title = wallpaper.typeName,
                                                num = num,
                                            )
                                        )
                                        mixedList.add(wallpaper)
                                        mixedList.size
                                    }
                                }
                            }
                        }
                    }
                }
                // Replaces the whole list and returns, so the first page never goes through the
                // append path.
                adapter.submitList(mixedList)
                return
            }
        }

        // The append path continues the last group on screen. beforeType is the last row's type,
        // or "" when the last row is not a wallpaper, so a new page then always starts with a
        // title.
        var beforeType: String?
        var rangeNum = 0
        // rangeNum counts the leading wallpapers that continue the existing group. isFirst stops
        // that count at the first new title.
        var isFirst = true

        val lastPosition = adapter.items.size - 1
        if (lastPosition < 0) {
            return
        }
        val lastItem = adapter.items[lastPosition]
        beforeType = if (lastItem is StaticWallpaperListApi.Wallpaper) {
            lastItem.typeName
        } else {
            ""
        }

        // Walks the page in order and adds a title at each change of type, with num set to that
        // type's count on the page minus one. For example, last row A and page [A, A, B, B] give
        // rangeNum 2, then Title(B, 1), B, B.
        lifecycleScope.launch(Dispatchers.Main) {
            runBlocking {
                list.forEach { w ->
                    if (w.typeName != beforeType) {
                        mixedList.add(
                            WallpaperAdapter.ItemTitle(
                                title = w.typeName,
                                num = list.count { it.typeName == w.typeName } - 1 // 计算当前类型的数量
                            )
                        )
                        beforeType = w.typeName
                        isFirst = false
                    } else {
                        if (isFirst) {
                            rangeNum++
                        }
                    }
                    mixedList.add(w) // 将当前壁纸添加到混合列表中
                }
            }
            // 标题后第二项与标题同类型时追加占位壁纸; a copy is walked, since placeholders are appended to mixedList
            mixedList.toList().forEachIndexed { index, _ ->
                val titleIndex = index - 2
                // Looks two items back for a title. For example, [Title B, B1, B2] triggers at B2,
                // and one placeholder is added at the end of mixedList, not beside B2.
                if (titleIndex >= 0 && mixedList[titleIndex] is WallpaperAdapter.ItemTitle) {
                    val type = (mixedList[titleIndex] as WallpaperAdapter.ItemTitle).title
                    if (type == (mixedList[index] as? StaticWallpaperListApi.Wallpaper)?.typeName) {
                        createPlaceholderWallpaper()?.let { mixedList.add(it) }
                    }
                }
            }
            // Adds the continuing wallpapers to the count of the last title already shown and
            // redraws that row. Example: rangeNum 2 turns num 4 into 6.
            if (rangeNum > 0) {
                var itemTitle = adapter.items.filterIsInstance<WallpaperAdapter.ItemTitle>().last()
                itemTitle.num = itemTitle.num + rangeNum
                adapter.notifyItemChanged(adapter.items.indexOf(itemTitle))
            }
            // Appends the new page after the existing rows.
            adapter.addAll(mixedList)
        }
    }

    /**
     * These codes are what the intent extra carries and what skinType compares against.
     */
    enum class SkinType(val code: Int) {
        APP_SKIN(0),
        CHARGE(1),
        CALL(2)
    }

    companion object {
        /**
         * 创建用于启动AppSkinListActivity的Intent
         */
        fun createIntent(context: Context, skinType: SkinType): Intent {
            // Stores the code under the same key that skinType reads.
            return Intent(context, AppSkinListActivity::class.java).apply {
                putExtra("exra.skin.type", skinType.code)
            }
        }
    }


}
