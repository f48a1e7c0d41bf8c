/*
 * Shows one app skin in a wallpaper detail pager and applies it as the app skin. The skin's
 * dynamic wallpaper video plays as a preview through VideoPlayerManager, and the cover image stays
 * visible until the first frame renders. The Wallpaper argument seeds videoPath with its first
 * remote resUrl, and the view model's refreshed detail resets it. The download flow turns it into
 * a local file path through downloadedPath and saveFile. performUse and saveFile share videoPath,
 * skinSetting and applyAfterDownload to write SettingStore and start LockScreenService. initView
 * must run before any click handler, because it fills the lateinit skinSetting and binds the
 * listeners.
 */
package app.lorvalia

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.FileTools
import app.ads.GiftIdQuery
import app.binding.DashboardBinding
import app.fontlist.BaseWallpaperDetailFragment
import app.norlalio.PermissionHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.preload.SettingStore
import app.ui.ToastUtils
import app.video.VideoPlayerManager
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.net.model.APPSkinSetting
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.DIYSkinActivity
import com.jalrotro.richway.ui.activity.DIYSkinActivity.SkinType
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.AppSkinSettingDialog
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Acts as the player's callback so the preview can react to playback, but only onRenderingStart
 * does any work.
 */
class AppSkinDetailFragment : BaseWallpaperDetailFragment(), VideoPlayerManager.VideoPlayerCallback {

    /**
     * Intentionally empty; the detail request is sent from initView through
     * mViewModel.loadAppSkinDetail.
     */
    override fun loadData() = Unit

    private var wallpaper: Wallpaper? = null
    /**
     * Hands the current skin to the base class; it changes when the view model delivers a
     * refreshed detail, so the base class reads the latest one.
     */
    override val wallpaperItem: Any?
        get() = wallpaper

    init {
        // Assigned at construction, so the report type is in place before any lifecycle callback
        // of the base class runs.
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.APP_SKIN
    }

    /**
     * Holds the remote resUrl at first and the saved local path after saveFile; while it is null,
     * performUse downloads before applying.
     */
    private var videoPath: String? = null

    override fun bindClickListeners() {
        // super runs first so the base class's own handlers stay bound next to the ones added
        // here.
        super.bindClickListeners()
        binding.imageFive.setOnClickListener(::onSkinSettingClick)
        binding.imageFour.setOnClickListener(::onPreviewClick)
        binding.cardEight.setOnClickListener(::onChargeClick)
        binding.cardFive.setOnClickListener(::onCallClick)
        binding.cardEleven.setOnClickListener(::onDynamicWallpaperClick)
        binding.textThirteen.setOnClickListener(::onQqSkinOn)
        binding.textSixteen.setOnClickListener(::onQqSkinOff)
    }

    private fun onChargeClick(view: View){
        // Records an analytics event before resolving the source.
        MobclickAgent.onEvent(requireContext(), "cddhxq.IM")
        // An empty or null videoPath falls back to the first dynamic wallpaper's resUrl. If
        // wallpaper or its list is null, or the list is empty, a message is shown. After saveFile,
        // videoPath holds the local file path, so the editor gets that path instead of the remote
        // URL.
        val resUrl = if (videoPath.isNullOrEmpty()) wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl else videoPath
        resUrl?.let {
            startActivity(DIYSkinActivity.createIntent(requireContext(), it, SkinType.CHARGE, wallpaper?.vipFlag?:false, wallpaper?.let { GiftIdQuery.containsAnyId(it.id)}?:false))
        } ?: ToastUtils.showResToast(requireActivity(), R.string.str_resource_not_exists)
    }

    private fun onCallClick(view: View){
        // Uses the same source fallback as onChargeClick, but opens the editor in CALL mode and
        // records no event.
        val resUrl = if (videoPath.isNullOrEmpty()) wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl else videoPath
        resUrl?.let {
            startActivity(DIYSkinActivity.createIntent(requireContext(), it, SkinType.CALL, wallpaper?.vipFlag?:false, wallpaper?.let { GiftIdQuery.containsAnyId(it.id)}?:false))
        } ?: ToastUtils.showResToast(requireActivity(), R.string.str_resource_not_exists)
    }

