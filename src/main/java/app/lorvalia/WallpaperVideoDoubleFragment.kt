/*
 * Shows one wallpaper that holds two videos, one for each way the phone is held, and sets it as a
 * live wallpaper. initView reads the Wallpaper from the arguments and takes its first two dynamic
 * resources. Each video is resolved to a cached file or downloaded through mViewModel, which
 * reports back through the videoPath and imagePath LiveData. updatePlayback chooses the file for
 * the current orientation and hands it to the shared SinglePlayerManager. The player is attached
 * in onResume and released in onPause, and the resumed flag stops playback updates between those
 * calls.
 */
package app.lorvalia

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.OrientationEventListener
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi.DynamicWallpaperRes
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.service.DoubleVideoWallPaperService
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import app.fontlist.BaseWallpaperDetailFragment
import app.video.SinglePlayerManager
import app.video.VideoPlayerManager
import app.ui.ToastUtils
import java.io.File

/**
 * 专门的视频壁纸Fragment
 * 
 * 包含视频播放相关功能：
 * - 视频资源管理
 * - 视频组件初始化和生命周期管理
 * - 视频播放状态管理
 * - 横向/竖向视频切换逻辑
 * - 视频设置功能
 */
class WallpaperVideoDoubleFragment : BaseWallpaperDetailFragment(), VideoPlayerManager.VideoPlayerCallback {

    init {
        // 视频壁纸使用DYNAMIC类型
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.DYNAMIC
    }

    private var wallpaper: Wallpaper? = null // 缓存Wallpaper对象
    private lateinit var horizontalRes: DynamicWallpaperRes
    private lateinit var verticalRes: DynamicWallpaperRes
    private var horizontalUrl: String? = null
    private var verticalUrl: String? = null
    /**
     * Changed only by orientationListener; updatePlayback reads it to choose horizontalRes (0) or
     * verticalRes (1).
     */
    private var orientation = 0 // 0代表横向，1代表竖向
    private var resumed = false

    /**
     * Falls back to -1 when the fragment has no arguments, so it only matches real page indexes
     * when it was built by newInstance.
     */
    private val position: Int by lazy {
        arguments?.getInt("exra.frament.wallpaper.position") ?: -1
    }

    private lateinit var orientationListener: OrientationEventListener
    /**
     * Any result other than RESULT_CANCELED counts as applied; performUse sets pendingSet to true
     * before it launches.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_CANCELED) {
            Log.d("VideoEngine", "RESULT_CANCELED")
            pendingSet = false
        } else {
            Log.d("VideoEngine", "ok")
            pendingSet = true
        }
    }

    companion object {
        fun newInstance(wallpaper: Wallpaper, postion: Int): WallpaperVideoDoubleFragment {
            val fragment = WallpaperVideoDoubleFragment()
            val args = Bundle()
            args.putInt("exra.frament.wallpaper.position", postion)
            args.putParcelable("exra.frament.wallpaper.double.video", wallpaper)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 获取视频的本地路径，本地文件不存在时下载
     */
    private fun prepareVideo(url: String, isHorizontal: Boolean) {
        val app = requireContext()
        // URL为空时提示并返回
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showResToast(requireActivity(), R.string.wallpaper_video_url_invalid_tip)
            return
        }

        // When external storage is unavailable the method returns silently, without a toast.
        val file = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: return
        // The cache file name is the last URL segment, for example ".../v/abc.mp4" gives
        // "abc.mp4", so two URLs ending in the same name share one file.
        val keys = url.split("/")
        val name = keys[keys.size - 1]

        val targetFile = File(file, name)

