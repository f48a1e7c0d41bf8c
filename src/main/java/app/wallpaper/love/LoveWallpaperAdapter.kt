/*
 * Binds each lover-wallpaper item into a full-page detail row and wires up the row's buttons.
 * Every item uses one view type. onBind loads the image with Glide, sets the name and collect
 * icon, attaches click handlers, then calls launchPreviewAnimation, which picks one of four
 * layouts from the type stored in WallpaperLoverDetailActivity. A tab click changes that shared
 * type, lays out the clicked row again and calls notifyDataSetChanged, so every row is bound again
 * for the new type. The lifecycleOwner found on the first bind runs the coroutines, downloads and
 * apply actions and is cleared on detach, and the listener must be set through setListener before
 * apply is tapped.
 */
package app.wallpaper.love

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Matrix
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperLoverDetailActivity
import com.jalrotro.richway.net.api.LoverWallpaperListApi.LoverWallpaperItem
import com.jalrotro.richway.ui.dialog.AppSkinSettingDialog
import com.jalrotro.richway.ui.dialog.CallSettingDialog
import com.jalrotro.richway.ui.dialog.ChargeSkinSettingDialog
import com.jalrotro.richway.ui.dialog.CopyrightDialog
import com.umeng.analytics.MobclickAgent
import app.binding.ItemWallpaperBinding
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preload.SettingStore
import app.ui.ToastUtils
import app.ads.ClickGuard
import app.ads.FileTools
import app.ads.FileUtils
import app.ads.ImageViewLoadListener
import app.wallpaper.WallpaperAnalytics
import app.wallpaper.WallpaperNetwork
import app.wallpaper.WallpaperSetter

/**
 * The list is handed to BaseMultiItemAdapter, which keeps it and calls the onCreate and onBind
 * registered in init for each row.
 */
