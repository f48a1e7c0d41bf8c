/*
 * Shows one video wallpaper inside a set of detail pages: it reads the wallpaper, its list and a
 * type code from the fragment arguments, shows a Glide cover image, and hides that cover once the
 * shared VideoPlayerManager reports the first rendered frame. The player is attached and prepared
 * on every resume and released on pause and when the view is destroyed, so playback follows the
 * visible page. Downloads run through the view model, and this page observes their progress and
 * finished path; a finished path is passed to FileTools.insertVideoAlbum and then becomes
 * videoUrl. Setting the live wallpaper needs that local path, so performUse starts a download and
 * sets playAfterResolve when the path is missing, saveFile resumes the set once the path arrives,
 * and onPlayerResult handles the outcome.
 */
package app.lorvalia

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.ClickGuard
import app.ads.FileTools
import app.ads.FileUtils
import app.fontlist.BaseWallpaperDetailFragment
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
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.service.VideoWallPaperService
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/*
 * Video wallpaper detail page
 * */
class WallpaperVideoDetailFragment : BaseWallpaperDetailFragment(), VideoPlayerManager.VideoPlayerCallback {

    /**
     * Index of this page in wallpaperList, as stored by newInstance. The value is -1 only when
     * there are no arguments, because a missing key reads as 0. It is compared with the host
     * activity's current position so that only the page on screen starts a wallpaper set.
     */
    private val position: Int by lazy { arguments?.getInt("exra.frament.wallpaper.position") ?: -1 }

    /**
     * Full list passed to newInstance. The click handlers only check that it is non-null and then
     * pass just the current wallpaper.
     */
    private val wallpaperList: ArrayList<StaticWallpaperListApi.Wallpaper>? by lazy {
        arguments?.getParcelableArrayList("exra.frament.wallpaper.video.list")
    }

    /**
     * Type code forwarded to createIntentWithType. It is 0 when the key is missing.
     */
    private val videoType: Int by lazy {
        arguments?.getInt("exra.frament.wallpaper.video.type", 0) ?: 0
    }

