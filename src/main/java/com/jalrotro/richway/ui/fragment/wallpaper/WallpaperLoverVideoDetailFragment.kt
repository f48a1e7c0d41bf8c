/*
 * Shows a detail page for a lover-type video wallpaper: it previews the video through
 * SinglePlayerManager, downloads the file, and passes a URL to DIYSkinActivity or
 * VideoWallPaperService to apply it. initView reads the item from the arguments. The view model's
 * loverWallpaper, downloadedPath and downloadProgress observers then update the UI and set
 * videoUrl. performDownload and performUse both go through startDownload. After the download,
 * saveFile adds the video to the media library and, when playWhenReady is set, starts the live
 * wallpaper flow. handleActivityResult and onResume share resultCanceled, pendingSet and videoUrl
 * to decide whether SettingStore.videoWallPaperUrl is written.
 */
package com.jalrotro.richway.ui.fragment.wallpaper

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.FileTools
import app.ads.FileUtils
import app.ads.GiftIdQuery
import app.fontlist.BaseWallpaperDetailFragment
import app.preload.SettingStore
import app.ui.ToastUtils
import app.video.SinglePlayerManager
import app.video.VideoPlayerManager
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.service.VideoWallPaperService
import com.jalrotro.richway.ui.activity.DIYSkinActivity
import com.umeng.analytics.MobclickAgent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperLoverVideoDetailFragment : BaseWallpaperDetailFragment(),
    VideoPlayerManager.VideoPlayerCallback {

    init {
        // Runs during construction, so the report type is already set before any lifecycle
        // callback of the base class runs.
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.LOVER
    }

    companion object {
        fun newInstance(wallpaper: LoverWallpaperListApi.LoverWallpaperItem): WallpaperLoverVideoDetailFragment {
            return WallpaperLoverVideoDetailFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in initView; otherwise wallpaperItem stays
                    // null until loverWallpaper emits.
                    putParcelable("exra.frament.wallpaper.lover.video", wallpaper)
                }
            }
        }
    }

    /**
     * Set first from the arguments, then replaced by every non-null loverWallpaper emission.
     */
    override var wallpaperItem: LoverWallpaperListApi.LoverWallpaperItem? = null

    /**
     * 启动器
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(result)
        }

    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.cardEight.setOnClickListener { onAppSkinClick(it) }
        binding.cardThree.setOnClickListener { onChargeClick(it) }
        binding.cardFive.setOnClickListener { onCallButtonClick(it) }
    }

    /**
     * Picks videoUrl when it is non-empty, otherwise coupleUrl. After a download, videoUrl is the
     * local file path, so the local file is passed. If both are null, nothing is started.
     */
    fun onCallButtonClick(view: View) {
        MobclickAgent.onEvent(requireContext(),"bzxqldx.CK")
        val url = videoUrl?.takeIf { it.isNotEmpty() } ?: wallpaperItem?.coupleUrl
        if (url != null) {
            startActivity(
                DIYSkinActivity.createIntent(
                    requireActivity(),
                    url,
                    DIYSkinActivity.SkinType.CALL,
                    wallpaperItem?.vipFlag ?: false,
                    wallpaperItem?.let {
                        // True only when GiftIdQuery lists this item's id; with no item the flag
                        // is false.
                        GiftIdQuery.containsAnyId(it.id)
                    } ?: false
                )
            )
        }
    }

    /**
     * Same URL choice and flags as onCallButtonClick, but opens DIYSkinActivity with APP_SKIN.
     */
    fun onAppSkinClick(view: View) {
        MobclickAgent.onEvent(requireContext(),"bzxqpf.CK")
        val url = videoUrl?.takeIf { it.isNotEmpty() } ?: wallpaperItem?.coupleUrl
        if (url != null) {
            startActivity(
                DIYSkinActivity.createIntent(
                    requireContext(),
                    url,
                    DIYSkinActivity.SkinType.APP_SKIN,
                    wallpaperItem?.vipFlag ?: false,
                    wallpaperItem?.let {
                        GiftIdQuery.containsAnyId(it.id)
                    } ?: false
                )
            )
        }
    }

    /**
     * Same URL choice and flags as onCallButtonClick, but opens DIYSkinActivity with CHARGE.
     */
    fun onChargeClick(view: View) {
        MobclickAgent.onEvent(requireContext(),"bzxqcddh.CK")
        val url = videoUrl?.takeIf { it.isNotEmpty() } ?: wallpaperItem?.coupleUrl
        if (url != null) {
            startActivity(
                DIYSkinActivity.createIntent(
                    requireActivity(),
                    url,
                    DIYSkinActivity.SkinType.CHARGE,
                    wallpaperItem?.vipFlag ?: false,
                    wallpaperItem?.let {
                        GiftIdQuery.containsAnyId(it.id)
                    } ?: false
                )
            )
        }

    }

    /**
     * 接收返回结果
     */
    private var resultCanceled = false
    /**
     * A cancel clears pendingSet and sets resultCanceled, so the onResume that follows does not
     * store the URL.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            Log.d("VideoEngine", "RESULT_CANCELED")
            resultCanceled = true
            pendingSet = false
        } else {
            // 设置成功
            Log.d("VideoEngine", "ok")
            // Assumes videoUrl is non-null, as it is whenever the launcher was started: performUse
            // checks it, and saveFile assigns it just before launching.
            SettingStore.videoWallPaperUrl = videoUrl!!
        }
    }

    /**
     * Null until loverWallpaper emits (then coupleUrl) or a download finishes (then the local
     * path).
     */
    private var videoUrl: String? = null
    /**
     * True only when the download was triggered by performUse, so saveFile goes on to set the
     * wallpaper.
     */
    private var playWhenReady: Boolean = false

    /**
     * Names the local file after the last path segment of coupleUrl. For example, "…/a/b.mp4"
     * becomes "b.mp4" in the external "video" folder. An empty or null URL only shows a toast.
     */
    private fun startDownload() {
        val url = wallpaperItem?.coupleUrl
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showResToast(requireActivity(), R.string.wallpaper_list_video_null)
            return
        }
        url?.let {
            val split = url.split("/")
            val fileName = split.last()
            val folder = FileUtils.getExternalFolderPath("video")
            val filePath = File(folder, fileName)
            //执行下载任务
            binding.circleProgress.visibility = View.VISIBLE
            binding.textTwelve.visibility = View.VISIBLE
            // Resets the ring to 0 so a value from an earlier run is not shown.
            binding.circleProgress.setProgress(0f, false)
            mViewModel.downloadToFolder(requireActivity(), url, filePath)
        }
    }

    override fun initView() {
        // Read the argument before super.initView() so that wallpaperItem already returns the
        // item if the base class asks for it during setup.
        wallpaperItem = arguments?.getParcelable("exra.frament.wallpaper.lover.video")
        super.initView()
        Glide.with(this).load(wallpaperItem?.url).into(binding.imageFour)

        binding.cardSix.visibility = View.GONE
        binding.cardFive.visibility = View.VISIBLE
        binding.cardThree.visibility = View.VISIBLE
        binding.cardEight.visibility = View.VISIBLE

        // When the detail arrives, videoUrl becomes coupleUrl, so a later performUse skips the
        // download and uses the remote URL.
        mViewModel.loverWallpaper.observe(this) {
            if (it != null) {
                wallpaperItem = it
                binding.textFourteen.text = wallpaperItem?.name
                updateCollectIcon(wallpaperItem?.isYes)
                showCopyrightIfNeeded()
                setVipIconVisible(it.vipFlag)
                videoUrl = wallpaperItem?.coupleUrl
            }
        }

        /**
         * 下载到指定位置
         */
        mViewModel.downloadedPath.observe(this) {
            // Hides the progress views even when the path is null; a null path skips saving.
            binding.circleProgress.visibility = View.GONE
            binding.textTwelve.visibility = View.GONE
            if (it != null) {
                saveFile(it)
            }
        }

        /**
         * 获取进度
         */
        mViewModel.downloadProgress.observe(this) {
            // The value is shown as a percent, e.g. 42 becomes "42%" and fills the ring to 42.
            binding.textTwelve.text = "$it%"
            binding.circleProgress.setProgress(it.toFloat(), false)
        }

        binding.textFourteen.text = wallpaperItem?.name

        binding.progressBar.visibility = View.VISIBLE

        // Bound after the cards' visibility is set.
        bindClickListeners()

        //加载静态壁纸
        mViewModel.loadLoverStaticWallpaper(this, wallpaperItem?.id ?: 0)

    }


    private fun saveFile(it: String) {
        lifecycleScope.launch {
            // Runs the media library insert off the main thread; the steps after it resume on the
            // main thread.
            withContext(Dispatchers.IO) {
                /**
                 * 保存到媒体库中
                 */
                FileTools.insertVideoAlbum(it) { _ ->
                }
            }

            if (isDownloadPending() == true) {
                showToast(
                    R.string.download_success,
                    R.drawable.wallpaper_downloaded
                )
            }

            // From here on, the local file replaces the remote URL for preview, skins and
            // wallpaper.
            videoUrl = it

            // 仅在点击“使用”触发下载时，下载完成后直接设置壁纸
            if (playWhenReady) {
                // Marks the set as in progress so onResume stores the URL when the user comes
                // back.
                pendingSet = true
                VideoWallPaperService.startLiveWallpaper(requireContext(), videoUrl!!, resultLauncher)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the preview container and drops the player source cached under coupleUrl.
        binding.frameContainer.removeAllViews()
        wallpaperItem?.coupleUrl?.let {
            VideoPlayerManager.removeSource(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the shared player and shows the static cover until rendering starts again in
        // onResume.
        SinglePlayerManager.pauseAndRelease()
        binding.imageFour.visibility = View.VISIBLE
    }

    override fun onLoadingStarted() {
    }

    override fun onRenderingStart() {
        // Hides the spinner and cover once the first frame renders.
        if (!this.isDetached) {
            binding.progressBar.visibility = View.GONE
            binding.imageFour.visibility = View.GONE
        }
    }

    override fun onVideoPause() {
        if (!this.isDetached) {

        }

    }

    override fun onVideoResumed() {
    }

    override fun onLoadingFinished() {
    }

    override fun onResume() {
        // Read before super.onResume(), which clears pendingSet once it has confirmed the set.
        val setPending = pendingSet
        super.onResume()
        binding.progressBar.visibility = View.VISIBLE
        // Stores videoUrl only on the return from a set that was not cancelled; merely opening or
        // returning to the page leaves the stored wallpaper URL alone.
        if (!resultCanceled && setPending && videoUrl != null) {
            SettingStore.videoWallPaperUrl = videoUrl.toString()
        }

        with(requireContext()) {
            // Reattaches the shared player to this page's container, with this fragment as its
            // callback.
            SinglePlayerManager.attachToContainer(this, binding.frameContainer, this@WallpaperLoverVideoDetailFragment)
        }

        val source = UrlSource()
        // Prefers videoUrl, such as the downloaded path, and falls back to coupleUrl when it is
        // null or empty.
        source.uri = if (videoUrl.isNullOrEmpty()) {
            wallpaperItem?.coupleUrl
        } else {
            videoUrl
        }

        SinglePlayerManager.prepareSource(source)
    }

    override fun performDownload() {
        // A plain download does not apply the wallpaper when it finishes.
        playWhenReady = false
        startDownload()
    }

    override fun performUse() {
        // Without a URL yet, downloads first; saveFile then starts the wallpaper because
        // playWhenReady is true.
        if (videoUrl == null) {
            playWhenReady = true
            startDownload()
            return
        }
        pendingSet = true
        //启动服务，设置为壁纸
        VideoWallPaperService.startLiveWallpaper(requireContext(), videoUrl!!, resultLauncher)
    }

    override fun onVideoComplete() {

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onVideoError(msg: String) {

    }

    override fun loadData() {
        //ignore
    }
}
