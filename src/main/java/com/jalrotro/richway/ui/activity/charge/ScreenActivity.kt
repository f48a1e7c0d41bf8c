/*
 * Full-screen charging screen shown over the lock screen. It loops a video from the charge
 * settings on a SurfaceView, starts a battery animation once the video is prepared, and shows the
 * time, the date, the lunar date and a battery percentage. Two main-thread Handlers drive the
 * display. The clock handler refreshes the time and the battery level every 10 seconds through
 * ClockTickStarter and ClockTickRunnable, and the percent handler steps a two-digit fraction after
 * the integer level once a second through PercentTickStarter and PercentStepRunnable. Both loops
 * share batteryLevel and displayedLevel, and neither reschedules once batteryLevel is 100. The
 * screen closes on an upward swipe longer than a tenth of the screen height, or two seconds after
 * each resume unless IS_FIXED was passed.
 */
package com.jalrotro.richway.ui.activity.charge

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityScreenBinding
import app.preload.SettingStore
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.ChargeDetailApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Calendar
import java.util.Date
import app.calendar.LunarCalendar

/**
 * Acts as the SurfaceView holder callback and as the player's prepared and error listener;
 * playVideo registers it on the player before each prepare.
 */
class ScreenActivity : BaseActivity<ActivityScreenBinding>(), SurfaceHolder.Callback,
    IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    companion object {
        /**
         * Set in initView and cleared in finish and onDestroy, so getInstance returns null before
         * the first initView and after teardown.
         */
        private var instance: ScreenActivity? = null
        fun getInstance(): ScreenActivity? {
            return instance
        }

        /**
         * Called by ClockTickRunnable. It only reschedules the next cycle; the display work
         * happens in the clock handler's handleMessage.
         */
        fun onClockTick(activity: ScreenActivity) {
            activity.scheduleClockTick()
        }

        /**
         * True only for display rotations of 90 or 270 degrees.
         */
        fun isLandscape(context: Context): Boolean {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val r = wm.defaultDisplay.rotation
            return Surface.ROTATION_90 == r || Surface.ROTATION_270 == r
        }

        /**
         * These accessors are how the two Handler subclasses in initView read and write the shared
         * level fields and the percent handler.
         */
        private fun getDisplayedLevel(activity: ScreenActivity): Int {
            return activity.displayedLevel
        }

        private fun getBatteryLevel(activity: ScreenActivity): Int {
            return activity.batteryLevel
        }

        private fun getPercentHandler(activity: ScreenActivity): Handler? {
            return activity.percentHandler
        }

        private fun setDisplayedLevel(activity: ScreenActivity, displayedLevel: Int) {
            activity.displayedLevel = displayedLevel
        }

        private fun setBatteryLevel(activity: ScreenActivity, batteryLevel: Int) {
            activity.batteryLevel = batteryLevel
        }

        /**
         * Only full gain and full loss change the volume: gain sets 0.5 and loss sets 0. Transient
         * loss and ducking codes leave the volume unchanged.
         */
        private fun handleAudioFocus(activity: ScreenActivity, focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> activity.setPlayerVolume(true)
                AudioManager.AUDIOFOCUS_LOSS -> activity.setPlayerVolume(false)
            }
        }
    }

    /**
     * 屏幕高
     */
    private var screenHeight: Int = 0

    /**
     * Its message 0 redraws the time and restarts the fraction when the level has changed. It is
     * null after finish or onDestroy, which makes scheduleClockTick's ?.post do nothing.
     */
    private var clockHandler: Handler? = null

    /**
     * Each message shows the current fraction and then advances displayedLevel by one.
     */
    private var percentHandler: Handler? = null

    /**
     * Integer capacity from the last read, from 0 to 100. At 100 both tick loops stop
     * rescheduling.
     */
    private var batteryLevel = 0

    /**
     * Fraction shown after the dot. It counts up from 0, is reset to 0 whenever batteryLevel
     * changes, and stops advancing at 99 while the level stays the same.
     */
    private var displayedLevel = 0

    private var animHandler: Handler? = null


    /**
     * Comes from the IS_FIXED intent extra. When it is false, every onResume schedules finish
     * after two seconds.
     */
    private var isFixed: Boolean = false

    private lateinit var chargeSet: ChargeDetailApi.ChargeSet
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * Created in surfaceCreated and set to null on surfaceDestroyed, finish and onDestroy. Every
     * use goes through ?. and is skipped while no surface exists.
     */
    private var player: AliPlayer? = null
    /**
     * Set to true only by onPrepared and reset to false by playVideo. onResume restarts playback
     * only when it is true.
     */
    private var playerPrepared: Boolean = false
    /**
     * Copied from chargeSet here and passed to playVideo on each surfaceCreated; a null path plays
     * nothing.
     */
    private var chargingPath: String? = null
    /**
     * Needs chargeSet to be initialized, so initView assigns it first. The window flags keep the
     * screen on and show the window over the keyguard. Registering the holder callback lets
     * surfaceCreated build the player once the surface exists.
     */
    private fun setupSurface() {
        chargingPath = chargeSet.chargingPath
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)

        window.addFlags(
            (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                or (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                or (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
                or (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                or (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.video.setZOrderMediaOverlay(true)
        binding.video.holder.addCallback(this)
        surfaceHolder = binding.video.holder
    }

    /**
     * Records the decor view height after the first layout, then unregisters itself so it runs
     * only once. Until then screenHeight stays 0, which makes the swipe threshold 0.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                screenHeight = window.decorView.height
                binding.root?.let {
                    it.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)
                }
            }
        }


    /**
     * Does nothing when url or player is null. reset drops the previous source, so playerPrepared
     * stays false until onPrepared fires. The surface must already exist, which holds because
     * surfaceCreated is the caller.
     */
    private fun playVideo(url: String?) {
        if (url == null) return
        player?.apply {
            try {
                reset()
                playerPrepared = false
                setOnPreparedListener(this@ScreenActivity)
                setOnErrorListener(this@ScreenActivity)
                setSurface(surfaceHolder.surface)
                val source = UrlSource()
                source.setUri(url)
                setDataSource(source)
                prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun setPlayerVolume(sound: Boolean) {
        player?.setVolume(if (sound) 0.5f else 0f)
    }

    /**
     * Called from onPrepared. It loops the animation by restarting it on each end, then writes the
     * capacity with a fixed fraction: 42 gives 42.00%, and 100 gives 100%.
     */
    private fun showBatteryAnimation() {
        binding.batteryAnimation.setAnimation(R.raw.anim_battery_fuller)
        binding.batteryAnimation.playAnimation()
        binding.batteryAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // 监听动画结束事件
                binding.batteryAnimation.playAnimation() // 重新开始动画
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
        val batteryInt = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        binding.batteryText.text = if (batteryInt == 100) {
            "${batteryInt}%"
        } else {
            "${batteryInt}.00%"
        }
    }

    /**
     * Teardown runs after super.finish: it clears the static instance, stops and releases the
     * player, and drops the clock handler so pending clock ticks no longer fire. Pending percent
     * steps are cleared in onDestroy.
     */
    override fun finish() {
        super.finish()
        instance = null
        player?.stop()
        player?.release()
        player = null
        clockHandler?.removeCallbacksAndMessages(null)
        clockHandler = null
        animHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Pads displayedLevel to two digits: 7 gives 07% and 42 gives 42%. The callers prefix it with
     * the level and a dot, as in 57.07%.
     */
    val percentText: String
        get() = if (displayedLevel < 10) {
            "0$displayedLevel%"
        } else {
            "$displayedLevel%"
        }

    /**
     * 更新电池百分比
     */
    fun startPercentTicker() {
        // At 100 no step is posted, which ends the percent loop. A null percentHandler skips the
        // whole call, including the !! argument.
        if (batteryLevel == 100) {
            return
        }
        percentHandler?.post(PercentTickStarter(percentHandler!!, this))
    }

    /**
     * Order matters here. chargeSet must exist before setupSurface, and both handlers must be
     * built before scheduleClockTick and startPercentTicker, because those post through ?. and do
     * nothing on a null handler.
     */
    override fun initView() {
        // Keeps a chargeSet that was assigned earlier; otherwise it falls back to the stored
        // setting.
        if (!::chargeSet.isInitialized){
            chargeSet = SettingStore.chargeSetting
        }
        isFixed = intent?.getBooleanExtra("IS_FIXED", false) ?: false
        setupSurface()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        instance = this
        batteryLevel = readBatteryLevel()
        // Created without a Looper, so it uses the looper of the thread that runs initView. The
        // hour is unpadded and the minute is padded, so 9 hours 5 minutes shows as 9:05.
        clockHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.d("handleMessage", msg.what.toString())
                val calendar = Calendar.getInstance()
                val minute = calendar[Calendar.MINUTE]
                val s =
                    if (minute < 10) "0$minute" else minute.toString()
                binding.timeText.text = "${calendar[Calendar.HOUR_OF_DAY]}:$s"
                val newLevel = readBatteryLevel()
                // 电量变化了重置动画
                if (getBatteryLevel(this@ScreenActivity) != newLevel) {
                    setBatteryLevel(this@ScreenActivity, newLevel)
                    getPercentHandler(this@ScreenActivity)?.removeCallbacksAndMessages(null)
                    setDisplayedLevel(this@ScreenActivity, 0)
                    startPercentTicker()
                }

                // A full battery shows only 100%; any other level shows the level, a dot and the
                // padded fraction.
                binding.batteryText.text = if (getBatteryLevel(this@ScreenActivity) == 100) {
                    "${getBatteryLevel(this@ScreenActivity)}%"
                } else {
                    "${getBatteryLevel(this@ScreenActivity)}.${this@ScreenActivity.percentText}"
                }
            }
        }

        percentHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Stops advancing at 99 while the live level still matches the stored one. The
                // starter keeps posting a step every second regardless.
                if (getDisplayedLevel(this@ScreenActivity) == 99 && readBatteryLevel() == getBatteryLevel(
                        this@ScreenActivity
                    )
                ) {
                    return
                }

                // The text is written before the increment, so with level 57 and displayedLevel 3
                // this shows 57.03% and leaves displayedLevel at 4.
                binding.batteryText.text = if (getBatteryLevel(this@ScreenActivity) == 100) {
                    "${getBatteryLevel(this@ScreenActivity)}%"
                } else {
                    "${getBatteryLevel(this@ScreenActivity)}.${this@ScreenActivity.percentText}"
                }

                setDisplayedLevel(this@ScreenActivity, getDisplayedLevel(this@ScreenActivity) + 1)
            }
        }

        // Draws the time, date and lunar date once. After this only the clock handler refreshes
        // the time.
        updateDateTime()
        scheduleClockTick()
        startPercentTicker()
    }

    /**
     * Repeats the teardown done in finish, and also clears pending percent steps and gives up
     * audio focus.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
        player?.stop()
        player = null
        clockHandler?.removeCallbacksAndMessages(null)
        clockHandler = null
        animHandler?.removeCallbacksAndMessages(null)
        percentHandler?.removeCallbacksAndMessages(null)
        @Suppress("DEPRECATION")
        (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocus(audioFocusListener)
    }

    /**
     * super is not called, so back never closes the screen. In this class the screen closes only
     * through dismissOnSwipe and the resume timer.
     */
    override fun onBackPressed() {
        // 防止返回时 Activity 关闭
    }

    /**
     * Brings this task back to the front whenever the activity pauses. moveTaskToFront requires
     * the REORDER_TASKS permission.
     */
    override fun onPause() {
        super.onPause()
        // 将任务移回前台
        val activityManager =
            applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.moveTaskToFront(taskId, 0)
    }

    /**
     * Volume follows the settings. With chargeVoice off, the player is muted. With chargeVoice and
     * audio on, the player is muted only in silent ringer mode, and focus is requested. With
     * chargeVoice on and audio off, the player plays at 0.5 without requesting focus.
     */
    override fun onPrepared() {
        playerPrepared = true
        player?.start()
        binding.loadingView.visibility = View.GONE
        showBatteryAnimation()
        if (chargeSet.chargeVoice) {
            if (chargeSet.audio) {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                            // 检查是否为静音模式
                val isMute = audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
                setPlayerVolume(!isMute)
                requestAudioFocus()
            } else {
                setPlayerVolume(true)
            }
        } else {
            setPlayerVolume(false)
        }
    }

    /**
     * Restarts playback only after a source has been prepared.
     */
    override fun onResume() {
        super.onResume()
        if (playerPrepared) {
            player?.start()
        }

        try {
            // Each resume launches a new two-second timer in lifecycleScope, which is cancelled
            // when the activity is destroyed. The wait runs on IO and finish runs on Main.
            if (!isFixed){
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        delay(2000L)
                    }
                    // 延迟 2 秒后关闭页面
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(info: ErrorInfo) {

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    /**
     * Builds a fresh looping, auto-playing player for every new surface, sets the initial volume
     * by the same rules as onPrepared, and then loads chargingPath.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        player = AliPlayerFactory.createAliPlayer(this)
        player?.setAutoPlay(true)
        player?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        player?.setLoop(true)
        if (chargeSet.chargeVoice) {
            if (chargeSet.audio) {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                // 检查是否为静音模式
                val isMute = audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
                setPlayerVolume(!isMute)
            } else {
                setPlayerVolume(true)
            }
        } else {
            setPlayerVolume(false)
        }
        playVideo(chargingPath)
    }

    /**
     * Because the player is released here, a later surfaceCreated must build a new one. Until then
     * player is null, so onResume's start call is skipped by ?. even if playerPrepared is still
     * true.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.stop()
        player?.release()
        player = null
    }


    /**
     * Y position of the last ACTION_DOWN; dismissOnSwipe uses it as the start of the swipe.
     */
    private var touchStartY = 0f

    /**
     * Held as a single instance so that requestAudioFocus and abandonAudioFocus in onDestroy pass
     * the same listener.
     */
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange -> handleAudioFocus(this, focusChange) }

    /**
     * Tracks a vertical swipe: down records the start, and up or cancel checks the distance. The
     * result of super is returned unchanged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStartY = currentY
            MotionEvent.ACTION_MOVE -> onSwipeMove(currentY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dismissOnSwipe(currentY)
        }
        return super.onTouchEvent(event)
    }

    private fun onSwipeMove(currentY: Float) {
        // 可以在这里实现滑动时的视觉效果
    }

    /**
     * Asks for permanent focus on the music stream through the listener-based API. Later focus
     * changes arrive in handleAudioFocus.
     */
    @Suppress("DEPRECATION")
    private fun requestAudioFocus() {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(
            audioFocusListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    /**
     * Starts a clock cycle unless the battery is full. ClockTickRunnable calls back here every 10
     * seconds, so the loop ends the first time batteryLevel is 100 or clockHandler is null.
     */
    private fun scheduleClockTick() {
        if (batteryLevel == 100) {
            return
        }
        clockHandler?.post(ClockTickStarter(clockHandler!!, this))
    }

    /**
     * Current capacity percentage from BatteryManager. It is read again on every clock tick and
     * every percent step.
     */
    private fun readBatteryLevel(): Int {
        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Upward movement gives a positive distance. With screenHeight 2000 the limit is 200 px, so a
     * swipe from y 1500 to y 1200 (300 px) finishes the activity. Downward swipes never close it.
     */
    private fun dismissOnSwipe(currentY: Float) {
        val swipeDistance = touchStartY - currentY
        if (swipeDistance > screenHeight * 0.1) {
            finish()
        }
    }

    /**
     * Calendar weekdays run from 1 for Sunday to 7 for Saturday and map to Chinese weekday names.
     * The month in the date line is LunarCalendar's monthIndex plus one, and the day comes from
     * Calendar.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDateTime() {
        // 更新时间
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        val solar = LunarCalendar.fromDate(Date())

        val weekDayStr: String? = when (dayOfWeek) {
            1 -> "星期日"
            2 -> "星期一"
            3 -> "星期二"
            4 -> "星期三"
            5 -> "星期四"
            6 -> "星期五"
            7 -> "星期六"
            else -> null
        }

        val minute = calendar[Calendar.MINUTE]
        val s =
            if (minute < 10) "0$minute" else minute.toString()
        binding.timeText.text = "${calendar[Calendar.HOUR_OF_DAY]}:$s"
        binding.dateText.text = "${solar.monthIndex + 1}月${calendar[Calendar.DAY_OF_MONTH]}日 $weekDayStr"
        binding.lunarText.text = resources.getString(
            R.string.chinese_calendar,
            solar.yearInGanZhi,
            solar.zodiac,
            solar.monthInChinese,
            solar.dayInChinese
        )
    }
}
