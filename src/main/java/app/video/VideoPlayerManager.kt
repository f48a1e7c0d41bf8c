/*
 * Owns one process-wide Aliyun list player that preloads and loops through URL entries, plus a
 * media loader that fetches URLs ahead and adds each finished one to the list. initPlayer runs
 * when the object is first used and sets up the player, the disk cache and default listeners.
 * Those listeners look up the current callback through a weak reference. attachToContainer moves
 * the picture into a new display view inside the given container and swaps in listeners that call
 * its callback directly. pauseAndRelease pauses and restores the weak-reference listeners with the
 * reference cleared. The object also follows the current view's surface, starting and stopping the
 * player with it.
 */
package app.video

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aliyun.loader.MediaLoader
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aliyun.player.videoview.AliDisplayView
import com.jalrotro.richway.App
import java.io.IOException
import java.lang.ref.WeakReference

// ===== 全局播放器管理器 =====
@SuppressLint("StaticFieldLeak")
object VideoPlayerManager: AliDisplayView.OnViewStatusListener{
    private val TAG = "VideoPlayerManager"
    /**
     * lateinit, assigned inside initPlayer. Since init calls initPlayer, it is set before any
     * other member of the object can run.
     */
    lateinit var aliYunListPlayer: AliListPlayer
    /**
     * Created on the first preloadUrls call and kept for later calls.
     */
    private var mediaLoader:MediaLoader? = null
    /**
     * Read by the listeners from initPlayer and pauseAndRelease. Because the reference is weak, a
     * callback that nothing else holds stops receiving these events.
     */
    private var callbackRef: WeakReference<VideoPlayerCallback>? = null
    private var displayViewRef: WeakReference<AliDisplayView>? = null

    init {
        initPlayer()
    }

    /**
     * Used by the state listener that attachToContainer registers. Unlike handleStateChanged, an
     * error state is not reported here.
     */
    private fun dispatchStateChanged(
        callback: VideoPlayerCallback?,
        newState: Int
    ) {
        when (newState) {
            IPlayer.paused
            -> {
                callback?.onVideoPause()
            }

            IPlayer.started
            -> {

                callback?.onVideoResumed()
            }

            else
            -> {}
        }
    }

    private fun startPlayback() {
        aliYunListPlayer.start()
    }

    private fun handlePreparedDefault() {
        // default: no-op
    }

    private fun handleVideoSizeChangedDefault(width: Int, height: Int) {
        // default: no-op
    }

    private fun notifyVideoComplete(callback: VideoPlayerCallback?) {
        callback?.onVideoComplete()
    }

    private fun notifyError(
        callback: VideoPlayerCallback?,
        errorInfo: ErrorInfo
    ) {
        callback?.onVideoError(errorInfo.msg)
    }

    private fun notifyRenderingStart(callback: VideoPlayerCallback?) {
        callback?.onRenderingStart()
    }

    /**
     * Clears the weak callback and swaps the listeners set in attachToContainer for ones that
     * read it, so no listener keeps the captured callback.
     */
    fun pauseAndRelease() {
        aliYunListPlayer.pause()
        // The reference is cleared before the listeners below are set, so they find no callback.
        // Events are dropped until setCallback or attachToContainer supplies one.
        callbackRef = null
        aliYunListPlayer.setOnCompletionListener { handleCompletion() }
        aliYunListPlayer.setOnErrorListener { errorInfo -> handleError(errorInfo) }
        aliYunListPlayer.setOnRenderingStartListener { handleRenderingStart() }
        aliYunListPlayer.setOnLoadingStatusListener(LoadingListener())
        aliYunListPlayer.setOnStateChangedListener { handleStateChanged(it) }
    }

    // soundOn 为 true 时音量为 0.5，否则静音
    fun setSoundOn(soundOn: Boolean){
        if(soundOn){
            aliYunListPlayer.volume=0.5f
        }else{
            aliYunListPlayer.volume=0.0f

        }
    }

    /**
     * Each call asks the shared loader to load the given URL. MediaLoadListener adds the URL to
     * the list player once loading completes.
     */
    fun preloadUrls(urls: String) {
    if (mediaLoader==null){
        mediaLoader=MediaLoader.getInstance()
        mediaLoader!!.setOnLoadStatusListener(MediaLoadListener())
    }
        mediaLoader?.let {
        it.load(urls,3000)
    }

    }

    fun addSource(url: String){
        // The URL doubles as the entry's id, so removeSource finds this entry only when given the
        // same URL string.
        aliYunListPlayer.addUrl(url, url.toString())
    }

