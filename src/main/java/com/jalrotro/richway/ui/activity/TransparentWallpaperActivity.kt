/*
 * Shows a looping, muted sample video of the transparent wallpaper and sends taps either to
 * TransparentUseActivity for members or to MemberDetailActivity for everyone else. The video path
 * comes from SettingStore; on first run VideoViewModel copies a raw resource to DCIM, stores the
 * path and posts it to LiveData, whose observer then builds the player. The player lives from
 * setupPlayer until the display view's surface is destroyed, when it is stopped, released and
 * nulled.
 */
package com.jalrotro.richway.ui.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ads.FileUtils
import app.base.BaseViewModel
import app.binding.VideoPlayerBinding3
import app.preload.SettingStore
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.aliyun.player.videoview.AliDisplayView
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.service.TransparentWallPaperService
import com.umeng.analytics.MobclickAgent

class TransparentWallpaperActivity : BaseActivity<VideoPlayerBinding3>(), AliDisplayView.OnViewStatusListener, IPlayer.OnPreparedListener {
    private var player: AliPlayer? = null
    private lateinit var viewModel: VideoViewModel

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        //全面屏适配
        ImmersionBar.with(this).titleBar(binding.toolbar)
            .init()
        bindClickListeners()
        binding.progressBar.setVisibility(View.VISIBLE)
        viewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        val path = SettingStore.transparentPath
        // With a stored path the player is built now. Otherwise building waits for the copy, and
        // the observer below fires only when prepareVideo posts a value.
        if (path.isNullOrEmpty()) {
            viewModel.prepareVideo()
        } else {
            setupPlayer()
        }
        val transparentPath = viewModel.getVideoPath()
        transparentPath.observe(this) { path ->
            setupPlayer()
        }

    }

    private fun bindClickListeners() {
        binding.imageView.setOnClickListener { onBackPressed() }
        binding.container.setOnClickListener {
            MobclickAgent.onEvent(this, "tmbzsz.CK")
            logUm("tmbzsz.CK")
            MobclickAgent.onEvent(this, "tmbzljsy.CK")
            logUm("tmbzljsy.CK")
            // Non-members are sent to the membership screen with a slide-in-from-right animation.
            if (!SettingStore.isMember) {
                val bundle = ActivityOptions.makeCustomAnimation(
                    this,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                ).toBundle()
                val intent = Intent(this, MemberDetailActivity::class.java)
                startActivity(intent, bundle)
            } else {
                val intent = Intent(this, TransparentUseActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun setupPlayer() {
        player = AliPlayerFactory.createAliPlayer(App.context)
        // Autoplay plus loop at volume 0 gives a silent, endlessly repeating preview scaled to
        // fill the view.
        player!!.setAutoPlay(true)


        player!!.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        player!!.setLoop(true)
        player!!.volume = 0.0F
        val surfaceView = binding.player
        surfaceView.setPreferDisplayView(AliDisplayView.DisplayViewType.TextureView)
        // Surface reuse is turned on for the TextureView the player draws into, and the listener
        // routes size changes and destruction back to this activity.
        surfaceView.setSurfaceReuse(true)
        surfaceView.setOnViewStatusListener(this)
        Log.d("mPlayer", "add")
        if (player != null) {
            player?.reset()
            player?.setDisplayView(surfaceView)
            val source = UrlSource()
            // Reads the store rather than the posted LiveData value; prepareVideo writes the store
            // before posting, so both hold the same path.
            source.uri = SettingStore.transparentPath
            player?.setDataSource(source)
            player?.setOnPreparedListener(this)
            player?.prepare()
        }
    }

    override fun onPrepared() {
        // Hides the spinner shown in initView once the source is ready, then starts playback.
        binding.progressBar.setVisibility(View.GONE)
        player?.start()
    }


    override fun onSurfaceSizeChanged() {
        player?.surfaceChanged()
    }

    override fun onViewCreated(type: AliDisplayView.DisplayViewType?) {

    }

    override fun onResume() {
        super.onResume()
        val transparentService = TransparentWallPaperService.Companion
        // The flag is cleared on first sight so the success toast appears only once per wallpaper
        // set.
        if (transparentService.isTransparent()) {
            transparentService.setTransparent(false)
            MobclickAgent.onEvent(this, "tmbzszcg.IM")
            logUm("tmbzszcg.IM")
            showToast(R.string.set_wallpaper, R.drawable.gift_add_music)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSurfaceCreated() {

    }

    override fun onSurfaceDestroy() {
        // After release the field is nulled, so later calls through the nullable player do nothing
        // until setupPlayer runs again.
        player?.stop()
        player?.release()
        player = null
    }

    class VideoViewModel : BaseViewModel() {
        private val videoPath = MutableLiveData<String>()
        fun prepareVideo() {
            val videoFile = FileUtils.getDcimPath("transparent.mp4")
            // Nothing is stored or posted if the copy fails, so setupPlayer is not reached from
            // this path.
            if (FileUtils.saveRawResource(R.raw.transparent, videoFile)) {
                SettingStore.transparentPath = videoFile
                videoPath.postValue(videoFile)
            }
        }

        fun getVideoPath() = videoPath
    }

}
