/*
 * Shows a vertical player list of wallpapers passed in the launching Intent, and turns the
 * player's action and type callbacks into reports, toasts, payment or reward-ad dialogs and
 * wallpaper-setting calls. The companion object keeps the list, list type, selected wallpaper,
 * current type and live instance as static state; the createIntent factories fill it before the
 * activity starts, and callbacks and PermissionHelper's lambda read it later. Skin, charge and
 * call wallpapers store the selection, may pass through PermissionHelper, and are then set on an
 * IO thread before a success message. Video wallpapers go through videoEngineLauncher, whose
 * result records the path. Paging runs from the player through RefreshListener to loadMore.
 */
package com.jalrotro.richway.a_refactoring.wallpaper

import ads.AdManager
import app.wallpaper.love.AliyunRecyclerViewAdapter
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.ali_views.AliyunListPlayerView
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import app.binding.ItemWallpaperBinding
import app.binding.PlayerListBinding
import app.wallpaper.WallpaperAnalytics
import app.wallpaper.WallpaperNetwork
import app.wallpaper.WallpaperSession
import app.wallpaper.WallpaperSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.norlalio.PermissionHelper
import app.preload.SettingStore
import app.ui.ToastUtils
import java.lang.ref.WeakReference

class WallpaperDetailActivity : BaseActivity<PlayerListBinding>() {

    private var loadingMore = false

    private val tag = "WallpaperDetailActivity"

    private var playerView: AliyunListPlayerView? = null
    /**
     * Opens MemberDetailActivity with custom enter and exit animations; invoked from the
     * "isMember" action.
     */
    private val memberDetailCallback: () -> Unit = {
        val intent = Intent(this, MemberDetailActivity::class.java)
        val options = ActivityOptions.makeCustomAnimation(this, R.anim.anim_activity_enter, R.anim.anim_activity_exit)

        startActivity(intent, options.toBundle())
    }

    override fun initView() {
        window?.setBackgroundDrawableResource(R.color.black)
        playerView = binding.listPlayerView
        // Set here and cleared in onDestroy, so getActivity returns this activity only between
        // those two points.
        instance = this@WallpaperDetailActivity

        setupPlayer()
        // Created after setupPlayer; the lambda reads getListType() only when PermissionHelper
        // invokes it, so it applies the companion's selectedWallpaper with whatever list type is
        // current at that moment.
        controller = PermissionHelper { applyWallpaperByType(getListType()) }
    }

