/*
 * Shows the wallpapers passed in through the intent as a horizontally paged list, and lets the
 * user download the current one or set it as the home, lock or both wallpapers. Each button first
 * records the wanted action in pendingAction. If a reward ad is available, the reward dialog
 * opens, and its callback reads pendingAction to choose download or the setting dialog; otherwise
 * the action runs at once. The setting dialog passes its chosen type to setWallpaper. Both
 * download and setWallpaper find the current page by hit-testing the RecyclerView, and both run in
 * lifecycleScope, so they are cancelled when the activity is destroyed.
 */
package com.jalrotro.richway.ui.activity

import ads.AdManager
import ads.AdSpace
import adapter.WallpaperAdapter
import android.annotation.SuppressLint
import android.app.WallpaperManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityWallpaperPreviewBinding
import com.hjq.window.EasyWindow
import com.jalrotro.richway.base.BaseActivity
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.WallpaperListApi
import com.jalrotro.richway.ui.dialog.CopyrightDialog
import com.jalrotro.richway.ui.dialog.RewardDialog
import com.jalrotro.richway.ui.dialog.WallpaperSettingDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WallpaperDownloader

class WallpaperPreviewActivity : BaseActivity<ActivityWallpaperPreviewBinding>() {
    
    /**
     * Null when the intent carries no such extra; every lookup below then falls back to an empty
     * URL.
     */
    private val wallpapers by lazy { intent.getParcelableArrayListExtra<WallpaperListApi.Wallpaper>("wallpapers") }
    private val initialPosition by lazy { intent.getIntExtra("currentPosition", 0) }
    private val adapter by lazy { WallpaperAdapter() }

    val rewardDialog: RewardDialog by lazy {
        RewardDialog(this).apply {
            setListener {
                // The pending action runs once the reward ad is closed (or at once when none can
                // be shown).
                AdManager.showRewardAd {
                    // Any value other than 1 opens the setting dialog, and 2 is the only other
                    // value the buttons set.
                    if (pendingAction == 1) {
                        download()
                    } else {
                        settingDialog.showPopupWindow()
                    }
                }
            }
        }
    }
    /**
     * Each button writes this before the reward dialog opens, because the reward callback reads it
     * only later.
     */
    private var pendingAction = 1 // 1: 下载, 2: 设置壁纸

    private val settingDialog: WallpaperSettingDialog by lazy {
        WallpaperSettingDialog(this).apply {
            // type is 0 for home screen, 1 for lock screen or 2 for both, matching the branches in
            // setWallpaper.
            setListener { type ->
                setWallpaper(type)
            }
        }
    }

    override fun initView() {
        MobclickAgent.onEvent(this, "wallpaper_detail_showK")
        initRecyclerView()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.downloadButton.setOnClickListener {
            MobclickAgent.onEvent(this, "wallpaper_download_clickK")
            pendingAction = 1
            // With no reward ad available, the download starts at once and the dialog is skipped.
            if (AdManager.hasAd(AdSpace.reward)) {
                rewardDialog.showPopupWindow()
            } else {
                download()
            }
        }

        binding.setWallpaperButton.setOnClickListener {
            pendingAction = 2
            if (AdManager.hasAd(AdSpace.reward)) {
                rewardDialog.showPopupWindow()
            } else {
                settingDialog.showPopupWindow()
            }
        }

        binding.copyrightButton.setOnClickListener {
            CopyrightDialog(this, "").showPopupWindow()
        }
    }

    private fun download() {

        // The empty handler drops any failure, such as a missing child view or a failed download,
        // so the success toast shows only when download returns normally.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The current page is the child under point (100, 100), which is the visible wallpaper
            // while one snapped page fills the view; the !! throws if no child lies there.
            val position = binding.recyclerView.getChildViewHolder(
                binding.recyclerView.findChildViewUnder(100f, 100f)!!
            ).adapterPosition
            WallpaperDownloader.download(
                this@WallpaperPreviewActivity,
                wallpapers?.get(position)?.url ?: ""
            )

            EasyWindow.with(this@WallpaperPreviewActivity)
                .setContentView(R.layout.toast_downloaded)
                .setText(android.R.id.message, getString(R.string.successfully_downloaded))
                .setOutsideTouchable(true)
                .setDuration(3000)
                .show()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@WallpaperPreviewActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = this@WallpaperPreviewActivity.adapter
        }

        adapter.submitList(wallpapers)
        
        // 添加 PagerSnapHelper
        val snapHelper = PagerSnapHelper()
        // Snapping makes each swipe settle on exactly one page, which the hit test at (100, 100)
        // in download and setWallpaper relies on; initialPosition is 0 when the extra is missing.
        snapHelper.attachToRecyclerView(binding.recyclerView)
        
        // 跳转到指定位置
        binding.recyclerView.scrollToPosition(initialPosition)


    }

    /**
     * The four-argument setBitmap used below, with a FLAG_SYSTEM or FLAG_LOCK target, needs API
     * level 24, and this annotation silences that lint warning.
     */
    @SuppressLint("NewApi")
    private fun setWallpaper(type: Int) {
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->

        }) {
            val position = binding.recyclerView.getChildViewHolder(
                binding.recyclerView.findChildViewUnder(100f, 100f)!!
            ).adapterPosition

            // Glide's submit().get() blocks until the bitmap is loaded, so the load and the
            // setBitmap calls run on the IO dispatcher instead of the main thread.
            val isSuccess = withContext(Dispatchers.IO) {
                val bitmap = Glide.with(this@WallpaperPreviewActivity)
                    .asBitmap()
                    .load(wallpapers?.get(position)?.url ?: "")
                    .submit()
                    .get()

                val wallpaperManager = WallpaperManager.getInstance(this@WallpaperPreviewActivity)
                // An unknown type yields false, so no toast appears.
                when (type) {
                    0 -> {
                        MobclickAgent.onEvent(this@WallpaperPreviewActivity, "home_screen_wallpaperK")
                        // setBitmap returns the new wallpaper's id, or 0 on failure, so a nonzero
                        // result counts as success.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM) != 0
                    }
                    1 -> {
                        MobclickAgent.onEvent(this@WallpaperPreviewActivity, "lock_screen_wallpaperrK")
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK) != 0
                    }
                    2 -> {
                        MobclickAgent.onEvent(this@WallpaperPreviewActivity, "set_together_wallpaperK")
                        // The two targets are set one after the other and both must succeed; the
                        // lock call still runs even if the home call fails.
                        val homeSuccess = wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM) != 0
                        val lockSuccess = wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK) != 0
                        homeSuccess && lockSuccess
                    }
                    else -> false
                }
            }

            if (isSuccess) {
                EasyWindow.with(this@WallpaperPreviewActivity)
                    .setContentView(R.layout.toast_downloaded)
                    .setText(android.R.id.message, getString(R.string.wallpaper_set_successfully))
                    .setOutsideTouchable(true)
                    .setDuration(3000)
                    .show()
            }
        }
    }
}