    // Reusable ActivityResultLauncher instance

    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPlayerResult(result)
    }

    /**
     * Taken from the arguments in initView and later replaced by a non-null skinWallpaper result.
     */
    private var wallpaper: StaticWallpaperListApi.Wallpaper? = null
    /**
     * Local path of the downloaded video, set only in saveFile and null until a download finishes.
     * The player, clicks and settings all prefer it over the remote resUrl.
     */
    private var videoUrl: String? = null
    /**
     * Cleared in saveFile right before it starts the deferred set, so one download starts at most
     * one set.
     */
    private var playAfterResolve = false // Whether to set the wallpaper once the download finishes

    /**
     * First dynamic item's imgUrl, or the wallpaper's url when that is null. loadCover reads it.
     */
    private var imageUrl: String? = null

    /**
     * Makes the base class report this page's wallpaper as DYNAMIC.
     */
    init {
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.DYNAMIC
    }

    /**
     * Data is requested at the end of initView through loadDynamicWallpaper instead.
     */
    override fun loadData() {

    }

    override fun initView() {
        // Read before super.initView() so that wallpaperItem already returns this wallpaper
        // during the base setup.
        wallpaper = arguments?.getParcelable("exra.frament.wallpaper.video")
        super.initView()

        binding.cardSix.visibility = View.GONE
        binding.cardFive.visibility = View.VISIBLE
        binding.cardThree.visibility = View.VISIBLE
        binding.cardEight.visibility = View.VISIBLE
        binding.imageTwo.visibility = View.GONE
        binding.cardSeven.visibility = View.GONE

        // Assumes a non-empty dynamicWallpaperList when one is present, because get(0) on an empty
        // list throws. Only a null list is covered by the safe calls.
        val item = wallpaper?.dynamicWallpaperList?.get(0)
        imageUrl = item?.imgUrl ?: wallpaper?.url

        // Observe the downloaded file path
        mViewModel.downloadedPath.observe(viewLifecycleOwner) { path ->
            binding.circleProgress.visibility = View.GONE
            // Any emitted value hides the ring and the percentage, including null. performDownload
            // reads those visibilities to decide whether a download is already running.
            binding.textTwelve.visibility = View.GONE

            // A null path only clears the progress UI.
            if (path != null) {
                saveFile(path)
            }
        }
        // Observe download progress
        mViewModel.downloadProgress.observe(viewLifecycleOwner) { progress ->
            binding.textTwelve.text = "$progress%"
            // The value is an integer percentage. For example, 42 shows "42%" and passes 42f to
            // the ring.
            binding.circleProgress.setProgress(progress.toFloat(), false)
        }

        // vipFlag must be exactly true for the VIP icon to show, so null hides it.
        updateCollectIcon(wallpaper?.isYes)
        setVipIconVisible(wallpaper?.vipFlag == true)
        showCopyrightIfNeeded()

        val resUrl = wallpaper?.dynamicWallpaperList?.get(0)?.resUrl
        if (resUrl != null) {
            // Hands the remote video to the shared VideoPlayerManager before onResume prepares
            // playback.
            VideoPlayerManager.addSource(resUrl)
        }

        binding.textFourteen.text = wallpaper?.name

        // The spinner and cover stay visible until onRenderingStart hides them.
        binding.progressBar.visibility = View.VISIBLE
        binding.imageFour.visibility = View.VISIBLE
        loadCover()

        bindClickListeners()

        // Load dynamic wallpaper info
        mViewModel.loadDynamicWallpaper(this, wallpaper?.id ?: 0)
        // Refresh the wallpaper and its collect state
        mViewModel.skinWallpaper.observe(viewLifecycleOwner) { sw ->
            if (sw != null) {
                // Update local wallpaper object and collect icon
                this.wallpaper = sw
                // A null result keeps the copy from the arguments. Later clicks and resumes use
                // whichever object is current.
                updateCollectIcon(sw.isYes)
            }
        }
    }

    // Current wallpaper for the base class
    override val wallpaperItem: Any? get() = wallpaper

    // Custom click listeners for video-specific behavior
    override fun bindClickListeners() {
        // Runs first, so the listeners assigned below replace any that the base class set on the
        // same cards.
        super.bindClickListeners()  // Call base class bindings

        // Each card opens the detail page with its own entry code
        binding.cardThree.setOnClickListener { onPlayClick(it) }

        binding.cardEight.setOnClickListener { onCoverClick(it) }

        binding.cardFive.setOnClickListener { onListClick(it) }
    }

    private fun onCoverClick(view: View) {
        // Records an analytics event, then opens WallpaperDetailActivity holding only the current
        // wallpaper at index 0 with source HOMELIST and entry code 5. Nothing opens when
        // wallpaperList is null.
        MobclickAgent.onEvent(requireContext(), "bzxqcddh.CK")

        // A downloaded local path wins over the remote resUrl. The value is null when
        // dynamicWallpaperList is null.
        val u = videoUrl.takeIf { !it.isNullOrEmpty() } ?: wallpaper?.dynamicWallpaperList?.get(0)?.resUrl

        val intent = wallpaperList?.let {
            WallpaperDetailActivity.createIntentWithType(
                requireContext(), arrayListOf(wallpaper!!), 0,
                WallpaperDetailActivity.ListSource.HOMELIST, videoType, 5
            )
        }
        intent?.let { startActivity(it) }
    }

    /**
     * Works like onCoverClick but also logs the event name locally and uses entry code 6.
     */
    private fun onListClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "bzxqldx.CK")
        logDebug("bzxqldx.CK")

        val u = videoUrl.takeIf { !it.isNullOrEmpty() } ?: wallpaper?.dynamicWallpaperList?.get(0)?.resUrl

        val intent = wallpaperList?.let {
            WallpaperDetailActivity.createIntentWithType(
                requireContext(), arrayListOf(wallpaper!!), 0,
                WallpaperDetailActivity.ListSource.HOMELIST, videoType, 6
            )
        }
        intent?.let { startActivity(it) }

    }

    /**
     * Works like onCoverClick with entry code 4, and is also skipped when wallpaper is null.
     */
    private fun onPlayClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "bzxqpf.CK")

        val u = videoUrl.takeIf { !it.isNullOrEmpty() } ?: wallpaper?.dynamicWallpaperList?.get(0)?.resUrl

        wallpaper?.let { item ->
            val intent = wallpaperList?.let {
                WallpaperDetailActivity.createIntentWithType(
                    requireContext(), arrayListOf(wallpaper!!), 0,
                    WallpaperDetailActivity.ListSource.HOMELIST, videoType, 4
                )
            }
            intent?.let { startActivity(it) }
        }

    }

    // Track whether last activity result was canceled
    private var resultCanceled = false

    /**
     * The loading callbacks need no UI work here, because the cover is removed in
     * onRenderingStart.
     */
    override fun onLoadingStarted() {}

    private fun loadCover() {
        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imageFour.setImageDrawable(resource)
                    // Returning false from both callbacks lets Glide finish its own handling, so
                    // imageFour still gets the cross-faded image.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imageFour)
    }

    override fun onLoadingFinished() {

    }

    /**
     * First rendered frame: hiding the spinner and cover reveals the video in frameContainer. The
     * isDetached check skips this once the fragment is detached.
     */
    override fun onRenderingStart() {
        if (!isDetached) {
            Log.d("video--", "onRenderingStart")
            binding.progressBar.visibility = View.GONE
            binding.imageFour.visibility = View.GONE
        }

    }

    override fun onVideoComplete() {
        Log.d("video--", "onVideoComplete")

    }

    override fun onVideoPause() {
        Log.d("video--", "onVideoPause")

    }

    override fun onVideoResumed() {

    }


    /**
     * Errors are only logged. The cover and spinner stay as they are.
     */
    override fun onVideoError(msg: String) {
        Log.d("video--", "onVideoError")

    }


    override fun onResume() {
        super.onResume()
        Log.d("video--", "onResume")

        // Attach the player to the container, with this fragment as callback
        VideoPlayerManager.attachToContainer(requireContext(), binding.frameContainer, this)
        // After a cancelled picker result, later resumes no longer overwrite the stored wallpaper
        // URL. Nothing is stored when there is neither a local path nor a resUrl.
        if (!resultCanceled) {
            (videoUrl.takeIf { !it.isNullOrEmpty() } ?: wallpaper?.dynamicWallpaperList?.get(0)?.resUrl)?.let {
                SettingStore.videoWallPaperUrl = it
            }
        }

        // Prepare the player with the downloaded file or the remote url
        val urlSource = UrlSource()
        // Uses the same order as everywhere else: the local file once downloaded, otherwise the
        // first resUrl. The value may be null.
        val uri = videoUrl.takeIf { !it.isNullOrEmpty() } ?: wallpaper?.dynamicWallpaperList?.get(0)?.resUrl
        urlSource.setUri(uri)
        // Preparing after attachToContainer on every resume rebuilds playback from the current
        // source, so a download finished meanwhile plays from disk.
        VideoPlayerManager.prepareSource(urlSource)

    }

    /**
     * Releases the shared player and shows the cover again, so the page shows a still image until
     * the next resume renders a frame.
     */
    override fun onPause() {
        super.onPause()
        Log.d("video--", "onPause")
        VideoPlayerManager.pauseAndRelease()
        binding.imageFour.visibility = View.VISIBLE

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("video--", "onDestroyView")
        // Removes the player views from this page's container before releasing.
        binding.frameContainer.removeAllViews()
        VideoPlayerManager.pauseAndRelease()
        binding.imageFour.visibility = View.VISIBLE

        // Clearing the callback stops the shared manager from calling into this fragment after its
        // view is gone.
        VideoPlayerManager.setCallback(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("player1", "onHiddenChanged")
        // when hidden==false it means fragment is shown to the user
        // when hidden==true it means this fragment is hidden from the user
    }


    // Use performDownload / performUse overrides from base
    override fun performDownload() {
        if (ClickGuard.isRapidClick(2000)) return
        // A visible ring or percentage means a download is running, so a second one is not
        // started.
        if (binding.textTwelve.visibility != View.VISIBLE && binding.circleProgress.visibility != View.VISIBLE) {
            downloadVideo()
        }
    }

    /**
     * Setting the wallpaper needs a local file. Without one, this method downloads and leaves the
     * rest to saveFile.
     */
    override fun performUse() {
        val downloadedVideo = videoUrl
        if (downloadedVideo == null) {
            playAfterResolve = true
            downloadVideo()
            return
        }
        // Only the page matching the host's current position may start the set. The cast fails
        // unless the host is that WallpaperDetailActivity.
        if (position != (activity as com.jalrotro.richway.ui.activity.WallpaperDetailActivity).getCurrentPosition()) return
        // progressBar stays visible until onRenderingStart, so a tap before the first frame is
        // ignored.
        if (binding.progressBar.visibility == View.VISIBLE) return
        // pendingSet and loading are raised before launching so that onPlayerResult can lower them
        // on cancel.
        pendingSet = true
        setLoading(true)
        VideoWallPaperService.startLiveWallpaper(requireContext(), downloadedVideo, resultLauncher)
    }

    private fun downloadVideo() {
        val urlToCheck = wallpaper?.dynamicWallpaperList?.get(0)?.resUrl

        if (urlToCheck.isNullOrEmpty()) {
            ToastUtils.showResToast(requireActivity(), R.string.file_does_not_exist)
            return
        }

        // The file name is everything after the last slash of resUrl, query string included. For
        // example, a resUrl ending in /v/abc.mp4 gives abc.mp4 in the external video folder.
        val items = urlToCheck.split("/")
        val fileName = items[items.size - 1]
        val externalFolderPath = FileUtils.getExternalFolderPath("video")
        val filePath = File(externalFolderPath, fileName)
        // Showing the ring and percentage marks the download as running until the downloadedPath
        // observer hides them.
        binding.circleProgress.visibility = View.VISIBLE
        binding.textTwelve.visibility = View.VISIBLE
        binding.circleProgress.setProgress(0f, false)
        mViewModel.downloadToFolder(requireActivity(), urlToCheck, filePath)
    }

    /**
     * RESULT_CANCELED lowers pendingSet and loading and sets resultCanceled, so later onResume
     * calls stop overwriting SettingStore.videoWallPaperUrl. Any other result code stores the
     * local path instead.
     */
    private fun onPlayerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            Log.d("VideoEngine", "RESULT_CANCELED")
            resultCanceled = true
            pendingSet = false
            setLoading(false)
        } else {
            Log.d("VideoEngine", "ok")
            videoUrl?.let {
                SettingStore.videoWallPaperUrl = it // Save the file path in the settings
            }
        }
    }

    private fun saveFile(path: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Runs the album insert on the IO dispatcher. The empty lambda ignores its
                // callback.
                FileTools.insertVideoAlbum(path) {}
            }

            // The success toast shows only when the base class reports this download as pending.
            if (isDownloadPending()) {
                showToast(R.string.download_success, R.drawable.hint_to_save)
            }
            // Stored before the position check, so a page that is not current still keeps the
            // local file for later playback and sets.
            videoUrl = path
            // Pages that are not current leave this coroutine here, with playAfterResolve
            // untouched.
            if (position != (activity as com.jalrotro.richway.ui.activity.WallpaperDetailActivity).getCurrentPosition()) return@launch
            if (playAfterResolve) {
                playAfterResolve = false
                pendingSet = true
                setLoading(true)
                VideoWallPaperService.startLiveWallpaper(requireContext(), path, resultLauncher)
            }

        }
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by all instances of this fragment.
         */
        private var loading = false
        /**
         * Writes the four keys that the lazy properties and initView read. postion must be a valid
         * index of the list, or wallpaper[postion] throws.
         */
        fun newInstance(wallpaper: ArrayList<StaticWallpaperListApi.Wallpaper>, postion: Int, type: Int): WallpaperVideoDetailFragment {
            val fragment = WallpaperVideoDetailFragment()
            val args = Bundle()
            args.putInt("exra.frament.wallpaper.position", postion)
            args.putParcelable("exra.frament.wallpaper.video", wallpaper[postion])
            args.putInt("exra.frament.wallpaper.video.type", type)
            args.putParcelableArrayList("exra.frament.wallpaper.video.list", wallpaper)
            fragment.arguments = args
            return fragment
        }

        fun setLoading(x: Boolean) {
            loading = x
        }
    }


}
