package chargedetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.FileTools
import app.ads.GiftIdQuery
import app.fontlist.BaseWallpaperDetailFragment
import app.norlalio.PermissionHelper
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
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.DIYSkinActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.ChargeSkinSettingDialog
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Charging-animation detail page (type 5): plays the animation, sets it as the charging screen,
 * downloads it, and opens the same video in the DIY editor as app skin, call show or dynamic
 * wallpaper. Works like CallingDetailFragment, with the charge setting in place of the call one.
 */
class ChargeDetailFragment : BaseWallpaperDetailFragment(),
    VideoPlayerManager.VideoPlayerCallback {

    private var wallpaper: StaticWallpaperListApi.Wallpaper? = null

    /**
     * The remote address of the first dynamic entry until saveFile() replaces it with the local
     * file.
     */
    private var chargeUrl: String? = null

    /**
     * Set when performUse() had to download first, so saveFile() finishes the set.
     */
    private var pendingUse = false

    private val position: Int by lazy {
        arguments?.getInt(ARG_POSITION) ?: -1
    }

    /**
     * Runs performUse() again once its permission chain is complete.
     */
    private val controller by lazy {
        PermissionHelper {
            performUse()
        }
    }

    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val title = (it.data?.getStringExtra("exra.window.permission.")).toString()
                controller.checkNextPermission(requireActivity(), title)
            } else if (PermissionDialog.isShowing()) {
                val permission = PermissionWindowActivity.permission
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        delay(300)
                    }
                    permission?.let { item ->
                        controller.checkNextPermission(requireActivity(), item)
                    }
                    controller.onResume(requireActivity())
                }
            }
        }

    init {
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.CHARGE
    }

    override val wallpaperItem: Any?
        get() = wallpaper

    override fun initView() {
        wallpaper = arguments?.getParcelable(ARG_CHARGE)
        super.initView()
        chargeUrl = wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl

        binding.cardEight.visibility = View.GONE
        binding.cardFive.visibility = View.VISIBLE
        binding.cardThree.visibility = View.VISIBLE
        binding.cardSix.visibility = View.GONE
        binding.cardEleven.visibility = View.VISIBLE
        binding.imageFive.visibility = View.VISIBLE
        binding.textFourteen.visibility = View.GONE
        binding.listView.visibility = View.GONE
        binding.imageTwo.visibility = View.GONE
        binding.textFifteen.text = getString(R.string.charge_detail_set)
        setVipTipVisible(wallpaper?.vipFlag == true)

        mViewModel.downloadedPath.observe(this) {
            binding.circleProgress.visibility = View.GONE
            binding.textTwelve.visibility = View.GONE
            if (it != null) {
                saveFile(it)
            }
        }
        mViewModel.downloadProgress.observe(this) {
            binding.textTwelve.text = "${it}%"
            binding.circleProgress.setProgress(it.toFloat(), false)
        }
        mViewModel.skinWallpaper.observe(this) {
            if (it != null) {
                wallpaper = it
                updateCollectIcon(it.isYes)
                showCopyrightIfNeeded()
                it.dynamicWallpaperList?.firstOrNull()?.resUrl?.let { url ->
                    VideoPlayerManager.addSource(url)
                }
            }
        }

        binding.progressBar.visibility = View.VISIBLE
        loadPreview(wallpaper?.url ?: "")
        bindClickListeners()
        mViewModel.loadChargeSkinDetail(this, wallpaper?.id ?: 0)
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.imageFive.setOnClickListener { onChargeSettingClick() }
        binding.cardThree.setOnClickListener { openInEditor(DIYSkinActivity.SkinType.APP_SKIN) }
        binding.cardFive.setOnClickListener { openInEditor(DIYSkinActivity.SkinType.CALL) }
        binding.cardEleven.setOnClickListener { openInEditor(DIYSkinActivity.SkinType.DYNAMIC_WALLPAPER) }
    }

    private fun openInEditor(type: DIYSkinActivity.SkinType) {
        val url = chargeUrl.takeIf { !it.isNullOrEmpty() }
            ?: wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl ?: return
        startActivity(
            DIYSkinActivity.createIntent(
                requireContext(), url, type, wallpaper?.vipFlag == true,
                wallpaper?.let { GiftIdQuery.containsAnyId(it.id) } ?: false
            )
        )
    }

    private fun onChargeSettingClick() {
        val dialog = ChargeSkinSettingDialog(requireContext())
        dialog.setOnSettingChangedListener { setting ->
            VideoPlayerManager.setSoundOn(setting.chargeVoice)
        }
        dialog.showPopupWindow()
    }

    private fun loadPreview(url: String) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imageFour.setImageDrawable(resource)
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageFour)
    }

    override fun performDownload() {
        val url = wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showResToast(requireActivity(), R.string.static_bg_detail_2)
            return
        }
        XXPermissions.with(this)
            .permission(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        ToastUtils.showResToast(requireActivity(), R.string.static_bg_detail_1)
                        return
                    }
                    val file = File(
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath,
                        url!!.substringAfterLast("/")
                    )
                    binding.circleProgress.visibility = View.VISIBLE
                    binding.textTwelve.visibility = View.VISIBLE
                    binding.circleProgress.setProgress(0f, false)
                    // A file already downloaded goes through the same observer as a new one.
                    if (file.exists()) {
                        mViewModel.downloadedPath.postValue(file.absolutePath)
                    } else {
                        mViewModel.downloadToFolder(requireActivity(), url, file)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    ToastUtils.showToast(requireActivity(), getString(R.string.txt_open_recard))
                }
            })
    }

    private fun saveFile(path: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                FileTools.insertVideoAlbum(path) {}
            }
            if (isDownloadPending()) {
                showToast(R.string.static_bg_detail_6, R.drawable.ic_success)
            }
            if (position != (activity as WallpaperDetailActivity).getCurrentPosition()) {
                return@launch
            }
            chargeUrl = path
            if (pendingUse && isResumed) {
                pendingUse = false
                applyCharge(path)
            }
        }
    }

    override fun performUse() {
        // The permission checklist is shown until the charge screen is switched on once.
        if (!SettingStore.needCharge) {
            val dialog = controller.permissionDialog
            if (dialog != null) {
                if (dialog.getItems().any { it.status == 0 }) {
                    dialog.showPopupWindow()
                    return
                }
            } else if (!controller.checkPermission(requireActivity(), AppSkinListActivity.SkinType.CHARGE, null)) {
                return
            }
        }
        val local = chargeUrl
        // With no local file yet, the video is downloaded first and saveFile() finishes the set.
        if (local == null || !File(local).exists()) {
            pendingUse = true
            performDownload()
            return
        }
        if (!isResumed || position != (activity as WallpaperDetailActivity).getCurrentPosition()) {
            return
        }
        applyCharge(local)
    }

    private fun applyCharge(path: String) {
        pendingSet = true
        val setting = SettingStore.chargeSetting
        setting.chargingPath = path
        setting.needCharge = true
        SettingStore.needCharge = true
        SettingStore.chargeSetting = setting
        LockScreenService.start()
        MobclickAgent.onEvent(requireContext(), "cddhszcg.IM")
        logDebug("cddhszcg.IM")
        ToastUtils.showResToast(requireActivity(), R.string.open_charge_animation, R.drawable.ic_success)
    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        controller.onResume(requireActivity())
        VideoPlayerManager.attachToContainer(requireContext(), binding.frameContainer, this)
        VideoPlayerManager.setSoundOn(SettingStore.chargeSetting.chargeVoice)
        VideoPlayerManager.prepareSource(UrlSource().apply {
            uri = chargeUrl
        })
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.setSoundOn(false)
        VideoPlayerManager.pauseAndRelease()
        binding.imageFour.visibility = View.VISIBLE
        controller.onPause(requireContext(), permissionLauncher, lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.frameContainer.removeAllViews()
        wallpaper?.dynamicWallpaperList?.firstOrNull()?.resUrl?.let {
            VideoPlayerManager.removeSource(it)
        }
        controller.permissionDialog = null
    }

    override fun onRenderingStart() {
        if (!isDetached) {
            binding.progressBar.visibility = View.GONE
            binding.imageFour.visibility = View.GONE
        }
    }

    override fun onLoadingStarted() {
    }

    override fun onLoadingFinished() {
    }

    override fun onVideoPause() {
    }

    override fun onVideoResumed() {
    }

    override fun onVideoError(msg: String) {
    }

    override fun onVideoComplete() {
    }

    companion object {
        private const val ARG_CHARGE = "exra.frament.wallpaper.charge"
        private const val ARG_POSITION = "exra.frament.wallpaper.position"

        fun newInstance(wallpaper: StaticWallpaperListApi.Wallpaper, position: Int) =
            ChargeDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putParcelable(ARG_CHARGE, wallpaper)
                }
            }
    }
}