     /**
      * Loads one source directly into the list player and prepares it. Only IOException is caught.
      */
     fun prepareSource(source: UrlSource) {
     try {
                 aliYunListPlayer.setDataSource(source)
                 aliYunListPlayer.prepare()
             } catch (e: IOException) {
                 e.printStackTrace()
             }
     }

    /**
     * Takes the id given to addUrl, which both addSource and MediaLoadListener set to the URL.
     */
    fun removeSource(videoId: String) {
        aliYunListPlayer.removeSource(videoId)
    }

    /**
     * A null callback clears the reference instead of wrapping null. Listeners set by
     * attachToContainer keep their own captured callback and ignore this.
     */
    fun setCallback(callback: VideoPlayerCallback?) {
        callback?.let {
            callbackRef = WeakReference(it)
        } ?: run {
            callbackRef = null
        }
    }

    /**
     * Starts playback when the current view's surface appears, without checking whether the player
     * was paused.
     */
    override fun onSurfaceCreated() {
        aliYunListPlayer.start()
    }

    override fun onSurfaceSizeChanged() {
        aliYunListPlayer.surfaceChanged()
    }

    /**
     * Losing the surface stops the list player rather than pausing it.
     */
    override fun onSurfaceDestroy() {
        aliYunListPlayer.stop()
    }

    override fun onViewCreated(type: AliDisplayView.DisplayViewType?) {

    }

    /**
     * Auto-play is on, four items are preloaded and each loops. Volume starts at 0, so playback is
     * silent until setSoundOn(true).
     */
    fun initPlayer() {
        val player = AliPlayerFactory.createAliListPlayer(App.Companion.context)
        player.isAutoPlay = true
        // 设置显示模式
        player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
        //设置预加载个数
        player.setPreloadCount(4)
        //设置循环播放
        player.setLoop(true)
        aliYunListPlayer = player
        player.volume=0.0f
        player.setTraceId("imei")



        // 获取当前配置
        val config = aliYunListPlayer.getConfig()
        // 清空消失
        config.mClearFrameWhenStop = true
        // 设置最大缓冲区
        config.mMaxBufferDuration = 60 * 1000
        config.mEnableLocalCache=true
        // 将配置应用到播放器
        aliYunListPlayer.setConfig(config)
        // If the path comes back null, the elvis return ends initPlayer here, before the global
        // cache settings and every listener below are set.
        val sdCardDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath()?:return
        Log.d(TAG, sdCardDir)
        AliPlayerGlobalSettings.enableLocalCache(true, 0, sdCardDir)


        AliPlayerGlobalSettings.enableNetworkBalance(true)
        // 设置相关监听
        aliYunListPlayer.setOnCompletionListener { handleCompletion() }
        aliYunListPlayer.setOnErrorListener { errorInfo -> handleError(errorInfo) }
        aliYunListPlayer.setOnPreparedListener { this.handlePreparedDefault() }
        aliYunListPlayer.setOnVideoSizeChangedListener { width, height ->
            this.handleVideoSizeChangedDefault(
                width,
                height
            )
        }
        aliYunListPlayer.setOnRenderingStartListener { handleRenderingStart() }
        aliYunListPlayer.setOnInfoListener { this.handleInfo(it) }
        // LoadingListener reports only the end of loading, not its start.
        aliYunListPlayer.setOnLoadingStatusListener(LoadingListener())
        aliYunListPlayer.setOnStateChangedListener { handleStateChanged(it) }

    }

    private fun handleCompletion(){
        callbackRef?.get()?.onVideoComplete()
    }
    private fun handleError(errorInfo: ErrorInfo){
        Log.i(TAG, "paly error:" + errorInfo.getMsg())
        callbackRef?.get()?.onVideoError(errorInfo.msg)
    }
    private fun handlePrepared(){

    }
    private fun handleVideoSizeChanged(width:Int,height:Int){

    }
    private fun handleRenderingStart():Unit?{
        callbackRef?.get()?.onRenderingStart()
        return null
    }
    private fun handleInfo(info:InfoBean){
        // === is identity, which for enum constants gives the same result as equality.
        if (info.getCode() === InfoCode.CurrentDownloadSpeed) {
            // 打印当前下载速度
            Log.d(TAG, ("" + info.getExtraValue()))
        }

    }
    private fun handleStateChanged(newState:Int){
        Log.i(TAG, "paly StateChanged:" + newState)
        when (newState) {
            // An error state is reported with the state's number as its message. The error
            // listener, by contrast, passes the error text.
            IPlayer.error -> callbackRef?.get()?.onVideoError(newState.toString())
            IPlayer.paused -> callbackRef?.get()?.onVideoPause()
            IPlayer.started -> callbackRef?.get()?.onVideoResumed()
        }
    }

