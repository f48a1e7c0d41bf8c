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
import java.io.IOException

class VideoWallPaperService : WallpaperService() {
    /**
     * Kept on the service, so every engine shares the last path loaded by preparePlayer.
     */
    private var videoPath: String? = null

    companion object {
        fun clearWallpaper(context: Context) {
            try {
                val wallpaperManager = WallpaperManager.getInstance(context)
                // clear() can throw IOException. It is logged and ignored.
                wallpaperManager.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        private fun saveVideoPath(videoPath: String) {
            SettingStore.videoWallPaperUrl = videoPath
        }

        fun startLiveWallpaper(context: Context, path: String,launcher : ActivityResultLauncher<Intent>) {
            Log.d("DIYSkinActivity--", "--")
            // Saved before the picker opens, because the engine reads this path in preparePlayer.
            saveVideoPath(path)
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, VideoWallPaperService::class.java)
            )
            launcher.launch(intent)
        }
    }

    override fun onCreateEngine(): Engine {
        return VideoPlayerEngine()
    }

    inner class VideoPlayerEngine : Engine(), IPlayer.OnErrorListener, IPlayer.OnPreparedListener {
        private var player: AliPlayer? = null
        private var mPrepared = false
        // Set while the host reports the wallpaper hidden; onPrepared reads it.
        private var hidden = false
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            preparePlayer()
        }

        private fun preparePlayer() {
            if (player == null) {
                // A player is only created when none exists, and videoPath is reloaded only at
                // that point.
                player = AliPlayerFactory.createAliPlayer(this@VideoWallPaperService)
                player?.isAutoPlay = false
                player?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
                // Loops silently with no sound, filling the screen and cropping to keep the aspect
                // ratio.
                player?.isLoop = true // 无限循环模式
                player?.setVolume(0F) // 设置播放器的音量
                videoPath = SettingStore.videoWallPaperUrl
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            Log.d("VideoEngine", "onDestroy")
            if (player != null) {
                player?.stop()
                player?.release()
                player = null
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            Log.d("VideoEngine", "onSurfaceDestroyed")
            if (player != null) {
                player?.stop()
            }
            if (player != null) {
                player?.release()
                player = null
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            Log.d("VideoEngine", "onSurfaceCreated" + videoPath)
            preparePlayer()
            videoPath?.let { startPlayback(it) }
        }

        private fun startPlayback(srcPath: String) {
            if (player != null) {
                // reset() lets the same player take a new source for each surface. mPrepared stays
                // false until onPrepared fires.
                player?.reset()
                mPrepared = false
                try {
                    // 设置监听
                    player?.setOnPreparedListener(this)
                    player?.setOnErrorListener(this)
                    //把显示画面的surface赋给播放器
                    player?.setSurface(surfaceHolder.surface)
                    //设置视频资源
                    val source = UrlSource()
                    source.uri = srcPath
                    player!!.setDataSource(source)
                    player!!.prepare()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            Log.d("VideoEngine", visible.toString())
            hidden = !visible
            // Until the first prepare completes only hidden is updated, so the first start always
            // comes from onSurfaceCreated.
            if (mPrepared) {
                if (visible) {
                    preparePlayer()
                    val uri = videoPath
                    // On show, playback is prepared again from the path instead of resuming the
                    // paused player.
                    startPlayback(uri!!)
                } else {
                    if (player != null) player!!.pause()
                }
            }
        }

        override fun onPrepared() {
            Log.d("VideoEngine", "onPrepared")
            mPrepared = true
            // Playback starts only once preparation has finished, and not while hidden.
            if (player != null && !hidden) player!!.start()
        }

        override fun onError(info: ErrorInfo) {
            Log.d("VideoEngine", "onError" + info)
            // Any playback error clears the wallpaper, back to the system default.
            clearWallpaper(applicationContext)
        }
    }
}