    fun setupPlayer() {
        // With no wallpaper list in the Intent, none of the listeners, the refresh hook or the
        // guide are set up.
        getIntentWallpapers() ?: return

        // Falls back to the first item when the extra is absent.
        val startPosition = intent.getIntExtra("exra.wallpaper.list.current.position", 0)

        playerView!!.scrollToPosition(startPosition)
        playerView!!.setClickListener(object : AliyunRecyclerViewAdapter.OnWallpaperActionListener {
            override fun onAction(id: String, wallpaper: Int?, type: Int?) {
                when (id) {
                    "conCollect" -> {
                        // A wallpaper id with no entry in collectInfo ends the action here, so
                        // nothing is reported; a null id is looked up as a null key.
                        val collect = SettingStore.detailMap.collectInfo[wallpaper] ?: return
                        // Reports action code 3 with the collect flag; a null id is sent as 0 and
                        // a null type as 2.
                        WallpaperNetwork.reportWallpaperAction(
                            this@WallpaperDetailActivity,
                            wallpaper ?: 0,
                            type ?: 2,
                            3,
                            collect
                        )
                        // Only a true collect flag shows the success toast and logs the collect
                        // event.
                        if (collect) {
                            this@WallpaperDetailActivity.lifecycleScope.launch {
                                ToastUtils.showToast(
                                    this@WallpaperDetailActivity,
                                    App.context.getString(R.string.collect_success)
                                )
                                // Analytics run off the main thread; a null wallpaper id is logged
                                // as -1.
                                withContext(Dispatchers.IO) {
                                    WallpaperAnalytics.logCollect(getListType(), wallpaper ?: -1)
                                }
                            }
                        }
                    }

                    "reward" -> {
                    }

                    "conDownload" -> {
                        // The toast coroutine is only launched here, so the report below is sent
                        // without waiting for it.
                        lifecycleScope.launch {
                            showToast(R.string.save_image_success, R.drawable.ic_toast_success)
                        }

                        // Reports action code 1 with a fixed true flag; here a null id becomes 1
                        // and a null type 2.
                        WallpaperNetwork.reportWallpaperAction(
                            this@WallpaperDetailActivity,
                            wallpaper ?: 1,
                            type ?: 2,
                            1,
                            true
                        )
                    }

                    "ivBack" -> {
                        // Kept in the companion, so the value stays readable after this activity
                        // finishes.
                        setCurrentType(type ?: 0)
                        Log.d(tag, "click: ${getCurrentType()}")
                        onBackPressed()
                    }

                    "isMember" -> {
                        memberDetailCallback()
                    }
                }
            }

            // videoPath carries a path for type 1 and a StaticWallpaperListApi.Wallpaper for types
            // 2, 4, 5 and 6; the casts below throw ClassCastException if another object arrives.
            // Any other type does nothing.
            override fun onTypeChanged(videoPath: Any?, type: Int?) {
                when (type) {
                    //动态
                    1 -> {
                        // Stored in the session so videoEngineLauncher can save it as
                        // SettingStore.videoWallPaperUrl once the engine returns with a
                        // non-cancelled result.
                        WallpaperSession.videoPath = videoPath.toString()
                        WallpaperSession.startVideoWallpaper(
                            this@WallpaperDetailActivity,
                            videoPath.toString(),
                            videoEngineLauncher
                        )
                        WallpaperAnalytics.logOpenWallpaper(1)
                    }
                    //双联动
                    2 -> {
                        val wallpaper = videoPath as StaticWallpaperListApi.Wallpaper
                        // Both video URLs come from detailMap: one under the wallpaper id and one
                        // under id + 100, e.g. id 7 reads keys 7 and 107. If either is missing,
                        // nothing starts, but the open event below is still logged.
                        SettingStore.detailMap.videoPath[wallpaper.id]?.let { url1 ->
                            SettingStore.detailMap.videoPath[wallpaper.id + 100]?.let {
                                WallpaperSession.startDoubleVideoWallpaper(this@WallpaperDetailActivity, url1, it, videoEngineLauncher)
                            }
                        }
                        WallpaperAnalytics.logOpenWallpaper(2)
                    }
                    4 -> {
                        lifecycleScope.launch {
                            val wallpaper = videoPath as StaticWallpaperListApi.Wallpaper
                            // Stored before any permission check, so applyWallpaperByType finds it
                            // when PermissionHelper calls back after permissions are granted.
                            setSelectedWallpaper(wallpaper)
                            // When a permission dialog already exists, any item with status 0
                            // reopens its popup and aborts; if all items are non-zero, setting
                            // continues. With no dialog, a false checkPermission aborts.
                            if (SettingStore.needSkinPermission) {
                                // an item with state 0 means a permission is still missing
                                controller?.permissionDialog?.let { dialog ->
                                    dialog.getItems().forEach {
                                        if (it.status == 0) {
                                            controller?.permissionDialog?.showPopupWindow()
                                            return@launch
                                        }
                                    }
                                } ?: run {
                                    if (!controller!!.checkPermission(
                                            this@WallpaperDetailActivity,
                                            AppSkinListActivity.SkinType.APP_SKIN,
                                            null
                                        )
                                    ) {
                                        return@launch
                                    }
                                }
                            }
                            // isSetWallpaper is raised before setSkin so showSetSuccess shows its
                            // message. showSetSuccess moves to Main for the UI and lowers the flag
                            // again. Clearing permissionDialog sends the next request back through
                            // checkPermission.
                            withContext(Dispatchers.IO) {
                                WallpaperSession.isSetWallpaper = true
                                WallpaperSetter.setSkin(this@WallpaperDetailActivity, wallpaper)
                                showSetSuccess()
                                controller?.permissionDialog = null
                            }
                        }
                    }
                    5 -> {
                        lifecycleScope.launch {
                            val wallpaper = videoPath as StaticWallpaperListApi.Wallpaper
                            setSelectedWallpaper(wallpaper)
                            // The permission path runs when either SettingStore.needCharge or the
                            // charge setting's needCharge is false; only when both are true does
                            // it go straight to setting.
                            if (!SettingStore.needCharge || !WallpaperSetter.getChargeSettingOrInit().needCharge) {
                                controller?.permissionDialog?.let { dialog ->
                                    dialog.getItems().forEach {
                                        if (it.status == 0) {
                                            controller?.permissionDialog?.showPopupWindow()
                                            return@launch
                                        }
                                    }
                                } ?: run {
                                    if (!controller!!.checkPermission(
                                            this@WallpaperDetailActivity,
                                            AppSkinListActivity.SkinType.CHARGE,
                                            null
                                        )
                                    ) {
                                        return@launch
                                    }
                                }
                            }
                            withContext(Dispatchers.IO) {
                                WallpaperSession.isSetWallpaper = true
                                WallpaperSetter.setCharge(this@WallpaperDetailActivity, wallpaper)
                                showSetSuccess()
                                controller?.permissionDialog = null
                            }
                        }
                    }
                    //来电
                    6 -> {
                        lifecycleScope.launch {
                            val wallpaper = videoPath as StaticWallpaperListApi.Wallpaper
                            setSelectedWallpaper(wallpaper)
                            // Same pattern as the charge case, using needCall from SettingStore
                            // and from the call setting.
                            if (!SettingStore.needCall || !WallpaperSetter.getCallSettingOrInit().needCall) {
                                controller?.permissionDialog?.let { dialog ->
                                    dialog.getItems().forEach {
                                        if (it.status == 0) {
                                            controller?.permissionDialog?.showPopupWindow()
                                            return@launch
                                        }
                                    }
                                } ?: run {
                                    if (!controller!!.checkPermission(
                                            this@WallpaperDetailActivity,
                                            AppSkinListActivity.SkinType.CALL,
                                            null
                                        )
                                    ) {
                                        return@launch
                                    }
                                }
                            }
                            withContext(Dispatchers.IO) {
                                WallpaperSession.isSetWallpaper = true
                                WallpaperSetter.setCall(this@WallpaperDetailActivity, wallpaper)
                                showSetSuccess()
                                controller?.permissionDialog = null
                            }
                        }
                    }

                }
            }

            override fun onWallpaperBound(data: Any) {
                lifecycleScope.launch(Dispatchers.Main) { WallpaperSession.showCopyrightDialog(this@WallpaperDetailActivity, data) }
            }

            // Lets the user unlock a download by paying or by watching a reward ad. Both routes
            // re-enter WallpaperSetter.handleWallpaperClick with the same binding, data, owner,
            // listener and position, passing true.
            override fun onDownloadRequested(
                binding: ItemWallpaperBinding,
                data: Any,
                lifecycleOwner: LifecycleOwner,
                listener: AliyunRecyclerViewAdapter.OnWallpaperActionListener,
                position: Int
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val memberAndRewardAdDialog = MemberAndRewardAdDialog(this@WallpaperDetailActivity) { choice: Int ->
                        // 0 opens the payment, anything else the reward ad
                        if (choice == 0) {
                            dialogToPay {
                                WallpaperSetter.handleWallpaperClick(binding, data, lifecycleOwner, listener, true, position)
                            }
                        } else {
                            // Any result except false, including null, counts as a completed ad
                            // and continues the download.
                            AdManager.showRewardAd { result: Boolean? ->
                                if (result != false) {
                                    WallpaperSetter.handleWallpaperClick(binding, data, lifecycleOwner, listener, true, position)
                                }
                            }
                        }
                    }
                    // The event name depends on the wallpaper's report type; LOVER and unknown
                    // types get an empty name. The cast throws if data is not a Wallpaper.
                    val eventId =
                        run {
                            when ((data as StaticWallpaperListApi.Wallpaper).type) {
                                WallpaperReportApi.WallpaperReportType.STATIC.type -> {
                                    "jtbzsztc.IM"
                                }
                                WallpaperReportApi.WallpaperReportType.DYNAMIC.type -> {
                                    "dtbzsztc.IM"
                                }
                                WallpaperReportApi.WallpaperReportType.LOVER.type -> {
                                    ""
                                }
                                WallpaperReportApi.WallpaperReportType.APP_SKIN.type -> {
                                    "yypfsztc.IM"
                                }
                                WallpaperReportApi.WallpaperReportType.CHARGE.type -> {
                                    "cddhsztc.IM"
                                }
                                WallpaperReportApi.WallpaperReportType.Call.type -> {
                                    "ldxsztc.IM"
                                }
                                else -> ""
                            }
                        }
                    // Set after construction, inside the Main-thread coroutine that built the
                    // dialog.
                    memberAndRewardAdDialog.setEventName(eventId)
                }
            }
        })

