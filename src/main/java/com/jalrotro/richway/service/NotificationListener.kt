package com.jalrotro.richway.service

import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import app.ads.DeviceCheck
import app.preload.SettingStore
import com.blankj.utilcode.util.VolumeUtils
import com.jalrotro.richway.receiver.CallingReceiver
import com.jalrotro.richway.ui.activity.CallingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationListener : NotificationListenerService() {
    override fun onNotificationPosted(notification: StatusBarNotification?) {
        super.onNotificationPosted(notification)
        if (!DeviceCheck.isTargetDevice()) {
            return
        }
        // Together with the check above, only target devices on API 33 or later continue.
        if (DeviceCheck.isTargetDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        if (notification != null) {
            // Stays true from opening the call screen until the "incall" notification is removed,
            // so one call opens one screen.
            if (callActive) return@onNotificationPosted
            if (!SettingStore.needCall) return@onNotificationPosted
            if ("incall" == notification.tag) {
                GlobalScope.launch(Dispatchers.IO) {
                    if (SettingStore.callSetting.needVoice) {
                        // Sets the ring stream to zero. Flags 0 mean no volume UI or sound.
                        VolumeUtils.setVolume(AudioManager.STREAM_RING, 0, 0)
                    }
                    // 通过反射读取来电通知视图中的号码
                    val field = Class.forName("android.widget.RemoteViews").getDeclaredField("mActions")
                    field.setAccessible(true)
                    val array = field.get(notification.notification.headsUpContentView) as java.util.ArrayList<Any>
                    try {
                        // Index 1 is taken as the action holding the number. A missing entry or
                        // field lands in the catch, and no screen opens.
                        CallingReceiver.incomingNumber = readPhoneNumber(array[1])
                        val intent = Intent(this@NotificationListener, CallingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                        intent.putExtra("number", CallingReceiver.incomingNumber)
                        delay(1000)
                        withContext(Dispatchers.Main){
                            startActivity(intent)
                            setCallActive(true)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onNotificationRemoved(notification: StatusBarNotification?) {
        super.onNotificationRemoved(notification)
        if (!DeviceCheck.isTargetDevice()) {
            return
        }
        if (DeviceCheck.isTargetDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        // Only the call notification clears the flag, but the call screen is finished on any
        // removal.
        if ("incall" == notification?.tag) {
            callActive = false
        }
        val activity = CallingActivity.getInstance()
        if (activity != null) activity.finish()
    }

    @Throws(Exception::class)
    private fun readPhoneNumber(thiz: Any): String {
        // The action keeps its value in "value" on older systems and in "mValue" on newer ones.
        val valueFied = runCatching { thiz.javaClass.getDeclaredField("value") }
            .getOrElse { thiz.javaClass.getDeclaredField("mValue") }
        valueFied.isAccessible = true
        val phoneNumber = valueFied[thiz] as String
        Log.i("phone num", "value == $phoneNumber ")
        return phoneNumber
    }

    companion object {
        /**
         * Shared across instances. Set to true on the main thread together with the activity
         * launch.
         */
        private var callActive = false
        fun setCallActive(callActive: Boolean) {
            Companion.callActive = callActive
        }
    }
}
