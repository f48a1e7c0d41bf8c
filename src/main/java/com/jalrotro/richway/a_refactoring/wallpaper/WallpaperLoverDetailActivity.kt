/*
 * Shows a swipeable full-screen video list of lover wallpapers and lets the user apply the
 * selected item as a video wallpaper, a dual video wallpaper, an app skin, a charge animation or a
 * call screen. initView wires up the player and hands off to initData, which loads each list
 * item's URL into the player and installs a listener that routes adapter actions by string id and
 * values by numeric type. Skin, call and charge requests first pass a permission gate held by
 * permissionHelper. When that helper's check completes, it calls applyWallpaperByType, which reads
 * the companion's currentItem and wallpaperType. Video wallpaper results come back through
 * videoLauncher, and onResume reports success once WallpaperSession marks a wallpaper as set.
 */
package com.jalrotro.richway.a_refactoring.wallpaper

import android.animation.Animator
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ItemWallpaperBinding
import app.binding.PlayerOverlayBinding
import app.norlalio.PermissionHelper
import app.preload.SettingStore
import app.wallpaper.WallpaperNetwork
import app.wallpaper.WallpaperSession
import app.wallpaper.WallpaperSetter
import app.wallpaper.love.LoveWallpaperAdapter
import ads.AdManager
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.ali_views.AliyunListPlayerViewLove
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.LoverWallpaperListApi.LoverWallpaperItem
import com.jalrotro.richway.net.api.WallpaperReportApi.WallpaperReportType
import com.jalrotro.richway.ui.activity.AppSkinListActivity.SkinType
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperLoverDetailActivity : BaseActivity<PlayerOverlayBinding>() {

    private var playerView: AliyunListPlayerViewLove? = null
    private val TAG = "WallpaperDetailActivity"
    /**
     * Reassigned for each item in initData's loop, so after setup it holds the id of the last list
     * item; it stays -1 when the list extra is absent.
     */
    private var currentVideoId = -1
    /**
     * Read from the intent extra written by createIntent on first access. It is null when that
     * extra is missing, and then initData skips all player setup.
     */
    private val wallpaperListLazy = lazy {
        intent.getParcelableArrayListExtra<LoverWallpaperItem>("exra.wallpaper.list")
    }
    /**
     * Both launchers are registered as field initializers so that they exist before the activity
     * is started, as the Activity Result API requires.
     */
    private val videoLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onVideoEngineResult(result) }
    /**
     * Receives the result of the permission window screen; onPause hands this launcher to
     * permissionHelper, which can launch it.
     */
    private val windowPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onWindowPermissionResult(result)
        }
    private var permissionHelper: PermissionHelper? = null
    private val typeLazy = lazy { intent.getIntExtra("exra.wallpaper.list.type", 0) }
    /**
     * Opens the membership page with slide-in and slide-out bottom animations; it is invoked when
     * the adapter reports the isMember action.
     */
    private val memberCallback = {
        startActivity(
            Intent(this, MemberDetailActivity::class.java),
            ActivityOptions.makeCustomAnimation(
                this,
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
            ).toBundle()
        )
    }

    /**
     * State held here is shared process-wide and outlives each activity instance. createIntent,
     * the setters and the onValue handlers write it, and applyWallpaperByType reads currentItem
     * and wallpaperType from it.
     */
    companion object {
        private var currentItem: LoverWallpaperItem? = null
        /**
         * Set in initView and cleared in onDestroy, so it is null whenever no instance of this
         * activity has been initialized or one has just been destroyed.
         */
        var instance: WallpaperLoverDetailActivity? = null
        private var wallpaperList: List<LoverWallpaperItem> = ArrayList()
        /**
         * Starts at 1, the video wallpaper branch in applyWallpaperByType. Only setWallpaperType
         * changes it, so the permission callback applies whichever type was last set there.
         */
        private var wallpaperType = 1

        /**
         * Stores the list twice: in the companion for getWallpaperList callers, and as a
         * parcelable extra that initData reads. The extra also carries the start index.
         */
        fun createIntent(
            context: Context,
            wallPaperList: ArrayList<LoverWallpaperItem>,
            currentPosition: Int
        ): Intent {
            return Intent(context, WallpaperLoverDetailActivity::class.java).apply {
                WallpaperLoverDetailActivity.wallpaperList = wallPaperList
                putParcelableArrayListExtra("exra.wallpaper.list", wallPaperList)
                putExtra("exra.wallpaper.list.current.position", currentPosition)
            }
        }

        fun getWallpaperList() = wallpaperList

        fun getWallpaperType() = wallpaperType
        fun setCurrentItem(item: LoverWallpaperItem) {
            currentItem = item
        }

        fun setWallpaperList(list: List<LoverWallpaperItem>) {
            wallpaperList = list
        }

        fun setWallpaperType(value: Int) {
            wallpaperType = value
        }
    }

    /**
     * instance is assigned before initData runs. permissionHelper is only created after initData
     * returns, so it is still null during initData itself.
     */
    override fun initView() {
        window?.setBackgroundDrawableResource(R.color.black)
        playerView = binding.videoPlayer
        instance = this
        initData()
        permissionHelper = PermissionHelper(checkCompleteListener = {
            applyWallpaperByType(getWallpaperType())
        })
    }

    /**
     * Clears the static instance and releases the player. hideOverlays also cancels the guide's
     * share animation, whose end listener otherwise restarts it.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        instance = null
        playerView?.releasePlayer()
        hideOverlays()
    }

    /**
     * Marks the player as backgrounded and passes the window-permission launcher and the lifecycle
     * scope to the helper's pause handling.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        playerView?.setOnBackground(true)
        permissionHelper?.onPause(this, windowPermissionLauncher, lifecycleScope)

    }

    /**
     * Runs again after any launched screen returns, which is where checkSetSuccess reports a
     * wallpaper that was just set.
     */
    override fun onResume() {
        super.onResume()
        playerView?.setOnBackground(false)
        permissionHelper?.onResume(this)
        Log.d(TAG, "onResume: ")
        checkSetSuccess()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
        playerView?.setOnBackground(true)
    }

    /**
     * Hides the three overlay layouts and cancels their animations. It is called from onDestroy
     * and from the comment-count click.
     */
    private fun hideOverlays() {
        with(binding) {
            bottomLayout.isVisible = false
            shareAnimation.cancelAnimation()
            middleLayout.isVisible = false
            collectAnimation.cancelAnimation()
            topLayout.isVisible = false
            likeAnimation.cancelAnimation()
        }
    }

    private fun getWallpaperListItems(): ArrayList<LoverWallpaperItem>? = wallpaperListLazy.value

    /**
     * Builds the player's playlist from the intent list. Each item's URL is the cached path in
     * SettingStore.detailMap.videoPath when one exists for its id, and otherwise its coupleUrl.
     * For example, ids 7 and 9 with only 9 cached give [coupleUrl of 7, cached path of 9], and the
     * SparseArray maps 0 to "7" and 1 to "9".
     */
    private fun initData() {
        val itemList = getWallpaperListItems()
        itemList?.let { list ->
            val currentPosition = intent.getIntExtra("exra.wallpaper.list.current.position", 0)
            val sp = SparseArray<String>()
            sp.size().let {
                for (i in 0 until list.size) {
                    currentVideoId = list[i].id
                    // containsKey is checked first, so the following !! only reads a key known to
                    // be in the map.
                    val videoUrl = if (SettingStore.detailMap.videoPath.containsKey(currentVideoId)) {
                        SettingStore.detailMap.videoPath[currentVideoId]!!
                    } else {
                        list[i].coupleUrl
                    }
                    playerView?.addVideoUrl(videoUrl, currentVideoId.toString())
                    sp.put(i, currentVideoId.toString())
                }
            }
            // playerView is assigned from the binding in initView just before initData runs, so
            // these non-null assertions hold. The table maps each playlist index to its item id as
            // a string.
            playerView!!.correlationTable = sp
            // The start index defaults to 0 when the extra is missing.
            playerView!!.scrollTo(currentPosition)
            playerView!!.setClickListener(object : LoveWallpaperAdapter.OnItemActionListener {
                override fun onAction(id: String, wallpaperId: Int?, isCollected: Int?) {
                    // Routes adapter taps by view-id string. "reward" and any unknown id do
                    // nothing.
                    when (id) {
                        "isMember" -> memberCallback()

                        "ivBack" -> onBackPressed()
                        "conDownload" -> {
                            // Shows the done toast and reports the download. The id falls back to
                            // 1 when null, and the final argument is always true.
                            showToast(R.string.download_done, R.drawable.ic_app_toast_success)
                            WallpaperNetwork.reportWallpaperAction(
                                this@WallpaperLoverDetailActivity,
                                wallpaperId ?: 1,
                                3,
                                1,
                                true
                            )
                        }

                        "conCollect" -> {
                            // Reports only when collectInfo has an entry for this id, passing that
                            // stored value as the final argument; the fallback id here is 0.
                            SettingStore.detailMap.collectInfo[wallpaperId]?.let {
                                WallpaperNetwork.reportWallpaperAction(
                                    this@WallpaperLoverDetailActivity,
                                    wallpaperId ?: 0,
                                    3,
                                    3,
                                    it
                                )
                            }
                        }

                        "reward" -> {
                        }
                    }
                }

                override fun onValue(value: Any?, type: Int?) {
                    // Types 1 and 2 start video wallpapers through videoLauncher. Types 4, 5 and 6
                    // store the item in currentItem, pass the permission gate and then apply it;
                    // other types are ignored. For types 2, 4, 5 and 6, value must be a
                    // LoverWallpaperItem, or the cast throws ClassCastException.
                    when (type) {
                        1 -> {
                            WallpaperSession.startVideoWallpaper(
                                this@WallpaperLoverDetailActivity,
                                value.toString(),
                                videoLauncher
                            )
                        }

                        2 -> {
                            val item = value as LoverWallpaperItem
                            // Both video arguments are the item's coupleUrl, and a null coupleUrl
                            // throws at the !!.
                            val url = item.coupleUrl!!
                            WallpaperSession.startDoubleVideoWallpaper(
                                this@WallpaperLoverDetailActivity,
                                url,
                                item.coupleUrl!!,
                                videoLauncher
                            )
                        }

                        // When SettingStore.needSkin is true, the gate is skipped. Otherwise, if
                        // the helper already has a dialog, the first item with status 0 reopens
                        // its popup and ends the coroutine; if no item has status 0, setSkin runs.
                        // Without a dialog, a false result from checkPermission ends it.
                        // currentItem is stored first so that the helper's completion callback can
                        // apply the same item later.
                        4 -> lifecycleScope.launch {
                            val item = value as LoverWallpaperItem
                            currentItem = item
                            if (!SettingStore.needSkin) {
                                if (permissionHelper?.permissionDialog != null) {
                                    permissionHelper?.permissionDialog?.getItems()?.forEach {
                                        if (it.status == 0) {
                                            permissionHelper?.permissionDialog?.showPopupWindow()
                                            return@launch
                                        }
                                    }
                                } else if (!permissionHelper!!.checkPermission(
                                        this@WallpaperLoverDetailActivity,
                                        SkinType.APP_SKIN,
                                        null
                                    )
                                ) return@launch
                            }
                            // setSkin runs on the IO dispatcher, and the coroutine then resumes on
                            // the main thread.
                            withContext(Dispatchers.IO) { WallpaperSetter.setSkin(this@WallpaperLoverDetailActivity, item) }
                        }

                        // Same permission gate as type 4, using needCall and SkinType.CALL.
                        6 -> lifecycleScope.launch {
                            val item = value as LoverWallpaperItem
                            currentItem = item
                            if (!SettingStore.needCall) {
                                if (permissionHelper?.permissionDialog != null) {
                                    permissionHelper?.permissionDialog!!.getItems().forEach {
                                        if (it.status == 0) {
                                            permissionHelper?.permissionDialog?.showPopupWindow()
                                            return@launch
                                        }
                                    }
                                } else if (!permissionHelper!!.checkPermission(
                                        this@WallpaperLoverDetailActivity,
                                        SkinType.CALL,
                                        null
                                    )
                                ) return@launch
                            }
                            withContext(Dispatchers.IO) { WallpaperSetter.setCall(this@WallpaperLoverDetailActivity, item) }
                        }

                        // Same permission gate as type 4, using needCharge and SkinType.CHARGE.
                        5 -> lifecycleScope.launch {
                            val item = value as LoverWallpaperItem
                            currentItem = item
                            if (!SettingStore.needCharge) {
                                if (permissionHelper?.permissionDialog != null) {
                                    permissionHelper?.permissionDialog!!.getItems().forEach {
                                        if (it.status == 0) {
                                            permissionHelper?.permissionDialog?.showPopupWindow()
                                            return@launch
                                        }
                                    }
                                } else if (!permissionHelper!!.checkPermission(
                                        this@WallpaperLoverDetailActivity,
                                        SkinType.CHARGE,
                                        null
                                    )
                                ) return@launch
                            }
                            withContext(Dispatchers.IO) { WallpaperSetter.setCharge(this@WallpaperLoverDetailActivity, item) }
                        }
                    }
                }

                // Shows the member-or-reward dialog. Choice 0 goes through dialogToPay. Any other
                // choice shows a reward ad and re-runs handleLoverWallpaperClick with true as the
                // last argument unless the ad result is false; a null result also proceeds.
                override fun onPreview(
                    binding: ItemWallpaperBinding,
                    data: LoverWallpaperItem,
                    lifecycleOwner: LifecycleOwner,
                    listener: LoveWallpaperAdapter.OnItemActionListener
                ) {
                    val activity = this@WallpaperLoverDetailActivity
                    MemberAndRewardAdDialog(activity) { view ->
                        if (view == 0) {
                            activity.dialogToPay {
                                WallpaperSetter.handleLoverWallpaperClick(
                                    binding, data, lifecycleOwner, listener, true
                                )
                            }
                        } else AdManager.showRewardAd {
                            if (it != false) WallpaperSetter.handleLoverWallpaperClick(
                                binding,
                                data,
                                lifecycleOwner,
                                listener,
                                true
                            )
                        }
                    }.setEventName(
                        when (data.type) {
                            WallpaperReportType.STATIC.type -> "jtbzsztc.IM"
                            WallpaperReportType.DYNAMIC.type -> "dtbzsztc.IM"
                            WallpaperReportType.LOVER.type -> ""
                            WallpaperReportType.APP_SKIN.type -> "yypfsztc.IM"
                            WallpaperReportType.CHARGE.type -> "cddhsztc.IM"
                            WallpaperReportType.Call.type -> "ldxsztc.IM"
                            else -> ""
                        }
                    )
                }
            })
            afterPlayerSetup()
            setupGuide()
            // Tapping the comment count dismisses every overlay, including the guide.
            binding.commentCount.setOnClickListener {
                hideOverlays()
            }
        }
    }

    private fun afterPlayerSetup() {
    }

    /**
     * A cancelled result clears isSetWallpaper, so checkSetSuccess shows nothing on resume. Any
     * other result code stores WallpaperSession.videoPath as the video wallpaper URL when it is
     * non-null, and leaves the flag set for checkSetSuccess to report.
     */
    private fun onVideoEngineResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CANCELED) {
            Log.d("VideoEngine", "RESULT_CANCELED")
            WallpaperSession.isSetWallpaper = false
        } else {
            Log.d("VideoEngine", "ok")
            val path = WallpaperSession.videoPath
            if (path != null) SettingStore.videoWallPaperUrl = path
        }
    }


    /**
     * On RESULT_OK, the helper continues with the permission name carried in the result extra. On
     * any other code, and only while the permission dialog is showing, it waits 300 ms, continues
     * with PermissionWindowActivity.permission if that is set, and then re-runs the helper's
     * resume check.
     */
    private fun onWindowPermissionResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra("exra.window.permission.").toString().let {
                permissionHelper?.checkNextPermission(this, it)
            }
        } else {
            if (PermissionDialog.isShowing()) {
                val permission = PermissionWindowActivity.permission
                lifecycleScope.launch(Dispatchers.Main) {
                    // delay only suspends the coroutine, so the main thread is not blocked during
                    // the wait.
                    withContext(Dispatchers.IO) { delay(300) }
                    permission?.let {
                        permissionHelper?.checkNextPermission(this@WallpaperLoverDetailActivity, it)
                    }
                    permissionHelper?.onResume(this@WallpaperLoverDetailActivity)
                }
            }
        }
    }

    /**
     * Uses up the isSetWallpaper flag. When isFirstSetWallpaper is true it shows SetSuccessDialog,
     * and otherwise a toast. Both paths record the same analytics event, and the flag is then
     * reset so that a later resume does not repeat the report.
     */
    private fun checkSetSuccess() {
        if (WallpaperSession.isSetWallpaper) {
            if (SettingStore.isFirstSetWallpaper) {
                SetSuccessDialog.show(this)
            } else showToast(R.string.set_success, R.drawable.ic_app_toast_success)

            MobclickAgent.onEvent(App.context, "qlbzszcg.IM"); logUm( "qlbzszcg.IM")
            WallpaperSession.isSetWallpaper = false
        }
    }

    // 1: video wallpaper, 4: app skin, 5: charge animation, 6: call screen
    private fun applyWallpaperByType(type: Int) {
        // Called by permissionHelper once its check completes. It does nothing when currentItem is
        // null or the type is not 1, 4, 5 or 6, and unlike onValue it calls the setters without
        // switching to the IO dispatcher.
        when (type) {
            5 -> {
                currentItem?.let {
                    WallpaperSetter.setCharge(this, it)
                }
            }
            6 -> {
                currentItem?.let {
                    WallpaperSetter.setCall(this, it)
                }
            }
            4 -> {
                currentItem?.let {
                    WallpaperSetter.setSkin(this, it)
                }
            }
            1 -> {
                // Prefers the cached path for the item id over coupleUrl, the same choice initData
                // makes.
                currentItem?.let { it1 ->
                    WallpaperSession.startVideoWallpaper(
                        this,
                        (SettingStore.detailMap.videoPath[it1.id] ?: it1.coupleUrl).toString(),
                        videoLauncher
                    )
                }

            }
        }
    }

    /**
     * Shows the guide only while showedLoverDWallPaperGuide is false. The flag is set before the
     * guide appears, so the guide is not offered again even if it is never tapped.
     */
    private fun setupGuide() {
        if (SettingStore.showedLoverDWallPaperGuide) return
        SettingStore.showedLoverDWallPaperGuide = true
        binding.bottomLayout.isVisible = true
        binding.bottomLayout.setOnClickListener { onGuideClick(it) }
        // Replaying the animation on each end keeps it looping while the guide is shown.
        binding.shareAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                binding.shareAnimation.playAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        binding.shareAnimation.playAnimation()
    }

    /**
     * Dismisses the guide by hiding its layout and cancelling the looping share animation.
     */
    fun onGuideClick(view: View) {
        binding.bottomLayout.isVisible = false
        binding.shareAnimation.cancelAnimation()
    }

}
