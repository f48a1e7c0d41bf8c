/*
 * Shows one static lover wallpaper, lets the user save it to an external "img" folder, and lets
 * the user apply it to the home screen, the lock screen or both. The item comes first from the
 * fragment arguments. It is then replaced by the item the view model loads, so later downloads and
 * wallpaper sets use the latest url. While a download runs, downloadTask holds the request and
 * blocks a second one. The settings dialog sends the user's choice to setWallpaper, which fetches
 * the bitmap off the main thread and hands it to WallpaperManager.
 */
package app.lorvalia

import android.Manifest
import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.FileTools
import app.ads.FileUtils
import app.binding.DashboardBinding
import app.fontlist.BaseWallpaperDetailFragment
import app.ui.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.http.request.DownloadRequest
import com.hjq.permissions.XXPermissions
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.LoverWallpaperListApi.LoverWallpaperItem
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import com.jalrotro.richway.ui.dialog.WallpaperSettingDialog
import com.umeng.analytics.MobclickAgent
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperLoverStaticDetailFragment : BaseWallpaperDetailFragment() {
    /**
     * Starts as the argument item and is overwritten by the observer in initView once the view
     * model delivers a refreshed item.
     */
    override var wallpaperItem: LoverWallpaperItem? = null

    init {
        // Set in the constructor, so the report type is in place before any lifecycle callback
        // runs.
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.LOVER
    }

    /**
     * Built lazily because it needs requireContext(), which only works once the fragment is
     * attached. The listener forwards the chosen type to setWallpaper: 0 for home, 1 for lock, 2
     * for both.
     */
    val settingDialog by lazy {
        WallpaperSettingDialog(requireContext()).apply {
            setListener {
                setWallpaper(it)
            }
        }
    }

    /**
     * Non-null only while a download is in flight.
     */
    private var downloadTask: DownloadRequest? = null

    override fun initView() {
        // The key must match the one written in newInstance.
        wallpaperItem =
            arguments?.getParcelable<LoverWallpaperItem?>("exra.frament.wallpaper.lover.static")
        // The item is assigned before super.initView(), so it is already set when the base setup
        // runs.
        super.initView()
        binding.progressBar.visibility = View.GONE

        mViewModel.loverWallpaper.observe(this) {
            if (it != null) {
                wallpaperItem = it
                binding.textFourteen.text = wallpaperItem?.name
                updateCollectIcon(wallpaperItem?.isYes)
                showCopyrightIfNeeded()
                setVipIconVisible(it.vipFlag)
            }
        }
        Glide.with(this).load(wallpaperItem?.url).into(binding.imageFour)
        binding.textFourteen.text = wallpaperItem?.name
        bindClickListeners()
        // A missing item falls back to id 0.
        mViewModel.loadLoverStaticWallpaper(this, wallpaperItem?.id ?: 0)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun downloadImage(url: String?, imgLocalFilePath: String) {
        // Only one download runs at a time; downloadTask is cleared in onComplete or onError.
        if (downloadTask != null) {
            return
        }
        // The file name is the last path segment, so ".../a/b/pic.jpg" becomes "pic.jpg".
        val st = url!!.split("/")
        val filename = st[st.size - 1]
        downloadTask = EasyHttp.download(this)
            .method(HttpMethod.GET)
            .file(File(imgLocalFilePath, filename))
            .url(url ?: "")
            .tag("download")
            .listener(object : OnDownloadListener {
                override fun onComplete(file: File) {
                    // The UI work is deferred until the fragment is at least created. downloadTask
                    // is cleared right away, without waiting for this block.
                    lifecycleScope.launchWhenCreated {
                        binding.circleProgress.visibility = View.GONE
                        binding.textTwelve.visibility = View.GONE
                        val saveResult = file.absolutePath
                        FileTools.insertImageAlbum(saveResult){

                        }

                        ToastUtils.showResToast(requireActivity(), R.string.download_success)
                    }
                    // Clearing the task here lets a later tap start a new download.
                    downloadTask = null
                }

                override fun onProgress(file: File, progress: Int) {
                    // Progress is shown both as a number and on the circular indicator.
                    binding.textTwelve.text = progress.toString()
                    binding.circleProgress.setProgress(progress.toFloat(), false)
                }

                override fun onStart(file: File) {
                }

                override fun onEnd(file: File) {
                }

                override fun onError(file: File, e: java.lang.Exception) {
                    // Clearing the task on failure lets the user retry.
                    downloadTask = null
                    ToastUtils.showToast(requireActivity(), e.message.toString())
                }
            }).start()
    }

    @SuppressLint("NewApi")
    private fun setWallpaper(type: Int) {
        // Set before the coroutine starts. The exception handler resets it if the work throws.
        pendingSet = true
        // The handler reports failures such as a failed bitmap load and clears the pending flag.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            pendingSet = false
            activity?.let { ToastUtils.showToast(it, e.message.toString()) }
        }) {
            var result = 0
            // Glide's submit().get() blocks until the bitmap is ready, so the load runs on the IO
            // dispatcher and not the main thread.
            withContext(Dispatchers.IO) {
                val bitmap =
                    Glide.with(requireContext()).asBitmap().load(wallpaperItem?.url)
                        .submit().get()
                // 得到壁纸管理器.
                val wpm = WallpaperManager.getInstance(requireContext())
                // 直接传bitmap
                if (type == 0) {
                    // setBitmap returns the new wallpaper id, or 0 on failure, so a nonzero result
                    // means success.
                    result = wpm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                } else if (type == 1) {
                    result = wpm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                } else if (type == 2) {
                    // For "both", result becomes 1 only when the home and lock calls each return
                    // nonzero. Any type other than 0, 1 or 2 leaves result at 0.
                    val homeResult = wpm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    val lockResult = wpm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                    if (homeResult != 0 && lockResult != 0) {
                        result = 1
                    }
                }
            }
            // Success feedback and the analytics event fire only for a nonzero result.
            if (result != 0) {
                SetSuccessDialog.show(requireActivity())
                MobclickAgent.onEvent(requireContext(), "qlbzszcg.IM")
                logDebug("qlbzszcg.IM")

                showToast(R.string.wallpaper_set_success, R.drawable.ic_center_toast)
            }
        }
    }

    override fun loadData() {
    }

    override fun performDownload() {
        // A null or empty url stops here, before the permission request.
        if (TextUtils.isEmpty(wallpaperItem?.url)) {
            ToastUtils.showResToast(requireActivity(), R.string.unsupported_format)
            return
        }

        // The download starts only when every listed permission is granted.
        XXPermissions.with(this)
            .permission(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).request { _, allGranted ->
                if (allGranted) {
                    wallpaperItem?.url?.let { url ->
                        val imgFolder = FileUtils.getExternalFolderPath("img")
                        binding.circleProgress.visibility = View.VISIBLE
                        binding.textTwelve.visibility = View.VISIBLE
                        // The progress UI is reset to 0 before the download callbacks start
                        // updating it.
                        binding.circleProgress.setProgress(0f, false)
                        downloadImage(url, imgFolder)
                    }
                } else {
                    ToastUtils.showResToast(requireActivity(), R.string.permission_denied)
                }
            }

    }

    override fun performUse() {
        // The user's choice comes back through the listener set in settingDialog.
        settingDialog.showPopupWindow()
    }

    companion object {

        /**
         * Stores the item under the key that initView reads back.
         */
        fun newInstance(wallpaper: LoverWallpaperItem): WallpaperLoverStaticDetailFragment {
            val fragment = WallpaperLoverStaticDetailFragment()
            val args = Bundle()
            args.putParcelable("exra.frament.wallpaper.lover.static", wallpaper)
            fragment.arguments = args
            return fragment
        }
    }
}
