/*
 * Shows a vertical pager of wallpaper items and plays the video of the settled page through one
 * shared Aliyun list player. Construction reads the wallpaper list, finds a LifecycleOwner from
 * the context and configures the player. It then inflates a TextureView container and a
 * RecyclerView driven by PagerLayoutManager. Page callbacks move that container into the current
 * item's videoContainer, set a data source and prepare; the prepared callback starts playback
 * unless paused or in the background. The rendering-start callback hides the preview images and
 * caches the next item's video. initPlayer must run first, because the later steps read the
 * wallpapers, lifecycleOwner and player it sets.
 */
package com.jalrotro.richway.a_refactoring.ali_views

import android.content.Context
import android.content.ContextWrapper
import android.graphics.SurfaceTexture
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.loader.MediaLoader
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.a_refactoring.adapter.PagerLayoutManager
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.umeng.analytics.MobclickAgent
import app.ads.FileUtils
import app.preload.SettingStore
import app.wallpaper.WallpaperNetwork
import app.wallpaper.WallpaperSetter
import app.wallpaper.love.AliyunRecyclerViewAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.min

class AliyunListPlayerView : FrameLayout {
    var correlationTable: SparseArray<String>? = null
    private var gestureDetector: GestureDetector? = null

    //下载视频，阿里云自带
    private var mediaLoader: MediaLoader? = null
    /**
     * Adapter position the player is bound to; the settle and select callbacks update it, and
     * startPlayAt and handleRenderingStart use it to find the view holder and the URL.
     */
    private var currentPosition = 0
    /**
     * Set by addWallpapers when a page is null or short; while true, nearing the end no longer
     * sets loadingMore.
     */
    private var noMoreData: Boolean = false
    /**
     * While true, startPlayAt skips setDataSource and prepare, and handlePrepared skips start.
     */
    private var onBackground: Boolean = false
    /**
     * Checked by handlePrepared so a prepare that finishes during a pause does not start playback.
     */
    private var paused: Boolean = false
    /**
     * Set when fewer than preloadThreshold items remain; only a non-null page passed to
     * addWallpapers clears it.
     */
    private var loadingMore: Boolean = false

    /**
     * Receives the last wallpaper and its position when the user reaches the end of a list of at
     * least 20 items.
     */
    private var refreshListener: OnRefreshDataListener? = null

    /**
     * Filled by getData at construction and given to the adapter; indexed by adapter position for
     * sources and preloading.
     */
    private var wallpapers: List<Wallpaper>? = null

    /**
     * Resolved in initPlayer; its lifecycleScope runs adapter setup, page appends and video
     * downloads.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Used only for list type 2; replaced and re-enabled on each page settle.
     */
    private var orientationListener: OrientationEventListener? = null

    // 视图组件
    private var containerView: View? = null
    /**
     * Lives inside containerView, which is moved between item holders rather than recreated.
     */
    private var textureView: TextureView? = null
    /**
     * Surface the player renders to; it is released when a newer surface texture replaces it.
     */
    private var videoSurface: Surface? = null
    private var recyclerView: RecyclerViewEmptySupport? = null
    private var adapter: AliyunRecyclerViewAdapter? = null
    private var layoutManager: PagerLayoutManager? = null

    /**
     * Page size that addWallpapers compares against, e.g. a page of 12 items is under 20 and marks
     * the end of data.
     */
    var DEFAULT_PAGE_SIZE = 20

    //协程作用域
    private val scope: CoroutineScope = MainScope()

    //常量
    private val tag = "AliyunListPlayerView" // 日志标签
    /**
     * With 30 items and page 26 settled, 30 - 26 = 4 is under 5, so loadingMore is set.
     */
    private val preloadThreshold = 5 //预加载阈值

    /**
     * Holds the position released while current, so selecting that same page again still restarts
     * playback; cleared to -1 on settle.
     */
    private var playingPosition = -1


    /**
     * Each constructor runs the same init sequence, so inflating from XML and creating in code
     * behave alike.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    // 2. AttributeSet 构造方法
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    // 3. 带样式的构造方法
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Replaces the first dynamic entry's resUrl in place with a cached local path when
     * SettingStore has one for that id, then returns the same list. A null list leaves wallpapers
     * null, which the adapter setup dereferences.
     */
    private fun getData(): List<Wallpaper>? {
        WallpaperDetailActivity.getWallpaperList()?.forEach {
            if (SettingStore.detailMap.videoPath.containsKey(it.id)) {
                it.dynamicWallpaperList?.get(0)?.resUrl = SettingStore.detailMap.videoPath[it.id]
            }
        }
        return WallpaperDetailActivity.getWallpaperList()
    }


