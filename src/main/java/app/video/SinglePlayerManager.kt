/*
 * Holds one looping Aliyun player for the whole process, with auto-play off, and moves its picture
 * into whichever container attachToContainer is given. attachToContainer makes a new display view,
 * points the player at it, puts it in the container and registers listeners that forward player
 * events to the callback passed in. prepareSource then loads a URL, and the prepared listener
 * starts playback. The object also listens to the current view's surface: it starts the player
 * when the surface is created and stops it when the surface is destroyed. pauseAndRelease pauses
 * and drops the forwarding listeners, so a caller attaches again before expecting events.
 */
package app.video

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.source.UrlSource
import com.aliyun.player.videoview.AliDisplayView
import com.jalrotro.richway.App
import java.io.IOException
import java.lang.ref.WeakReference

object SinglePlayerManager: AliDisplayView.OnViewStatusListener {
    private val TAG = "VideoPlayerManager"
        private var player: AliPlayer
        /**
         * Set by attachToContainer and cleared by pauseAndRelease. The listeners read the callback
         * they captured, not this field.
         */
        private var callbackRef: VideoPlayerManager.VideoPlayerCallback? =null
        /**
         * Weak, so keeping the last display view here does not keep that view or its Context alive
         * once the container drops it.
         */
        private var displayViewRef: WeakReference<AliDisplayView>? = null

        init {
            // Runs once, on the first access to the object.
            player=AliPlayerFactory.createAliPlayer(App.context)
            // With auto-play off, playback begins only through start(), called from the prepared
            // listener set in attachToContainer or from onSurfaceCreated.
            player.isAutoPlay = false
            player.scaleMode= IPlayer.ScaleMode.SCALE_ASPECT_FILL
            player.isLoop=true
            // Starts silent; setSoundOn(true) raises it to 0.5.
            player.volume=0.0f
        }

        /**
         * Call this before prepareSource. Until it runs, no prepared listener exists, so preparing
         * would not start playback, and no events reach a callback.
         */
        fun attachToContainer(
            context: Context,
            videoContainer: ViewGroup,
            callback: VideoPlayerManager.VideoPlayerCallback?
        ){
            callbackRef = callback

            // The previous view's later surface loss must not stop the player now shown here.
            displayViewRef?.get()?.setOnViewStatusListener(null)
            val displayView = AliDisplayView(context)
            // 设置Surface复用功能
            displayView.setSurfaceReuse(true)
            displayView.setOnViewStatusListener(SinglePlayerManager)
            displayViewRef = WeakReference(displayView)
            val useLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            player.setDisplayView(displayView)
            // The container is emptied first, so a view left by an earlier attach to the same
            // container is removed and only this one remains. The new view fills the container,
            // centred.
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
                    player.prepare()
                }
            }

            // These lambdas capture callback itself, so it stays strongly reachable until
            // pauseAndRelease clears them or a later attach replaces them.
            player.setOnCompletionListener {
                notifyVideoComplete(callback)
            }
            player.setOnErrorListener { errorInfo ->
                notifyError(callback, errorInfo)
            }
            player.setOnPreparedListener {
                handlePrepared()
            }
            player.setOnVideoSizeChangedListener { width, height ->
                handleVideoSizeChanged(width, height)
            }

            player.setOnRenderingStartListener {
                notifyRenderingStart(callback)
            }
            player.setOnInfoListener(SingleInfoListener())
            player.setOnLoadingStatusListener(SingleLoadingListener(callback))
            player.setOnStateChangedListener { newState ->
                notifyStateChanged(callback,newState)
            }
            // Set after the handlePrepared listener above, so this is the prepared listener in
            // effect, and a finished prepare starts playback.
            player.setOnPreparedListener {
                startPlayer()
            }
        }

        private fun startPlayer(){
            player.start()
        }

        /**
         * Only the paused and started states reach the callback; every other state is dropped.
         */
        private fun notifyStateChanged(
            callback: VideoPlayerManager.VideoPlayerCallback?,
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

        private fun handlePrepared(){

        }
        private fun handleVideoSizeChanged(width:Int,height:Int){

        }

        private fun notifyRenderingStart(callback: VideoPlayerManager.VideoPlayerCallback?){
            callback?.onRenderingStart()
        }

        private fun notifyError(
            callback: VideoPlayerManager.VideoPlayerCallback?,
            errorInfo: ErrorInfo
        ){
            Log.i(TAG, "paly error:" + errorInfo.getMsg())
            callback?.onVideoError(errorInfo.msg)
        }
        private fun notifyVideoComplete(callback: VideoPlayerManager.VideoPlayerCallback?){
            callback?.onVideoComplete()
        }

        /**
         * Starts playback whenever the current view's surface appears, without checking whether
         * the player was paused.
         */
        override fun onSurfaceCreated() {
            player.start()
        }

        override fun onSurfaceSizeChanged() {
            player.surfaceChanged()
        }

        /**
         * Losing the surface stops the player rather than pausing it.
         */
        override fun onSurfaceDestroy() {
            player.stop()
        }

        override fun onViewCreated(type: AliDisplayView.DisplayViewType?) {

        }

        /**
         * Clears the stored callback and the listeners from the last attachToContainer that
         * captured it.
         */
        fun pauseAndRelease() {
            // The prepare, video size and info listeners stay set, since none of them reach the
            // callback.
            player.pause()
            player.setOnCompletionListener(null)
            player.setOnErrorListener(null)
            player.setOnRenderingStartListener(null)
            player.setOnLoadingStatusListener(null)
            player.setOnStateChangedListener(null)
            callbackRef = null
        }

        // soundOn 为 true 时音量为 0.5，否则静音
        fun setSoundOn(soundOn: Boolean){
            if(soundOn){
                player.volume=0.5f
            }else{
                player.volume=0.0f
            }
        }

        /**
         * Needs attachToContainer first so the prepared listener can start playback. Only
         * IOException is caught and printed; any other exception from setDataSource or prepare
         * reaches the caller.
         */
        fun prepareSource(source: UrlSource) {
            // 准备
            try {
                player.setDataSource(source)
                player.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        class SingleInfoListener: IPlayer.OnInfoListener {
            override fun onInfo(infoBean: InfoBean?) {
            }

        }

        /**
         * Holds the callback strongly for as long as the player keeps this listener. Loading
         * progress is ignored.
         */
        class SingleLoadingListener(private val callback: VideoPlayerManager.VideoPlayerCallback?) :
            IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                callback?.onLoadingStarted()
            }

            override fun onLoadingProgress(percent: Int, kbps: Float) {
            }

            override fun onLoadingEnd() {
                callback?.onLoadingFinished()
            }
        }
    }
