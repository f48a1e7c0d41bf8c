/*
 * Runs a live camera preview behind a clear toolbar and, after a membership or reward-ad gate,
 * asks for camera permission and opens the system live-wallpaper picker. The preview is driven by
 * the SurfaceHolder callback, which records in previewReady whether a surface exists, together
 * with onResume and onPause: the camera is opened only once a surface is available and is released
 * whenever the activity pauses. A static transparent flag on TransparentWallPaperService is set
 * just before the picker opens and is cleared in onResume, so the success dialog and toast appear
 * once after returning.
 */
package com.jalrotro.richway.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.View
import app.ads.CameraPreviewConfigurator
import app.binding.VideoPlayerBinding2
import app.preload.SettingStore
import app.ui.ToastUtils
import ads.AdManager
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.service.TransparentWallPaperService
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import com.umeng.analytics.MobclickAgent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.IOException

class TransparentUseActivity : BaseActivity<VideoPlayerBinding2>(), Camera.PreviewCallback {
    private var camera: Camera? = null
    private var previewReady: Boolean = false

    /**
     * Built on first use only. Flag 0 goes through dialogToPay and anything else shows a reward
     * ad; both paths end in requestCameraPermission.
     */
    private val rewardDialog by lazy {
        MemberAndRewardAdDialog(this) { flag ->
            if (flag == 0) {
                dialogToPay {
                    requestCameraPermission()
                }
            } else {
                AdManager.showRewardAd(dismiss = { complete ->
                    if (complete != false) {
                        requestCameraPermission()
                    }
                })
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        bindClickListeners()
        setupPreview()
    }

    private fun bindClickListeners() {
        binding.imageView.setOnClickListener { onBackPressed() }
        binding.actionButton.setOnClickListener {
            // The button label tells the two states apart: while it reads the try-again text a tap
            // restarts the preview, and any other label starts the wallpaper flow.
            if (binding.actionButton.text == resources.getString(R.string.try_again_text)) {
                MobclickAgent.onEvent(this, "tmbzljsy.CK")
                logUm("tmbzljsy.CK")
                MobclickAgent.onEvent(this, "tmbzsz.CK")
                logUm("tmbzsz.CK")
                setupPreview()
            } else {
                // Members skip the gate, while non-members must pay or watch an ad first.
                if (!SettingStore.isMember) {
                    rewardDialog.showPopupWindow()
                }else {
                    requestCameraPermission()
                }
            }
        }
    }

    /**
     * Clearing both backgrounds lets the SurfaceView show through. The camera is not opened here
     * but from surfaceCreated, because setPreviewDisplay needs a live surface.
     */
    private fun setupPreview() {
        binding.toolbar.setBackground(null)
        binding.frameLayout.setBackground(null)
        binding.surfaceView.setVisibility(View.VISIBLE)
        binding.actionButton.setText(R.string.opening_text)
        val holder = binding.surfaceView.getHolder()
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                previewReady = true
                openCamera()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Set to false so onResume will not open the camera while no surface exists.
                previewReady = false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val transparentService = TransparentWallPaperService.Companion
        // The flag is set by requestCameraPermission before the picker opens; clearing it first
        // means returning again does not repeat the success dialog.
        if (transparentService.isTransparent()) {
            transparentService.setTransparent(false)
            MobclickAgent.onEvent(this, "tmbzszcg.IM")
            logUm("tmbzszcg.IM")
            SetSuccessDialog.show(this)
            showToast(R.string.set_wallpaper, R.drawable.gift_add_music)
        }
        // Reopens the camera that onPause released, but only when the surface survived. Otherwise
        // surfaceCreated will open it.
        if (previewReady) openCamera()
    }

    private fun openCamera() {
        camera = Camera.open()
        // Rotates preview frames by 90 degrees for display in portrait.
        camera?.setDisplayOrientation(90)
        try {
            CameraPreviewConfigurator.applyPreviewSize(camera!!)
            camera?.setPreviewDisplay(binding.surfaceView.getHolder())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        camera?.startPreview()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on every pause frees the camera for other apps while this one is in the
        // background.
        releaseCamera()
    }

    private fun releaseCamera() {
        camera?.let {
            try {
                it.stopPreview()
                it.setPreviewCallback(null)
                it.release()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Nulling the field makes a second release a no-op and lets openCamera install a fresh
            // instance.
            camera = null
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // Hands the frame buffer back to the camera so it can be reused for later frames.
        camera?.addCallbackBuffer(data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun requestCameraPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                    super.onDenied(permissions, neverAskAgain)
                    ToastUtils.showResToast(this@TransparentUseActivity, R.string.permission_is_denied)
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Partial grants take the denied branch. On full grant, both stores record the
                    // choice before the picker opens, and this activity finishes so the user
                    // returns past it.
                    if (allGranted) {
                        val transparentService = TransparentWallPaperService.Companion
                        transparentService.setTransparent(true)
                        SettingStore.transparentuse = true
                        transparentService.launchLiveWallpaperPicker(this@TransparentUseActivity)
                        finish()
                    } else {
                        ToastUtils.showResToast(this@TransparentUseActivity, R.string.permission_is_denied)
                    }
                }
            })
    }
}