        setupRefreshListener()

        // An index past the list's end throws, and the catch only prints it. The guide appears
        // only when the start item's type is 1.
        try {
            val wallpaper = getIntentWallpapers()!![startPosition]
            if (wallpaper.type == 1) {
                showGuide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Tapping this area hides all three guide overlays and cancels their animations.
        binding.guideDismissArea.setOnClickListener {
            stopView()
        }
    }

    fun setupRefreshListener() {
        playerView?.setOnRefreshDataListener(RefreshListener(this))
    }

    /**
     * Holds the activity through a WeakReference, so the player's listener does not keep a
     * finished activity reachable; once the activity is collected, refresh requests are dropped.
     */
    class RefreshListener(activity: WallpaperDetailActivity) : AliyunListPlayerView.OnRefreshDataListener {
        private val activityRef = WeakReference(activity)

        override fun onRefreshData(wallpaper: StaticWallpaperListApi.Wallpaper?, position: Int) {
            activityRef.get()?.loadMore(wallpaper, position)
        }
    }

    /**
     * Sources 4 and 5 (SEARCHLIST and SEARCH_RECOMMEND_LIST) have no paging, so refresh requests
     * are ignored for them.
     */
    private fun loadMore(wallpaper: StaticWallpaperListApi.Wallpaper?, position: Int) {
        if (getSource() == 5 || getSource() == 4) {
            return
        }
        loadingMore = true
        // launchWhenResumed holds the work until the activity is resumed, so a request made while
        // paused waits for the next resume.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                // Page number is position / 20 + 2, with 20 items per page and page 1 already
                // shown: position 19 requests page 2, position 25 page 3. A missing wall type is
                // sent as 0.
                WallpaperNetwork.loadWallpaperList(
                    this@WallpaperDetailActivity,
                    getListType(),
                    position / 20 + 2,
                    getWallType() ?: 0,
                    {},
                    { data ->
                        Log.d(tag, "onLoadMore: page:${position / 20}-size${data?.size}")
                        // Only the success callback does anything: it appends the new page to the
                        // player; the failure callback is empty.
                        playerView?.addWallpapers(data)
                    })
            }
        }
    }

    private var controller: PermissionHelper? = null

    /**
     * Receives the result of the video wallpaper engine. A cancel lowers isSetWallpaper, so
     * onResume shows no success. Any other result with list type 1 saves the session path as
     * SettingStore.videoWallPaperUrl.
     */
    private val videoEngineLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == RESULT_CANCELED) {
            Log.d("VideoEngine", "RESULT_CANCELED")
            WallpaperSession.isSetWallpaper = false
        } else {
            Log.d("VideoEngine", "ok")
            if (listType == 1) {
                WallpaperSession.videoPath?.let {
                    SettingStore.videoWallPaperUrl = it
                }
            }
        }
    }
    /**
     * Handed to PermissionHelper in onPause. On RESULT_OK the granted permission's name is read
     * from the result and the helper moves to the next one. Otherwise, if the permission dialog is
     * still showing, the helper continues from PermissionWindowActivity.permission and then
     * refreshes itself.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val curPermission = result?.data?.getStringExtra("exra.window.permission.").toString()
            controller?.checkNextPermission(this, curPermission)
        } else {
            if (PermissionDialog.isShowing()) {
                val permission = PermissionWindowActivity.permission
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // Waits 300 ms off the main thread, then continues on Main.
                        delay(300)
                    }
                    permission?.let {
                        controller?.checkNextPermission(this@WallpaperDetailActivity, it)
                    }
                    controller?.onResume(this@WallpaperDetailActivity)
                }
            }
        }
    }

    /**
     * Does nothing unless isSetWallpaper is raised. On the first set it shows SetSuccessDialog,
     * otherwise a toast. It then lowers the flag, so onResume calling it again shows nothing
     * twice.
     */
    private fun showSetSuccess() {
        Log.d(tag, "setSuccess: ")
        if (WallpaperSession.isSetWallpaper) {
            lifecycleScope.launch(Dispatchers.Main) {
                if (SettingStore.isFirstSetWallpaper) {
                    SetSuccessDialog.show(this@WallpaperDetailActivity)
                } else {
                    ToastUtils.showResToast(
                        this@WallpaperDetailActivity,
                        R.string.set_wallpaper_success,
                        R.drawable.ic_toast_success
                    )
                }
                WallpaperSession.isSetWallpaper = false
            }
        }
    }

    /**
     * Called by PermissionHelper with the current list type after permissions are granted. It runs
     * on the caller's thread, not on IO as the callback paths do. Types other than 1, 4, 5 and 6
     * do nothing, and nothing happens without a selected wallpaper.
     */
    private fun applyWallpaperByType(type: Int) {
        when (type) {
            1 -> {
                // The URL comes from detailMap under the wallpaper id, or else from the first
                // entry of its dynamic list.
                selectedWallpaper?.let { wallpaper ->
                    val url = (SettingStore.detailMap.videoPath[wallpaper.id]
                        ?: wallpaper.dynamicWallpaperList?.firstOrNull()?.resUrl).toString()
                    WallpaperSession.videoPath = url
                    WallpaperSession.startVideoWallpaper(
                        this,
                        url,
                        videoEngineLauncher
                    )
                }

            }
            4 -> {
                selectedWallpaper?.let { wallpaper ->
                    controller?.permissionDialog = null
                    WallpaperSession.isSetWallpaper = true
                    WallpaperSetter.setSkin(this, wallpaper)
                    showSetSuccess()
                }
            }
            5 -> {
                selectedWallpaper?.let { wallpaper ->
                    controller?.permissionDialog = null
                    WallpaperSession.isSetWallpaper = true
                    WallpaperSetter.setCharge(this, wallpaper)
                    showSetSuccess()
                }
            }
            6 -> {
                selectedWallpaper?.let { wallpaper ->
                    controller?.permissionDialog = null
                    WallpaperSession.isSetWallpaper = true
                    WallpaperSetter.setCall(this, wallpaper)
                    showSetSuccess()
                }
            }
        }
    }

    /**
     * Each lazy value is read from the Intent once, on first access.
     */
    private val intentWithWallpapers by lazy {
        intent.getParcelableArrayListExtra<StaticWallpaperListApi.Wallpaper>(
            "exra.wallpaper.list"
        )
    }
    /**
     * A missing extra yields 0, which neither matches the no-paging sources in loadMore nor any
     * ListSource value.
     */
    private val intentWithSource: Int? by lazy {
        intent.getIntExtra(
            "exra.wallpaper.list.source",
            0
        )
    }
    /**
     * Intents built by createIntentFromListener carry no type extra, so this stays 0 for them.
     */
    private val intentWithWallType: Int? by lazy {
        intent.getIntExtra(
            "exra.wallpaper.list.type",
            0
        )
    }

    fun getIntentWallpapers() = intentWithWallpapers
    fun getSource() = intentWithSource
    fun getWallType() = intentWithWallType

    //动态壁纸引导
    fun showGuide() {
        // Once the flag is set, later calls return early, so the guide appears only the first time
        // it is needed.
        if (SettingStore.showedVideoWallPaperGuide) {
            return
        }
        SettingStore.showedVideoWallPaperGuide = true
        binding.guideContainer.visibility = View.VISIBLE
        // Tapping the overlay hides it and stops its animation.
        binding.guideContainer.setOnClickListener {
            binding.guideContainer.visibility = View.GONE
            binding.guideAnimation.cancelAnimation()
        }
        binding.guideAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Restarting on end makes the guide loop until cancelAnimation is called from a
                // tap or from stopView.
                binding.guideAnimation.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        binding.guideAnimation.playAnimation()
    }

    //停止动画
    fun stopView() {
        // Called from the dismiss area and from onDestroy; all three guide overlays are hidden
        // whether or not they were shown.
        binding.guideContainer.visibility = View.GONE
        binding.guideAnimation.cancelAnimation()
        binding.secondGuideContainer.visibility = View.GONE
        binding.secondGuideAnimation.cancelAnimation()
        binding.thirdGuideContainer.visibility = View.GONE
        binding.thirdGuideAnimation.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause: ")
        // The player is put in background mode on pause and on stop, and taken out of it on
        // resume.
        playerView?.setOnBackground(true)
        // The helper receives the permission launcher and this scope each time the activity
        // pauses.
        controller?.onPause(this, permissionLauncher, lifecycleScope)

    }

    override fun onResume() {
        super.onResume()
        playerView?.setOnBackground(false)
        controller?.onResume(this)
        Log.d(tag, "onResume: ")
        // For list types 1 and 2, a pending success from a wallpaper set elsewhere is shown on
        // returning here, if isSetWallpaper is still raised.
        if (listType == 1 || listType == 2) {
            showSetSuccess()
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d(tag, "onStop: ")
        playerView?.setOnBackground(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy: ")
        instance = null
        playerView?.releasePlayer()
        stopView()
    }

    /**
     * Static state outlives each activity instance; each createIntent call overwrites the list and
     * list type before the next activity starts.
     */
    companion object {
        private var wallpaperList: List<StaticWallpaperListApi.Wallpaper> = ArrayList()

        @SuppressLint("StaticFieldLeak")
        private var instance: WallpaperDetailActivity? = null

        private var currentType = 0

        private var listType = 1

        private var selectedWallpaper: StaticWallpaperListApi.Wallpaper? = null

        fun createIntentFromListener(
            context: Context,
            wallPaperList: ArrayList<StaticWallpaperListApi.Wallpaper>,
            currentPosition: Int,
            source: com.jalrotro.richway.ui.activity.WallpaperDetailActivity.ListSource
        ): Intent {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            setWallpaperList(wallPaperList)
            // The list type comes from the first item, so an empty list throws
            // IndexOutOfBoundsException and a null type throws on the non-null assertion.
            setListType(wallPaperList[0].type!!)
            intent.putParcelableArrayListExtra("exra.wallpaper.list", wallPaperList)
            intent.putExtra("exra.wallpaper.list.current.position", currentPosition)
            // No wall type extra is added here, unlike createIntent.
            intent.putExtra("exra.wallpaper.list.source", source.value)
            return intent
        }

        //把源，type都传进去
        fun createIntent(
            context: Context,
            wallPaperList: ArrayList<StaticWallpaperListApi.Wallpaper>,
            currentPosition: Int,
            source: ListSource,
            wallType: Int
        ): Intent {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            setWallpaperList(wallPaperList)
            setListType(wallPaperList[0].type!!)
            intent.putParcelableArrayListExtra("exra.wallpaper.list", wallPaperList)
            intent.putExtra("exra.wallpaper.list.current.position", currentPosition)
            intent.putExtra("exra.wallpaper.list.source", source.value)
            intent.putExtra("exra.wallpaper.list.type", wallType)
            return intent
        }

        //强制类型
        fun createIntentWithType(
            context: Context,
            wallPaperList: ArrayList<StaticWallpaperListApi.Wallpaper>,
            currentPosition: Int,
            source: ListSource,
            wallType: Int,
            type: Int
        ): Intent {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            setWallpaperList(wallPaperList)
            // Uses the given type instead of the first item's type, so an empty list does not
            // throw here.
            setListType(type)
            intent.putParcelableArrayListExtra("exra.wallpaper.list", wallPaperList)
            intent.putExtra("exra.wallpaper.list.current.position", currentPosition)
            intent.putExtra("exra.wallpaper.list.source", source.value)
            intent.putExtra("exra.wallpaper.list.type", wallType)
            return intent
        }

        fun getActivity() = instance
        fun getCurrentType() = currentType
        fun getWallpaperList() = wallpaperList
        fun getListType() = listType

        fun setCurrentType(newCurrentType: Int) {
            currentType = newCurrentType
        }

        fun setSelectedWallpaper(wallpaper: StaticWallpaperListApi.Wallpaper?) {
            selectedWallpaper = wallpaper
        }

        fun setWallpaperList(wallpaperList: List<StaticWallpaperListApi.Wallpaper>) {
            this.wallpaperList = wallpaperList
        }

        fun setListType(type: Int) {
            this.listType = type
        }
    }

    /**
     * Only logs the stored type and finishes; nothing else runs on back.
     */
    override fun onBackPressed() {
        Log.d(tag, "click: $currentType")
        finish()
    }

    /**
     * Each value is sent as the "exra.wallpaper.list.source" extra; 4 and 5 turn off paging in
     * loadMore.
     */
    enum class ListSource(val value: Int) {
        HOMELIST(1),
        RANKINGLIST(2),
        COLLECTLIST(3),
        SEARCHLIST(4),
        SEARCH_RECOMMEND_LIST(5),
        TAG_RECOMMEND_LIST(6);
    }
}
