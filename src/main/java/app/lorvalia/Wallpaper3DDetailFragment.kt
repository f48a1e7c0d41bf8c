/*
 * Shows a layered 3D wallpaper preview and hands the layers to a live wallpaper service. initView
 * reads the Wallpaper parcelable and builds one ThreeDOffsetData per dynamic layer. onResume then
 * loads the background image with Glide, fetches every layer bitmap (retrying each once), and
 * creates a GLSurfaceView with an ImageRenderer only once all bitmaps are present. performUse
 * saves the layer bitmaps to local files on the IO dispatcher, then calls
 * ThreeDWallPaperService.startLiveWallpaper with an activity-result launcher whose outcome sets
 * pendingSet. offsetData is the shared state: the Glide callbacks fill it, the renderer draws it,
 * and copyResources reads its bitmaps by index.
 */
package app.lorvalia

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.AppUtil
import app.fontlist.BaseWallpaperDetailFragment
import app.ui.ToastUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi.DynamicWallpaperRes
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.service.ThreeDWallPaperService
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.opengl.ThreeDOffsetData
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import opengl.image3d.ImageRenderer
import java.io.File

class Wallpaper3DDetailFragment : BaseWallpaperDetailFragment() {

    /** 壁纸对象 */
    private var wallpaper: Wallpaper? = null

    /** 动态壁纸 */
    @Volatile
    private var dynamicWallpapers: List<DynamicWallpaperRes>? = null

    /**
     * Written only by onActivityResult: true after the launched activity returns RESULT_CANCELED.
     */
    private var resultCanceled = false
    /**
     * True between onResume and onPause. showRenderer returns early while false, so a bitmap that
     * finishes loading while paused does not create the GL view.
     */
    private var resumed = false
    private var pendingRefresh = false

    /**
     * Both stay null until showRenderer first runs with every bitmap loaded. After that they are
     * reused, and later calls only re-register the sensor.
     */
    private var glView: GLSurfaceView? = null
    private var imageRenderer: ImageRenderer? = null
    /**
     * One entry per dynamic layer, in the same order as dynamicWallpapers; each bitmap stays null
     * until its Glide load succeeds.
     */
    val offsetData = arrayListOf<ThreeDOffsetData>()