    /**
     * Replaces both the view and the listeners, and also stores the callback weakly for the
     * default listeners.
     */
    fun attachToContainer(
        context: Context,
        videoContainer: ViewGroup,
        callback: VideoPlayerCallback?
    ) {
        // The listeners below also capture callback directly, until pauseAndRelease replaces
        // them.
        callbackRef = WeakReference<VideoPlayerCallback>(callback)
        // Detaching the old view's listener keeps that view's later surface teardown from stopping
        // the player, which now draws into the new view.
        displayViewRef?.get()?.setOnViewStatusListener(null)
        val displayView = AliDisplayView(context)
        displayView.setSurfaceReuse(true)
        displayView.setOnViewStatusListener(this)
        displayViewRef = WeakReference(displayView)
        val useLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        aliYunListPlayer.setDisplayView(displayView)
        // The container is emptied, then the new view is added to fill it, centred, so the
        // container holds only the current view.
        if (displayView.getParent() == null) {
            videoContainer.removeAllViews()
            useLayoutParams.gravity = Gravity.CENTER
            videoContainer.addView(displayView, useLayoutParams)
        } else if (videoContainer != displayView.getParent()) {
            if (displayView.getParent() != videoContainer) {
                videoContainer.removeAllViews()
                (displayView.getParent() as ViewGroup).removeView(displayView)
                useLayoutParams.gravity = Gravity.CENTER
                videoContainer.addView(displayView, useLayoutParams)
            } else {
                aliYunListPlayer.prepare()
            }
        }
        // 设置相关监听
        aliYunListPlayer.setOnCompletionListener { notifyVideoComplete(callback) }
        aliYunListPlayer.setOnErrorListener { errorInfo -> notifyError(callback, errorInfo) }
        aliYunListPlayer.setOnPreparedListener { this.handlePrepared() }
        aliYunListPlayer.setOnVideoSizeChangedListener { width, height ->
            this.handleVideoSizeChanged(
                width,
                height
            )
        }
        aliYunListPlayer.setOnRenderingStartListener { notifyRenderingStart(callback) }
        aliYunListPlayer.setOnInfoListener(InfoListener())
        // Unlike LoadingListener, this listener reports both the start and the end of loading.
        aliYunListPlayer.setOnLoadingStatusListener(CallbackLoadingListener(callback))
        aliYunListPlayer.setOnStateChangedListener { newState -> dispatchStateChanged(callback, newState) }
        // Registered after the handlePrepared listener, so a finished prepare starts playback.
        aliYunListPlayer.setOnPreparedListener { startPlayback() }


    }


    /**
     * Events a screen receives: completion; errors from either the error listener or the error
     * state; pause and resume from state changes; the first rendered frame; and loading start and
     * end.
     */
    interface VideoPlayerCallback {
        fun onVideoComplete()
        fun onVideoError(message: String)
        fun onVideoPause()
        fun onVideoResumed()
        fun onRenderingStart()
        fun onLoadingStarted()
        fun onLoadingFinished()
    }

    /**
     * Reads the object's callbackRef at each event rather than holding a callback, so it follows
     * setCallback.
     */
    class LoadingListener :
        IPlayer.OnLoadingStatusListener {
        override fun onLoadingBegin() {
        }

        override fun onLoadingProgress(percent: Int, kbps: Float) {
        }

        override fun onLoadingEnd() {
            callbackRef?.get()?.onLoadingFinished()
        }
    }

    class InfoListener : IPlayer.OnInfoListener {
        override fun onInfo(infoBean: InfoBean) {
        }
    }

    class CallbackLoadingListener(private val callback: VideoPlayerCallback?) : IPlayer.OnLoadingStatusListener {
        override fun onLoadingBegin() {
            callback?.onLoadingStarted()
        }
        override fun onLoadingProgress(percent: Int, kbps: Float) {
        }
        override fun onLoadingEnd() {
            callback?.onLoadingFinished()
        }
    }

    class MediaLoadListener:MediaLoader.OnLoadStatusListener{
        override fun onError(url: String, errorCode: Int, errorMsg: String) {
            Log.d("mediaLoader","onError-$url-$errorMsg")
        }

        /**
         * Each URL that finishes preloading is added to the list player with the URL as its id.
         * Load errors are only logged.
         */
        override fun onCompleted(url: String) {
            Log.d("mediaLoader","onCompleted-$url")
            aliYunListPlayer.addUrl(url, url.toString())
        }
        override fun onCanceled(p0: String) {
        }

    }

}