    private fun onDynamicWallpaperClick(view: View){
        // Uses the same source fallback again and opens the editor in DYNAMIC_WALLPAPER mode.
        val resUrl = if (videoPath.isNullOrEmpty()) wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl else videoPath
        resUrl?.let {
            startActivity(DIYSkinActivity.createIntent(requireContext(), it, SkinType.DYNAMIC_WALLPAPER, wallpaper?.vipFlag?:false, wallpaper?.let { GiftIdQuery.containsAnyId(it.id)}?:false))
        } ?: ToastUtils.showResToast(requireActivity(), R.string.str_resource_not_exists)
    }

    private fun onQqSkinOn(view: View){
        updateSkinButtons(true)
    }

    private fun onQqSkinOff(view: View){
        updateSkinButtons(false)
    }

    /**
     * Changes only the preview image and the two button backgrounds. Nothing is written to
     * skinSetting or SettingStore here, so the toggle is not kept until a save path stores it.
     */
    private fun updateSkinButtons(isQqSkin: Boolean){
        if (isQqSkin){
            binding.imageTwo.setImageResource(R.drawable.ic_qq_bg)
            binding.textThirteen.setBackgroundResource(R.drawable.shape_black_12)
            binding.textSixteen.setBackgroundResource(R.drawable.shape_white_12)
        }else{
            binding.imageTwo.setImageResource(R.drawable.ic_no_notifications_black_24dp)
            binding.textThirteen.setBackgroundResource(R.drawable.icon_qq_uncheck)
            binding.textSixteen.setBackgroundResource(R.drawable.icon_wx_checked)

        }
    }

    private fun onPreviewClick(view: View) {
        // Records an analytics event and a debug log, and does nothing else.
        MobclickAgent.onEvent(requireActivity(), "yypfyl.IM")
        logDebug("yypfyl.IM")
    }

    /**
     * Filled from SettingStore in initView; saveFile and performUse check isInitialized before
     * they read it.
     */
    private lateinit var skinSetting: APPSkinSetting

