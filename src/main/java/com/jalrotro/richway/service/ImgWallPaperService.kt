package com.jalrotro.richway.service

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.RectF
import android.service.wallpaper.WallpaperService
import android.util.TypedValue
import android.view.SurfaceHolder
import app.ads.AppUtil
import app.ads.applicationScope
import app.preload.SettingStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Live wallpaper that draws one still image onto the wallpaper surface. Glide fetches the image
 * from the stored URL.
 */
class ImgWallPaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    /**
     * Read from SettingStore on each access, so each load uses the URL stored at that moment.
     */
    private val currentVideoPath: String
        get() = SettingStore.imgWallPaperUrl

    private inner class VideoEngine : Engine() {
        /**
         * Set in onVisibilityChanged. Volatile so other threads see the latest value.
         */
        @Volatile
        private var isVisible = false
        private var bitmap: Bitmap? = null
        private var surfaceHolder: SurfaceHolder? = null

        private fun drawBitmap() {
            // Nothing is drawn until Glide has delivered a bitmap. Until then, becoming visible
            // draws nothing.
            val loadedBitmap = bitmap ?: return
            applicationScope.launch {
                withContext(Dispatchers.IO) {
                    var canvas: Canvas? = null
                    canvas = surfaceHolder?.lockCanvas()
                    // lockCanvas returns null when the surface is not available, and the frame is
                    // skipped.
                    if (canvas == null) {
                        return@withContext
                    }
                    //调用drawColor 清除Canvas的画布
                    canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR)
                    //1.源矩形区域
                    val srcRect = RectF()
                    //2.目标矩形区域
                    val dstRect = RectF()
                    //3.开始绘制Bitmap
                    //RectF 中通过Matrix 提供的矩阵方法 mapRect 方法 把srcRect 映射到 dstRect
                    val matrix = Matrix()
                    matrix.mapRect(dstRect, srcRect)
                    // The matrix is still identity here, so the bitmap is drawn at its own pixel
                    // size from the top-left corner.
                    canvas.drawBitmap(loadedBitmap, matrix, null)
                    // 释放canvas对象
                    surfaceHolder?.unlockCanvasAndPost(canvas)
                }
            }
        }

        private fun loadWallpaperBitmap() {
            // Asks for an image 70dp wider and taller than the screen. At density 3, a 1080x2400
            // px screen gives 210 px extra, so 1290x2610.
            Glide.with(this@ImgWallPaperService)
                .asBitmap()
                .load(currentVideoPath)
                .override(
                    AppUtil.getScreenWidth() + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        70f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    AppUtil.getScreenHeight() + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        70f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                .centerCrop()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Kept so later visibility changes can redraw without loading again.
                        bitmap = resource
                        drawBitmap()
                    }
                })
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
        }

        override fun onDestroy() {
            super.onDestroy()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // The holder is stored before the load starts, so the draw after the load has a
            // surface to lock.
            surfaceHolder = holder
            loadWallpaperBitmap()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Only becoming visible triggers a redraw.
            isVisible = visible
            if (isVisible) {
                drawBitmap()
            }
        }
    }

    companion object
}
