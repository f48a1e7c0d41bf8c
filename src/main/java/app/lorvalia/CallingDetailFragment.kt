/*
 * Shows one call-screen video page inside a pager and lets the user download that video and apply
 * it as the incoming-call skin, with a ringtone made from it. initView() reads the wallpaper from
 * the arguments, hooks the view model's download and detail LiveData, and starts the preview
 * image. The apply flow runs from performUse() through the controller's permission chain, whose
 * results come back through permissionLauncher. If callUrl is not yet a local file, it goes
 * through checkPermissionAndDownload(), then the downloadedPath observer, then saveFile();
 * otherwise it uses the local branch directly. callUrl, applyAfterDownload and callSetting carry
 * state between these steps, and position is compared with the activity's current page so that
 * only the visible page applies anything.
 */
package app.lorvalia

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.FileTools
import app.ads.GiftIdQuery
import app.ads.VoiceFileCreator
import app.norlalio.PermissionHelper
import app.fontlist.BaseWallpaperDetailFragment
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
import com.jalrotro.richway.net.api.CallDetailApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.DIYSkinActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import com.jalrotro.richway.ui.dialog.CallSettingDialog
import com.jalrotro.richway.ui.dialog.PermissionDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class CallingDetailFragment : BaseWallpaperDetailFragment(),
    VideoPlayerManager.VideoPlayerCallback {

    /**
     * Set from the arguments in initView() and replaced whenever skinWallpaper delivers fuller
     * data; it is null until initView() runs.
     */
    private var wallpaper: StaticWallpaperListApi.Wallpaper? = null
    /**
     * Filled from SettingStore once per fragment instance. onResume() writes needVoice into it,
     * both apply paths set needCall and callPath, and the object is then written back to
     * SettingStore. Reading it before initView() throws.
     */
    private lateinit var callSetting: CallDetailApi.CallSet
    /**
     * Folder on the shared storage root where the ringtone file is written; each apply creates it
     * with mkdirs() if it is missing.
     */
    private val musicDir = "${Environment.getExternalStorageDirectory().absolutePath}/QIQUMUSIC"

    /**
     * Falls back to -1 when no arguments were set. It is matched against
     * WallpaperDetailActivity.getCurrentPosition() to decide whether this page is the visible one.
     */
    private val position: Int by lazy {
        arguments?.getInt(ARG_POSITION) ?: -1
    }

    /**
     * Created on first use. When its permission chain completes it calls performUse() again,
     * so the apply flow restarts from the top.
     */
    private val controller by lazy {
        // The lambda holds this fragment, so the helper lives as long as the fragment;
        // onDestroyView() clears only its permissionDialog.
        PermissionHelper() {
            performUse()
        }
    }

    // 权限请求启动器
    private val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // On an OK result the extra names the permission just handled. Calling toString() on a
        // missing extra yields the text "null", so checkNextPermission() always receives a
        // non-null title.
        if (it.resultCode == Activity.RESULT_OK) {
            val title = (it.data?.getStringExtra("exra.window.permission.")).toString()
            controller.checkNextPermission(requireActivity(), title)
        } else {
            // Other results are acted on only while the permission dialog is showing. After a 300
            // ms wait, the helper is pointed at PermissionWindowActivity.permission, if one is
            // set, and then re-checked through onResume().
            if (PermissionDialog.isShowing()) {
                val permission = PermissionWindowActivity.permission
                lifecycleScope.launch (Dispatchers.Main) {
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
    }

    init {
        // Runs in the constructor, so the report type is already Call before any lifecycle
        // callback uses it.
        mWallpaperReportType = WallpaperReportApi.WallpaperReportType.Call
    }

    /**
     * Gives the base class the current wallpaper, including replacements that arrive later from
     * skinWallpaper.
     */
    override val wallpaperItem: Any?
        get() = wallpaper

    /**
     * True only while a download started by performUse() is in flight. performDownload() clears it
     * so that a plain download only saves the file, and saveFile() clears it once it applies the
     * file.
     */
    private var applyAfterDownload = false
    /**
     * Starts as the first dynamic entry's remote URL and becomes the local file path after
     * saveFile() runs on the visible page. performUse() tells the two apart with
     * File(callUrl).exists(), and onResume() plays whichever value it holds.
     */
    private var callUrl: String? = null
    override fun initView() {
        // Read before super.initView() so that wallpaperItem already returns it there.
        wallpaper = arguments?.getParcelable(ARG_CALLING)
        super.initView()
        // Loaded only once per fragment instance, so a recreated view keeps earlier edits such as
        // needVoice.
        if (!::callSetting.isInitialized) {
            callSetting = SettingStore.callSetting
        }

        // Only the first dynamic entry is used as the call video; if the list is null, callUrl
        // stays null.
        callUrl = wallpaper?.dynamicWallpaperList?.get(0)?.resUrl

        // Shows the entry cards that bindClickListeners() wires up and hides the base layout's
        // views that this page does not use.
        binding.cardEight.visibility = View.VISIBLE
        binding.cardThree.visibility = View.VISIBLE
        binding.cardFive.visibility = View.GONE
        binding.cardSix.visibility = View.VISIBLE
        binding.cardEleven.visibility = View.VISIBLE
        binding.imageFive.visibility = View.VISIBLE

        binding.textFourteen.visibility = View.GONE
        binding.listView.visibility = View.GONE

        binding.animationThree.visibility = View.GONE
        binding.imageTwo.visibility = View.GONE

        binding.textFifteen.text = getString(R.string.call_detail_4)
        setVipTipVisible(wallpaper?.vipFlag == true)

        // Receives a local path either when a download finishes or straight from
        // checkPermissionAndDownload() when the file already exists. The value is reset to null
        // before saveFile() runs, so re-observing it on view recreation does not apply the same
        // file twice. The null write re-enters this observer, which only hides the progress views
        // again.
        mViewModel.downloadedPath.observe(viewLifecycleOwner) {
            binding.circleProgress.visibility = View.GONE
            binding.textTwelve.visibility = View.GONE
            if (it != null) {
                mViewModel.downloadedPath.value = null
                saveFile(it)
            }
        }
        // Observed with the fragment as owner, so it stays registered across view recreation. A
        // value of 42, for example, shows "42%" and moves the ring to 42 without animation.
        mViewModel.downloadProgress.observe(this) {
            binding.textTwelve.text = "${it}%"
            binding.circleProgress.setProgress(it.toFloat(), animate = false)
        }

        // Result of loadCallDetail(). It replaces the wallpaper and registers its first video URL
        // with the player, but callUrl keeps the value read earlier in initView().
        mViewModel.skinWallpaper.observe(this) {
            if (it != null) {
                wallpaper = it
                updateCollectIcon(wallpaper?.isYes)
                showCopyrightIfNeeded()
                wallpaper?.dynamicWallpaperList?.get(0)?.resUrl?.let {url->
                    VideoPlayerManager.addSource(url)
                }
            }
        }

        // 显示加载动画并加载预览图
        binding.progressBar.visibility = View.VISIBLE
        // The preview stays on screen until onRenderingStart() hides it at the first video frame.
        loadPreview(wallpaper?.url ?: "")
        bindClickListeners()

        // 加载主题详情数据
        mViewModel.loadCallDetail(this, wallpaper?.id ?: 0)
    }

    /**
     * Adds this page's handlers after the base ones; each handler reads only wallpaper and
     * callUrl.
     */
    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.cardNine.setOnClickListener {
            onInfoClick(it)
        }
        binding.imageFive.setOnClickListener {
            onRingtoneSettingClick(it)
        }
        binding.cardThree.setOnClickListener {
            onSkinClick(it)
        }
        binding.cardEight.setOnClickListener {
            onChargeClick(it)
        }

        binding.cardEleven.setOnClickListener {
            onDynamicClick(it)
        }
    }

    /**
     * Opens the DIY editor in APP_SKIN mode with callUrl, falling back to the first dynamic
     * entry's URL when callUrl is null or empty. If both are missing, nothing opens. callUrl may
     * already be a local path, so the editor can receive either kind. The gift flag is true only
     * when GiftIdQuery matches the wallpaper id.
     */
    private fun onSkinClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "yypfxq.IM")
        var data = callUrl

        if (data.isNullOrEmpty()) {
            data = wallpaper?.dynamicWallpaperList?.get(0)?.resUrl
        }

        data?.let {
            startActivity(
                DIYSkinActivity.createIntent(requireContext(), it,
                DIYSkinActivity.SkinType.APP_SKIN,
                wallpaper?.vipFlag == true, isFromGiftList = wallpaper?.let { item -> GiftIdQuery.containsAnyId(item.id) } ?: false))
        }
    }

    /**
     * Same URL lookup and flags as onSkinClick(), opening the editor in CHARGE mode without an
     * analytics event.
     */
    private fun onChargeClick(view: View) {
        var data = callUrl

        if (data.isNullOrEmpty()) {
            data = wallpaper?.dynamicWallpaperList?.get(0)?.resUrl
        }

        data?.let {
            startActivity(
                DIYSkinActivity.createIntent(requireContext(), it,
                    DIYSkinActivity.SkinType.CHARGE,
                    wallpaper?.vipFlag == true, isFromGiftList = wallpaper?.let { item -> GiftIdQuery.containsAnyId(item.id) } ?: false))
        }
    }

    /**
     * Same URL lookup and flags as onSkinClick(), opening the editor in DYNAMIC_WALLPAPER mode.
     */
    private fun onDynamicClick(view: View) {
        var data = callUrl

        if (data.isNullOrEmpty()) {
            data = wallpaper?.dynamicWallpaperList?.get(0)?.resUrl
        }

        data?.let {
            startActivity(
                DIYSkinActivity.createIntent(requireContext(), it,
                    DIYSkinActivity.SkinType.DYNAMIC_WALLPAPER,
                    wallpaper?.vipFlag == true, isFromGiftList = wallpaper?.let { item -> GiftIdQuery.containsAnyId(item.id) } ?: false))
        }
    }

    /**
     * Only records an analytics event; a null wallpaper sends the name as the text "null".
     */
    private fun onInfoClick(view: View) {
        val map = hashMapOf("name" to "${wallpaper?.name}")
        MobclickAgent.onEvent(requireActivity(),"ldxsc.CK", map)
    }

    /**
     * Mirrors the dialog's needVoice choice onto the player only; callSetting is not changed here.
     */
    private fun onRingtoneSettingClick(view: View) {
        MobclickAgent.onEvent(requireContext(),"ldxsz.CK")
        val touchPopupWindow = CallSettingDialog(requireContext())
        touchPopupWindow.setOnSettingChangedListener { item ->
            VideoPlayerManager.setSoundOn(item.needVoice)
        }
        touchPopupWindow.showPopupWindow()
    }

    // 检查权限并下载
    private fun checkPermissionAndDownload() {
        // Always uses the remote URL from wallpaper, not callUrl, so it targets the network source
        // even after callUrl has become a local path.
        val url = wallpaper?.dynamicWallpaperList?.get(0)?.resUrl
        if (TextUtils.isEmpty(url)) {
            requireActivity().let { ToastUtils.showResToast(it, R.string.static_bg_detail_2) }
            return
        }

        // All four permissions must be granted; a partial grant only shows a toast.
        XXPermissions.with(this)
            .permission(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String>, allGranted: Boolean
                ) {
                    if (allGranted) {
                        // The file name is the last path segment, so "a/b/clip.mp4" gives
                        // "clip.mp4". Files go to the app's DCIM folder, so an earlier download
                        // with the same name is reused.
                        val fileName: String? = url?.split("/")?.toTypedArray()!![url.split("/")
                            .toTypedArray().size - 1]
                        val file = fileName?.let { File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath, it) }
                        binding.circleProgress.visibility = View.VISIBLE
                        binding.textTwelve.visibility = View.VISIBLE
                        binding.circleProgress.setProgress(0f, animate = false)
                        // An existing file is posted to the downloadedPath observer, so saveFile()
                        // runs on the main thread exactly as it does after a real download.
                        if (file!!.exists()) {
                            mViewModel.downloadedPath.postValue(file.absolutePath)
                        } else {
                            file?.let { mViewModel.downloadToFolder(requireActivity(), url, it) }
                        }
                    } else {
                        ToastUtils.showResToast(requireActivity(), R.string.static_bg_detail_1)
                    }
                }

                // On denial the download never starts and the progress views stay hidden.
                override fun onDenied(
                    permissions: List<String>, allGranted: Boolean
                ) {
                    super.onDenied(permissions, allGranted)
                    ToastUtils.showToast(requireActivity(), getString(R.string.txt_open_recard))
                }
            })
    }

    /**
     * Download-only entry. Clearing the flag makes saveFile() stop after recording the local path,
     * without touching the call setting.
     */
    override fun performDownload() {
        applyAfterDownload = false
        checkPermissionAndDownload()
    }

    /**
     * The looping animations and cardSeven are shown only while the base views are hidden; this
     * hook and onPrepareHideViews() switch them in opposite directions.
     */
    override fun onPrepareShowViews() {
        stopAnimations()
        binding.cardSeven.visibility = View.GONE
    }

    override fun onPrepareHideViews() {
        startAnimations()
        binding.cardSeven.visibility = View.VISIBLE
    }

    /**
     * The listener sets the drawable itself and returns false, so Glide still delivers it to
     * imageFour with the cross-fade; failures fall through to Glide's default handling.
     */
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

    /**
     * The toast shows on every page. The steps after it apply only to the visible page, and the
     * ringtone steps only when performUse() asked for this download and the fragment is
     * resumed.
     */
    private fun saveFile(url: String) {
        // Copies the file into the video album on IO first; the callback is empty, so the steps
        // below wait only until insertVideoAlbum() returns.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                FileTools.insertVideoAlbum(url) {

                }
            }
            if (isDownloadPending()) {
                showToast(R.string.static_bg_detail_6, R.drawable.ic_success)
            }
            // The cast requires the host to be WallpaperDetailActivity. A non-visible page keeps
            // its remote callUrl, so its next performUse() downloads again.
            if (position != (activity as WallpaperDetailActivity).getCurrentPosition()) {
                return@launch
            }

            // From here on callUrl is the local file path, so later performUse() calls take
            // the no-download branch.
            this@CallingDetailFragment.callUrl = url
            // After a plain performDownload(), or when the fragment was paused during the
            // download, the flow stops here with callUrl already local, so a later performUse()
            // applies the file through its local branch.
            if (!applyAfterDownload || !isResumed) {
                return@launch
            }
            applyAfterDownload = false

            pendingSet = true

            // Starts the service and stores needCall and callPath before asking for storage
            // access, so the call setting is saved even if that request is refused.
            LockScreenService.start()
            callSetting.needCall = true
            SettingStore.needCall = true
            callSetting.callPath = url

            SettingStore.callSetting = callSetting

            // createVoiceFile() receives the folder, the local video path and the wallpaper name,
            // and returns the created file's path or null.
            val creator = VoiceFileCreator(null)
            XXPermissions.with(requireContext())
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String>, allGranted: Boolean
                    ) {
                        // Here the IO work is awaited, so the success toast and event come after
                        // the ringtone step. In performUse() the same work runs in a separate
                        // coroutine and the toast shows at once.
                        lifecycleScope.launch (Dispatchers.Main) {
                            if (allGranted) {
                                withContext(Dispatchers.IO) {
                                    var file = File(musicDir)
                                    if (!file.exists()) {
                                        file.mkdirs()
                                    }
                                    val mp3Path: String? = creator.createVoiceFile(
                                        file.absolutePath,
                                        this@CallingDetailFragment.callUrl,
                                        wallpaper?.name
                                    )
                                    // Both branches pass mp3Path to setAsRingtone(), which returns
                                    // at once on null, so the ringtone is set whenever a file was
                                    // created.
                                    if (callSetting.needVoice) {
                                        setAsRingtone(mp3Path)
                                    } else if (mp3Path != null) {
                                        setAsRingtone(mp3Path)
                                    }
                                }
                                MobclickAgent.onEvent(requireContext(),"ldxszcg.IM")
                                Log.d("ekv", "自定义日志-ldxszcg.IM")
                                ToastUtils.showResToast(requireActivity(), R.string.call_detail_1, R.drawable.ic_success)
                            } else {
                                ToastUtils.showToast(
                                    requireActivity(), getString(R.string.download_error)
                                )
                            }
                        }

                    }
                })
        }
    }



    /**
     * Entry for applying the skin. While no call skin is active, the permission chain runs first.
     * An existing dialog with any item whose status is 0 is shown again and the flow stops.
     * Without a dialog, checkPermission() decides, and a false result stops the flow until the
     * controller calls performUse() again.
     */
    override fun performUse() {
        val map = hashMapOf("name" to "${wallpaper?.name}")
        if (!SettingStore.needCall) {
            MobclickAgent.onEvent(requireContext(), "ldxszqx.IM", map)
            logDebug("ldxszqx.IM")
            val dialog = controller.permissionDialog
            if (dialog != null) {
                val pending = dialog.getItems().firstOrNull { it.status == 0 }
                if (pending != null) {
                    controller.permissionDialog?.showPopupWindow()
                    return
                }
            } else {
                val permitted = controller.checkPermission(requireActivity(), AppSkinListActivity.SkinType.CALL, null)
                if (!permitted) {
                    return
                }
            }
        }

        // Without a local file nothing is downloaded yet. The flag lets saveFile() finish applying
        // once the download lands.
        if (callUrl == null || !File(callUrl!!).exists()) {
            applyAfterDownload = true
            checkPermissionAndDownload()
        } else {
            // Both checks return without feedback: a paused fragment or a non-visible page does
            // nothing even though the file exists.
            if (!isResumed) {
                return
            }
            if (position != (activity as WallpaperDetailActivity).getCurrentPosition()) {
                return
            }
            pendingSet = true

            // Guards a call that arrives before initView() has set the lateinit field.
            if (!::callSetting.isInitialized) {
                callSetting = SettingStore.callSetting
            }
            callSetting.needCall = true
            SettingStore.needCall = true
            callSetting.callPath = callUrl

            SettingStore.callSetting = callSetting

            val creator = VoiceFileCreator(null)
            XXPermissions.with(requireContext())
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String>, allGranted: Boolean
                    ) {
                        // The ringtone work is launched without waiting, so the toast, the event
                        // and the service start run immediately, possibly before setAsRingtone()
                        // finishes.
                        if (allGranted) {
                            // 在后台线程保存文件
                            lifecycleScope.launch (Dispatchers.IO) {
                                var file = File(musicDir)
                                if (!file.exists()) {
                                    file.mkdirs()
                                }
                                val mp3Path: String? = creator.createVoiceFile(
                                    file.absolutePath,
                                    callUrl,
                                    wallpaper?.name
                                )
                                // As in saveFile(), both branches end in setAsRingtone(), which
                                // skips a null path.
                                if (callSetting.needVoice) {
                                    setAsRingtone(mp3Path)
                                } else if (mp3Path != null) {
                                    setAsRingtone(mp3Path)
                                }
                            }

                            // 显示应用成功提示
                            ToastUtils.showResToast(requireActivity(), R.string.call_detail_1, R.drawable.ic_success)
                            MobclickAgent.onEvent(requireContext(),"ldxszcg.IM")
                            Log.d("ekv", "自定义日志-ldxszcg.IM")
                            // 重新加载皮肤
                            LockScreenService.start()
                        } else {
                            ToastUtils.showToast(
                                requireActivity(), getString(R.string.download_error)
                            )
                        }
                    }
                })
        }
    }

    /**
     * 设置铃声为默认来电铃声
     */
    private fun setAsRingtone(path: String?) {
        // A null path returns before any work. The file is inserted into MediaStore through its
        // DATA column as a ringtone-only audio row, and the returned URI becomes the default
        // ringtone; if no content URI is found for the path, null is passed instead. Any exception
        // is only printed.
        val file: File = File(path ?: return)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        try {
            val uri
                    : Uri? = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
            val newUri: Uri? = if (uri != null) {
                requireActivity().contentResolver.insert(uri, values)
            } else {
                null
            }
            RingtoneManager.setActualDefaultRingtoneUri(
                requireContext(), RingtoneManager.TYPE_RINGTONE, newUri
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 启动动画，播放结束后重新开始
    private fun startAnimations() {
        // Listeners are cleared first so that repeated calls do not stack restart listeners. Each
        // end listener replays its own animation, which makes both animations loop.
        binding.animationTwo.removeAllAnimatorListeners()
        binding.animationOne.removeAllAnimatorListeners()
        binding.animationTwo.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.animationTwo.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.animationOne.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.animationOne.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.animationTwo.playAnimation()
        binding.animationOne.playAnimation()
    }

    // 停止动画
    private fun stopAnimations() {
        // The restart listeners stay attached; startAnimations() removes them before adding new
        // ones.
        binding.animationTwo.cancelAnimation()
        binding.animationOne.cancelAnimation()
    }

    /**
     * Left empty; the detail request is issued from initView().
     */
    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the player's view from this page's container before the view is destroyed.
        binding.frameContainer.removeAllViews()
        // The source is released by the first entry's remote URL, the same key that was added
        // through addSource.
        wallpaper?.dynamicWallpaperList?.get(0)?.resUrl?.let {
            VideoPlayerManager.removeSource(it)
        }
        // Dropping the dialog makes the next performUse() go back to checkPermission() instead of
        // showing the old dialog again.
        controller.permissionDialog = null
    }

    /**
     * Mutes and releases the shared player and shows the preview again, so the next resume starts
     * from the thumbnail until onRenderingStart() runs.
     */
    override fun onPause() {
        super.onPause()
        // 页面不可见时暂停并释放播放器
        VideoPlayerManager.setSoundOn(false)
        VideoPlayerManager.pauseAndRelease()
        binding.imageFour.visibility = View.VISIBLE
        stopAnimations()
        // Hands the launcher and this fragment's scope to the helper on every pause.
        controller.onPause(requireContext(), permissionLauncher, lifecycleScope)
    }
    /**
     * Re-attaches the shared player to this page on each resume. needVoice is derived from
     * callUrl: if it is null or isVideo() rejects it, sound is turned off and a 3-second notice is
     * shown; otherwise sound is turned on.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(requireContext(),"ldxxq.IM")
        logDebug("ldxxq.IM")
        controller.onResume(requireActivity())
        VideoPlayerManager.attachToContainer(requireContext(), binding.frameContainer, this)
        lifecycleScope.launch (Dispatchers.IO) {
            if (callUrl == null || !DIYSkinActivity.isVideo(callUrl!!)) {
                callSetting.needVoice = false
                withContext(Dispatchers.Main) {
                    showToastWithTime(
                        R.string.call_detail_3,
                        R.drawable.ic_error_outline,
                        3000
                    )
                }
            } else {
                callSetting.needVoice = true
            }
            VideoPlayerManager.setSoundOn(callSetting.needVoice)

            // Prepared from callUrl, which is the local file once saveFile() has run on this page.
            VideoPlayerManager.prepareSource(UrlSource().apply {
                uri = callUrl
            })
        }
    }

    /**
     * Only onRenderingStart() reacts to player events; the other callbacks do nothing on this
     * page.
     */
    override fun onLoadingStarted() {
    }

    override fun onLoadingFinished() {
    }

    override fun onRenderingStart() {
        // Skips the view changes if the player's callback arrives after the fragment has left its
        // activity.
        if (!isDetached) {
            // 视频首帧渲染成功，隐藏加载动画
            binding.progressBar.visibility = View.GONE

            // 隐藏缩略图
            binding.imageFour.visibility = View.GONE
        }
    }

    override fun onVideoPause() {
    }

    override fun onVideoResumed() {
    }

    override fun onVideoError(errorMsg: String) {
    }

    override fun onVideoComplete() {
    }

    companion object {
        /**
         * Argument keys written by newInstance() and read back in initView() and by position.
         */
        private const val ARG_CALLING = "exra.frament.wallpaper.Call"
        private const val ARG_POSITION = "exra.frament.wallpaper.position"

        /**
         * The position is stored with the wallpaper so saveFile() and performUse() can match
         * it against the activity's current page.
         */
        fun newInstance(wallpaper: StaticWallpaperListApi.Wallpaper, postion: Int) = CallingDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, postion)
                putParcelable(ARG_CALLING, wallpaper)
            }
        }
    }
}
