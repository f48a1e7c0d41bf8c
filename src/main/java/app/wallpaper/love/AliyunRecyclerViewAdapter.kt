/*
 * Binds each wallpaper row of a RecyclerView, either a static or a lover item, to one
 * ItemWallpaperBinding layout and wires every button on it. A shared mode read from
 * WallpaperDetailActivity.getListType picks which layout variant loadLayout applies to static
 * rows, and the tab handlers change that mode and rebind all rows. Taps become analytics events,
 * dialogs, collect toggles, downloads into the album or set-wallpaper calls, and results go out
 * through OnWallpaperActionListener. Per-item state shared across rows lives in
 * SettingStore.detailMap as collected flags and downloaded file paths. The host's LifecycleOwner,
 * resolved on first bind, runs the coroutines and holds layout work until the host is resumed.
 */
package app.wallpaper.love

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Matrix
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.ali_views.AliyunListPlayerView
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.ui.activity.TagsRecommendsActivity
import com.jalrotro.richway.ui.dialog.AppSkinSettingDialog
import com.jalrotro.richway.ui.dialog.CallSettingDialog
import com.jalrotro.richway.ui.dialog.ChargeSkinSettingDialog
import com.jalrotro.richway.ui.dialog.CopyrightDialog
import com.umeng.analytics.MobclickAgent
import app.binding.ItemWallpaperBinding
import app.list.HashtagAdapter
import app.preload.SettingStore
import app.ui.ToastUtils
import app.ads.ClickGuard
import app.ads.FileTools
import app.ads.FileUtils
import app.ads.ImageViewLoadListener
import app.wallpaper.WallpaperAnalytics
import app.wallpaper.WallpaperNetwork
import app.wallpaper.WallpaperSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Multi-item adapter that registers a single view type for two item classes and tells them apart
 * with is-checks inside onBind and the click handlers.
 */