        // A cached file is posted at once, on the same LiveData a finished download would use, so
        // the observers in initView handle both cases the same way.
        if (targetFile.exists()) {
            val path = targetFile.absolutePath
            if (isHorizontal) {
                mViewModel.videoPath.postValue(path)
            } else {
                mViewModel.imagePath.postValue(path)
            }
        } else {
            mViewModel.downloadVideo(requireActivity(), url, isHorizontal, targetFile)
        }
    }

    override val wallpaperItem: Any?
        get() = wallpaper

    override fun initView() {
        // Read before super.initView() so that wallpaperItem already returns this wallpaper while
        // the base class sets up.
        wallpaper = arguments?.getParcelable("exra.frament.wallpaper.double.video")
        super.initView()

        // 设置VIP标识（使用基类方法）
        val isVip = wallpaper?.vipFlag == true
        setVipIconVisible(isVip)

        binding.cardSix.visibility = View.GONE
        val list = wallpaper?.dynamicWallpaperList
        // Only the first two entries are used: index 0 is the horizontal video and index 1 is the
        // vertical one.
        if (list != null && list.size >= 2) {
            horizontalRes = list[0]
            verticalRes = list[1]
        } else {
            // 如果资源不足，显示错误并关闭Activity
            ToastUtils.showResToast(requireActivity(), R.string.wallpaper_video_resource_error_tip)
            activity?.finish()
        }

        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(p0: Int) {
                // -1 means the device is lying flat, so the current orientation is kept.
                if (p0 == -1) {
                    return
                }
                // Angles from 61 to 119 and from 241 to 299 switch to 1, and 151 to 209 switch to
                // 0. Below 30 or above 330 also switches to 0. The gaps between these ranges
                // change nothing, so small tilts do not flip the video back and forth. For
                // example, 90 gives 1, 45 keeps the current value, and 10 gives 0.
                if ((p0 <= 330) && p0 >= 30) {
                    if (61 <= p0 && p0 < 120) {
                        // 0代表横向，1代表竖向
                        if (orientation == 0) {
                            orientation = 1
                            updatePlayback()
                            (activity as WallpaperDetailActivity).hideTipViews()
                        }
                    } else if (151 <= p0 && p0 < 210) {
                        if (orientation == 1) {
                            orientation = 0
                            updatePlayback()
                        }
                    } else if (241 <= p0 && p0 < 300) {
                        if (orientation == 0) {
                            orientation = 1
                            updatePlayback()
                            (activity as WallpaperDetailActivity).hideTipViews()
                        }
                    }
                } else {
                    if (orientation == 1) {
                        orientation = 0
                        updatePlayback()
                    }
                }
            }
        }

        // 监听视频切换位置
        (activity as WallpaperDetailActivity).let {
            // Downloads are chained across pages. When a page has both files it posts its
            // position, and a page with a higher position that has no horizontal file yet starts
            // its own download. For example, when page 3 posts 3, page 4 starts (4 > 3), and pages
            // 3 and below do nothing.
            it.getLiveData().observe(viewLifecycleOwner, Observer { integer ->
                if (horizontalUrl.isNullOrEmpty() && ::horizontalRes.isInitialized) {
                    if (position > integer) {
                        horizontalRes.resUrl?.let { url -> prepareVideo(url, true) }
                    }
                }
            })
        }

        // The horizontal path is ready. If the vertical one is still missing it is fetched next,
        // so the two videos download one after the other. Once both are present, the position is
        // posted to let the next page begin.
        mViewModel.videoPath.observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = View.GONE
            horizontalUrl = it
            if (verticalUrl.isNullOrEmpty()) {
                verticalRes.resUrl?.let { url -> prepareVideo(url, false) }
            } else {
                (activity as WallpaperDetailActivity).getLiveData().postValue(position)
            }
            // 已处于前台时立即更新播放
            if (resumed) {
                updatePlayback()
            }
        })
        // This mirrors the videoPath observer. imagePath carries the vertical video's local path,
        // not an image.
        mViewModel.imagePath.observe(viewLifecycleOwner, Observer {
            verticalUrl = it
            if (horizontalUrl.isNullOrEmpty()) {
                horizontalRes.resUrl?.let { url -> prepareVideo(url, true) }
            } else {
                (activity as WallpaperDetailActivity).getLiveData().postValue(position)
            }
            // 已处于前台时立即更新播放
            if (resumed) {
                updatePlayback()
            }
        })

        mViewModel.skinWallpaper.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                this.wallpaper = it // 更新缓存的Wallpaper对象
                // 更新收藏按钮状态（使用基类方法）
                updateCollectIcon(this.wallpaper?.isYes)
                // 显示版权信息
                showCopyrightIfNeeded()
            }
        })
        binding.textFourteen.text = wallpaper?.name
        binding.progressBar.visibility = View.VISIBLE

        bindClickListeners()
        // A wallpaper id of 0 is sent when no Wallpaper was passed in.
        mViewModel.loadDynamicWallpaper(this, wallpaper?.id ?: 0)
        loadCoverImage()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Enabled only while resumed, so orientation changes in the background do not switch
        // videos.
        orientationListener.enable()
        
        // 绑定视频播放器
        SinglePlayerManager.attachToContainer(requireContext(), binding.frameContainer, this)
        
        updatePlayback()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        orientationListener.disable()
        
        // 清理视频播放器
        SinglePlayerManager.pauseAndRelease()
        binding.frameContainer.removeAllViews()
        
        // The cover image is shown again so it covers the empty container until onRenderingStart
        // hides it.
        binding.imageFour.visibility = View.VISIBLE
    }

    /**
     * 加载封面图
     */
    private fun loadCoverImage() {
        val url = wallpaper?.url

        // The listener sets the drawable itself and returns false, so Glide still delivers the
        // image to imageFour with the cross-fade.
        Glide.with(this)
            .load(url)
            .centerCrop()
            .listener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imageFour.setImageDrawable(resource)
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
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageFour)
    }

    /**
     * Called when the first video frame renders. It hides the cover and the spinner, but only
     * while the fragment is still attached.
     */
    override fun onRenderingStart() {
        if (!isDetached) {
            binding.progressBar.visibility = View.GONE
            binding.imageFour.visibility = View.GONE
        }
    }

    override fun onVideoPause() {
        isDetached
    }

    override fun onVideoError(msg: String) {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoResumed() {
        isDetached
    }

    override fun onLoadingStarted() {
    }

    override fun onLoadingFinished() {
    }

    override fun loadData() {
    }

    override fun performDownload() {
    }

    /**
     * Both local files are required because the wallpaper service receives both paths.
     */
    override fun performUse() {
        // 检查本地视频路径
        if (TextUtils.isEmpty(verticalUrl) || TextUtils.isEmpty(horizontalUrl)) {
            return
        }

        // 检查当前位置
        val position = this.position
        // This stops the page from applying its wallpaper when it is not the page the activity is
        // currently showing.
        if (position != (activity as WallpaperDetailActivity).getCurrentPosition()) {
            return
        }

        pendingSet = true
        DoubleVideoWallPaperService.startLiveWallpaper(
            requireContext(),
            horizontalUrl!!, verticalUrl!!, launcher
        )
    }

    private fun updatePlayback() {
        // Nothing happens before onResume or before initView found two resources, because
        // horizontalRes stays uninitialized in that case.
        if (!resumed || !::horizontalRes.isInitialized) {
            return
        }
        if (orientation == 0) {
            // When the needed file is missing, the spinner is shown and the file is fetched. The
            // path observer then calls this method again once the file is ready.
            if (horizontalUrl.isNullOrEmpty()) {
                binding.progressBar.visibility = View.VISIBLE
                horizontalRes.resUrl?.let { prepareVideo(it, true) }
            } else {
                val urlSource = UrlSource().apply {
                    uri = horizontalUrl
                }
                SinglePlayerManager.prepareSource(urlSource)
            }
        } else {
            if (verticalUrl.isNullOrEmpty()) {
                binding.progressBar.visibility = View.VISIBLE
                verticalRes.resUrl?.let { prepareVideo(it, false) }
            } else {
                val urlSource = UrlSource().apply {
                    uri = verticalUrl
                }
                SinglePlayerManager.prepareSource(urlSource)
            }
        }
    }
}
