package com.jalrotro.richway.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.activity.result.ActivityResultLauncher
import app.ads.AppUtil
import app.preload.SettingStore
import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.ui.opengl.ThreeDOffsetData
import java.io.File
import opengl.image3d.ImageRenderer

class ThreeDWallPaperService : WallpaperService() {

    companion object {

        /**
         * 保存3D壁纸数据并打开系统动态壁纸设置
         */
        fun startLiveWallpaper(
            context: Context,
            list: List<StaticWallpaperListApi.DynamicWallpaperRes>,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // Saved first because the service reads this list back in onSurfaceCreated through
            // getSavedDynamicWallpapers.
            SettingStore.threeDWallPaper = StaticWallpaperListApi.ThreeDWallPaperData(list)
            val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
            intent.putExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(context, ThreeDWallPaperService::class.java)
            )
            // The picker opens with this service preselected, and the result goes back to the
            // caller's launcher.
            launcher.launch(intent)
        }
    }

    inner class VideoEngine : Engine() {

        // 是否可见
        @Volatile
        private var isVisible  = false

        // 3D 图片
        private var glSurfaceView :ThreeDGLSurfaceView? =null

        inner class ThreeDGLSurfaceView(context: Context) :GLSurfaceView(context),
            SurfaceHolder.Callback {

        // 引擎销毁时手动分离
        fun detachFromWindow() {
            // This view is never attached to a window, so the detach callback is called by hand to
            // stop its render thread.
            super.onDetachedFromWindow()
        }

        override fun getHolder(): SurfaceHolder {
            // Returning the engine's holder makes GLSurfaceView draw onto the wallpaper surface
            // instead of a window surface.
            return this@VideoEngine.surfaceHolder
        }
    }

        private var renderer : ImageRenderer? =null

        // 图片列表
        private var offsetDataList = ArrayList<ThreeDOffsetData>()

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

        }

        override fun onDestroy() {
            super.onDestroy()
            glSurfaceView?.detachFromWindow()

            offsetDataList.forEach { it.bitmap?.recycle() }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Without OpenGL ES 2 no view or renderer is built, so the null-safe calls in
            // onVisibilityChanged do nothing.
            if (!AppUtil.supportsOpenGlEs2()){
                return
            }

            // A recreated surface keeps the view and renderer already built for this engine.
            if (glSurfaceView != null) {
                return
            }
            offsetDataList.forEach { it.bitmap?.recycle() }
            offsetDataList.clear()

            val wallpaperList3D = getSavedDynamicWallpapers()
            wallpaperList3D?.let {
                for (i in 0 until it.size) {
                    try {
                        // 获取图片
                        val image3D: Bitmap? = ImageUtils.getBitmap(it[i].resUrl?.let { File(it) })

                        // Missing offsets default to 0f. An entry is added even when image3D is
                        // null, so the count can still reach the list size.
                        offsetDataList.add(ThreeDOffsetData(bitmap = image3D, offsetX = it[i].x
                            ?: 0f, offsetY = it[i].y ?: 0f))
                        // 已经存储所有数据
                        if (offsetDataList.size == it.size) {
                            // Built only once every entry is stored, e.g. on the third pass for 3
                            // items. If any pass throws, the count falls short and nothing is
                            // built.
                            glSurfaceView = ThreeDGLSurfaceView(this@ThreeDWallPaperService)

                            glSurfaceView?.setEGLContextClientVersion(2)
                            // Keeps the GL context through the onPause in onVisibilityChanged, so
                            // it survives while the wallpaper is hidden.
                            glSurfaceView?.preserveEGLContextOnPause = true
                            renderer = ImageRenderer(this@ThreeDWallPaperService,
                                offsetDataList)
                            glSurfaceView?.setRenderer(renderer)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            isVisible = visible
            if (isVisible) {
                // On show the sensor starts before rendering resumes. On hide, rendering pauses
                // before the sensor stops.
                renderer?.registerSensor()
                // 可见时恢复渲染
                glSurfaceView?.onResume()
            }else{
                // 不可见时暂停渲染
                glSurfaceView?.onPause()
                renderer?.unregisterSensor()
            }
        }
    }
    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    private fun getSavedDynamicWallpapers(): List<StaticWallpaperListApi.DynamicWallpaperRes>?{
        return SettingStore.threeDWallPaper.dynamicWallpaperList
    }

}