    private fun onSkinSettingClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "yypfsz.CK")
        logDebug("yypfsz.CK")
        // The dialog starts from the fragment's current skinSetting. Each change is stored on the
        // dialog and shown in the preview at once, without reassigning this fragment's field.
        val dialog = AppSkinSettingDialog(requireContext(), skinSetting)
        dialog.setOnSkinChangedListener {
            dialog.skinSetting = it
            updateSkinButtons(dialog.skinSetting.isQQSkin)
            // Alpha is kept as a percentage, so 60 becomes 0.6f view opacity.
            binding.imageTwo.alpha = it.alpha.toFloat() / 100
        }
        dialog.showPopupWindow()
    }

    private val helper: PermissionHelper by lazy {
        // Lazy, so the helper is only built on first use; performUse is passed to it as its
        // callback.
        PermissionHelper(this::performUse)
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val permission =
                    it.data?.getStringExtra("exra.window.permission.").toString()
                // On OK, the permission named in the result's extra is passed on, so the helper
                // can move to the next pending one.
                helper.checkNextPermission(requireActivity(), permission)
                Log.d("permissionHelper", permission)
            } else if (PermissionDialog.isShowing()) {
                val permission = PermissionWindowActivity.permission
                // Without OK, and only while the permission dialog is open, this waits 300 ms off
                // the main thread. It then re-checks the permission recorded by
                // PermissionWindowActivity and refreshes the helper on the main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        delay(300)
                    }
                    if (permission != null) {
                        helper.checkNextPermission(requireActivity(), permission)
                    }
                    helper.onResume(requireActivity())
                }
            }
        }

    override fun performDownload() {
        // The base class's download action takes the same path as a download started for use.
        startDownload()
    }

    private fun startDownload() {
        // Always reads the remote URL rather than videoPath, so a local path from an earlier save
        // is never used as a download source.
        val url = wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showResToast(requireActivity(), R.string.str_resource_not_exists)
            return
        }
        XXPermissions.with(this)
            .permission(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                // Any denial ends in a toast, and no download starts.
                override fun onDenied(permissions: List<String>, allGranted: Boolean) {
                    val perStr = getString(R.string.txt_open_recard)
                    ToastUtils.showToast(requireActivity(), perStr)
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // The download only proceeds when all four requested permissions were granted;
                    // a partial grant shows a denial toast.
                    if (allGranted) {
                        url?.let {
                            val urls = it.split("/")
                            // Takes the last path segment as the file name, so for example
                            // ".../skins/a1.mp4" is saved as a1.mp4 in the app's DCIM folder.
                            val lastName = urls[urls.size - 1]
                            val descFile: File = File(
                                requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath,
                                lastName
                            )
                            binding.circleProgress.visibility = View.VISIBLE
                            binding.textTwelve.visibility = View.VISIBLE
                            // The progress ring is shown and reset to 0 before either branch; the
                            // downloadedPath observer hides it again.
                            binding.circleProgress.setProgress(0f, false)
                            if (descFile.exists()) {
                                // An earlier download with the same file name is reused. Its path
                                // is posted into the same LiveData, so saveFile runs without a new
                                // download.
                                mViewModel.downloadedPath.postValue(descFile.absolutePath)
                            } else {
                                mViewModel.downloadToFolder(requireActivity(), it, descFile)
                            }
                        }
                    } else {
                        ToastUtils.showResToast(requireActivity(), R.string.str_deny_permission)
                    }
                }
            })
    }

    override fun initView() {
        MobclickAgent.onEvent(requireActivity(), "yypfxq.IM")
        logDebug("yypfxq.IM")
        // Set before super.initView(), so wallpaperItem already returns the argument during
        // base setup.
        wallpaper = arguments?.getParcelable("exra.frament.skin")
        super.initView()
        // Keeps a value already set on this instance when the view is created again, instead of
        // reloading it from SettingStore.
        if (!::skinSetting.isInitialized)
            skinSetting = SettingStore.APPSkinData
        // Sets up the shared detail layout for a skin: shows the call, charge, dynamic wallpaper
        // and settings controls and hides the unrelated ones.
        binding.cardSix.visibility = View.GONE
        binding.cardFive.visibility = View.VISIBLE
        binding.cardThree.visibility = View.GONE
        binding.cardEight.visibility = View.VISIBLE
        binding.cardEleven.visibility = View.VISIBLE
        binding.imageFive.visibility = View.VISIBLE
        binding.textFourteen.visibility = View.GONE
        binding.listView.visibility = View.GONE

        binding.cardOne.visibility = View.GONE
        binding.textFifteen.text = getString(R.string.str_set_app_skin)

        // A null vipFlag counts as false, so the VIP tip stays hidden.
        setVipTipVisible(wallpaper?.vipFlag==true)
        binding.imageTwo.visibility = View.VISIBLE
        binding.imageTwo.setBackgroundColor(Color.WHITE)
        val resUrl = wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl
        videoPath = resUrl
        resUrl?.let {
            // Registers the remote source with the player; onDestroyView removes it by the same
            // URL.
            VideoPlayerManager.addSource(it)
        }

        val matrix = Matrix()
        // Shrinks the preview to 95% and shifts it right by 5% of the current view width. For
        // example, at width 400 it is scaled by 0.95 and moved 20 px.
        matrix.postScale(0.95f, 0.95f)
        val dx = binding.imageTwo.width * 0.05f
        matrix.postTranslate(dx, 0f)

        binding.imageTwo.imageMatrix = matrix

        // Restores the toggle state saved in SettingStore.
        updateSkinButtons(skinSetting.isQQSkin)

        // A missing cover URL becomes an empty string, so Glide is still called.
        val imgUrl = wallpaper?.url ?: ""
        loadPreviewImage(imgUrl)
        mViewModel.downloadedPath.observe(viewLifecycleOwner) {
            // The progress UI is hidden for every emitted value, null included, but only a
            // non-null path is saved.
            binding.circleProgress.visibility = View.GONE
            binding.textTwelve.visibility = View.GONE
            if (it != null) {
                saveFile(it)
            }
        }
        mViewModel.downloadProgress.observe(viewLifecycleOwner) {
            // The value is a percentage: 42 shows as "42%" and sets the ring to 42f.
            binding.textTwelve.text = "$it%"
            binding.circleProgress.setProgress(it.toFloat(), false)
        }
        mViewModel.skinWallpaper.observe(viewLifecycleOwner) {
            if (it != null) {
                wallpaper = it
                updateCollectIcon(it.isYes)
                showCopyrightIfNeeded()
                // Resets videoPath to the refreshed remote URL, replacing any local path set
                // earlier by saveFile.
                videoPath = it.dynamicWallpaperList?.firstOrNull()?.resUrl
            }
        }
        // Bound only after skinSetting and wallpaper are set, because the handlers read both.
        bindClickListeners()
        // An id of 0 is requested when there is no wallpaper argument.
        mViewModel.loadAppSkinDetail(this, wallpaper?.id ?: 0)
        binding.cardThree.visibility = View.GONE
    }

    private fun loadPreviewImage(url: String) {
        Glide.with(this).load(url).centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Also sets the drawable by hand as soon as it is ready. Returning false lets
                    // Glide still deliver it to the target with the cross-fade.
                    binding.imageFour.setImageDrawable(resource)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide.
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageFour)
    }

    /**
     * Adds the file to the album on the IO dispatcher, then continues on the main thread. The
     * callback passed there is empty.
     */
    private fun saveFile(u: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                FileTools.insertVideoAlbum(u) { }
            }
            if (isDownloadPending()!!){
                showToast(R.string.str_tip_save_success, R.drawable.ic_outline_star)
            }
            // From here on, the preview, the editors and performUse use the local file instead of
            // the remote URL.
            videoPath = u
            // Applies only on the page the pager currently shows. For example, a download that
            // ends on page 3 while page 4 is visible keeps the path but applies nothing. This cast
            // requires the host to be WallpaperDetailActivity.
            if (wallpaperPosition!= (activity as WallpaperDetailActivity).getCurrentPosition()) {
                return@launch
            }

            if (applyAfterDownload){
                if (!::skinSetting.isInitialized)
                    skinSetting = SettingStore.APPSkinData
                skinSetting.videoPath = videoPath
                // Writes the local video path into the stored skin and sets needSkin. Later
                // performUse calls then skip the permission gate.
                SettingStore.APPSkinData = skinSetting
                SettingStore.needSkin = true
                showToast(R.string.str_save_success, R.drawable.ic_outline_star)
                MobclickAgent.onEvent(requireContext(), "yypfszcg.IM")
                logDebug("yypfszcg.IM")
                LockScreenService.start()
                SetSuccessDialog.show(requireActivity())
            }
        }
    }

    private val wallpaperPosition: Int by lazy {
        // Position within the pager, read once; -1 when the argument is missing.
        arguments?.getInt("exra.frament.wallpaper.position")?:-1
    }

    override fun performUse() {
        val map = hashMapOf<String, String>()
        // A null wallpaper or name is sent as the text "null".
        map["name"] = wallpaper?.name.toString()
        MobclickAgent.onEvent(requireContext(), "yypfswpf.CK", map)
        // Unless needSkin is set, permissions gate use. With no dialog yet, a failed
        // checkPermission stops here. With a dialog, any item still at status 0 reopens it and
        // stops.
        if (!SettingStore.needSkin){
            val dialog = helper.permissionDialog
            if (dialog == null){
                if(!helper.checkPermission(requireActivity(), AppSkinListActivity.SkinType.APP_SKIN, null)){
                    return
                }
            }else{
                dialog.getItems().forEach {
                    if(it.status == 0){
                        helper.permissionDialog?.showPopupWindow()
                        return
                    }
                }
            }
        }
        // With no source yet, the download runs first, and saveFile applies the skin once the file
        // is stored.
        if (videoPath == null) {
            applyAfterDownload = true
            startDownload()
        }else{
            // Same current-page check as in saveFile, so an off-screen page never writes the skin.
            if (wallpaperPosition!= (activity as WallpaperDetailActivity).getCurrentPosition()) {
                return
            }
            pendingSet = true
            if (!::skinSetting.isInitialized)
                skinSetting = SettingStore.APPSkinData
            skinSetting.videoPath = videoPath
            // Stores whatever videoPath holds, either the remote URL or a saved local path.
            SettingStore.APPSkinData = skinSetting
            SettingStore.needSkin = true

            XXPermissions.with(requireContext())
                .permission(Manifest.permission.PACKAGE_USAGE_STATS)
                .request { permissions, allGranted ->
                }
            if (pendingSet!!) {
                LockScreenService.start()
                SetSuccessDialog.show(requireActivity())
                showToast(R.string.str_save_success, R.drawable.ic_outline_star)
                MobclickAgent.onEvent(requireContext(), "yypfszcg.IM")
                logDebug("yypfszcg.IM")
            }
        }
    }

    // set when a download is started from performUse, so the skin is applied once the file is saved
    private var applyAfterDownload: Boolean = false

    override fun onResume() {
        // The progress bar stays visible until onRenderingStart reports the first frame.
        super.onResume()
        binding.progressBar.visibility = View.VISIBLE
        VideoPlayerManager.attachToContainer(requireContext(), binding.frameContainer, this)
        val urlSource = UrlSource()
        urlSource.setUri(videoPath)
        // Prepares videoPath, which may be remote or local, so the preview follows the latest
        // saved file.
        VideoPlayerManager.prepareSource(urlSource)
        helper.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // Releases the player and shows the cover image again, so a paused page shows the still
        // image instead of a blank container.
        VideoPlayerManager.pauseAndRelease()
        binding.imageFour.visibility = View.VISIBLE
        VideoPlayerManager.setCallback(null)
        // Gives the helper the result launcher and the lifecycle scope for permission screens
        // opened while paused.
        helper.onPause(requireContext(), permissionLauncher,lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the player's view from this page's container before releasing it, then removes
        // the source registered in initView by its resUrl.
        binding.frameContainer.removeAllViews()
        VideoPlayerManager.pauseAndRelease()
        wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl?.let { VideoPlayerManager.removeSource(it) }
    }

    override fun onRenderingStart() {
        // Hides the loading indicator and the cover once video frames are on screen, unless the
        // fragment is already detached.
        if (!isDetached){
            binding.progressBar.visibility = View.GONE
            binding.imageFour.visibility = View.GONE
        }
    }

    override fun onLoadingStarted() {
    }

    override fun onLoadingFinished() {
    }

    override fun onVideoError(msg: String) {
    }

    override fun onVideoResumed() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoPause() {
    }

    companion object {
        /**
         * Argument keys must match the ones read in initView and by wallpaperPosition.
         */
        fun newInstance(wallpaper: Wallpaper, postion: Int): AppSkinDetailFragment {
            val fragment = AppSkinDetailFragment()
            val args = Bundle()
            args.putInt("exra.frament.wallpaper.position", postion)
            args.putParcelable("exra.frament.skin", wallpaper)
            fragment.arguments = args
            return fragment
        }
    }


}