class AliyunRecyclerViewAdapter(data: List<Any>) :
    BaseMultiItemAdapter<Any>(data) {
    /**
     * Receives every action this adapter reports; most calls go through a null-safe call, so
     * without a listener those events are dropped.
     */
    private var listener: OnWallpaperActionListener? = null
    private val TAG = "AliyunRecyclerViewAdapter"
    private val scope = MainScope()
    /**
     * Host LifecycleOwner whose lifecycleScope runs layout binding, view toggles and downloads. It
     * is null until the first bind and again after detach, and the coroutine-based actions are
     * then skipped.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Bottom-panel slide-out started by hideOtherView, set back to null when that animation is
     * cancelled; only one reference is held, so a hide on another row replaces it.
     */
    private var animator: ObjectAnimator? = null

    init {
        // Registers one view type, TYPE_STATIC (1), for both item classes; the onItemViewType
        // callback returns that same value for every position, so every row is created and bound
        // by this listener.
        addItemType(TYPE_STATIC, WallpaperViewHolder::class.java, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, WallpaperViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): WallpaperViewHolder {
                return run {
                    val r = ItemWallpaperBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    // Logs one detail-view analytics event per created holder, tagged with the
                    // mode active at creation; recycled holders do not log again.
                    WallpaperAnalytics.logViewDetail(WallpaperDetailActivity.getListType())
                    Log.d(TAG, "onCreate: INIT")

                    WallpaperViewHolder(viewBinding = r)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onBind(holder: WallpaperViewHolder, position: Int, item: Any?) {
                // Any exception stops the bind part way, so the row keeps whatever views were
                // already updated or left from a previous item.
                try {
                    Log.d(TAG, "onBind: INIT")
                    // The owner is resolved on the first bind and reused until the adapter is
                    // detached. Only the context itself or one ContextWrapper level is checked. If neither is a
                    // LifecycleOwner this throws, the catch below swallows it, and that row is
                    // left unbound.
                    lifecycleOwner = lifecycleOwner ?: when {
                        context is LifecycleOwner -> context as LifecycleOwner
                        context is ContextWrapper && (context as ContextWrapper).baseContext is LifecycleOwner ->
                            (context as ContextWrapper).baseContext as LifecycleOwner
                        else -> throw IllegalArgumentException("Unable to find LifecycleOwner")
                    }
                    holder.viewBinding.run {
                        // Static wallpapers get the mode-dependent layout through loadLayout;
                        // every other item is treated as a lover item.
                        if (item is StaticWallpaperListApi.Wallpaper) run {
                            Log.d(TAG, "onBind: $item")
                            imgPre.visibility = View.VISIBLE
                            imgPreCover.visibility = View.VISIBLE
                            val url = item.url
                            // Both branches use the same Glide chain: a placeholder while loading,
                            // a cross-fade, center-crop, and ImageViewLoadListener attached to the
                            // preview view.
                            Glide.with(imgPre)
                                .load(url)
                                .placeholder(R.drawable.netaim)
                                .listener(ImageViewLoadListener(imgPre))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .also { it.transform(CenterCrop()) }
                                .into(imgPre)

                            tvName.text = item.name

                            // loadLayout only queues the mode-specific layout on the host's scope,
                            // so it may apply after the calls below; the click wiring and collect
                            // icon do not depend on it.
                            loadLayout(this, item)

                            initClick(this, item, item.id)

                            // Fires after every bind of a static row, including repeated binds of
                            // the same item after notifyDataSetChanged.
                            listener?.onWallpaperBound(item)

                            // isCollected also stores the item's isYes in
                            // SettingStore.detailMap.collectInfo the first time this id is seen.
                            WallpaperSetter.updateCollectIcon(
                                isCollected(item),
                                this
                            )
                        } else {
                            // An item that is neither class throws ClassCastException here; the
                            // catch below swallows it and the row is left unbound.
                            item as LoverWallpaperListApi.LoverWallpaperItem
                            imgPre.visibility = View.VISIBLE
                            imgPreCover.visibility = View.VISIBLE

                            Glide.with(imgPre)
                                .load(item.url)
                                .placeholder(R.drawable.netaim)
                                .listener(ImageViewLoadListener(imgPre))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .also { it.transform(CenterCrop()) }
                                .into(imgPre)

                            tvName.text = item.name

                            // Lover rows get one fixed layout regardless of the mode, applied
                            // synchronously unlike loadLayout.
                            bindLoverLayout(this, item)
                            listener?.onWallpaperBound(item)

                            initClick(this, item, item.id)
                            recTags.visibility = View.GONE

                            WallpaperSetter.updateCollectIcon(
                                isCollected(item),
                                this
                            )
                        }
                        // Both listeners are reassigned on each bind so they capture this row's
                        // item rather than the item a recycled holder showed before.
                        holder.viewBinding.btnDownload.setOnClickListener {
                            onAppTypeClick(item, holder.viewBinding, it)
                        }

                        holder.viewBinding.tvSetWallpaper.setOnClickListener {
                            onSetWallpaperClick(holder.viewBinding, item, this@AliyunRecyclerViewAdapter, it)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }).onItemViewType { position, list -> getSpanSize(position, list) }
    }

    /**
     * Only the adapter's own scope is cancelled here. The host's lifecycleScope keeps running,
     * and lifecycleOwner is cleared so the next bind resolves it again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scope.cancel()
        lifecycleOwner = null
    }


    private fun ItemWallpaperBinding.showOtherView() {
        if (ClickGuard.isRapidClick(HIDE_DURATION)) return
        callAnimationLayout.visibility = View.GONE
        callAnswerAnimation.cancelAnimation()
        callHangUpAnimation.cancelAnimation()
        ivBack.visibility = View.VISIBLE
        // A ViewPropertyAnimator keeps its listener between animations, so setting this empty one
        // replaces the hide listener that would otherwise set the view GONE when this fade-in
        // ends.
        ivBack.animate().alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })
            .setDuration(HIDE_DURATION)
            .start()

        ivCopyright.visibility = View.VISIBLE
        ivCopyright.animate().alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })
            .setDuration(HIDE_DURATION)
            .start()

        layoutTopActions.visibility = View.VISIBLE
        layoutTopActions.animate().alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })
            .setDuration(HIDE_DURATION)
            .start()

        layoutBottomPanel.visibility = View.VISIBLE
        // Starts at translationY 500, the same offset the hide slide ends at, so the panel returns
        // along the path it left.
        val anim = ObjectAnimator.ofFloat(layoutBottomPanel, "translationY", 500f, 0f)
        anim.duration = HIDE_DURATION
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }


            override fun onAnimationRepeat(animation: Animator) {
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        anim.cancel()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
        })
        anim.start()

    }

    /**
     * Wires the per-row buttons; each handler receives the adapter and binding as arguments, so it
     * acts on the row that was bound here.
     */
    private fun initClick(binding: ItemWallpaperBinding, data: Any, id: Int) {
        binding.ivBack.setOnClickListener { onBackClick(this, id, it) }
        binding.ivCopyright.setOnClickListener { onCopyrightClick(this, data, it) }
        binding.layoutPreviewToggle.setOnClickListener { onDownloadClick(this, binding, data, it) }
        binding.tvQqSkin.setOnClickListener { onPreviewShow(binding, it) }
        binding.tvDefaultSkin.setOnClickListener { onPreviewHide(binding, it) }
        binding.ivCollect.setOnClickListener { onCollectClick(this, data, binding, it) }
        binding.tabStatic.setOnClickListener { onStaticTypeClick(data, this, binding, it) }
        binding.tabCall.setOnClickListener { onCallTypeClick(data, this, binding, it) }
        binding.tabCharge.setOnClickListener { onChargeTypeClick(data, this, binding, it) }
        binding.tabApp.setOnClickListener { onAppSkinTypeClick(data, this, binding, it) }
        binding.btnSetting.setOnClickListener { onSettingsClick(this, binding, it) }
    }

    /**
     * The item id is passed in the type slot and the wallpaper slot is null; the listener tells
     * this action apart by the "ivBack" key.
     */
    fun onBackClick(adapter: AliyunRecyclerViewAdapter, id: Int, v: View) {
        adapter.listener?.onAction("ivBack", null, id)
    }

    fun onCopyrightClick(adapter: AliyunRecyclerViewAdapter, data: Any, v: View) {
        CopyrightDialog(
            adapter.context,
            WallpaperSetter.getAuthorName(data)
        ).showPopupWindow()
    }

    /**
     * Toggles the row's extra views on the host's lifecycleScope, so the tap does nothing before
     * the first bind or after detach.
     */
    fun onDownloadClick(
        adapter: AliyunRecyclerViewAdapter,
        binding: ItemWallpaperBinding,
        data: Any,
        v: View
    ) {
        adapter.lifecycleOwner?.lifecycleScope?.launch {
            // The bottom panel being shown means the extra views are visible, so this toggles them
            if (binding.layoutBottomPanel.visibility == View.VISIBLE) {
                // hideOtherView also logs the like analytics for the item before hiding.
                adapter.hideOtherView(binding, data)
            } else {
                with(adapter) { binding.showOtherView() }
            }
        }
    }

    /**
     * The two skin-preview buttons set the like state to true or false through WallpaperSetter;
     * bindSkinLayout seeds the same state from the saved skin setting.
     */
    fun onPreviewShow(binding: ItemWallpaperBinding, v: View) {
        WallpaperSetter.setLikeState(binding, true)

    }

    fun onPreviewHide(binding: ItemWallpaperBinding, v: View) {
        WallpaperSetter.setLikeState(binding, false)

    }

    fun onCollectClick(
        adapter: AliyunRecyclerViewAdapter,
        data: Any,
        binding: ItemWallpaperBinding,
        v: View
    ) {
        // The new state is the inverse of isCollected, which seeds the map from item.isYes the
        // first time. The type sent for static items is max(2, listType): 2 for TYPE_STATIC and
        // the mode itself otherwise (for example, listType 5 gives 5). Lover items always send 3.
        val isYesOld = adapter.isCollected(data)
        if (data is StaticWallpaperListApi.Wallpaper) {
            SettingStore.detailMap.collectInfo[data.id] =
                !isYesOld

            adapter.listener?.onAction(
                "conCollect",
                data.id, 2.coerceAtLeast(WallpaperDetailActivity.getListType())
            )
        } else {
            data as LoverWallpaperListApi.LoverWallpaperItem
            SettingStore.detailMap.collectInfo[data.id] =
                !isYesOld

            adapter.listener?.onAction("conCollect", data.id, 3)

        }
        // The icon follows the new local state at once, without waiting for the listener to
        // confirm.
        WallpaperSetter.updateCollectIcon(!isYesOld, binding)
    }

    /**
     * Switches every row to static mode: it sets the shared mode, lays out this row, then
     * notifyDataSetChanged rebinds all rows so each loadLayout reads the new mode. The cast would
     * fail for a lover item, but bindLoverLayout hides this tab on lover rows.
     */
    fun onStaticTypeClick(
        data: Any,
        adapter: AliyunRecyclerViewAdapter,
        binding: ItemWallpaperBinding,
        v: View
    ) {
        WallpaperDetailActivity.setListType(TYPE_STATIC)

        adapter.loadLayout(binding, data as StaticWallpaperListApi.Wallpaper)

        adapter.notifyDataSetChanged()
    }

    /**
     * Same steps as onStaticTypeClick for TYPE_CALL (6), plus a detail-click event logged with the
     * new mode.
     */
    fun onCallTypeClick(
        data: Any,
        adapter: AliyunRecyclerViewAdapter,
        binding: ItemWallpaperBinding,
        v: View
    ) {
        WallpaperDetailActivity.setListType(TYPE_CALL)

        adapter.loadLayout(binding, data as StaticWallpaperListApi.Wallpaper)

        WallpaperAnalytics.logDetailClick(WallpaperDetailActivity.getListType())


        adapter.notifyDataSetChanged()
    }

    /**
     * Same steps as onStaticTypeClick for TYPE_CHARGE (5), plus a detail-click event logged with
     * the new mode.
     */
    fun onChargeTypeClick(
        data: Any,
        adapter: AliyunRecyclerViewAdapter,
        binding: ItemWallpaperBinding,
        v: View
    ) {
        WallpaperDetailActivity.setListType(TYPE_CHARGE)

        adapter.loadLayout(binding, data as StaticWallpaperListApi.Wallpaper)

        WallpaperAnalytics.logDetailClick(WallpaperDetailActivity.getListType())


        adapter.notifyDataSetChanged()
    }

    /**
     * Same steps as onStaticTypeClick for TYPE_APP (4), plus a detail-click event logged with the
     * new mode.
     */
    fun onAppSkinTypeClick(
        data: Any,
        adapter: AliyunRecyclerViewAdapter,
        binding: ItemWallpaperBinding,
        v: View
    ) {
        WallpaperDetailActivity.setListType(TYPE_APP)

        adapter.loadLayout(binding, data as StaticWallpaperListApi.Wallpaper)

        WallpaperAnalytics.logDetailClick(WallpaperDetailActivity.getListType())


        adapter.notifyDataSetChanged()
    }


    /**
     * Downloads the row's video into the album. Steps: a 2000 ms rapid-click guard, a media and
     * storage permission request, then, only when every permission is granted and no download
     * progress is showing, analytics, a membership check, a cache check and finally the network
     * download.
     */
    fun onAppTypeClick(data: Any?, binding: ItemWallpaperBinding, v: View) {
        if (ClickGuard.isRapidClick(2000)) return

        XXPermissions.with(context)
            .permission(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // Denied or partly denied permissions show a toast from a string resource id.
                    ToastUtils.showResToast(context, 2131952574)
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // Visible progress views mean a download for this row is already running,
                        // so the tap is ignored.
                        if (!binding.tvProgress.isVisible && !binding.vProgress.isVisible) {
                            var wallpaperId = -1
                            val url: String
                            if (data is StaticWallpaperListApi.Wallpaper) {
                                wallpaperId = data.id
                                // Logged before the membership check, so taps that stop at that
                                // check are still counted.
                                WallpaperAnalytics.logWallpaperDetailView(WallpaperDetailActivity.getListType(), data)
                                // Only the first dynamic wallpaper is used. A null list gives the
                                // string "null", which fails the http check below, so nothing is
                                // downloaded. An empty list is handled the same way.
                                url = data.dynamicWallpaperList?.firstOrNull()?.resUrl.toString()
                            } else {
                                data as LoverWallpaperListApi.LoverWallpaperItem
                                wallpaperId = data.id
                                WallpaperAnalytics.logLoverDetailView(WallpaperDetailActivity.getListType(), data)
                                // Lover items download coupleUrl; a null value becomes the string
                                // "null" and fails the http check below.
                                url = data.coupleUrl.toString()
                            }
                            MobclickAgent.onEventObject(
                                App.context,
                                "dtxzbc.CK",
                                mapOf("WId" to wallpaperId.toString())
                            )
                            WallpaperSetter.logDebug("dtxzbc.CK")
                            // Membership gate: a VIP item without membership asks the listener for
                            // membership and stops; a free item without membership is handed to
                            // onDownloadRequested with list type 0; only members continue to the
                            // code below.
                            val vipFlag = if (data is StaticWallpaperListApi.Wallpaper) data.vipFlag
                            else (data as LoverWallpaperListApi.LoverWallpaperItem).vipFlag
                            if (vipFlag && !SettingStore.isMember) {
                                listener?.onAction("isMember", -1, 0)
                                return
                            }
                            if (!vipFlag && !SettingStore.isMember) {
                                listener?.onDownloadRequested(binding, data!!, lifecycleOwner!!, listener!!, 0)
                                return
                            }
                            // Already downloaded: save the cached file again instead of downloading
                            if (SettingStore.detailMap.videoPath.containsKey(wallpaperId)) {
                                // The album insert runs off the main thread, and the conDownload
                                // action below is sent without waiting for it.
                                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                                    val path = SettingStore.detailMap.videoPath[wallpaperId]
                                    if (path != null) {
                                        FileTools.insertVideoAlbum(path)
                                    }
                                }
                                listener?.onAction(
                                    "conDownload",
                                    wallpaperId,
                                    2.coerceAtLeast(WallpaperDetailActivity.getListType())
                                )
                                return
                            }
                            // The file name is the current time in milliseconds followed by the
                            // last URL segment, so ".../v/b.mp4" at 12345 ms gives "12345b.mp4"
                            // and repeated downloads of one URL get distinct files.
                            val parts = url.split("/")
                            val fileName = System.currentTimeMillis().toString() + parts[parts.size - 1]
                            val file = File(FileUtils.getExternalFolderPath("video"), fileName)
                            // Without a host owner the download is not started and no message is
                            // shown.
                            val owner = lifecycleOwner ?: return
                            // Only URLs starting with "http" are fetched; anything else falls
                            // through to the return below with no feedback.
                            if (url.isNotEmpty() && url.startsWith("http")) {
                                // Each progress value switches to Main to show the text and bar,
                                // so 42 shows "42%" and sets the bar to 42f without animation.
                                WallpaperNetwork.downloadFile(owner, url, file, { progress: Int ->
                                    owner.lifecycleScope.launch(Dispatchers.Main) {
                                        binding.tvProgress.visibility = View.VISIBLE
                                        binding.vProgress.visibility = View.VISIBLE
                                        binding.tvProgress.text = "$progress%"
                                        binding.vProgress.setProgress(progress.toFloat(), false)
                                    }
                                }, { path: String? ->
                                    if (path == null) {
                                        owner.lifecycleScope.launch(Dispatchers.Main) {
                                            binding.vProgress.visibility = View.GONE
                                            binding.tvProgress.visibility = View.GONE
                                        }
                                        ToastUtils.showToast(
                                            App.context,
                                            App.context.getString(R.string.download_error)
                                        )
                                    } else {
                                        owner.lifecycleScope.launch(Dispatchers.Main) {
                                            binding.vProgress.visibility = View.GONE
                                            binding.tvProgress.visibility = View.GONE
                                            // Storing the path makes later taps on this item take
                                            // the cached branch above.
                                            SettingStore.detailMap.videoPath[wallpaperId] = path
                                            withContext(Dispatchers.IO) {
                                                FileTools.insertVideoAlbum(path)
                                            }
                                            // The type sent is max(2, mode), the same rule
                                            // onCollectClick uses.
                                            listener?.onAction(
                                                "conDownload",
                                                wallpaperId,
                                                2.coerceAtLeast(WallpaperDetailActivity.getListType())
                                            )
                                        }
                                    }
                                })
                                return
                            }
                        }
                        return
                    }
                    // Reached only when allGranted is false; shows a toast from a string resource
                    // id.
                    ToastUtils.showResToast(context, 2131951873)
                }
            })
    }

    /**
     * Sets the row's wallpaper through WallpaperSetter.handleWallpaperClick, after a 2000 ms
     * rapid-click guard and only while no download progress is visible.
     */
    fun onSetWallpaperClick(
        binding: ItemWallpaperBinding,
        data: Any?,
        adapter: AliyunRecyclerViewAdapter,
        v: View
    ) {
        if (ClickGuard.isRapidClick(2000)) return
        if (!binding.tvProgress.isVisible && !binding.vProgress.isVisible) {
            val id = if (data is StaticWallpaperListApi.Wallpaper) data.id
            else (data as LoverWallpaperListApi.LoverWallpaperItem).id
            MobclickAgent.onEventObject(App.context, "dtbzsz.CK", mapOf("WId" to id.toString()))
            WallpaperSetter.logDebug("dtbzsz.CK")
            WallpaperAnalytics.logOpenWallpaper(WallpaperDetailActivity.getListType())
            // Only the five known mode values proceed; any other mode value, or a missing host
            // owner, leaves the tap with only the analytics above.
            when (WallpaperDetailActivity.getListType()) {
                TYPE_STATIC, TYPE_CALL, TYPE_APP, TYPE_CHARGE, TYPE_LIVE -> {
                    adapter.lifecycleOwner?.let {
                        WallpaperSetter.handleWallpaperClick(binding, data!!, it, adapter.listener!!, false, 1)
                    }
                }
            }
        }
    }

    fun onSettingsClick(
        adapter: AliyunRecyclerViewAdapter, binding: ItemWallpaperBinding,
        v: View
    ) {
        adapter.onSettingsClicked(binding)
    }

    /**
     * Opens tag recommendations using the tapped tag item's toString as the tag, and logs a tag
     * click.
     */
    fun onTagClick(
        adapter: AliyunRecyclerViewAdapter,
        tagAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        MobclickAgent.onEvent(adapter.context, "tags.CK")

        adapter.context.startActivity(
            TagsRecommendsActivity.createIntent(
                adapter.context,
                false, tagAdapter.getItem(position).toString()
            )
        )
    }

    /**
     * Every position maps to TYPE_STATIC, the only type registered in init.
     */
    private fun getSpanSize(position: Int, list: List<Any>): Int {
        return TYPE_STATIC
    }

    /**
     * Picks the layout variant for a static row from the shared mode. launchWhenResumed holds the
     * block until the host is at least resumed, so a bind while the host is paused applies later;
     * with no owner nothing is applied, and a mode outside these five leaves the views unchanged.
     */
    private fun loadLayout(binding: ItemWallpaperBinding, wallpaper: StaticWallpaperListApi.Wallpaper) {
        lifecycleOwner?.lifecycleScope?.launchWhenResumed {
            when (WallpaperDetailActivity.getListType()) {
                TYPE_STATIC -> bindLayoutByType(binding, wallpaper)
                TYPE_LIVE -> bindStaticLayout(binding, wallpaper)
                TYPE_APP -> bindSkinLayout(binding, wallpaper)
                TYPE_CHARGE -> bindChargeLayout(binding, wallpaper)
                TYPE_CALL -> bindCallLayout(binding, wallpaper)
            }
        }
    }

    /**
     * Call-mode layout: shows the call info, the settings button and the other three mode tabs,
     * hides its own tab, the name, tags and VIP badge, and shows the VIP hint only for VIP items.
     * It also logs an impression and a detail click each time it runs.
     */
    private fun bindCallLayout(
        binding: ItemWallpaperBinding, wallpaper: StaticWallpaperListApi.Wallpaper
    ) {
        MobclickAgent.onEvent(App.context, "ldxxq.IM")

        WallpaperSetter.run {
            logDebug("ldxxq.IM")

            WallpaperAnalytics.logDetailClick(WallpaperDetailActivity.getListType())

            binding.apply {
                callInfoLayout.visibility = View.VISIBLE
                tabCall.visibility = View.GONE
                callAnimationLayout.visibility = View.GONE
                tabCharge.visibility = View.VISIBLE
                chargeBatteryView.visibility = View.GONE
                chargeLevelView.visibility = View.GONE
                ivAppSkin.visibility = View.GONE
                tabApp.visibility = View.VISIBLE
                appSkinOverlay.visibility = View.GONE
                btnSetting.visibility = View.VISIBLE
                tabStatic.visibility = View.VISIBLE
                ivVip.visibility = View.GONE
                tvName.visibility = View.GONE
                recTags.visibility = View.GONE
                tvToSettingWalVip.visibility = if (wallpaper.vipFlag) View.VISIBLE else View.GONE
                tvCaption.text = this@AliyunRecyclerViewAdapter.context.getString(2131952463)
            }
        }
    }

    /**
     * Charge-mode layout: shows the battery and level views, the settings button and the other
     * three mode tabs, and hides the call views, app skin, name, tags and VIP badge. The VIP hint
     * is shown only for VIP items.
     */
    private suspend fun bindChargeLayout(
        binding: ItemWallpaperBinding, data: StaticWallpaperListApi.Wallpaper
    ) {
        MobclickAgent.onEvent(App.context, "cddhxq.IM")

        WallpaperSetter.logDebug("cddhxq.IM")
        WallpaperAnalytics.logDetailClick(WallpaperDetailActivity.getListType())

        binding.apply {
            callInfoLayout.visibility = View.GONE
            tabCall.visibility = View.VISIBLE
            callAnimationLayout.visibility = View.GONE
            tabCharge.visibility = View.GONE
            chargeBatteryView.visibility = View.VISIBLE
            chargeLevelView.visibility = View.VISIBLE
            ivAppSkin.visibility = View.GONE
            tabApp.visibility = View.VISIBLE
            appSkinOverlay.visibility = View.GONE
            btnSetting.visibility = View.VISIBLE
            tabStatic.visibility = View.VISIBLE
            ivVip.visibility = View.GONE
            tvName.visibility = View.GONE
            recTags.visibility = View.GONE
            tvToSettingWalVip.visibility = if (data.vipFlag) View.VISIBLE else View.GONE
            tvCaption.text = this@AliyunRecyclerViewAdapter.context.getString(2131952464)
        }
        // initTime runs after the visibility changes above, once the charge views are visible.
        WallpaperSetter.initTime(binding)
    }

    /**
     * Used for TYPE_LIVE (2): hides every mode tab, the settings and download buttons and all mode
     * overlays, and shows the name, the tag list and a VIP badge for VIP items.
     */
    private fun bindStaticLayout(
        binding: ItemWallpaperBinding, wallpaper: StaticWallpaperListApi.Wallpaper
    ) {
        binding.apply {
            callInfoLayout.visibility = View.GONE
            tabCall.visibility = View.GONE
            callAnimationLayout.visibility = View.GONE
            btnDownload.visibility = View.GONE

            tabCharge.visibility = View.GONE
            chargeBatteryView.visibility = View.GONE
            chargeLevelView.visibility = View.GONE

            ivAppSkin.visibility = View.GONE
            tabApp.visibility = View.GONE
            appSkinOverlay.visibility = View.GONE
            btnSetting.visibility = View.GONE
            tabStatic.visibility = View.GONE
            ivVip.visibility = if (wallpaper.vipFlag) View.VISIBLE else View.GONE
            tvName.visibility = View.VISIBLE
            tvCaption.text = this@AliyunRecyclerViewAdapter.context.getString(R.string.charge_caption)
            tvToSettingWalVip.visibility = View.GONE
            recTags.visibility = View.VISIBLE

            bindTags(this, wallpaper)

        }
    }

    /**
     * Gives the tag list a horizontal layout manager and a new HashtagAdapter on each call; with
     * null tags the list is left as it was.
     */
    private fun bindTags(
        binding: ItemWallpaperBinding, wallpaper: StaticWallpaperListApi.Wallpaper
    ) {
        val tags = wallpaper.tags
        if (tags != null) {
            binding.recTags.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = HashtagAdapter(tags)
            binding.recTags.adapter = adapter
            adapter.setOnItemClickListener { tagAdapter, view, position ->
                this@AliyunRecyclerViewAdapter.onTagClick(
                    this@AliyunRecyclerViewAdapter, tagAdapter, view, position
                )
            }
        }
    }

    /**
     * Fixed layout for lover rows: all mode tabs, overlays, the settings button and tags are
     * hidden, the name is shown, and the VIP badge appears only for VIP items. The cast throws for
     * a static item.
     */
    private fun bindLoverLayout(
        binding: ItemWallpaperBinding, item: Any
    ) {
        binding.apply {
            callInfoLayout.visibility = View.GONE

            tabCall.visibility = View.GONE
            callAnimationLayout.visibility = View.GONE

            tabCharge.visibility = View.GONE
            chargeBatteryView.visibility = View.GONE
            chargeLevelView.visibility = View.GONE

            ivAppSkin.visibility = View.GONE
            tabApp.visibility = View.GONE
            appSkinOverlay.visibility = View.GONE
            btnSetting.visibility = View.GONE

            tabStatic.visibility = View.GONE
            tvName.visibility = View.VISIBLE
            tvCaption.text = this@AliyunRecyclerViewAdapter.context.getString(R.string.charge_caption)
            tvToSettingWalVip.visibility = View.GONE
            ivVip.visibility =
                if ((item as LoverWallpaperListApi.LoverWallpaperItem).vipFlag) View.VISIBLE
                else View.GONE
            recTags.visibility = View.GONE
        }
    }

    /**
     * App-skin layout: shows the skin image and overlay, the settings button and the other three
     * mode tabs, and hides the name, tags and VIP badge. It logs an impression and a detail click
     * each time it runs.
     */
    private fun bindSkinLayout(
        binding: ItemWallpaperBinding, wallpaper: StaticWallpaperListApi.Wallpaper
    ) {
        MobclickAgent.onEvent(App.context, "yypfxq.IM")

        WallpaperSetter.run {
            logDebug("yypfxq.IM")

            WallpaperAnalytics.logDetailClick(WallpaperDetailActivity.getListType())

            binding.apply {
                callInfoLayout.visibility = View.GONE
                tabCall.visibility = View.VISIBLE
                callAnimationLayout.visibility = View.GONE

                tabCharge.visibility = View.VISIBLE
                chargeBatteryView.visibility = View.GONE
                chargeLevelView.visibility = View.GONE

                ivAppSkin.visibility = View.VISIBLE
                tabApp.visibility = View.GONE
                appSkinOverlay.visibility = View.VISIBLE
                btnSetting.visibility = View.VISIBLE
                tabStatic.visibility = View.VISIBLE
                ivVip.visibility = View.GONE
                tvName.visibility = View.GONE
                recTags.visibility = View.GONE
                tvToSettingWalVip.visibility = if (wallpaper.vipFlag) View.VISIBLE else View.GONE
                tvCaption.text = this@AliyunRecyclerViewAdapter.context.getString(R.string.skin_caption)

                ivAppSkin.setBackgroundColor(Color.WHITE)
                // The skin image is scaled to 95% and shifted right by 5% of the view width, so a
                // width of 400 gives a 20 px shift; before the first layout pass the width is 0
                // and no shift is applied.
                val matrix = Matrix().apply {
                    postScale(0.95f, 0.95f)
                    postTranslate(ivAppSkin.width * 0.05f, 0f)
                }
                ivAppSkin.imageMatrix = matrix

                // The like state follows the saved skin setting, which getSkinSettingOrInit reads
                // or creates.
                setLikeState(binding, getSkinSettingOrInit().isQQSkin)
            }
        }
    }


    /**
     * Used for TYPE_STATIC (1): shows the call, charge and app tabs, hides the static tab and
     * settings, and shows tags only for static items; a lover item gets only its VIP badge and no
     * tags.
     */
    private fun bindLayoutByType(binding: ItemWallpaperBinding, item: Any) {
        binding.apply {
            callInfoLayout.visibility = View.GONE
            tabCall.visibility = View.VISIBLE
            callAnimationLayout.visibility = View.GONE

            tabCharge.visibility = View.VISIBLE
            chargeBatteryView.visibility = View.GONE
            chargeLevelView.visibility = View.GONE

            ivAppSkin.visibility = View.GONE
            tabApp.visibility = View.VISIBLE
            appSkinOverlay.visibility = View.GONE
            btnSetting.visibility = View.GONE

            tabStatic.visibility = View.GONE
            tvName.visibility = View.VISIBLE
            tvCaption.text =
                this@AliyunRecyclerViewAdapter.context.getString(R.string.charge_caption)
            tvToSettingWalVip.visibility = View.GONE

            if (item is StaticWallpaperListApi.Wallpaper) {


                bindTags(binding, item)
                ivVip.visibility = if (item.vipFlag) View.VISIBLE else View.GONE

                recTags.visibility = View.VISIBLE
            } else {
                ivVip.visibility = if ((item as LoverWallpaperListApi.LoverWallpaperItem).vipFlag) View.VISIBLE
                else View.GONE

                recTags.visibility = View.GONE
            }

        }
    }

    /**
     * Replaces any previous listener; only one is kept.
     */
    fun setListener(l: OnWallpaperActionListener) {
        this.listener = l
    }

    /**
     * Callbacks from the adapter to its host. onAction carries a string key ("ivBack",
     * "conCollect", "isMember" or "conDownload" as sent here) with an id and a type whose meaning
     * depends on the key.
     */
    interface OnWallpaperActionListener {
        fun onAction(id: String, wallpaper: Int?, type: Int?)
        fun onTypeChanged(wallpaper: Any?, type: Int?)
        fun onWallpaperBound(wallpaper: Any)
        /**
         * Called for free items when the user is not a member; receives the row's binding, the
         * item, the host owner, this listener and a list type, which is 0 from this adapter.
         */
        fun onDownloadRequested(
            binding: ItemWallpaperBinding,
            data: Any,
            lifecycleOwner: LifecycleOwner,
            adapter: OnWallpaperActionListener,
            listType: Int
        )
    }

    /**
     * Holds the generated binding so the bind and click code reaches views directly.
     */
    class WallpaperViewHolder(val viewBinding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Opens the settings dialog for the current mode; only app, charge and call modes have one,
     * and those are the layouts that show btnSetting.
     */
    fun onSettingsClicked(binding: ItemWallpaperBinding) {
        when (WallpaperDetailActivity.getListType()) {
            TYPE_APP -> {
                MobclickAgent.onEvent(App.context, "yypfsz.CK")
                WallpaperSetter.run {
                    logDebug("yypfsz.CK")
                    AppSkinSettingDialog(this@AliyunRecyclerViewAdapter.context, getSkinSettingOrInit()).run {
                        setOnSkinChangedListener {
                            this.skinSetting = it
                            setLikeState(binding, this.skinSetting.isQQSkin)
                            // The skin alpha is a percentage, so 80 becomes a view alpha of 0.8.
                            binding.ivAppSkin.alpha = it.alpha / 100f
                        }
                        showPopupWindow()
                    }
                }

            }

            TYPE_CHARGE -> {
                MobclickAgent.onEvent(App.context, "cddhsz.CK")
                WallpaperSetter.logDebug("cddhsz.CK")
                ChargeSkinSettingDialog(context).run {
                    setOnSettingChangedListener {
                        WallpaperSetter.apply {
                            // The new charge setting goes both to WallpaperSetter and to
                            // SettingStore, then the player volume follows its chargeVoice flag.
                            setChargeSetting(it)
                            SettingStore.chargeSetting = it
                        }

                        AliyunListPlayerView.setVolumeEnabled(it.chargeVoice)
                    }
                    showPopupWindow()
                }
            }


            TYPE_CALL -> {
                MobclickAgent.onEvent(App.context, "ldxsz.CK")

                WallpaperSetter.logDebug("ldxsz.CK")
                CallSettingDialog(context).run {
                    setOnSettingChangedListener {
                        // Call settings only toggle the player volume, following needVoice.
                        AliyunListPlayerView.setVolumeEnabled(it.needVoice)
                    }
                    showPopupWindow()
                }
            }

            else -> {}
        }
    }

    private fun hideOtherView(viewHolder: ItemWallpaperBinding, data: Any) {
        if (ClickGuard.isRapidClick(HIDE_DURATION)) return
        if (data is LoverWallpaperListApi.LoverWallpaperItem) {
            MobclickAgent.onEvent(App.context, "ylzt.IM")
            WallpaperSetter.logDebug("ylzt.IM")
        }
        if (data is StaticWallpaperListApi.Wallpaper) {
            WallpaperAnalytics.logWallpaperLike(
                data,
                WallpaperDetailActivity.getListType()
            )
        }
        if (WallpaperDetailActivity.getListType() == TYPE_CALL) {
            viewHolder.callAnimationLayout.visibility = View.VISIBLE
            // Each time an animation ends, this listener restarts both call animations, so they
            // keep playing until showOtherView cancels them.
            val callAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    viewHolder.callAnswerAnimation.playAnimation()
                    viewHolder.callHangUpAnimation.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }
            viewHolder.callAnswerAnimation.playAnimation()
            viewHolder.callHangUpAnimation.playAnimation()
            // Old listeners are removed before adding, so repeated hides do not stack restart
            // listeners.
            viewHolder.callAnswerAnimation.removeAllAnimatorListeners()
            viewHolder.callHangUpAnimation.removeAllAnimatorListeners()
            viewHolder.callAnswerAnimation.addAnimatorListener(callAnimationListener)
            viewHolder.callHangUpAnimation.addAnimatorListener(callAnimationListener)
        }


        // These ViewPropertyAnimator chains have no start call and begin on the next frame; each
        // listener sets its view GONE when the fade ends, until showOtherView replaces it.
        viewHolder.ivBack.animate()
            .alpha(0f)

            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewHolder.ivBack.visibility = View.GONE
                }
            })
            .setDuration(HIDE_DURATION)

        viewHolder.ivCopyright.animate()
            .alpha(0f)

            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewHolder.ivCopyright.visibility = View.GONE
                }
            })
            .setDuration(HIDE_DURATION)

        viewHolder.layoutTopActions.animate()
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewHolder.layoutTopActions.visibility = View.GONE
                }
            })
            .setDuration(HIDE_DURATION)

        // The panel slides 500 px down over HIDE_DURATION.
        animator = ObjectAnimator.ofFloat(viewHolder.layoutBottomPanel, "translationY", 0f, 500f)
        animator?.duration = HIDE_DURATION
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animator = null
            }

            override fun onAnimationEnd(animation: Animator) {
                // translationY is reset to 0 while the panel goes GONE, and showOtherView sets its
                // own start offset of 500.
                viewHolder.layoutBottomPanel.translationY = 0f
                viewHolder.layoutBottomPanel.visibility = View.GONE
                // In app mode the skin overlay is set visible once the panel is gone.
                if (WallpaperDetailActivity.getListType() == TYPE_APP) {
                    viewHolder.appSkinOverlay.visibility = View.VISIBLE
                }
                animator?.cancel()
            }
        })
        animator?.start()
    }

    /**
     * Duration in milliseconds shared by the show and hide animations and by their rapid-click
     * guards.
     */
    private val HIDE_DURATION = 260L
    /**
     * Collected flag for an item, read from SettingStore.detailMap.collectInfo. The first check of
     * an id stores the item's isYes there, with null counting as false; later checks return the
     * stored value. For example, id 7 with isYes null stores and returns false, and after one
     * collect tap it returns true.
     */
    fun isCollected(item: Any): Boolean {
        return if (item is StaticWallpaperListApi.Wallpaper) run {
            if (SettingStore.detailMap.collectInfo.containsKey(item.id) == true) {
                SettingStore.detailMap.collectInfo[item.id] == true
            } else {
                SettingStore.detailMap.collectInfo[item.id] = item.isYes == true
                item.isYes == true
            }
        } else run {
            if (SettingStore.detailMap.collectInfo.containsKey(
                    (item as LoverWallpaperListApi.LoverWallpaperItem).id
                ) == true
            )
                SettingStore.detailMap.collectInfo[item.id] == true
            else {
                SettingStore.detailMap.collectInfo[item.id] = item.isYes == true
                item.isYes == true

            }
        }
    }

    companion object {

        /**
         * Mode values used in WallpaperDetailActivity.getListType(). There is no mode 3; the download
         * and collect actions use 3 for lover items instead.
         */
        val TYPE_STATIC = 1

        val TYPE_LIVE = 2
        val TYPE_APP = 4

        val TYPE_CHARGE = 5
        val TYPE_CALL = 6
    }

}
