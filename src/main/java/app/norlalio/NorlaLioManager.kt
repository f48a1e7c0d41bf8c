/*
 * Shows one full-screen, non-touchable overlay window that plays a muted, looping video from a URL
 * with AliPlayer. show tears down any earlier overlay and player, builds a new player, then
 * inflates the view; createSkinView attaches that player to the view's display surface and starts
 * async preparation. The object shares windowType, skinViewRef, player and videoUrl across calls,
 * and createSkinView reads player and videoUrl, so both must be set before it runs. onPrepared
 * starts playback, and a destroyed surface stops and releases the player. removeSkin drops only
 * the view, while releaseSkin also releases the player when the type matches.
 */
package app.norlalio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.aliyun.player.videoview.AliDisplayView
import com.jalrotro.richway.App
import com.jalrotro.richway.R

import java.lang.ref.WeakReference

object NorlaLioManager : AliDisplayView.OnViewStatusListener, IPlayer.OnPreparedListener {
    /**
     * Type currently on screen, or null when none; show ignores a repeated request for the same
     * type.
     */
    private var windowType: WindowType? = null
    /**
     * Root of the inflated overlay, removed from the window manager on every teardown path.
     */
    private var skinViewRef: WeakReference<View>? = null
    /**
     * Fetched once from the application context when the object is first used.
     */
    private val windowManager =
        App.context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var videoUrl: String? = null
    var player: AliPlayer? = null

    enum class WindowType {
        // QQ包
        APP_SKIN_QQ,

        // 微信包
        APP_SKIN_WX
    }

    fun show(windowType: WindowType, videoUrl: String?, alpha: Int) {
        if (windowType == this.windowType) {
            return
        }
        this.videoUrl = videoUrl
        // Clearing the listener first keeps the old view's surface callbacks from reaching this
        // object, whose onSurfaceDestroy would otherwise release the player.
        skinViewRef?.let {
            it.get()?.findViewById<AliDisplayView>(R.id.surface_view)?.setOnViewStatusListener(null)
            windowManager.removeView(it.get())
            skinViewRef = null
        }
        player?.let {
            it.stop()
            it.release()
        }
        player = null

        // The new player is created before createSkinView runs, because that method binds whatever
        // player is current.
        player = AliPlayerFactory.createAliPlayer(App.context).apply {
            this.setAutoPlay(true)
            this.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            this.isLoop = true
            this.volume = 0f
        }

        // Without overlay permission nothing is added and windowType is not updated.
        if (Settings.canDrawOverlays(App.context)) {
            when (windowType) {
                WindowType.APP_SKIN_WX -> {
                    skinViewRef = WeakReference(createSkinView().apply {
                        windowManager.addView(this, createLayoutParams(alpha))
                    })
                    this.windowType = windowType
                }

                WindowType.APP_SKIN_QQ -> {
                    skinViewRef = WeakReference(createSkinView().apply {
                        windowManager.addView(this, createLayoutParams(alpha))
                    })
                    this.windowType = windowType
                }
            }
        }
    }

    fun createLayoutParams(alpha: Int): WindowManager.LayoutParams {
        //FLAG_NOT_FOCUSABLE：拦截事件后交给下层处理
        //FLAG_FULLSCREEN：全屏
        //FLAG_LAYOUT_IN_SCREEN：全屏
        //FLAG_NOT_TOUCHABLE：不接收事件
        //FLAG_NOT_TOUCH_MODAL：不拦截事件
        //FLAG_LAYOUT_NO_LIMITS：允许范围外
        var lp = WindowManager.LayoutParams()
        // API 26 and later must use TYPE_APPLICATION_OVERLAY, and older releases use TYPE_PHONE.
        lp.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        lp.format = PixelFormat.RGBA_8888
        // alpha is a transparency percentage: alpha 30 gives (100 - 30) / 100f = 0.7 opacity, 0 is
        // fully opaque and 100 invisible.
        lp.alpha = (100 - alpha) / 100f
        lp.gravity = Gravity.CENTER
        lp.flags = LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_FULLSCREEN or LayoutParams.FLAG_NOT_TOUCHABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL or LayoutParams.FLAG_LAYOUT_IN_SCREEN or LayoutParams.FLAG_LAYOUT_NO_LIMITS
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Adds the status bar height so the window, allowed outside limits, also covers that
        // strip, for example 2340 + 84 = 2424 px.
        lp.height = getScreenHeight(App.context) + getStatusBarHeight(App.context)
        return lp
    }

    @SuppressLint("MissingInflatedId")
    fun createSkinView(): View {
        // A null parent is passed because the view is added straight to the window manager, not to
        // a layout.
        val view = LayoutInflater.from(App.context).inflate(R.layout.local_player_view, null)
        val displayView = view.findViewById<AliDisplayView>(R.id.surface_view)
        // Uses a TextureView and reuses its surface across view status changes.
        displayView.preferDisplayView = AliDisplayView.DisplayViewType.TextureView
        displayView.setSurfaceReuse(true)
        displayView.setOnViewStatusListener(this)
        Log.d("mPlayer", "add")
        // Reset clears any earlier source before the player gets the new display view and URL, and
        // prepare is async, so playback starts in onPrepared.
        player?.let {
            it.reset()
            it.setDisplayView(displayView)
            val urlSource = UrlSource().apply {
                this.setUri(videoUrl)
            }
            it.setDataSource(urlSource)
            it.setOnPreparedListener(this)
            it.prepare()
        }
        return view
    }

    fun getScreenHeight(context: Context) = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height
    fun getStatusBarHeight(context: Context) = context.resources.run { getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android")) }

    fun removeSkin() {
        skinViewRef?.let {
            windowManager.removeView(it.get())
        }
        skinViewRef = null
        windowType = null
    }

    /**
     * Does nothing unless the given type is the one shown, so a stale caller cannot tear down
     * another skin.
     */
    fun releaseSkin(windowType: WindowType) {
        if (windowType == this.windowType) {
            skinViewRef?.let {
                windowManager.removeView(it.get())
            }
            skinViewRef = null
            this.windowType = null
            player?.let {
                it.release()
            }
            player = null
        }
    }

    override fun onViewCreated(type: AliDisplayView.DisplayViewType?) {
    }

    override fun onSurfaceCreated() {
        Log.d("mPlayer", "onSurfaceCreated")
    }

    /**
     * Releasing here means the next show must build a new player, which it always does.
     */
    override fun onSurfaceDestroy() {
        player?.let {
            it.stop()
        }
        player?.let {
            it.release()
        }
        player = null
    }

    override fun onSurfaceSizeChanged() {
        player?.let {
            it.surfaceChanged()
        }
    }

    override fun onPrepared() {
        Log.d("mPlayer", "onPrepared")
        player?.let {
            it.start()
        }
    }
}
