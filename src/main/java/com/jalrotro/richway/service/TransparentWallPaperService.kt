package com.jalrotro.richway.service

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Parcel
import android.os.Parcelable
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import androidx.annotation.Keep
import app.ads.CameraPreviewConfigurator
import app.preload.SettingStore
import java.io.IOException

class TransparentWallPaperService : WallpaperService() {

    companion object {

        /**
         * Held only in memory for the process and not persisted.
         */
        private var transparentEnabled = false

        @JvmName("isTransparent")
        fun isTransparent() = transparentEnabled

        @JvmName("setTransparent")
        fun setTransparent(value: Boolean) {
            transparentEnabled = value
        }


        /**
         * 打开系统动态壁纸设置
         */
        fun launchLiveWallpaperPicker(context: Context) {
            val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, TransparentWallPaperService::class.java)
            )
            context.startActivity(intent)
        }

        /**
         * 还原静态桌面
         */
        fun clearWallpaper(context: Context) {
            // Reverts to the system's built-in wallpaper.
            WallpaperManager.getInstance(context).clear()
        }
    }


    /**
     * 透明壁纸配置
     */
    @Keep
    data class TransparentSetting(
        var isOpen: Boolean,
        var isUsing: Boolean
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransparentSetting> = SettingCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Must stay in the same order as createFromParcel. Booleans are written as 1 or 0, and
            // any non-zero value reads back as true.
            out.writeInt(if (isOpen) 1 else 0)
            out.writeInt(if (isUsing) 1 else 0)
        }

        //返回一个Creator实例
        private class SettingCreator : Parcelable.Creator<TransparentSetting> {
            override fun createFromParcel(parcel: Parcel): TransparentSetting {
                return TransparentSetting(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TransparentSetting?> {
                return arrayOfNulls(size)
            }
        }

    }

    inner class TransparentEngine : Engine(), Camera.PreviewCallback {

        var camera: Camera? = null

        fun openCamera() {
            Log.e("TAG", "开始预览")
            // onCreate and the first onVisibilityChanged(true) both open it: the camera from
            // before is let go first, since a camera still open cannot be opened again.
            releaseCamera()
            // Camera.open() takes the first back-facing camera.
            camera = Camera.open()
            // Rotates the preview by 90 degrees for a portrait home screen.
            camera!!.setDisplayOrientation(90)
            try {
                CameraPreviewConfigurator.applyPreviewSize(camera!!)
                // The live preview is drawn straight onto the wallpaper surface, so the screen
                // shows what the camera sees.
                camera!!.setPreviewDisplay(surfaceHolder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            camera!!.startPreview()
        }

        fun releaseCamera() {
            if (camera != null) {
                try {
                    camera!!.stopPreview()
                    // Errors during release are swallowed, but the field is still cleared so the
                    // next openCamera starts fresh.
                    camera!!.setPreviewCallback(null)
                    camera!!.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                camera = null
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            openCamera()
            setTouchEventsEnabled(true)
        }

        override fun onDestroy() {
            super.onDestroy()
            releaseCamera()
        }

        override fun onPreviewFrame(bytes: ByteArray, camera: Camera) {
            // Hands the frame buffer back to the camera for reuse.
            camera.addCallbackBuffer(bytes)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                // Marked as in use every time the wallpaper is shown.
                SettingStore.transparentuse = true
                openCamera()
            } else {
                // The camera is released while hidden, so other apps can open it.
                releaseCamera()
            }
        }
    }


    override fun onCreateEngine(): Engine {
        return TransparentEngine()
    }

}
