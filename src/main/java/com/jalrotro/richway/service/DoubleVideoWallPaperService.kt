package com.jalrotro.richway.service

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import androidx.activity.result.ActivityResultLauncher
import app.preload.SettingStore
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource

/**
 * Video live wallpaper with two clips: the first (horizontal) one plays while the screen is
 * upright and the second (vertical) one once it is turned, as on the double-video detail page.
 */
class DoubleVideoWallPaperService : WallpaperService() {

    companion object {
        /**
         * Saves both local paths, then opens the system live-wallpaper picker with this service.
         */
        fun startLiveWallpaper(
            context: Context,
            horizontalPath: String,
            verticalPath: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            SettingStore.doubleResUrlHorizontal = horizontalPath
            SettingStore.doubleResUrlVertical = verticalPath
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, DoubleVideoWallPaperService::class.java)
            )
            launcher.launch(intent)
        }
    }

    override fun onCreateEngine(): Engine {
        return DoubleVideoEngine()
    }

    inner class DoubleVideoEngine : Engine(), IPlayer.OnErrorListener, IPlayer.OnPreparedListener {
        private var player: AliPlayer? = null
        private var playingPath: String? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            val aliPlayer = AliPlayerFactory.createAliPlayer(this@DoubleVideoWallPaperService)
            aliPlayer.isAutoPlay = true
            aliPlayer.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
            aliPlayer.isLoop = true
            aliPlayer.setVolume(0F)
            aliPlayer.setOnPreparedListener(this)
            aliPlayer.setOnErrorListener(this)
            player = aliPlayer
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            val path = if (width <= height) SettingStore.doubleResUrlHorizontal else SettingStore.doubleResUrlVertical
            if (path.isEmpty() || path == playingPath) {
                player?.surfaceChanged()
                return
            }
            playingPath = path
            player?.let {
                it.stop()
                it.setSurface(holder.surface)
                it.setDataSource(UrlSource().apply { uri = path })
                it.prepare()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.stop()
            playingPath = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) player?.start() else player?.pause()
        }

        override fun onDestroy() {
            super.onDestroy()
            player?.stop()
            player?.release()
            player = null
        }

        override fun onPrepared() {
            Log.d("DoubleVideoEngine", "onPrepared")
            if (isVisible) player?.start()
        }

        override fun onError(info: ErrorInfo) {
            Log.d("DoubleVideoEngine", "onError" + info)
            VideoWallPaperService.clearWallpaper(applicationContext)
        }
    }
}
