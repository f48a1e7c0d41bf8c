package app.lorvalia

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ads.FileTools
import app.fontlist.BaseWallpaperDetailFragment
import app.ui.ToastUtils
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.jalrotro.richway.net.api.WallpaperReportApi.WallpaperReportType
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.dialog.WallpaperSettingSelectDialog
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.http.request.DownloadRequest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class WallpaperStaticDetailFragment : BaseWallpaperDetailFragment() {
    private var wallpaper: Wallpaper? = null
    /**
     * Reads the key written by newInstance and is -1 when there are no arguments; performUse
     * compares it with the host activity's current position.
     */
    val position by lazy {
        arguments?.getInt("exra.frament.wallpaper.position") ?: -1
    }

    /**
     * Set while a download is in flight, and downloadImage returns early while it is non-null.
     * onComplete and onError clear it so the next download can start.
     */
    var downloadTask: DownloadRequest? = null
    /**
     * Filled only by the Glide target in initView. applyWallpaper returns early while it is null,
     * so nothing can be applied before the image has loaded.
     */
    private var bitmap: Bitmap? = null

    /**
     * Gives every instance the STATIC value in the inherited report-type field.
     */
    init {
        mWallpaperReportType = WallpaperReportType.STATIC
    }

    companion object {
        /**
         * The keys here must match the ones read by position and initView. If either key changes
         * on one side only, position becomes -1 or the wallpaper becomes null.
         */
        fun newInstance(wallpaper: Wallpaper, postion: Int): WallpaperStaticDetailFragment {
            return WallpaperStaticDetailFragment().apply {
                val bundle = Bundle()
                bundle.putInt("exra.frament.wallpaper.position", postion)
                bundle.putParcelable("exra.frament.wallpaper.static", wallpaper)
                arguments = bundle
            }
        }
    }


    /**
     * Returns the current wallpaper, which starts as the argument copy and is later replaced by
     * the view model observer.
     */
    override val wallpaperItem: Any? get() = wallpaper

    override fun loadData() {}

    override fun initView() {
        // Must be read before the observer, title and image load below, since all of them use this
        // value.
        wallpaper =
            arguments?.getParcelable<Wallpaper>("exra.frament.wallpaper.static")
        super.initView()
        binding.cardSix.isVisible = false

        // VIP 图标初始状态
        setVipIconVisible(wallpaper?.vipFlag == true)

        // Replaces the argument copy with the fetched wallpaper, so the collect icon and later
        // downloads use fresh data. Null emissions are skipped.
        mViewModel.staticWallpaper.observe(this) { wallpaper ->
            wallpaper?.let {
                this.wallpaper = it;
                updateCollectIcon(this.wallpaper?.isYes)
                showCopyrightIfNeeded()
            }
        }

        binding.textFourteen.text = wallpaper?.name
        bindClickListeners()

        // getRealMetrics measures the whole physical display including system bars. For example, a
        // 1080x2400 screen gives override(1080, 2400), and centerCrop then fills exactly that
        // size.
        val outMetrics = DisplayMetrics()
        (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getRealMetrics(outMetrics)

        Glide.with(this)
            .asBitmap()
            .load(wallpaper?.url)
            .override(outMetrics.widthPixels, outMetrics.heightPixels)
            .centerCrop()
            .into(object : SimpleTarget<Bitmap>() {
                // Keeps the bitmap for applyWallpaper, then swaps the progress spinner for the
                // image.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    binding.imageFour.isVisible = true
                    binding.imageFour.setImageBitmap(bitmap)
                    binding.progressBar.visibility = View.GONE
                }

            })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model reloads after returning from other screens. The
        // id is 0 when there is no wallpaper.
        mViewModel.loadStaticWallpaper(this, wallpaper?.id ?: 0)
    }


    private fun downloadImage(target: String?, directory: String) {
        if (downloadTask != null) {
            return
        }

        // The file name is the current millis followed by the last path segment. For example,
        // ".../img/b.jpg" at 1700000000000 gives "1700000000000b.jpg". A null target throws at the
        // !! below.
        val subStrings = target?.split("/")
        val name =
            System.currentTimeMillis().toString() + subStrings!![subStrings.size - 1]

        downloadTask = EasyHttp.download(this).method(HttpMethod.GET)
            .file(File(directory, name)).url(target ?: "")
            .tag("download")
            .listener(object : OnDownloadListener {
                override fun onStart(file: File) {

                }

                override fun onEnd(file: File) {
                }

                override fun onProgress(file: File, progress: Int) {
                    // Download callbacks can arrive after the fragment has been detached, and this
                    // guard keeps them from touching binding.
                    if (!isAdded) return
                    binding.textTwelve.text = progress.toString()
                    binding.circleProgress.setProgress(progress.toFloat(), false)
                }

                override fun onComplete(file: File) {
                    if (!isAdded) return
                    Log.d("NET--", file.absolutePath)

                    // The toast, the gallery insert and hiding the progress views wait until the
                    // fragment is resumed. downloadTask is cleared straight away, without waiting.
                    lifecycleScope.launchWhenResumed {

                        ToastUtils.showResToast(requireActivity(), R.string.message_download_done)
                        FileTools.insertImageAlbum(file.absolutePath) {
                        }


                        binding.circleProgress.visibility = View.GONE
                        binding.textTwelve.visibility = View.GONE
                    }
                    downloadTask = null
                }

                // Appends "net" to the exception message and releases the lock so a retry can
                // start.
                override fun onError(file: File, e: kotlin.Exception) {
                    ToastUtils.showToast(requireActivity(), (e.message + "net"))
                    downloadTask = null
                }

            }).start()
    }

    @SuppressLint("NewApi")
    fun applyWallpaper() {
        /*启动设置壁纸界面，让用户手动选择*/
        if (bitmap == null) {
            return
        }

        try {
            val wm = WallpaperManager.getInstance(requireContext())
            val dialog =
                WallpaperSettingSelectDialog(requireContext()) { screen ->
                    binding.progressBar.visibility = View.VISIBLE

                    lifecycleScope.launch {
                        // setBitmap returns the new wallpaper id, which is 0 on failure, and an
                        // IOException is also mapped to 0. Screen 0 targets the home screen with
                        // FLAG_SYSTEM, and any other value targets the lock screen.
                        val set = try { withContext(Dispatchers.IO) {
                            if (screen == 0) {
                                return@withContext wm.setBitmap(
                                    bitmap,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_SYSTEM
                                )
                            } else {
                                return@withContext wm.setBitmap(
                                    bitmap,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                            }
                        } } catch (e: IOException) {
                            e.printStackTrace()
                            0
                        }
                        withContext(Dispatchers.Main) {
                            // A non-zero id counts as success: pendingSet is raised and the
                            // success message is shown. Otherwise an error toast appears. The
                            // progress bar is hidden in both cases.
                            if (set != 0) {
                                pendingSet = true
                                binding.progressBar.visibility = View.GONE
                                showSetSuccessIfNeeded()
                            }else {
                                showToast(R.string.message_set_error, null)
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
            dialog.showPopupWindow()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(R.string.message_set_error, null)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun performDownload() {
        // A null or empty url ends here, before any permission prompt appears.
        if (TextUtils.isEmpty(wallpaper?.url)) {
            ToastUtils.showResToast(requireActivity(), R.string.message_download_error)
            return
        }

        XXPermissions.with(this)
            .permission(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ).request(object :
                OnPermissionCallback {
                override fun onGranted(allGranted: List<String>, all: Boolean) {
                    // The download starts only when every requested permission is granted. A
                    // partial grant shows the error3 message instead.
                    if (all) {

                        wallpaper?.let {
                            if (it.url == null) {
                                return
                            }

                            val dirImg = FileTools.ensureImageDir()

                            // Resets the progress views to 0 so the value from an earlier download
                            // is not shown.
                            binding.circleProgress.isVisible = true
                            binding.textTwelve.isVisible = true
                            binding.circleProgress.setProgress(0f, false)

                            downloadImage(wallpaper?.url!!, dirImg)
                        }

                    } else {
                        ToastUtils.showResToast(requireActivity(), R.string.message_permission_error3)
                    }
                }

                // A denial shows the error4 message after the library's own handling runs.
                override fun onDenied(deniedList: List<String>, quick: Boolean) {
                    super.onDenied(deniedList, quick)
                    ToastUtils.showResToast(requireActivity(), R.string.message_permission_error4)
                }
            })
    }

    override fun performUse() {
        // Several instances of this fragment can exist at once, and only the one at the activity's
        // current position applies its wallpaper. The cast throws if the host is not a
        // WallpaperDetailActivity.
        if (position != (activity as WallpaperDetailActivity).getCurrentPosition()) {
            return
        }
        applyWallpaper()
    }


}
