package com.jalrotro.richway.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.AppUtil
import app.ads.FileUtils
import app.ads.GlideImageEngine
import app.binding.ActivityDiySkinBinding
import app.preload.SettingStore
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.CallDetailApi
import com.jalrotro.richway.net.model.APPSkinSetting
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.service.VideoWallPaperService
import com.jalrotro.richway.ui.dialog.AppSkinSettingDialog
import com.jalrotro.richway.ui.dialog.CallSettingDialog
import com.jalrotro.richway.ui.dialog.ChargeSkinSettingDialog
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch
import java.io.File

/**
 * Editor that puts one video (a resource of the lists, or one the user picks from the album) to
 * use as an app skin, a charging animation, an incoming-call show or a live wallpaper. VIP
 * resources go through the member or reward-ad choice first, except those from the gift list.
 */
class DIYSkinActivity : BaseActivity<ActivityDiySkinBinding>() {

    /**
     * The skin types. The DIY ones start from the user's own video; APP_SKIN, CHARGE and CALL
     * start from a resource of the lists, DYNAMIC_WALLPAPER sets it as the live wallpaper.
     */
    enum class SkinType {
        APP_SKIN,
        CHARGE,
        CALL,
        DYNAMIC_WALLPAPER,
        DIY_APP_SKIN,
        DIY_CALL,
        DIY_CHARGE_SKIN
    }

    private val skinType: SkinType by lazy {
        SkinType.values()[intent.getIntExtra(EXTRA_SKIN_TYPE, SkinType.DIY_APP_SKIN.ordinal)]
    }
    private val vipFlag: Boolean by lazy { intent.getBooleanExtra(EXTRA_VIP_FLAG, false) }
    private val isFromGiftList: Boolean by lazy { intent.getBooleanExtra(EXTRA_FROM_GIFT_LIST, false) }
    private val launchAppOnSaved: Boolean by lazy { intent.getBooleanExtra(EXTRA_LAUNCH_APP_ON_SAVED, false) }
    private val savedCallback: Boolean by lazy { intent.getBooleanExtra(EXTRA_SAVED_CALLBACK, false) }

    /** The user's own video, once picked or downloaded; it wins over [resUrl]. */
    var localVideoPath: String? = null

    /** The resource of the lists that this editor was opened with. */
    var resUrl: String? = null

    var mCallSetting: CallDetailApi.CallSet = SettingStore.callSetting

    /** The app skin's setting, read once: the setting popup edits it and [checkAndApplyVideo] stores it. */
    val mSkinSetting: APPSkinSetting = SettingStore.APPSkinData

    /** The setting popup of this editor's skin type. */
    val popupHelperOf: SettingPopupHelper by lazy { SettingPopupHelper(skinType) }

