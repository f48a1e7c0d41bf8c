/*
 * Shows a full-screen incoming-call screen that loops a video, taken from the stored call setting,
 * behind two animated buttons: one answers the ringing call and the other ends it. initView reads
 * the caller number from the intent and looks it up in the contacts. For a known contact it shows
 * the stored call count; for an unknown number it asks PhoneAreaVM for the number's region. The
 * video player is created only when the surface view reports its surface and is released when that
 * surface goes away. Answering increments a per-number counter in the activity's preferences
 * before finishing, and the static instance lets other code reach the live screen.
 */
package com.jalrotro.richway.ui.activity

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.provider.ContactsContract
import android.provider.ContactsContract.Data
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoPlayerBinding
import app.ads.ClickGuard
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.CallDetailApi
import com.jalrotro.richway.service.NotificationListener
import com.jalrotro.richway.ui.viewmodel.PhoneAreaVM
import java.io.IOException
import kotlin.math.absoluteValue
import app.preload.SettingStore
import app.ui.ToastUtils

class CallingActivity: BaseActivity<VideoPlayerBinding>(),
    SurfaceHolder.Callback, IPlayer.OnErrorListener, IPlayer.OnPreparedListener {
    /**
     * Assigned in setupWindow, and startPlayback reads its surface, so setupWindow must run before
     * surfaceCreated.
     */
    private lateinit var surfaceHolder: SurfaceHolder
    private var player: AliPlayer? = null
    private var callPath: String? = null
    /**
     * Set by the first acceptCall, so repeated clicks and ACTION_MOVE events answer and count the
     * call only once.
     */
    private var handled = false
    private var prepared = false

    private  var number: String? = null
    private lateinit var phoneAreaVM : PhoneAreaVM

    /**
     * Filled from SettingStore in initView unless it was already assigned; surfaceCreated reads
     * needVoice from it, so touching it before initView throws.
     */
    private lateinit var setting: CallDetailApi.CallSet
    private var telecomManager: TelecomManager? = null

    companion object {
        /**
         * Holds the screen most recently initialised or resumed; onDestroy clears it only while it
         * still points at that same screen, so an older screen's teardown cannot clear a newer
         * one.
         */
        private var instance: CallingActivity? = null

        fun getInstance(): CallingActivity? {
            return instance
        }
    }

    /**
     * Without ANSWER_PHONE_CALLS this only requests that permission (request code 100) and does
     * not end the call. On API 28+ it calls TelecomManager.endCall directly, and below that it
     * invokes endCall by reflection; any exception is printed and swallowed.
     */
    fun endCall(){
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ANSWER_PHONE_CALLS),
                    100
                )
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    telecomManager?.endCall()

                } else {
                    Class.forName("android.telecom.TelecomManager").getMethod("endCall")
                        .invoke(telecomManager)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        setupWindow()

        if (!this::setting.isInitialized) {
            setting = SettingStore.callSetting
        }
        instance = this
        telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        callPath = setting.callPath
        // Removing spaces lets the number compare equal to contact numbers, which findContactName
        // strips the same way.
        number =
            intent.getStringExtra("number")?.run { this.replace(" ", "") }
        // Keep only the last 11 characters of longer numbers
        if ((number?.length ?: 0) > 11) {
            // Example: "+0012345678901" has 14 characters, so substring(3) keeps "12345678901".
            number = number?.substring(number?.length!! - 11)
        }
        // With no number in the intent, an empty string is searched, which matches only a contact
        // whose stripped number is empty.
        val name: String? = findContactName(number ?: "")
        // Unknown caller: the bottom layout shows the number, and the button text is filled from
        // the region lookup, with a fixed fallback text when the result is null.
        if (name == null) {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutTop.visibility = View.GONE
            binding.subtitleText.text = number


            phoneAreaVM = ViewModelProvider(this).get(PhoneAreaVM::class.java)
            phoneAreaVM.areaLiveData.observe(this){
                if(it == null) {
                    binding.confirmButton.text = "未知来电"
                }else {
                    binding.confirmButton.text = "${it.province}${it.sp}"
                }
            }
            phoneAreaVM.queryPhoneArea(number ?: "")
        } else {
            binding.layoutBottom.visibility = View.GONE
            binding.layoutTop.visibility = View.VISIBLE
            val sharedPreferences = getPreferences(Context.MODE_PRIVATE) ?: return
            // Reads the count that acceptCall writes; a number that has never been answered shows
            // the default of 1.
            var times = sharedPreferences.getInt(number,1);

            binding.titleText.text  = name
            binding.actionButton.text = "你们第${times}次通话"

            Log.d("call1", times.toString())
            Log.d("call1", number.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        telecomManager = null
        if (instance === this) {
            instance = null
        }
        // Stops the player only if surfaceDestroyed has not already released it and set it to
        // null.
        if (player != null) {
            player!!.stop()
        }
        player = null
        binding.lottieRight.cancelAnimation()
        binding.lottieLeft.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Called by the player after prepare in startPlayback. It starts playback and hides the close
     * image once the video is ready.
     */
    override fun onPrepared() {
        prepared = true
        if (player != null) {
            player!!.start()
        }
        binding.imageClose.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Click listeners are replaced rather than added, and
        // setupAnimations removes the old animator listeners first, so handlers do not pile up.
        instance = this
        setupTouchListeners()
        setupAnimations()

        NotificationListener.setCallActive(true)
    }

    /**
     * Scans every phone row in the contacts provider and returns the display name of the first row
     * whose number, with spaces removed, equals the argument. Returns null when no row matches or
     * reading fails.
     */
    fun findContactName(number: String): String? {
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                Data.DISPLAY_NAME,
                "sort_key",
                Data.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ), null, null, null
        ) as Cursor
        try {
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex(Data.DISPLAY_NAME).absoluteValue)
                val cNumber: String =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER).absoluteValue)
                // Only spaces are removed, so a stored number that differs in any other character
                // does not match.
                if (cNumber.replace(" ", "") == number) {
                    return name
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on a match, on no match and on an exception alike, because a return inside try
            // still runs finally.
            cursor.close()
        }
        return null
    }

    /**
     * ClickGuard drops rapid repeated clicks. The touch listeners return false, so a plain tap
     * still reaches the click listener, while any drag acts at once.
     */
    fun setupTouchListeners() {
        binding.lottieLeft.setOnClickListener {
            if(ClickGuard.isRapidClick()) return@setOnClickListener
            endCallReflective()
            finish()
        }

        binding.lottieRight.setOnClickListener {
            if(ClickGuard.isRapidClick()) return@setOnClickListener
            acceptCall()
        }

        binding.lottieLeft.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Fires on every move event without the ClickGuard check;
                        // endCallReflective and finish may therefore run several times during one
                        // drag.
                        endCallReflective()
                        finish()
                    }
                }
                return false
            }
        })

        binding.lottieRight.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // acceptCall's handled flag makes the repeated move events after the first
                        // one return early.
                        acceptCall()
                    }
                }
                return false
            }
        })
    }

    /**
     * A new player is built each time the surface appears, set to loop and aspect-fill, with
     * volume 1 or 0 according to needVoice, before playing callPath.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        player = AliPlayerFactory.createAliPlayer(this).also {
            it.isAutoPlay = true
            it.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
            it.isLoop = true
            it.volume = if (setting.needVoice) {
                1f
            } else {
                0f
            }
        }
        startPlayback(callPath)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // 停止播放
        player!!.stop()
        player!!.release()
        player = null
    }

    override fun onError(info: ErrorInfo?) {
    }

    fun setupWindow() {
        val window: Window = window
        // Together with the window flags below, this lets the screen appear over the lock screen,
        // dismiss it and hide the navigation bar.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        window.addFlags(
            (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION


        // The video surface is drawn as a media overlay, and registering this activity as the
        // holder callback is what later triggers surfaceCreated.
        binding.surfaceView.setZOrderMediaOverlay(true)
        binding.surfaceView.holder.addCallback(this)
        surfaceHolder = binding.surfaceView.holder
    }

    /**
     * Calls endCall first, then also obtains the telephony service through the hidden
     * getITelephony and invokes its endCall. Returns true only if the reflective part throws
     * nothing; failures inside endCall do not affect the result.
     */
    fun endCallReflective(): Boolean {
        try {
            endCall()
            val tm =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val c = Class.forName(tm.javaClass.name)
            val m = c.getDeclaredMethod("getITelephony")
            m.isAccessible = true
            val telephonyService: Any = m.invoke(tm) //获取实例
            //在获取ITelephony接口的类名：
            val telephonyServiceClass =
                Class.forName(telephonyService.javaClass.name)
            val endCallMethod = telephonyServiceClass.getDeclaredMethod("endCall")
            endCallMethod.invoke(telephonyService) //调用endCall()方法
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun acceptCall() {
        if(handled){
            return
        }
        handled = true
        if (number!= null) {
            val sharedPreferences = getPreferences(Context.MODE_PRIVATE) ?: return
            // Example: the first answer for a number reads the default 1 and stores 2, so the next
            // initView shows 2.
            var times = sharedPreferences.getInt(number,1);
            with (sharedPreferences.edit()) {
                putInt(number, times+1)
                apply()
            }
        }

       // On API 26+ answering needs ANSWER_PHONE_CALLS; without it the screen closes without
       // answering.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                finish()
                return
            }else {
                telecomManager?.acceptRingingCall()
            }

        } else {
            try {
                // Below API 26 the method is looked up by reflection, and any failure is logged
                // and shown as a toast.
                Class.forName("android.telecom.TelecomManager").getMethod("acceptRingingCall")
                    .invoke(telecomManager)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("tag", e.message.toString())
                ToastUtils.showToast(this, e.message.toString())
            }

        }
        // Reached on every path except the early returns above.
        finish()
    }

    /**
     * Does nothing when the path or the player is null. Otherwise it resets the player, marks it
     * unprepared, attaches this activity as the prepared and error listener, binds the surface and
     * prepares the URL source; onPrepared then starts it.
     */
    fun startPlayback(path: String?) {
        path?: return
        val localPlayer = player
        localPlayer?.apply {
            reset()
            prepared = false
            try {
                setOnPreparedListener(this@CallingActivity)
                setOnErrorListener(this@CallingActivity)
                setSurface(surfaceHolder.surface)
                val source = UrlSource().apply {
                    uri = path
                }
                setDataSource(source)
                prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each Lottie view plays again when its animation ends, looping until onDestroy cancels it;
     * old listeners are removed first because this runs on every resume.
     */
    fun setupAnimations() {
        binding.lottieRight.removeAllAnimatorListeners()
        binding.lottieLeft.removeAllAnimatorListeners()
        binding.lottieRight.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieRight.playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.lottieLeft.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieLeft.playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.lottieRight.playAnimation()
        binding.lottieLeft.playAnimation()
    }
}