class LoveWallpaperAdapter(data: List<LoverWallpaperItem>) :
    BaseMultiItemAdapter<LoverWallpaperItem>(data) {
    private val tag = "AliyunRecyclerViewAdapter"
    private val scope = MainScope()

    /**
     * These values are compared with WallpaperLoverDetailActivity.getWallpaperType().
     * launchPreviewAnimation has a layout for ITEM, SKIN, CHARGE and CALL, and picks none for
     * VIDEO.
     */
    companion object {
        val TYPE_ITEM = 1
        val TYPE_VIDEO = 2
        val TYPE_SKIN = 4  //皮肤
        val TYPE_CHARGE = 5  //充电动画
        val TYPE_CALL = 6      //来电秀
    }

    /**
     * In this adapter, onAction receives a key naming the clicked control ("ivBack", "conDownload"
     * or "conCollect"), an optional id and an int whose meaning depends on the key.
     */
    interface OnItemActionListener {
        fun onAction(id: String, wallpaper: Int?, type: Int?)
        fun onValue(wallpaper: Any?, type: Int?)

        fun onPreview(
            binding: ItemWallpaperBinding,
            wallpaper: LoverWallpaperItem,
            context: LifecycleOwner,
            listener: OnItemActionListener
        )
    }

    /**
     * 视图持有者
     * @property viewBinding 视图绑定
     */
    class BindingHolder(val viewBinding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds the coupleUrl of the most recent download started from any row. It is overwritten each
     * time a download begins.
     */
    private var coupleUrl: String = ""

    /**
     * Set only through setListener. onApplyClick dereferences it with !!, so it must be set before
     * any apply tap that reaches a matched type with an owner present.
     */
    private var listener: OnItemActionListener? = null

    /**
     * Shared by all rows and found on the first successful bind. onTogglePreviewClick,
     * onApplyClick, the download and launchPreviewAnimation do nothing while it is null.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Holds the slide-down animation last started by hideOtherView, one for the whole adapter. The
     * cancel listener sets it back to null.
     */
    private var animator: ObjectAnimator? = null

    init {
        // Only TYPE_ITEM is registered, and onItemViewType maps every position to it, so each row
        // comes from this onCreate and onBind pair.
        addItemType(
            TYPE_ITEM,
            BindingHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LoverWallpaperItem, BindingHolder> {
                override fun onBind(
                    holder: BindingHolder,
                    position: Int,
                    item: LoverWallpaperItem?
                ) {

                    // Any exception during binding is printed and swallowed. This includes a
                    // missing owner or a null item. The row then keeps whatever was set before the
                    // throw.
                    try {
                        Log.d(tag, "onBind: INIT")
                        // The owner is resolved once and cached until the adapter is detached. It
                        // is the context itself, or the base context of a ContextWrapper. If neither
                        // is a LifecycleOwner, the throw is caught below, so the row is left
                        // unbound.
                        lifecycleOwner = lifecycleOwner ?: when (context) {
                            is LifecycleOwner -> context as LifecycleOwner
                            is ContextWrapper -> (context as ContextWrapper).baseContext as? LifecycleOwner
                            else -> null
                        } ?: throw IllegalArgumentException("Unable to find LifecycleOwner")

                        val binding = holder.viewBinding
                        // item is nullable. A null item makes this cast throw, and the catch below
                        // handles it.
                        val wallpaper = item as LoverWallpaperItem
                        binding.imgPre.visibility = View.VISIBLE
                        binding.layoutPreview.visibility = View.VISIBLE

                        // Glide.with(this) ties the request to the ImageView. The placeholder
                        // shows until the load finishes, and CenterCrop fills the view before the
                        // cross-fade.
                        binding.imgPre.apply {
                            Glide.with(this)
                                .load(wallpaper.url)
                                .placeholder(R.drawable.corner_image_bg)
                                .listener(ImageViewLoadListener(this))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .transform(CenterCrop())
                                .into(this)
                        }
                        binding.tvName.text = wallpaper.name
                        WallpaperSetter.showCopyrightDialog(context, wallpaper)
                        // wallpaper.id fills setClickListeners' position parameter. That id is the
                        // value onBackClick passes to onAction.
                        setClickListeners(binding, wallpaper, wallpaper.id)
                        binding.recTags.visibility = View.GONE
                        // When the map holds no entry for this id, isCollected seeds it from the
                        // server value.
                        WallpaperSetter.updateCollectIcon(isCollected(wallpaper), binding)
                        // The layout for the current type is applied only once the owner is
                        // resumed, so views hidden or shown here can still change after this
                        // returns.
                        launchPreviewAnimation(binding, wallpaper)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The view is inflated with attachToParent false because RecyclerView attaches
                // holders itself. An analytics event is sent per holder created, not per item
                // shown.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BindingHolder {
                    val binding =
                        ItemWallpaperBinding.inflate(LayoutInflater.from(context), parent, false)
                    Log.d(tag, "onCreate: INIT")
                    MobclickAgent.onEvent(App.context, "qlbzxq.IM")
                    WallpaperSetter.logDebug("qlbzxq.IM")
                    return BindingHolder(binding)
                }
            }).onItemViewType { _, _ -> TYPE_ITEM } // 所有条目都使用同一种布局
    }

    /**
     * Runs on every bind, replacing the listeners a recycled holder carried for an earlier item.
     * isDown is a fresh flag per bind, shared only by this binding's download callbacks.
     */
    private fun setClickListeners(
        binding: ItemWallpaperBinding,
        wallpaper: LoverWallpaperItem,
        position: Int
    ) {
        val isDown = Ref.BooleanRef()
        binding.ivBack.setOnClickListener { onBackClick(position, it) }
        binding.ivCopyright.setOnClickListener { onCopyrightClick(wallpaper, it) }
        binding.viewToggle.setOnClickListener { onTogglePreviewClick(binding, wallpaper, it) }
        binding.ivSoundOn.setOnClickListener { onSoundOnClick(binding, it) }
        binding.ivSoundOff.setOnClickListener { onSoundOffClick(binding, it) }
        binding.conDownload.setOnClickListener { onDownloadClick(isDown, wallpaper, binding, it) }
        binding.conCollect.setOnClickListener { onCollectClick(wallpaper, binding, it) }
        binding.tabWallpaper.setOnClickListener { onItemTypeClick(binding, wallpaper, it) }
        binding.tabCall.setOnClickListener { onCallTypeClick(binding, wallpaper, it) }
        binding.tabCharge.setOnClickListener { onChargeTypeClick(binding, wallpaper, it) }
        binding.tabSkin.setOnClickListener { onSkinTypeClick(binding, wallpaper, it) }
        binding.tvSetting.setOnClickListener { onSettingsClick(binding, it) }
        binding.tvApply.setOnClickListener { onApplyClick(wallpaper, binding, it) }
    }

    // 充电动画按钮
    private fun onChargeTypeClick(
        binding: ItemWallpaperBinding,
        wallpaper: LoverWallpaperItem,
        it: View
    ) {
        // The type lives in WallpaperLoverDetailActivity and is read by every row. This row is
        // laid out at once, and notifyDataSetChanged rebinds the others so they match the new
        // type.
        WallpaperLoverDetailActivity.setWallpaperType(TYPE_CHARGE)
        launchPreviewAnimation(binding, wallpaper)
        WallpaperAnalytics.logDetailClick(WallpaperLoverDetailActivity.getWallpaperType())
        notifyDataSetChanged()
    }

    // 皮肤按钮
    private fun onSkinTypeClick(
        binding: ItemWallpaperBinding,
        wallpaper: LoverWallpaperItem,
        it: View
    ) {
        WallpaperLoverDetailActivity.setWallpaperType(TYPE_SKIN)
        launchPreviewAnimation(binding, wallpaper)
        WallpaperAnalytics.logDetailClick(WallpaperLoverDetailActivity.getWallpaperType())
        notifyDataSetChanged()
    }

    private fun onSettingsClick(binding: ItemWallpaperBinding, it: View) {
        openSettingDialog(binding)
    }

    private fun onApplyClick(
        wallpaper: LoverWallpaperItem,
        binding: ItemWallpaperBinding,
        it: View
    ) {
        // The wallpaper id is sent as a string. The type then only selects a branch, and each
        // listed type calls handleLoverWallpaperClick with the same arguments. A type outside
        // these five, or a null owner, does nothing.
        MobclickAgent.onEventObject(
            App.context,
            "dtbzsz.CK",
            mapOf("WId" to wallpaper.id.toString())
        )
        WallpaperSetter.logDebug("qlbzsz.CK")
        when (WallpaperLoverDetailActivity.getWallpaperType()) {
            TYPE_ITEM -> {
                lifecycleOwner?.let {
                    WallpaperSetter.handleLoverWallpaperClick(binding, wallpaper, it, listener!!, false)
                }
            }

            TYPE_CALL -> {
                lifecycleOwner?.let {
                    WallpaperSetter.handleLoverWallpaperClick(binding, wallpaper, it, listener!!, false)
                }
            }

            TYPE_SKIN -> {
                lifecycleOwner?.let {
                    WallpaperSetter.handleLoverWallpaperClick(binding, wallpaper, it, listener!!, false)
                }
            }

            TYPE_CHARGE -> {
                lifecycleOwner?.let {
                    WallpaperSetter.handleLoverWallpaperClick(binding, wallpaper, it, listener!!, false)
                }
            }

            TYPE_VIDEO -> {
                lifecycleOwner?.let {
                    WallpaperSetter.handleLoverWallpaperClick(binding, wallpaper, it, listener!!, false)
                }
            }
        }
    }

    /**
     * The author name comes from WallpaperSetter and the dialog is built on the adapter's context
     * for each click.
     */
    private fun onCopyrightClick(wallpaper: LoverWallpaperItem, it: View) {
        val authorName = WallpaperSetter.getAuthorName(wallpaper)
        val copyrightDialog = CopyrightDialog(context, authorName)
        copyrightDialog.showPopupWindow()
    }

    /**
     * 底部区域可见时收起，否则展开
     */
    private fun onTogglePreviewClick(
        binding: ItemWallpaperBinding,
        wallpaper: LoverWallpaperItem,
        it: View
    ) {
        // Runs on the owner's lifecycleScope, so nothing happens before an owner is found. The
        // current visibility of layoutBottom decides whether the panels hide or show.
        lifecycleOwner?.lifecycleScope?.launch {
            if (binding.layoutBottom.visibility == View.VISIBLE) {
                hideOtherView(binding, wallpaper)
            } else {
                showOtherView(binding)
            }
        }
    }

    private fun onSoundOnClick(binding: ItemWallpaperBinding, it: View) {
        // The sound-on control passes true to setLikeState for this binding, and the sound-off
        // handler below passes false.
        WallpaperSetter.setLikeState(binding, true)

    }

    private fun onSoundOffClick(binding: ItemWallpaperBinding, it: View) {
        WallpaperSetter.setLikeState(binding, false)
    }

    // 下载
    private fun onDownloadClick(
        isDown: Ref.BooleanRef,
        wallpaper: LoverWallpaperItem,
        binding: ItemWallpaperBinding,
        it: View
    ) {
        // All four permissions are requested together. A partial grant reaches onGranted with
        // allGranted false and shows the denied toast, while onDenied shows the go-to-settings
        // toast.
        XXPermissions.with(context)
            .permission(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The flag blocks a second download from the same binding while one is
                        // running. It is set before the download starts and cleared by the
                        // completion callback, or at once when there is no usable URL.
                        if (isDown.element) {
                            return
                        }
                        MobclickAgent.onEvent(
                            App.context,
                            "qlbzxz.CK"
                        )
                        WallpaperSetter.logDebug("qlbzxz.CK")

                        isDown.element = true
                        // The id is captured before the async download so its callbacks record the
                        // path under this wallpaper, whatever the row shows later.
                        var wallpaperId: Int = -1
                        wallpaperId = wallpaper.id
                        WallpaperAnalytics.logLoverDetailView(
                            WallpaperLoverDetailActivity.getWallpaperType(),
                            wallpaper
                        )
                        // Calling toString on a null coupleUrl gives "null", which fails the
                        // "http" check below, so no download starts.
                        coupleUrl = wallpaper.coupleUrl.toString()
                        // The file name is the last path segment. For "a/b/love.mp4" the split
                        // gives ["a", "b", "love.mp4"], so the file is love.mp4 in the external
                        // "video" folder.
                        val split = coupleUrl.split("/")
                        val videoName = split.last()
                        val videoFolder = FileUtils.getExternalFolderPath("video")
                        val videoFile = File(videoFolder, videoName)

                        lifecycleOwner?.let {
                            if (coupleUrl.isNotEmpty() && coupleUrl.contains("http")) {
                                // Each progress value is posted to Main through the owner's
                                // lifecycleScope. Updates stop once that lifecycle is destroyed.
                                // The value is shown both as text, such as "42%", and on the bar.
                                WallpaperNetwork.downloadFile(it, coupleUrl, videoFile,
                                    { progress ->
                                        // 更新进度
                                        it.lifecycleScope.launch(Dispatchers.Main) {
                                            binding.tvProgress.visibility = View.VISIBLE
                                            binding.progressDownload.visibility = View.VISIBLE
                                            binding.tvProgress.text = "$progress%"

                                            binding.progressDownload.setProgressCompat(progress, false)
                                        }
                                    },
                                    { videoDownPath ->
                                        isDown.element = false

                                        // A null path means the download failed.
                                        // return@downloadFile leaves only this callback, after
                                        // hiding the progress views.
                                        if (videoDownPath == null) {
                                            ToastUtils.showToast(
                                                App.context,
                                                App.context.getString(R.string.download_error)
                                            )
                                            it.lifecycleScope.launch(Dispatchers.Main) {
                                                binding.progressDownload.visibility = View.GONE
                                                binding.tvProgress.visibility = View.GONE
                                            }
                                            return@downloadFile
                                        }

                                        it.lifecycleScope.launch(Dispatchers.Main) {
                                            binding.progressDownload.visibility = View.GONE
                                            binding.tvProgress.visibility = View.GONE

                                            // The path is stored under the wallpaper id and added
                                            // to the album on IO. Then the listener gets the type
                                            // raised to at least 2: TYPE_ITEM (1) reports 2, and
                                            // TYPE_CHARGE (5) reports 5.
                                            val videoPathMap = SettingStore.detailMap.videoPath
                                            videoPathMap[wallpaperId] = videoDownPath
                                            withContext(Dispatchers.IO) {
                                                FileTools.insertVideoAlbum(videoDownPath)
                                            }

                                            listener?.onAction(
                                                "conDownload",
                                                wallpaperId,
                                                2.coerceAtLeast(WallpaperLoverDetailActivity.getWallpaperType())
                                            )
                                        }
                                    })
                            } else {
                                isDown.element = false
                            }
                        }
                    } else {
                        ToastUtils.showResToast(context, R.string.download_permission_denied)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    ToastUtils.showResToast(context, R.string.请去设置中打开权限)
                }
            })
    }

    // 收藏按钮
    private fun onCollectClick(
        wallpaper: LoverWallpaperItem,
        binding: ItemWallpaperBinding,
        it: View
    ) {
        // isCollected seeds a missing entry first, so the toggle always flips a stored value. The
        // success toast appears only when the item becomes collected, and the listener always gets
        // type 3.
        val wallpaperCollected = isCollected(wallpaper)
        SettingStore.detailMap.collectInfo[wallpaper.id] = !wallpaperCollected
        listener?.onAction("conCollect", wallpaper.id, 3)
        if (!wallpaperCollected) {
            ToastUtils.showResToast(context, R.string.收藏成功, R.drawable.ic_collected)
        }
        MobclickAgent.onEvent(App.context, "qlbzsc.CK")
        WallpaperSetter.updateCollectIcon(!wallpaperCollected, binding)
    }

    // 普通壁纸按钮
    private fun onItemTypeClick(
        binding: ItemWallpaperBinding,
        wallpaper: LoverWallpaperItem,
        it: View
    ) {
        WallpaperLoverDetailActivity.setWallpaperType(TYPE_ITEM)
        launchPreviewAnimation(binding, wallpaper)
        notifyDataSetChanged()
    }

    // 来电秀按钮
    private fun onCallTypeClick(
        binding: ItemWallpaperBinding,
        wallpaper: LoverWallpaperItem,
        it: View
    ) {
        WallpaperLoverDetailActivity.setWallpaperType(TYPE_CALL)
        launchPreviewAnimation(binding, wallpaper)
        WallpaperAnalytics.logDetailClick(WallpaperLoverDetailActivity.getWallpaperType())
        notifyDataSetChanged()
    }

    // 返回图标
    private fun onBackClick(position: Int, it: View) {
        // The int passed to onAction is whatever setClickListeners received as position, which is
        // the wallpaper id.
        listener?.onAction("ivBack", null, position)
    }

    /** 来电秀布局 */
    private fun showLockedLayout(binding: ItemWallpaperBinding, wallpaper: LoverWallpaperItem) {
        MobclickAgent.onEvent(App.context, "ldxxq.IM")
        WallpaperSetter.logDebug("ldxxq.IM")
        WallpaperSetter.initSettingIfNeeded(WallpaperLoverDetailActivity.getWallpaperType())
        binding.layoutWallpaper.visibility = View.VISIBLE
        binding.tabCall.visibility = View.GONE
        binding.layoutUnlock.visibility = View.GONE
        binding.tabCharge.visibility = View.VISIBLE
        binding.layoutChargeInfo.visibility = View.GONE
        binding.layoutChargeTime.visibility = View.GONE
        binding.imgSkinPreview.visibility = View.GONE
        binding.tabSkin.visibility = View.VISIBLE
        binding.layoutSound.visibility = View.GONE
        binding.tvSetting.visibility = View.VISIBLE
        binding.tabWallpaper.visibility = View.VISIBLE
        binding.ivVip.visibility = View.GONE
        binding.tvName.visibility = View.GONE
        binding.recTags.visibility = View.GONE
        binding.tvToSettingWalVip.visibility =
            if (wallpaper.vipFlag == true) View.VISIBLE else View.GONE
        binding.tvOpen.text = context.getString(R.string.解锁来电秀)
    }

    // 按当前类型打开对应的设置弹窗
    private fun openSettingDialog(binding: ItemWallpaperBinding) {
        // Only SKIN, CHARGE and CALL open a dialog. For TYPE_ITEM, tvSetting is hidden by
        // showUnlockedLayout anyway.
        when (WallpaperLoverDetailActivity.getWallpaperType()) {
            TYPE_SKIN -> {
                MobclickAgent.onEvent(App.context, "yypfsz.CK")
                WallpaperSetter.logDebug("yypfsz.CK")
                val dialog = AppSkinSettingDialog(context, WallpaperSetter.getSkinSettingOrInit())
                // Each change is stored back into the dialog, updates the like state, and sets the
                // preview alpha from a value divided by 100. For example, 80 gives 0.8f.
                dialog.setOnSkinChangedListener {
                    dialog.skinSetting = it
                    WallpaperSetter.setLikeState(binding, dialog.skinSetting.isQQSkin)
                    binding.imgSkinPreview.alpha = it.alpha / 100f
                }
                dialog.showPopupWindow()
            }

            TYPE_CHARGE -> {
                MobclickAgent.onEvent(App.context, "cddhsz.CK")
                WallpaperSetter.logDebug("cddhsz.CK")
                val dialog = ChargeSkinSettingDialog(context)
                dialog.setOnSettingChangedListener { }
                dialog.showPopupWindow()
            }

            TYPE_CALL -> {
                MobclickAgent.onEvent(App.context, "ldxsz.CK")
                WallpaperSetter.logDebug("ldxsz.CK")
                val dialog = CallSettingDialog(context)
                dialog.setOnSettingChangedListener { }
                dialog.showPopupWindow()
            }
        }
    }

    /**
     * Replaces any earlier listener. It must be called before taps that reach onApplyClick.
     */
    fun setListener(l: OnItemActionListener) {
        this.listener = l
    }

    // 展开其他视图
    private fun showOtherView(binding: ItemWallpaperBinding) {
        // 防连点
        if (ClickGuard.isRapidClick(260)) {
            // The guard uses the same 260 ms as the animations, so a click during a running
            // transition is ignored.
            return
        }
        // The unlock panel and its two animations, started by hideOtherView for TYPE_CALL, are
        // stopped before the other views return.
        binding.layoutUnlock.visibility = View.GONE
        binding.unlockAnimTop.cancelAnimation()
        binding.unlockAnimBottom.cancelAnimation()
        binding.ivBack.apply {
            visibility = View.VISIBLE
            animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            }).setDuration(260).start()
        }
        binding.ivCopyright.apply {
            visibility = View.VISIBLE
            animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            }).setDuration(260).start()
        }
        binding.layoutTopActions.apply {
            visibility = View.VISIBLE
            animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            }).setDuration(260).start()
        }
        binding.layoutBottom.visibility = View.VISIBLE
        // A local animator, not the field. It slides the bottom panel from 500 px below its
        // laid-out spot back to 0 over 260 ms.
        val animator = ObjectAnimator.ofFloat(binding.layoutBottom, "translationY", 500f, 0f)
        animator.duration = 260
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animator.cancel()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        })
        animator.start()
    }

    /**
     * Cancels scope and releases the cached owner, so a later bind finds it again from the
     * then-current context.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The cached owner is released here and resolved again on the next bind.
        scope.cancel()
        lifecycleOwner = null
    }

    // 判断壁纸是否已被收藏，未记录时以接口返回值为准并记录下来
    private fun isCollected(wallpaper: LoverWallpaperItem): Boolean {
        val restoredMap = SettingStore.detailMap.collectInfo
        return if (restoredMap.containsKey(wallpaper.id)) {
            restoredMap[wallpaper.id] == true
        } else {
            restoredMap[wallpaper.id] = wallpaper.isYes == true
            wallpaper.isYes == true
        }
    }


    // 隐藏其他视图，来电秀类型时循环播放解锁动画
    private fun hideOtherView(
        binding: ItemWallpaperBinding,
        wallpaper: LoverWallpaperItem
    ) {
        // Same 260 ms guard as showOtherView, which keeps a quick second tap from overlapping the
        // hide with a show.
        if (ClickGuard.isRapidClick(260)) {
            return
        }
        WallpaperAnalytics.logLoverLike(
            wallpaper,
            WallpaperLoverDetailActivity.getWallpaperType()
        )


        // For TYPE_CALL, both unlock animations replay each time either one ends. Removing all
        // listeners first keeps repeated hides from stacking duplicate listeners.
        if (WallpaperLoverDetailActivity.getWallpaperType() == TYPE_CALL) {
            binding.layoutUnlock.visibility = View.VISIBLE

            val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.unlockAnimTop.playAnimation()
                    binding.unlockAnimBottom.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
            binding.unlockAnimTop.playAnimation()
            binding.unlockAnimBottom.playAnimation()
            binding.unlockAnimTop.removeAllAnimatorListeners()
            binding.unlockAnimBottom.removeAllAnimatorListeners()
            binding.unlockAnimTop.addAnimatorListener(listener)
            binding.unlockAnimBottom.addAnimatorListener(listener)
        }

        // ViewPropertyAnimator starts on its own without start(). Each end listener sets the view
        // to GONE after it fades to alpha 0.
        binding.ivBack.animate().alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.ivBack.visibility = View.GONE
                }
            }).setDuration(260)

        // 动画结束后隐藏视图
        binding.ivCopyright.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.ivCopyright.visibility = View.GONE
            }
        }).setDuration(260)

        binding.layoutTopActions.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.layoutTopActions.visibility = View.GONE
            }
        }).setDuration(260)

        // Slides the panel 500 px down. On end it resets translationY to 0 before hiding, so
        // showOtherView's 500-to-0 slide starts from a known offset.
        animator = ObjectAnimator.ofFloat(
            binding.layoutBottom, "translationY", 0f, 500f
        )
        animator?.duration = 260
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.layoutBottom.translationY = 0f
                binding.layoutBottom.visibility = View.GONE

                // Only the skin layout shows layoutSound once the bottom panel is gone.
                if (WallpaperLoverDetailActivity.getWallpaperType() == TYPE_SKIN) {
                    binding.layoutSound.visibility = View.VISIBLE
                }
                animator?.cancel()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animator = null
            }
        })
        animator?.start()
    }

    private fun launchPreviewAnimation(binding: ItemWallpaperBinding, wallpaper: LoverWallpaperItem) {
        // launchWhenResumed suspends the block until the owner is at least RESUMED, so layouts are
        // never applied to a paused screen.
        lifecycleOwner?.lifecycleScope?.launchWhenResumed {
            when (WallpaperLoverDetailActivity.getWallpaperType()) {
                TYPE_ITEM -> showUnlockedLayout(binding, wallpaper)
                TYPE_SKIN -> showVipOnlyLayout(binding, wallpaper)
                TYPE_CHARGE -> showDownloadingLayout(binding, wallpaper)
                TYPE_CALL -> showLockedLayout(binding, wallpaper)
            }
        }
    }

    // 皮肤布局
    private fun showVipOnlyLayout(binding: ItemWallpaperBinding, wallpaper: LoverWallpaperItem) {
        MobclickAgent.onEvent(App.context, "yypfxq.IM")
        WallpaperSetter.logDebug("yypfxq.IM")
        WallpaperSetter.initSettingIfNeeded(WallpaperLoverDetailActivity.getWallpaperType())
        binding.layoutWallpaper.visibility = View.GONE
        binding.tabCall.visibility = View.VISIBLE
        binding.layoutUnlock.visibility = View.GONE
        binding.tabCharge.visibility = View.VISIBLE
        binding.layoutChargeInfo.visibility = View.GONE
        binding.layoutChargeTime.visibility = View.GONE
        binding.imgSkinPreview.visibility = View.VISIBLE
        binding.tabSkin.visibility = View.GONE
        binding.layoutSound.visibility = View.VISIBLE
        binding.tvSetting.visibility = View.VISIBLE
        binding.tabWallpaper.visibility = View.VISIBLE
        binding.ivVip.visibility = View.GONE
        binding.tvName.visibility = View.GONE
        binding.recTags.visibility = View.GONE
        binding.tvToSettingWalVip.visibility =
            if (wallpaper.vipFlag == true) View.VISIBLE else View.GONE
        binding.tvOpen.text = context.getString(R.string.解锁皮肤)
        binding.imgSkinPreview.setBackgroundColor(Color.WHITE)

        // The scale is about the top-left corner, then the image moves right by 5% of the view
        // width. A 400 px wide view moves it 20 px, and before layout the width is 0, so there is
        // no shift.
        val matrix = Matrix()
        matrix.postScale(0.95f, 0.95f)
        matrix.postTranslate(binding.imgSkinPreview.width * 0.05f, 0f)
        binding.imgSkinPreview.imageMatrix = matrix

        // The like state follows the stored skin setting, created on first use, so the controls
        // match what the settings dialog edits.
        WallpaperSetter.setLikeState(binding, WallpaperSetter.getSkinSettingOrInit().isQQSkin)
    }

    // 普通壁纸布局
    private fun showUnlockedLayout(binding: ItemWallpaperBinding, wallpaper: LoverWallpaperItem) {
        // TYPE_ITEM hides tabWallpaper and tvSetting, and it is the only layout that shows tvName
        // and sets ivVip from vipFlag.
        binding.layoutWallpaper.visibility = View.GONE
        binding.tabCall.visibility = View.VISIBLE
        binding.layoutUnlock.visibility = View.GONE
        binding.tabCharge.visibility = View.VISIBLE


        binding.layoutChargeInfo.visibility = View.GONE
        binding.layoutChargeTime.visibility = View.GONE
        binding.imgSkinPreview.visibility = View.GONE
        binding.tabSkin.visibility = View.VISIBLE

        binding.layoutSound.visibility = View.GONE
        binding.tvSetting.visibility = View.GONE
        binding.tabWallpaper.visibility = View.GONE
        binding.tvName.visibility = View.VISIBLE
        binding.tvOpen.text = context.getString(R.string.下载充电动画)
        binding.tvToSettingWalVip.visibility = View.GONE
        binding.recTags.visibility = View.GONE
        binding.ivVip.visibility = if (wallpaper.vipFlag == true) View.VISIBLE else View.GONE
    }

    // 充电动画布局
    private suspend fun showDownloadingLayout(binding: ItemWallpaperBinding, data: LoverWallpaperItem) {
        // TYPE_CHARGE hides tabCharge and is the only layout that shows the charge info and time
        // views, whose time is filled by initTime.
        MobclickAgent.onEvent(App.context, "cddhxq.IM")
        WallpaperSetter.logDebug("cddhxq.IM")
        WallpaperSetter.initSettingIfNeeded(WallpaperLoverDetailActivity.getWallpaperType())
        binding.layoutWallpaper.visibility = View.GONE
        binding.tabCall.visibility = View.VISIBLE
        binding.layoutUnlock.visibility = View.GONE
        binding.tabCharge.visibility = View.GONE
        binding.layoutChargeInfo.visibility = View.VISIBLE
        binding.layoutChargeTime.visibility =
            View.VISIBLE
        binding.imgSkinPreview.visibility = View.GONE
        binding.tabSkin.visibility = View.VISIBLE

        binding.layoutSound.visibility = View.GONE
        binding.tvSetting.visibility = View.VISIBLE
        binding.tabWallpaper.visibility = View.VISIBLE
        binding.ivVip.visibility = View.GONE
        binding.tvName.visibility = View.GONE
        binding.recTags.visibility = View.GONE
        binding.tvToSettingWalVip.visibility =
            if (data.vipFlag == true) View.VISIBLE else View.GONE
        binding.tvOpen.text = context.getString(R.string.充电动画)
        WallpaperSetter.initTime(binding)
    }
}
