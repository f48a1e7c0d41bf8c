/*
 * A horizontally paging wallpaper video list in which one list player renders into a single
 * TextureView. That view is moved into the video container of whichever page becomes current.
 * Construction first sets up the player, which also loads the item list and finds the
 * LifecycleOwner, then the texture view, the pager layout manager and the RecyclerView built on
 * that list. Page callbacks from the layout manager call stopAndDetachSurface when the current
 * page is released and startPlay when a page is selected or settles, and they ask the host for
 * more data near the end of the list. When rendering starts, upcoming videos are downloaded to
 * external storage, and their paths are stored in SettingStore so getData can substitute local
 * files.
 */
package com.jalrotro.richway.a_refactoring.ali_views

import android.content.Context
import android.content.ContextWrapper
import android.graphics.SurfaceTexture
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
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.loader.MediaLoader
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.source.UrlSource
import com.jalrotro.richway.R
import app.wallpaper.love.LoveWallpaperAdapter
import com.jalrotro.richway.a_refactoring.adapter.PagerLayoutManager
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperLoverDetailActivity
import com.jalrotro.richway.net.api.LoverWallpaperListApi.LoverWallpaperItem

import app.wallpaper.WallpaperNetwork
import app.preload.SettingStore
import app.ads.FileUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.io.File

class AliyunListPlayerViewLove : FrameLayout {
    /**
     * Called through triggerRefresh when fewer than preloadThreshold items lie beyond the current
     * page and no load is already flagged.
     */
    interface RefreshDataListener {
        fun onRefresh()
    }

    private val logTag: String = "AliyunListPlayerView"
    /**
     * Inflated once without a parent and never added to this layout directly; it is only ever the
     * child of one page's video container at a time.
     */
    private var videoView: View? = null
    private var textureView: TextureView? = null
    /**
     * Wraps the latest SurfaceTexture. The new Surface is handed to the player before the previous
     * one is released.
     */
    private var playerSurface: Surface? = null
    private var recyclerView: RecyclerViewEmptySupport? = null
    private var adapter: LoveWallpaperAdapter? = null
    private var player: AliListPlayer? = null
    private var layoutManager: PagerLayoutManager? = null
    var DEFAULT_PAGE_SIZE: Int = 20
    /**
     * With 20 items, settling on position 16 gives 20 - 16 = 4 < 5 and requests more, while
     * position 15 gives exactly 5 and does not.
     */
    private val preloadThreshold: Int = 5
    private var currentPosition = 0
    /**
     * Holds the position of the page just released while it was current, and is reset to -1 after
     * a settle. onPageSelected reads it to allow starting the same position again.
     */
    private var playingPosition = -1
    private var loadingMore = false
    private var noMoreData = false
    private var orientationListener: OrientationEventListener? = null
    /**
     * When true, startPlay skips setDataSource/prepare and onPrepared does not start playback.
     */
    private var onBackground = false
    private var mediaLoader: MediaLoader? = null

    /**
     * Cancelled on detach. Downloads run on the owner's lifecycleScope instead, so detaching this
     * view does not stop them.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    /**
     * The same list instance is given to the adapter and indexed by startPlay and
     * onRenderingStarted.
     */
    private var wallpaperList: List<LoverWallpaperItem>? = null

    private var refreshListener: RefreshDataListener? = null

    var correlationTable: SparseArray<String>? = null

    private var gestureDetector: GestureDetector? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Order matters: initListPlayer fills wallpaperList, which initRecyclerView dereferences with
     * !!, and the layout manager must exist before the RecyclerView is given it.
     */
    private fun init() {
        initListPlayer()
        initVideoView()
        initLayoutManager()
        initRecyclerView()
    }