    private lateinit var wallpaperLauncher: ActivityResultLauncher<Intent>

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.backButton).init()
        wallpaperLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                showToast(R.string.set_success, R.drawable.ic_app_toast_success)
            }
        }
        resUrl = intent.getStringExtra(EXTRA_RES_URL)
        localVideoPath = intent.getStringExtra(EXTRA_LOCAL_VIDEO_PATH)

        binding.selectButton.setText(R.string.diy_choose_video)
        binding.settingButton.setText(R.string.diy_setting)
        binding.applyButton.setText(R.string.diy_apply)
        // Only the DIY types start from the album; the live wallpaper has no setting popup.
        binding.selectButton.visibility = if (isDiy()) View.VISIBLE else View.GONE
        binding.settingButton.visibility =
            if (skinType == SkinType.DYNAMIC_WALLPAPER) View.GONE else View.VISIBLE
        binding.imageTwo.alpha = mSkinSetting.alpha / 100f
        binding.imageTwo.visibility =
            if (skinType == SkinType.APP_SKIN || skinType == SkinType.DIY_APP_SKIN) View.VISIBLE else View.GONE

        binding.backButton.setOnClickListener { finish() }
        binding.selectButton.setOnClickListener { chooseVideo() }
        binding.settingButton.setOnClickListener { popupHelperOf.show(this) }
        binding.applyButton.setOnClickListener { onApplyClick() }
        showPreview()
        // A DIY editor opened without a video goes straight to the album.
        if (isDiy() && localVideoPath.isNullOrEmpty()) chooseVideo()
    }

    private fun isDiy() = skinType == SkinType.DIY_APP_SKIN || skinType == SkinType.DIY_CALL ||
        skinType == SkinType.DIY_CHARGE_SKIN

    private fun showPreview() {
        val path = localVideoPath?.takeIf { it.isNotEmpty() }
        val source: Any? = if (path != null) Uri.fromFile(File(path)) else resUrl
        source?.let { Glide.with(this).load(it).into(binding.imageOne) }
    }

    private fun chooseVideo() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageEngine.fetchInstance())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val path = result.firstOrNull()?.realPath ?: return
                    lifecycleScope.launch { StartActivityCoroutine(path, this@DIYSkinActivity) }
                }

                override fun onCancel() {
                }
            })
    }

    private fun onApplyClick() {
        val needsPay = vipFlag && !isFromGiftList && !SettingStore.isMember
        if (skinType == SkinType.DYNAMIC_WALLPAPER) {
            if (needsPay) MemberAndRewardAdDialog(this, WallPaperChoiceHandler(this)).showPopupWindow()
            else toSetWallPaper()
        } else {
            if (needsPay) MemberAndRewardAdDialog(this, PayChoiceHandler(this)).showPopupWindow()
            else checkAndApplyVideo()
        }
    }

    /**
     * Puts the video to use for this editor's skin type, after downloading the resource when no
     * local video is there yet.
     */
    fun checkAndApplyVideo() {
        withLocalVideo { path ->
            when (skinType) {
                SkinType.APP_SKIN, SkinType.DIY_APP_SKIN -> {
                    mSkinSetting.videoPath = path
                    SettingStore.APPSkinData = mSkinSetting
                    SettingStore.needSkin = true
                }

                SkinType.CALL, SkinType.DIY_CALL -> {
                    VoiceSettingCoroutine(this)
                    mCallSetting.callPath = path
                    mCallSetting.needCall = true
                    SettingStore.callSetting = mCallSetting
                    SettingStore.needCall = true
                }

                SkinType.CHARGE, SkinType.DIY_CHARGE_SKIN -> {
                    val charge = SettingStore.chargeSetting
                    charge.chargingPath = path
                    charge.needCharge = true
                    SettingStore.chargeSetting = charge
                    SettingStore.needCharge = true
                }

                SkinType.DYNAMIC_WALLPAPER -> {
                    toSetWallPaper()
                    return@withLocalVideo
                }
            }
            LockScreenService.start()
            showToast(R.string.set_success, R.drawable.ic_app_toast_success)
            if (launchAppOnSaved) AppUtil.goHome()
            if (savedCallback) {
                setResult(Activity.RESULT_OK, resultData())
                finish()
            }
        }
    }

    /** Sets the video as the live wallpaper through the system's wallpaper preview. */
    fun toSetWallPaper() {
        withLocalVideo { path ->
            VideoWallPaperService.startLiveWallpaper(this, path, wallpaperLauncher)
        }
    }

    private fun withLocalVideo(action: (String) -> Unit) {
        val path = localVideoPath
        if (!path.isNullOrEmpty()) {
            action(path)
            return
        }
        val url = resUrl?.takeIf { it.isNotEmpty() } ?: return
        val dir = File(FileUtils.getExternalFolderPath("diy"))
        if (!dir.exists()) dir.mkdirs()
        EasyHttp.download(this)
            .method(HttpMethod.GET)
            .file(File(dir, "${url.hashCode()}.${Uri.parse(url).lastPathSegment?.substringAfterLast('.', "mp4") ?: "mp4"}"))
            .url(url)
            .tag("download")
            .listener(object : OnDownloadListener {
                override fun onStart(file: File) {
                    showLoadDialog("", false)
                }

                override fun onProgress(file: File, progress: Int) {
                }

                override fun onComplete(file: File) {
                    localVideoPath = file.absolutePath
                    SaveFileCoroutine(file.absolutePath, this@DIYSkinActivity)
                    action(file.absolutePath)
                }

                override fun onError(file: File, e: Exception) {
                    file.delete()
                    showToast(R.string.download_error, null)
                }

                override fun onEnd(file: File) {
                    dismissLoadDialog()
                }
            })
            .start()
    }

    private fun resultData() = Intent().putExtra(EXTRA_RESULT_LOCAL_VIDEO_PATH, localVideoPath)

    /**
     * The setting popup of one skin type: the app skin's transparency and apps, the call show's
     * sound, the charging animation's sound.
     */
    class SettingPopupHelper(private val type: SkinType) {

        /** Takes the user's video into the editor, which hands it back to the list on return. */
        fun setPath(activity: DIYSkinActivity, path: String) {
            activity.localVideoPath = path
            activity.setResult(Activity.RESULT_CANCELED, activity.resultData())
            activity.showPreview()
        }

        fun show(activity: DIYSkinActivity) {
            when (type) {
                SkinType.APP_SKIN, SkinType.DIY_APP_SKIN ->
                    AppSkinSettingDialog(activity, activity.mSkinSetting).apply {
                        setOnSkinChangedListener(AlphaApplyHandler(this, activity))
                    }.showPopupWindow()

                SkinType.CALL, SkinType.DIY_CALL ->
                    CallSettingDialog(activity).setOnSettingChangedListener {
                        activity.mCallSetting = it
                        CallVoiceSaver(it)
                    }.showPopupWindow()

                SkinType.CHARGE, SkinType.DIY_CHARGE_SKIN ->
                    ChargeSkinSettingDialog(activity).apply {
                        setOnSettingChangedListener(ChargeVoiceSaver)
                    }.showPopupWindow()

                SkinType.DYNAMIC_WALLPAPER -> {}
            }
        }
    }

    companion object {
        private const val EXTRA_RES_URL = "exra.diy.res.url"
        private const val EXTRA_SKIN_TYPE = "exra.diy.skin.type"
        private const val EXTRA_VIP_FLAG = "exra.diy.vip.flag"
        private const val EXTRA_FROM_GIFT_LIST = "exra.diy.from.gift.list"
        private const val EXTRA_LOCAL_VIDEO_PATH = "exra.diy.local.video.path"
        private const val EXTRA_LAUNCH_APP_ON_SAVED = "exra.diy.launch.app.on.saved"
        private const val EXTRA_SAVED_CALLBACK = "exra.diy.saved.callback"
        private const val EXTRA_RESULT_LOCAL_VIDEO_PATH = "exra.result.local.video.path"

        /** Opens the editor on a resource of the lists. */
        fun createIntent(
            context: Context, url: String, type: SkinType, vipFlag: Boolean, isFromGiftList: Boolean
        ): Intent = Intent(context, DIYSkinActivity::class.java)
            .putExtra(EXTRA_RES_URL, url)
            .putExtra(EXTRA_SKIN_TYPE, type.ordinal)
            .putExtra(EXTRA_VIP_FLAG, vipFlag)
            .putExtra(EXTRA_FROM_GIFT_LIST, isFromGiftList)

        /**
         * Opens the editor on the user's own video (null: the album opens first). The chosen path
         * comes back under exra.result.local.video.path.
         */
        fun newIntent(
            context: Context,
            videoPath: String?,
            diySource: SkinType,
            launchAppOnSaved: Boolean,
            savedCallback: Boolean
        ): Intent = Intent(context, DIYSkinActivity::class.java)
            .putExtra(EXTRA_LOCAL_VIDEO_PATH, videoPath)
            .putExtra(EXTRA_SKIN_TYPE, diySource.ordinal)
            .putExtra(EXTRA_LAUNCH_APP_ON_SAVED, launchAppOnSaved)
            .putExtra(EXTRA_SAVED_CALLBACK, savedCallback)

        /** Whether the path (a file or a URL) names a video, by its extension. */
        fun isVideo(path: String): Boolean =
            path.substringBefore('?').substringAfterLast('.', "").lowercase() in
                setOf("mp4", "3gp", "mkv", "webm", "mov", "m4v")
    }
}
