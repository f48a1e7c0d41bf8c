package com.jalrotro.richway.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.ads.AppSkinHelper
import app.ads.applicationScope
import app.keepalive.KeepAliveHelper
import app.preload.SettingStore
import com.jalrotro.richway.App
import com.jalrotro.richway.receiver.CallingReceiver
import com.jalrotro.richway.receiver.ChargingReceiver
import com.jalrotro.richway.receiver.ScreenReceiver
import kotlinx.coroutines.launch

/**
 * Long-running service that listens for charging, screen and call broadcasts and drives the skin
 * helper.
 */
class LockScreenService : Service() {

    lateinit var chargingReceiver: ChargingReceiver
    lateinit var screenReceiver: ScreenReceiver
    lateinit var callingReceiver: CallingReceiver
    private var appSkinHelper: AppSkinHelper? = null

    override fun onCreate() {
        super.onCreate()
        
        // &锁屏充电广播
        val chargingFilter =  IntentFilter()
        chargingFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        chargingFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        chargingReceiver = ChargingReceiver()
        // Registered at runtime here and unregistered in onDestroy.
        registerReceiver(chargingReceiver, chargingFilter)
        
        // &锁屏广播
        val filter =  IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        screenReceiver = ScreenReceiver()
        registerReceiver(screenReceiver, filter)
        // &来电广播
        val callfilter =  IntentFilter()
        callfilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        callfilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL)
        callingReceiver = CallingReceiver()
        registerReceiver(callingReceiver, callfilter)
        
        startSkin()
        KeepAliveHelper.start(this)

    }

    private fun startSkin() {
        val setting = SettingStore.APPSkinData
        // The skin runs only with a non-empty video path, the QQ or WX flag set, and needSkin on.
        // Otherwise a running helper is told to stop.
        if (!TextUtils.isEmpty(setting.videoPath) && (setting.isQQSkin || setting.isWXSkin) && SettingStore.needSkin) {
            if (appSkinHelper == null) {
                appSkinHelper = AppSkinHelper()
            }
            // The isRunning flag keeps repeated calls from onStartCommand from launching a second
            // checkout coroutine.
            if (!appSkinHelper!!.running) {
                appSkinHelper!!.running = true
                applicationScope.launch {
                    appSkinHelper?.checkoutPackageName(App.context)
                }
            }
        } else {
            if (appSkinHelper != null) {
                appSkinHelper!!.running = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized checks stop onDestroy from throwing if onCreate ended before a
        // receiver was assigned.
        if (::chargingReceiver.isInitialized) unregisterReceiver(chargingReceiver)
        if (::screenReceiver.isInitialized) unregisterReceiver(screenReceiver)
        if (::callingReceiver.isInitialized) unregisterReceiver(callingReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Settings are checked again on every start, so changes apply without recreating the
        // service.
        startSkin()
        // Asks the system to recreate the service after it is killed. The intent may then be null.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        fun start() {
            val intent = Intent(App.context, LockScreenService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // If the foreground start throws, a plain startService is tried instead.
                try {
                    App.context.startForegroundService(intent)
                } catch (e: Exception) {
                    App.context.startService(intent)
                }
            } else {
                App.context.startService(intent)
            }
        }
    }
}