    init {
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.DYNAMIC
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    /**
     * Falls back to -1 when the argument is absent. downloadRes compares this value with the
     * activity's current page.
     */
    private val position by lazy {
        arguments?.getInt("exra.frament.wallpaper.position", -1) ?: -1
    }

    override fun loadData() {
        //空实现   
    }

    override fun performDownload() {
        // 空实现
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // wallpaper is assigned before super.initView, so wallpaperItem already returns it during
        // the base setup.
        wallpaper =
            arguments?.getParcelable("exra.frament.wallpaper.3d")
        dynamicWallpapers = wallpaper?.dynamicWallpaperList

        super.initView()
        setVipIconVisible(wallpaper != null && wallpaper!!.vipFlag)

        pendingRefresh = true
        binding.cardSix.visibility = View.GONE

        dynamicWallpapers?.forEach {
            // x and y become the layer offset. url is kept so loadBitmapFor can match a Glide
            // result back to its entries.
            val data = ThreeDOffsetData(null, it.x!!, it.y!!)
            data.url = it.resUrl
            offsetData.add(data)
        }

        // A null or empty layer list shows an error toast and finishes the hosting activity.
        if (dynamicWallpapers.isNullOrEmpty()) {
            ToastUtils.showResToast(requireActivity(), R.string.dynamic_wallpaper_exception)
            activity?.finish()
        }

        binding.textFourteen.text = wallpaper?.name

        updateCollectIcon(wallpaper?.isYes)

        bindClickListeners()
    }

    override val wallpaperItem: Any? get() = wallpaper

    override fun performUse() {
        downloadRes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Stops sensor input and GL rendering while off-screen; onResume restarts the GL view, and
        // showRenderer re-registers the sensor.
        imageRenderer?.unregisterSensor()
        glView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The analytics id becomes the string "null" when wallpaper or its id is null.
        MobclickAgent.onEventObject(
            requireContext(), "dtbzdj.CK", mapOf("WId" to wallpaper?.id.toString())
        )

        if (pendingRefresh) {
            showCopyrightIfNeeded()
            updateCollectIcon(wallpaper?.isYes)
        }
        // Must be set before loadBackground, because showRenderer checks it.
        resumed = true
        loadBackground()
        // Null on the first resume. The GL view created later by showRenderer starts running
        // without this call.
        glView?.onResume()
        pendingRefresh = false
    }

    /**
     * Any result code other than RESULT_CANCELED, not only RESULT_OK, is treated as success and
     * sets pendingSet.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            Log.d("VideoEngine", "RESULT_CANCELED")
            resultCanceled = true
            pendingSet = false
        } else {
            Log.d("VideoEngine", "ok")
            resultCanceled = false
            pendingSet = true
        }
    }

    fun downloadRes() {
        lifecycleScope.launch {
            // The visible progress bar doubles as a busy flag. A tap while the background is still
            // loading also gets the wait toast.
            if (binding.progressBar.visibility == View.VISIBLE) {
                ToastUtils.showToast(requireActivity(), "稍等一下，正在加载中", null, 1000)
                return@launch
            }
            binding.progressBar.visibility = View.VISIBLE
            // The PNG writes run off the main thread; resUrl values are rewritten in place before
            // the service receives the list.
            val saved = withContext(Dispatchers.IO) {
                copyResources()
            }
            binding.progressBar.visibility = View.GONE
            if (!saved) {
                ToastUtils.showResToast(requireActivity(), R.string.message_set_error)
                return@launch
            }
            val activity = this@Wallpaper3DDetailFragment.activity as WallpaperDetailActivity
            // Starts the live wallpaper only for the page currently shown. For example, position 2
            // while the pager shows page 3 saves the files but launches nothing.
            if (activity.getCurrentPosition() == position) {
                pendingSet = true
                ThreeDWallPaperService.startLiveWallpaper(
                    requireContext(), dynamicWallpapers!!, resultLauncher
                )
            }
        }
    }


    /**
     * Rewrites each remote resUrl to a local PNG path before the list goes to the live wallpaper
     * service. Relies on offsetData[index] matching dynamicWallpapers[index], which holds because
     * initView fills offsetData in the same order. A file with the same last URL segment is
     * reused, not rewritten. If the external DCIM dir is unavailable, the URLs stay remote.
     * Returns false when a layer could not be saved; that layer keeps its remote URL.
     */
    private fun copyResources(): Boolean {
        val cacheDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: return true
        var saved = true
        dynamicWallpapers!!.forEachIndexed { index, resource ->
            if (resource.resUrl!!.startsWith("http")) {
                // The file name is the last path segment, e.g. ".../layers/front.png" gives
                // "front.png". Two layers with the same name share one file.
                val parts = dynamicWallpapers!![index].resUrl!!.split("/")
                val fileName = parts[parts.size - 1]
                val file = File(cacheDir, fileName)
                // The existence check comes first, so an existing file skips the save.
                if (!file.exists() &&
                    !ImageUtils.save(offsetData[index].bitmap, file, Bitmap.CompressFormat.PNG, false)
                ) {
                    saved = false
                    return@forEachIndexed
                }
                resource.resUrl = file.absolutePath
            }
        }
        return saved
    }

    //显示3D渲染视图
    private fun showRenderer() {
        if (!resumed) return
        if (!AppUtil.supportsOpenGlEs2()) {
            ToastUtils.showResToast(requireActivity(), R.string.opengl_exception)
            return
        }
        // Set on a later resume: the GL view already exists, so only the sensor that onPause
        // unregistered is turned back on.
        if (imageRenderer != null) {
            imageRenderer!!.registerSensor()
            return
        }
        glView = GLSurfaceView(requireContext())
        // The ES 2 context version has to be set before setRenderer.
        glView!!.setEGLContextClientVersion(2)
        imageRenderer = ImageRenderer(requireContext(), offsetData)
        glView!!.setRenderer(imageRenderer)
        binding.frameContainer.addView(
            glView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // The callback clears itself, so the activity's tip views are hidden only once.
        imageRenderer?.setCallback {
            val activity = this@Wallpaper3DDetailFragment.activity as WallpaperDetailActivity
            activity.hideTipViews()
            imageRenderer?.setCallback(null)
        }
        // The background image is hidden here, and loadBackground uses that visibility to tell
        // whether the renderer already exists.
        binding.imageFour.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    private fun allBitmapsLoaded(): Boolean {
        return offsetData.all { it.bitmap != null }
    }

    private fun loadBitmapFor(url: String?, retry: Boolean) {
        Glide.with(this).asBitmap().load(url).centerCrop().into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                // Every entry with this url gets the bitmap, so layers that share a URL are filled
                // by one load.
                offsetData.filter { it.url == url }.forEach { it.bitmap = resource }
                if (allBitmapsLoaded()) {
                    showRenderer()
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // The first attempt passes retry = true, so a failure loads once more with false.
                // A second failure hides the progress bar if the view still exists.
                if (isAdded && retry) {
                    loadBitmapFor(url, false)
                } else if (view != null) {
                    binding.progressBar.visibility = View.GONE
                }
            }

        })
    }

    private fun loadBackground() {
        // While imageFour is still visible the renderer has not been built, so the background and
        // layers are loaded first. Otherwise showRenderer only re-registers the sensor.
        if (binding.imageFour.visibility == View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
            Glide.with(this).asBitmap().load(wallpaper?.url).centerCrop()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        binding.imageFour.visibility = View.VISIBLE
                        binding.imageFour.setImageBitmap(resource)
                        if (allBitmapsLoaded()) {
                            showRenderer()
                        } else {
                            // The renderer starts from whichever layer load completes last.
                            dynamicWallpapers!!.forEach {
                                loadBitmapFor(it.resUrl, true)
                            }
                        }
                    }
                })
        } else {
            showRenderer()
        }
    }

    companion object {
        /**
         * These argument keys must match the ones read in initView and by the position delegate.
         */
        fun newInstance(wallpaper: Wallpaper, position: Int): Wallpaper3DDetailFragment {
            val fragment = Wallpaper3DDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "exra.frament.wallpaper.3d", wallpaper
            )
            bundle.putInt(
                "exra.frament.wallpaper.position", position
            )
            fragment.arguments = bundle
            return fragment
        }

    }
}