    /**
     * The container is inflated without a parent; startPlayAt later attaches it inside the current
     * item's videoContainer.
     */
    private fun initTextureView() {
        //初始化 containerView 和 textureView
        containerView = View.inflate(context, R.layout.layout_list_player_view, null)
        textureView = containerView!!.findViewById(R.id.list_player_textureview)
        textureView!!.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            // Each new surface texture is wrapped in a new Surface, given to the player and
            // redrawn; only then is the previous Surface released.
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                val surface = Surface(surfaceTexture)
                if (player != null) {
                    player!!.setSurface(surface)
                    player!!.redraw()
                }
                videoSurface?.release()
                videoSurface = surface
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                if (player != null) {
                    player!!.redraw()
                }
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        })

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {})
    }

    /**
     * Reuses an existing layout manager, prefetches up to 10 items, and registers page callbacks
     * only when paging is enabled.
     */
    private fun initLayoutManager() {
        if (layoutManager == null) {
            layoutManager = PagerLayoutManager(context)
        }
        val copy = layoutManager!!
        copy.setItemPrefetchEnabled(true)
        copy.setInitialPrefetchItemCount(10)
        // 设置页面滚动监听
        if (copy.isPagingEnabled) {
            copy.setPageChangeListener(object : PagerScrollListener {
                override fun onPageSettled() {
                    // NO_POSITION keeps the previous currentPosition, so playback restarts on the
                    // last known page.
                    val firstCompletelyVisibleItemPosition = copy.findFirstCompletelyVisibleItemPosition()
                    if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                        currentPosition = firstCompletelyVisibleItemPosition
                    }
                    // 检查是否需要加载更多
                    if (adapter!!.itemCount - firstCompletelyVisibleItemPosition < preloadThreshold && !loadingMore && !noMoreData) {
                        loadingMore = true
                    }
                    // For list type 2 the orientation listener is rebuilt on every settle;
                    // initOrientationListener disables any previous one first.
                    if (WallpaperDetailActivity.getListType() == 2) {
                        initOrientationListener()
                    }
                    startPlayAt(currentPosition)
                    // Clearing after starting ends the replay window opened by onPageReleased.
                    playingPosition = -1
                }

                override fun onPageReleased(isNext: Boolean, position: Int, view: View) {
                    // Only the page currently bound to the player is stopped; the preview image is
                    // shown again so the item is not blank after the container leaves.
                    if (currentPosition == position) {
                        playingPosition = position
                        stopPlayback()
                        recyclerView!!.findViewHolderForLayoutPosition(position)?.apply {
                            val wallpaperViewHolder = this as AliyunRecyclerViewAdapter.WallpaperViewHolder
                            wallpaperViewHolder.viewBinding.imgPre.visibility = VISIBLE
                        }
                    }
                }

                override fun onPageSelected(inputPosition: Int, isNext: Boolean, view: View) {
                    MobclickAgent.onEvent(App.context, "sxhdcf.IM")
                    WallpaperSetter.logDebug("sxhdcf.IM")
                    // Plays when the page changed, or when returning to the page just released:
                    // releasing 3 sets playingPosition to 3, so selecting 3 again still plays.
                    if (currentPosition != inputPosition || playingPosition == inputPosition) {
                        val itemCount = adapter!!.itemCount
                        // Fires only on the last item of a list of 20 or more, e.g. 40 items and
                        // position 39.
                        if (itemCount == inputPosition + 1 && itemCount >= 20) {
                            notifyRefresh(wallpapers!![inputPosition], inputPosition)
                        }
                        // 检查是否需要加载更多
                        if (itemCount - inputPosition < preloadThreshold && !loadingMore && !noMoreData) {
                            loadingMore = true
                        }
                        //初始化当前播放
                        currentPosition = inputPosition
                        startPlayAt(currentPosition)
                    }
                }
            })
        }
    }

    /**
     * Inflates into this view; the adapter is built right away from wallpapers, so
     * setClickListener can reach it. The layout manager, adapter and empty view are attached in a
     * lifecycleScope coroutine.
     */
    private fun initRecyclerView() {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_list_player_recyclerview, this, true)
        val rvEmpty = root.findViewById<RecyclerViewEmptySupport>(R.id.list_player_recyclerview)
        recyclerView = rvEmpty
        rvEmpty.setHasFixedSize(true)
        // Keeps five off-screen holders so nearby pages keep their views when swiping back.
        rvEmpty.setItemViewCacheSize(5)
        adapter = AliyunRecyclerViewAdapter(wallpapers!!)
        lifecycleOwner?.lifecycleScope?.launch {
            rvEmpty.setLayoutManager(layoutManager)
            rvEmpty.setAdapter(adapter)
            rvEmpty.setEmptyView(root.findViewById(R.id.rl_empty_view))
        }
    }

    /**
     * Order matters: the player and data come first, the layout manager exists before the
     * RecyclerView uses it.
     */
    private fun init() {
        // 初始化播放器视图
        initPlayer()
        // 1. 初始化 TextureView 和容器视图
        initTextureView()
        // 2. 初始化 RecyclerView 使用 PagerLayoutManager
        initLayoutManager()
        //初始化适配器
        initRecyclerView()
    }

    //初始化播放器阿里云 AliListPlayer
    private fun initPlayer() {
        // The context itself or its immediate base context must be a LifecycleOwner; otherwise
        // construction throws.
        wallpapers = getData()
        lifecycleOwner = when (context) {
            is LifecycleOwner -> context as LifecycleOwner
            is ContextWrapper -> {
                when ((context as ContextWrapper).baseContext) {
                    is LifecycleOwner -> (context as ContextWrapper).baseContext as LifecycleOwner
                    else -> throw IllegalArgumentException("Unable to find LifecycleOwner")
                }
            }

            else -> throw IllegalArgumentException("Unable to find LifecycleOwner")
        }

        // The player lives in the companion object, so creating a second view releases and
        // replaces the first view's player.
        player?.release()
        player = AliPlayerFactory.createAliListPlayer(context)
        val player = player!!

        // Auto play is off; playback starts only from handlePrepared, which checks the paused and
        // background flags.
        player.setLoop(true)
        player.setAutoPlay(false)
        player.setPreloadCount(5) // 预加载的播放器数量

        // 设置播放器配置
        val config: PlayerConfig = player.config
        config.mEnableLocalCache = true // 本地缓存
        config.mClearFrameWhenStop = true // 停止时清除最后一帧
        config.mNetworkRetryCount = 2 // 网络重试次数
        config.mNetworkTimeout = 2000 // 网络超时时间，单位ms
        config.mMaxDelayTime = 5000 // 最大延迟时间，单位ms
        config.mMaxBufferDuration = 50000 // 最大缓冲区时长，单位ms
        config.mHighBufferDuration = 3000 // 高缓冲区时长，单位ms
        config.mStartBufferDuration = 500 // 初始缓冲区时长，单位ms
        config.mMaxBackwardBufferDurationMs = 0 // 向后缓冲区时长，单位ms
        player.config = config

        // 设置画面缩放模式为等比填充
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)

        // The cache key callback returns the full URL, so the same URL maps to the same cached
        // file.
        AliPlayerGlobalSettings.enableLocalCache(true, 0, FileUtils.getExternalFolderPath("Videos"));
        AliPlayerGlobalSettings.enableNetworkBalance(true);
        AliPlayerGlobalSettings.setCacheUrlHashCallback { url -> url ?: "" };

        // Both listeners capture this view, so the companion handlers read its fields and the
        // latest view's state wins.
        player.setOnPreparedListener { handlePrepared(this, player) }
        player.setOnRenderingStartListener { handleRenderingStart(this) }
    }

    fun addWallpapers(list: List<Wallpaper>?) {
        // A null page is dropped and marks the end of data; loadingMore stays set in that case.
        // A page shorter than DEFAULT_PAGE_SIZE is still added and marks the end of data.
        if (list != null) {
            noMoreData = list.size < DEFAULT_PAGE_SIZE
            loadingMore = false
            lifecycleOwner?.lifecycleScope?.launch {
                // addAll appends to the shared list and notifies the inserted range itself, e.g.
                // 20 existing plus 20 added notifies 20 items from position 20.
                adapter?.addAll(list)
            }
            return
        }
        noMoreData = true
    }

    //播放指定位置
    private fun startPlayAt(position: Int) {
        if (position > wallpapers!!.size) return
        if (position == -1) {
            val view = recyclerView!!.findViewHolderForLayoutPosition(currentPosition) as AliyunRecyclerViewAdapter.WallpaperViewHolder
            view.viewBinding.imgPre.visibility = VISIBLE
        }

        Log.d(tag, "startPlay$position")
        paused = false
        // The container is moved only for the page that is current; it is first removed from any
        // previous FrameLayout parent because a view can have one parent.
        if (currentPosition == position) {
            // 将视频容器添加到 RecyclerView 的视图中
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
            // A holder that is not laid out yet returns null, and the container is simply not
            // added.
            val viewHolder = recyclerView!!.findViewHolderForLayoutPosition(position) as AliyunRecyclerViewAdapter.WallpaperViewHolder?
            if (containerView!!.parent is FrameLayout) {
                (containerView!!.parent as FrameLayout).removeView(containerView)
            }

            viewHolder?.viewBinding?.videoContainer?.addView(containerView, layoutParams)
        }

        if (!onBackground) {
            player?.setDataSource(
                    UrlSource().apply {
                        // For list type 2 the entry index is the wallpaper type chosen by
                        // orientation, else the first entry; any missing step yields an empty URI.
                        uri = wallpapers
                                ?.get(currentPosition)?.dynamicWallpaperList
                                ?.get(if (WallpaperDetailActivity.getListType() == 2) WallpaperSetter.getWallpaperType() else 0)
                                ?.resUrl ?: ""
                    }
            )
            // Volume is set before prepare so the right level applies from the first frame.
            updateVolume()
            player?.prepare()
        }
    }

    /**
     * Detaches the container, stops the player and clears its surface; the texture view hands a
     * new surface back when it gets one after reattaching.
     */
    private fun stopPlayback() {
        if (containerView!!.parent is FrameLayout) {
            (containerView!!.parent as FrameLayout).removeView(containerView)
        }
        // 停止视频播放
        player?.stop()
        player?.setSurface(null)
    }

    /**
     * List type 5 follows the charge voice setting, type 6 the call voice setting, and every other
     * type is muted.
     */
    fun updateVolume() {
        when (WallpaperDetailActivity.getListType()) {
            5 -> {
                player?.setVolume(if (SettingStore.chargeSetting.chargeVoice) 1.0f else 0.0f)
            }

            6 -> {
                player?.setVolume(if (SettingStore.callSetting.needVoice) 1.0f else 0.0f)
            }

            else -> {
                player?.setVolume(0.0f)
            }
        }
    }

    /**
     * The flag is set before pausing so a prepare that completes afterward does not restart
     * playback.
     */
    private fun pausePlayback() {
        paused = true
        player?.pause()
    }

    private fun resumePlayback() {
        paused = false
        player?.start()
    }

    /**
     * Releases the shared player; later calls through player?. do nothing until a new view creates
     * another.
     */
    fun releasePlayer() {
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
    }

    /**
     * Offset 0 aligns the item with the top edge.
     */
    fun scrollToPosition(position: Int) {
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Disables the orientation listener; the player is released only by releasePlayer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放资源
        scope.cancel()
        orientationListener?.disable()
    }

    /**
     * Does nothing before the adapter exists.
     */
    fun setClickListener(listener: AliyunRecyclerViewAdapter.OnWallpaperActionListener) {
        if (adapter == null) return
        adapter!!.setListener(listener)
    }

    /**
     * The stored flag also stops startPlayAt from setting sources while in the background.
     */
    fun setOnBackground(onBackground: Boolean) {
        this.onBackground = onBackground

        // 处理前后台切换
        if (onBackground) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    /**
     * Single-method interface, so callers can pass a lambda.
     */
    fun interface OnRefreshDataListener {
        fun onRefreshData(wallpaper: Wallpaper?, position: Int)
    }

    fun setOnRefreshDataListener(listener: OnRefreshDataListener) {
        this.refreshListener = listener
    }

    private fun notifyRefresh(wallpaper: Wallpaper?, position: Int) {
        refreshListener?.onRefreshData(wallpaper, position)
    }

    /**
     * Fetches the MediaLoader singleton and registers the status listener once, then loads the URL
     * with 5000 as its second argument.
     */
    private fun preloadMediaUrl(url: String?) {
        if (mediaLoader == null) {
            mediaLoader = MediaLoader.getInstance()
            mediaLoader!!.setOnLoadStatusListener(object : MediaLoader.OnLoadStatusListener {
                override fun onCompleted(s: String) {
                    Log.d("mediaLoader", "onCompleted-$s")
                }

                override fun onCanceled(s: String) {
                }

                override fun onError(url: String, code: Int, msg: String) {
                    Log.d("mediaLoader", "onError-$url-$msg")
                }
            })
        }
        mediaLoader?.load(url, 5000)
    }

    /**
     * Orientation 30..330 counts as rotated: 61..119 and 241..299 switch type 0 to 1, 151..209
     * switches 1 to 0, and other values in that range change nothing. Below 30 or above 330
     * switches 1 to 0. Example: 90 with type 0 sets type 1 and reloads the current item.
     */
    private fun initOrientationListener() {
        orientationListener?.disable()
        orientationListener = object : OrientationEventListener(WallpaperDetailActivity.getActivity()) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }

                if (orientation <= 330 && orientation >= 30) {

                    if (61 <= orientation && orientation < 120) {

                        if (WallpaperSetter.getWallpaperType() == 0) {
                            WallpaperSetter.setWallpaperType(1)
                            startPlayAt(-1)
                            (context as WallpaperDetailActivity).stopView()
                        }

                    } else if (151 <= orientation && orientation < 210) {

                        if (WallpaperSetter.getWallpaperType() == 1) {
                            WallpaperSetter.setWallpaperType(0)
                            startPlayAt(-1)
                        }

                    } else if (241 <= orientation && orientation < 300) {

                        if (WallpaperSetter.getWallpaperType() == 0) {
                            WallpaperSetter.setWallpaperType(1)
                            startPlayAt(-1)
                            (context as WallpaperDetailActivity).stopView()
                        }
                    }

                } else {
                    // 竖屏范围
                    if (WallpaperSetter.getWallpaperType() == 1) {
                        WallpaperSetter.setWallpaperType(0)
                        startPlayAt(-1)
                    }
                }
            }
        }
        orientationListener!!.enable()
    }

    /**
     * Parcels as a count followed by key/value pairs for each map, with booleans written as 1 or
     * 0.
     */
    @Keep
    data class DetailInfo(
            var videoPath: HashMap<Int, String>,
            var collectInfo: HashMap<Int, Boolean>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(videoPath.size)
            for (entry in videoPath.entries) {
                dest.writeInt(entry.key)
                dest.writeString(entry.value)
            }

            dest.writeInt(collectInfo.size)
            for (entry in collectInfo.entries) {
                dest.writeInt(entry.key)
                dest.writeInt(if (entry.value) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailInfo> = object : Parcelable.Creator<DetailInfo> {
                // Reads in the exact order writeToParcel wrote; any change to one side must be
                // mirrored in the other.
                override fun createFromParcel(source: Parcel): DetailInfo {
                    // Read video path map
                    val size = source.readInt()
                    val videoPath = HashMap<Int, String>(size)
                    for (i in 0 until size) {
                        // Each stored path is expected to be non-null, as writeToParcel wrote it.
                        videoPath[source.readInt()] = source.readString()!!
                    }

                    // Read collect info map
                    val size1 = source.readInt()
                    val collectInfo = HashMap<Int, Boolean>(size1)
                    for (i in 0 until size1) {
                        collectInfo[source.readInt()] = source.readInt() != 0
                    }

                    return DetailInfo(videoPath, collectInfo)
                }

                override fun newArray(size: Int): Array<DetailInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * One player for every instance; setVolumeEnabled and the handlers all act on it.
         */
        private var player: AliListPlayer? = null

        /**
         * Acts on the shared player directly; the next startPlayAt resets volume through
         * updateVolume.
         */
        fun setVolumeEnabled(enabled: Boolean) {
            player?.setVolume(if (enabled) 1.0f else 0.0f)
        }

        private fun handlePrepared(view: AliyunListPlayerView, listPlayer: AliListPlayer) {
            // Autoplay is off, and start is skipped while paused or in the background, so a
            // prepare that finishes late does not resume playback.
            if (!view.paused && !view.onBackground) {
                listPlayer.start()
            }
            Log.d(view.tag, "OnPrepared")

            // 逐个选中媒体轨道
            val medialInfo = player!!.mediaInfo
            // Selects each track by its index, each followed by selectTrack(-1).
            for (trackInfo in medialInfo.trackInfos) {
                val index = trackInfo.index
                player!!.selectTrack(index)
                player!!.selectTrack(-1)
            }
        }

        /**
         * Hides both preview images once frames render, then schedules caching of the following
         * video.
         */
        private fun handleRenderingStart(view: AliyunListPlayerView) {
            val recyclerView: RecyclerView? = view.recyclerView
            if (recyclerView != null) {
                try {
                    // A missing holder makes the non-null cast throw; the catch keeps the preload
                    // below running.
                    val viewHolder: AliyunRecyclerViewAdapter.WallpaperViewHolder =
                        recyclerView.findViewHolderForLayoutPosition(view.currentPosition) as AliyunRecyclerViewAdapter.WallpaperViewHolder
                    viewHolder.viewBinding.imgPre.visibility = View.GONE
                    viewHolder.viewBinding.imgPreCover.visibility = View.GONE

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Next index clamped to the last item: current 4 with 10 items gives 5, current 9
                // gives 9, and a null list gives current.
                val preloadIndex = min(view.currentPosition + 1, view.wallpapers?.size?.minus(1) ?: view.currentPosition)
                val wallpaper = view.wallpapers?.get(preloadIndex)

                if (wallpaper != null) {
                    // Downloads only when the item at preloadIndex has no cached path yet.
                    if (!SettingStore.detailMap.videoPath.containsKey(wallpaper.id)) {
                        view.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {

                            view.wallpapers?.let {
                                // Shadows the outer index with one further, clamped: 5 becomes 6,
                                // which is loaded through MediaLoader.
                                val preloadIndex = min(preloadIndex + 1, view.wallpapers!!.size - 1)
                                //提前预加载
                                if (it[preloadIndex] != null) {
                                    val nextWallpaper = it[preloadIndex]!!
                                    if (nextWallpaper.dynamicWallpaperList != null) {
                                        val nextResPath = nextWallpaper.dynamicWallpaperList!![0]
                                        if (nextResPath != null) {
                                            val resUrl = nextResPath.resUrl
                                            if (resUrl != null) {
                                                view.preloadMediaUrl(resUrl)
                                            }
                                        }
                                    }
                                }
                            }

                            val resUrl = wallpaper.dynamicWallpaperList?.get(0)?.resUrl!!
                            // A millisecond timestamp is prepended to the last URL segment, so
                            // repeated downloads get distinct file names.
                            val fileName = System.currentTimeMillis().toString() + resUrl.split("/").toTypedArray()[resUrl.split("/").toTypedArray().size - 1]

                            //下载视频
                            val file = File(FileUtils.getExternalFolderPath("video"), fileName)
                            // When there are two entries, the second is saved under id + 100, e.g.
                            // id 12 stores its path under 112.
                            if (wallpaper.dynamicWallpaperList.size == 2) {
                                val resUrl2 = wallpaper.dynamicWallpaperList[1].resUrl!!
                                val fileName2 = resUrl2.split("/").toTypedArray()[resUrl2.split("/").toTypedArray().size - 1]
                                val file2 = File(FileUtils.getExternalFolderPath("video"), fileName2)
                                WallpaperNetwork.downloadFile(view.lifecycleOwner!!, resUrl2, file2, { }) { bool ->
                                    if (bool != null) {
                                        Log.d(view.tag, "initListPlayer: downloadFile--$bool")
                                        SettingStore.detailMap.videoPath[view.wallpapers?.get(preloadIndex)!!.id + 100] = bool
                                    }
                                }
                            }
                            WallpaperNetwork.downloadFile(view.lifecycleOwner!!, resUrl, file, {}) { bool ->
                                if (bool != null) {
                                    Log.d(view.tag, "initListPlayer: downloadFile--$bool")
                                    // Uses the outer preloadIndex, so the path is stored under
                                    // that item's id; getData later swaps it into resUrl.
                                    SettingStore.detailMap.videoPath[view.wallpapers?.get(preloadIndex)!!.id] = bool
                                }
                            }

                        }
                    }
                }
            }
        }

    }

}