    private fun initVideoView() {
        // Inflated with a null parent so that startPlay can later add it to a page's container.
        videoView = inflate(context, R.layout.layout_list_player_view, null)
        textureView = videoView!!.findViewById(R.id.list_player_textureview)
        textureView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                val surface = Surface(surfaceTexture)
                if (player != null) {
                    player!!.setSurface(surface)
                    // Redraw repaints the current frame onto the fresh surface. Without it, a
                    // paused player would show nothing after the texture is recreated.
                    player!!.redraw()
                }
                playerSurface?.release()
                playerSurface = surface
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                if (player != null) {
                    player!!.redraw()
                }
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release its SurfaceTexture. When the view is
                // re-added to a page, onSurfaceTextureAvailable supplies a new surface.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        })


    }

    private fun initLayoutManager() {
        if (layoutManager == null) {
            layoutManager = PagerLayoutManager(context)
        }

        //设置item预加载
        layoutManager!!.isItemPrefetchEnabled = true
        // Pages scroll sideways. The page listener below is registered only when the pager reports
        // paging enabled.
        layoutManager!!.orientation = LinearLayoutManager.HORIZONTAL

        if (layoutManager!!.isPagingEnabled) {
            layoutManager!!.setPageChangeListener(object : PagerScrollListener {
                override fun onPageSettled() {
                    // If no item is fully visible, currentPosition keeps its old value, but the
                    // raw position (possibly -1) is still used in the threshold check: with 20
                    // items, 20 - (-1) = 21, so no load.
                    val position = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        currentPosition = position
                    }
                    if (adapter!!.itemCount - position < preloadThreshold && !loadingMore && !noMoreData) {
                        loadingMore = true
                        triggerRefresh()
                    }
                    startPlay(currentPosition)
                    // Cleared after starting, so a later onPageSelected for this same position
                    // returns early unless the page was released in between.
                    playingPosition = -1
                }

                override fun onPageReleased(isNext: Boolean, position: Int, view: View) {
                    var mPosition = position

                    // Only the page that was current stops the player and detaches the video. Its
                    // cover image is shown again so the page does not go blank.
                    if (currentPosition == mPosition) {
                        playingPosition = mPosition
                        stopAndDetachSurface()
                        val viewHolderForPosition = recyclerView!!
                            .findViewHolderForLayoutPosition(mPosition) as LoveWallpaperAdapter.BindingHolder?
                        viewHolderForPosition?.viewBinding?.imgPre?.visibility = View.VISIBLE
                    }
                }

                override fun onPageSelected(position: Int, isBottom: Boolean, view: View) {
                    // Re-selecting the current page while it is still playing does nothing, so the
                    // player is not prepared twice.
                    if (currentPosition == position && playingPosition != position) {
                        return
                    }

                    val itemCount: Int = adapter!!.itemCount

                    if (itemCount == position + 1) {
                        if (noMoreData) {
                        }
                    }

                    if (itemCount - position < preloadThreshold) {// 自动加载更多.
                        if (!loadingMore && !noMoreData) {
                            loadingMore = true
                            triggerRefresh()
                        }
                    }

                    currentPosition = position

                    startPlay(currentPosition)
                }
            })
        }
    }

    private fun initRecyclerView() {
        // Attaching to this view makes the inflated layout a child of the FrameLayout;
        // findViewById then searches that layout.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_list_player_recyclerview, this, true)
        recyclerView = inflate.findViewById(R.id.list_player_recyclerview)
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.setLayoutManager(layoutManager)

        val emptyView = inflate.findViewById<View?>(R.id.rl_empty_view)
        recyclerView!!.setEmptyView(emptyView)

        // Throws if getData returned null, because the adapter needs a list at construction.
        adapter = LoveWallpaperAdapter(wallpaperList!!)
        recyclerView!!.adapter = adapter
    }

    fun pausePlayback() {
        // The flag is read by onPrepared, so a prepare that completes while paused does not start
        // playback.
        isPaused = true
        if (player != null) {
            player!!.pause()
        }
    }

    /**
     * Uses the MediaLoader singleton. The status listener is attached only on the first call and
     * only logs results. Called off the main thread from onRenderingStarted to preload an item
     * ahead of the current one.
     */
    fun downloadVideo(url:String) {
        if (mediaLoader == null) {
            mediaLoader = MediaLoader.getInstance()
            mediaLoader!!.setOnLoadStatusListener(object : MediaLoader.OnLoadStatusListener {
                override fun onCompleted(s: String) {
                    Log.d("mediaLoader", "onCompleted-" + s)
                }

                override fun onError(t: String, i: Int, s: String) {
                    Log.d("mediaLoader", "onError-" + t + "-" + s)
                }

                override fun onCanceled(s: String) {}
            })
        }
        if (mediaLoader != null) {
            mediaLoader!!.load(url, 5000)
        }
    }

    fun resumePlayback() {
        // Clears the pause flag before starting, so a prepare still in flight will also start in
        // onPrepared.
        isPaused = false
        if (player != null) {
            player!!.start()
        }
    }

    fun scrollTo(position: Int) {
        if (layoutManager != null) {
            // An offset of 0 aligns the target page with the start edge.
            layoutManager!!.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Mutates the shared items: any item whose id has a stored download gets its coupleUrl
     * replaced by that local path, so later playback reads the file rather than the network.
     */
    private fun getData(): List<LoverWallpaperItem>? {
        WallpaperLoverDetailActivity.getWallpaperList()?.forEach { item ->
            if (SettingStore.detailMap.videoPath.containsKey(item.id)) {
                item.coupleUrl = SettingStore.detailMap.videoPath[item.id]

            }
        }
        return WallpaperLoverDetailActivity.getWallpaperList()
    }

    private fun startPlay(playPosition: Int) {
        if (playPosition > wallpaperList!!.size) {
            return
        }
        var viewHolderForPosition: RecyclerView.ViewHolder? = null
        // Shows the cover on the current page. The holder is cast without a null check, so this
        // branch requires that page to be laid out.
        if (playPosition == -1) {
            viewHolderForPosition = recyclerView!!.findViewHolderForLayoutPosition(currentPosition)
            (viewHolderForPosition as LoveWallpaperAdapter.BindingHolder).viewBinding.imgPre.visibility =
                View.VISIBLE
        }

        Log.d(logTag, "startPlay" + playPosition)
        isPaused = false
        // The video view is moved only when playPosition is the current page. It is first removed
        // from its previous container because a View can have only one parent.
        if (currentPosition == playPosition) {
            val params: ViewGroup.LayoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            (params as LayoutParams).gravity = Gravity.CENTER

            viewHolderForPosition = recyclerView!!.findViewHolderForLayoutPosition(playPosition)
            if (videoView!!.parent is FrameLayout) {
                (videoView!!.parent as ViewGroup).removeView(videoView)
            }

            if (viewHolderForPosition != null) {
                val binding =
                    (viewHolderForPosition as LoveWallpaperAdapter.BindingHolder).viewBinding
                binding.videoContainer.addView(videoView, params)
            }
        }

        //不在后台时,播放器开始播放
        if (!onBackground) {
            // The source always comes from currentPosition, and a missing coupleUrl becomes an
            // empty URI. Playback itself begins later in onPrepared, because autoplay is off.
            val urlSource = UrlSource()
            urlSource.setUri(wallpaperList?.get(currentPosition)?.coupleUrl ?: "")
            if (player != null) {
                player!!.setDataSource(urlSource)
            }
            if (player != null) {
                player!!.prepare()
            }
        }
    }


    /**
     * Detaching the view also destroys its SurfaceTexture. The surface is then cleared on the
     * player so it holds no reference to it until the next onSurfaceTextureAvailable.
     */
    private fun stopAndDetachSurface() {
        if (videoView!!.parent is FrameLayout) {
            val pFrameLayout = videoView!!.parent as FrameLayout
            pFrameLayout.removeView(videoView)
        }

        if (player != null) {
            player!!.stop()
        }

        if (player != null) {
            player!!.setSurface(null)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        // Only the coroutine scope and orientation listener are torn down here. The player stays
        // alive until releasePlayer is called.
        super.onDetachedFromWindow()
        // Only this view's own scope is cancelled. The owner's lifecycleScope is left to the host.
        coroutineScope.cancel()
        if (orientationListener != null) {
            orientationListener!!.disable()
        }
    }

    fun setClickListener(listener: LoveWallpaperAdapter.OnItemActionListener) {
        if (adapter != null) {
            adapter!!.setListener(listener)
        }
    }

    /**
     * The flag is stored before pausing or resuming so that startPlay and onPrepared observe the
     * new state.
     */
    fun setOnBackground(onBackground: Boolean) {
        this.onBackground = onBackground
        if (onBackground) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    fun setOnRefreshDataListener(onRefreshDataListener: RefreshDataListener) {
        refreshListener = onRefreshDataListener
    }

    private fun triggerRefresh() {
        if (refreshListener != null) {
            refreshListener?.onRefresh()
        }
    }

    /**
     * Registers a URL with the list player under the given index string. startPlay itself plays
     * through setDataSource rather than these entries.
     */
    fun addVideoUrl(videoUrl: String?, playIndex: String?) {
        if (player != null) {
            player!!.addUrl(videoUrl, playIndex)
        }
    }

    fun releasePlayer() {
        if (player != null) {
            player!!.stop()
            player!!.release()
        }
    }


    private var isPaused: Boolean = false
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Looks for a LifecycleOwner in the context or one ContextWrapper level below it and throws
     * IllegalArgumentException otherwise. The view therefore has to be created from an
     * activity-like context.
     */
    fun initListPlayer() {
        wallpaperList = getData()
        val context = context
        lifecycleOwner = when (context) {
            is LifecycleOwner -> context
            is ContextWrapper -> when (context.baseContext) {
                is LifecycleOwner -> context.baseContext as LifecycleOwner
                else -> throw IllegalArgumentException("Unable to find LifecycleOwner")
            }

            else -> throw IllegalArgumentException("Unable to find LifecycleOwner")
        }


        player = AliPlayerFactory.createAliListPlayer(context)
        // Looping is on and autoplay is off; start is issued only by onPrepared once the flags
        // allow it.
        player!!.setLoop(true)
        player!!.setAutoPlay(false)

        player!!.setPreloadCount(5)
        // The configuration is read, changed and written back with setConfig. Changes to the
        // returned object are not assumed to take effect without that call.
        val config = player!!.getConfig()
        config.mEnableLocalCache = true
        config.mClearFrameWhenStop = true
        config.mNetworkRetryCount = 2
        config.mNetworkTimeout = 2000
        config.mMaxDelayTime = 5000
        config.mMaxBufferDuration = 50000
        config.mHighBufferDuration = 3000
        config.mStartBufferDuration = 500
        config.mMaxBackwardBufferDurationMs = 0
        player!!.setConfig(config)

        player!!.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)


        // The global cache is stored in the external Videos folder. The URL hash callback returns
        // the URL itself as the cache key, and a null URL yields an empty string.
        AliPlayerGlobalSettings.enableLocalCache(
            true,
            0,
            FileUtils.getExternalFolderPath("Videos")
        )
        AliPlayerGlobalSettings.enableNetworkBalance(true)
        AliPlayerGlobalSettings.setCacheUrlHashCallback(object :
            AliPlayerGlobalSettings.OnGetUrlHashCallback {
            override fun getUrlHashCallback(url: String?): String? {
                return url?: ""
            }

        })


        // These callbacks pass this view into the companion functions, which then read its private
        // state directly.
        player!!.setOnPreparedListener { onPrepared(this, player!!) }
        player!!.setOnRenderingStartListener {onRenderingStarted(this) }

        player!!.setOnInfoListener { bean: InfoBean? -> onPlayerInfo(bean) }
        player!!.setOnErrorListener { info: ErrorInfo? -> onPlayerError(info) }
    }

    companion object {
        /**
         * Hides the cover and preview of the current page once frames appear. It then picks the
         * next index, clamped to the last item: with 10 items, current 3 gives 4 and current 9
         * gives 9. A null list makes item null, so no download starts.
         */
        private fun onRenderingStarted(love: AliyunListPlayerViewLove) {
            if (love.recyclerView != null) {
                val viewHolderForPosition =
                    love.recyclerView!!.findViewHolderForLayoutPosition(
                        love.currentPosition
                    )
                // If the current page's holder is not laid out, the cover views are left as they are.
                val binding = viewHolderForPosition as? LoveWallpaperAdapter.BindingHolder
                binding?.viewBinding?.imgPre?.visibility =
                    View.GONE
                binding?.viewBinding?.layoutPreview?.visibility =
                    View.GONE
                val pos = minOf(love.currentPosition + 1,love.wallpaperList?.size?.minus(1) ?: love.currentPosition)
                val item = love.wallpaperList?.get(pos)
                //设置一个缓存 监听 onRenderingStartListener ,播放后设置后一个视频缓存,目前预加载是平台的5个视频
                if (item != null && !(SettingStore.detailMap.videoPath.containsKey(
                        item.id
                    ))
                ) {

                    // Runs on IO in the owner's scope. It asks MediaLoader for the item after pos
                    // (clamped), then downloads the item at pos into the "video" folder, named
                    // after the last path segment of its URL.
                    love.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                        love.wallpaperList?.get(minOf(pos + 1, love.wallpaperList!!.size - 1))?.coupleUrl?.let {
                            love.downloadVideo(it)
                        }
                        val coupleUrl = item.coupleUrl!!
                        val video = coupleUrl.split("/")
                        val fileName = video[video.size - 1]
                        val path: String =
                            FileUtils.getExternalFolderPath("video")
                        val file: File = File(
                            path,
                            fileName
                        )
                        // A pair's list holds its two items: the other one is fetched too, under its own id.
                        if (love.wallpaperList!!.size == 2) {
                            // With two items, pos is min(current + 1, 1), which is 1 for either
                            // current page, so 1 - pos selects index 0 as the other item.
                            val other = love.wallpaperList!![1 - pos]
                            val coupleUrl1 = other.coupleUrl!!
                            val video1 = coupleUrl1.split("/")
                            val fileName1 = video1[video1.size - 1]
                            val path1: String =
                                FileUtils.getExternalFolderPath("video")
                            val file1: File = File(
                                path1,
                                fileName1
                            )
                            WallpaperNetwork.downloadFile(
                                lifecycleOwner = love.lifecycleOwner!!,
                                url = coupleUrl1,
                                file = file1,
                                downLoadProgress = {},
                                resultPath = { filePath ->
                                    if (filePath != null) {
                                        Log.d(love.logTag, "initListPlayer: downloadFile--$filePath")
                                        SettingStore.detailMap.videoPath.put(
                                            other.id, filePath
                                        )
                                    }
                                }
                            )
                        }
                        WallpaperNetwork.downloadFile(
                            lifecycleOwner = love.lifecycleOwner!!,
                            url = coupleUrl,
                            file = file,
                            downLoadProgress = {},
                            resultPath = { filePath ->
                                if (filePath != null) {
                                    Log.d(love.logTag, "initListPlayer: downloadFile--$filePath")
                                    // Stored under the id of the item at pos. getData then
                                    // substitutes this path on the next load.
                                    SettingStore.detailMap.videoPath.put(
                                        love.wallpaperList?.get(pos)!!.id, filePath
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }

        private fun onPrepared(love: AliyunListPlayerViewLove,listPlayer: AliListPlayer) {
            // Playback starts only when neither paused nor in the background. Otherwise the
            // prepared source waits for resumePlayback.
            if (!love.isPaused && !love.onBackground) {
                //准备完成时开始播放
                listPlayer.start()
            }
            Log.d(love.logTag, "OnPrepared")
            //通过这种方式查询视频流的所有轨道信息，选择需要播放的轨道
            val trackInfos = love.player!!.getMediaInfo().trackInfos
            for (trackInfo in trackInfos) {
                val index = trackInfo.index
                //通过selectTrack方法选择需要播放的轨道。
                love.player!!.selectTrack(index)
                love.player!!.selectTrack(-1)
            }
        }

        fun onPlayerInfo(infoBean: InfoBean?): Unit {
        }


        private fun onPlayerError(info: ErrorInfo?): Unit {
            //播放发生错误或者出现警告时的回调
        }
    }


}
