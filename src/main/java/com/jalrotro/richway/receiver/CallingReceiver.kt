/*
 * Reacts to phone-state broadcasts by showing CallingActivity for a ringing call and closing it
 * when the call is answered or ends. Outgoing-call broadcasts are ignored. Any other broadcast is
 * handled only when SettingStore.needCall is true and a call path is set. On ringing, a coroutine
 * waits, reads the number on the main thread, stores it in incomingNumber, and starts
 * CallingActivity with it as the "number" extra.
 */
package com.jalrotro.richway.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import app.preload.SettingStore
import com.jalrotro.richway.ui.activity.CallingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallingReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Shared by every receiver instance; it holds the number from the latest ringing
         * broadcast, or null when that broadcast carried none.
         */
        var incomingNumber: String? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("call", "call-----" + Build.MODEL)
        when (intent?.action) {
            Intent.ACTION_NEW_OUTGOING_CALL -> {
            }
            else -> {
                if (SettingStore.needCall) {
                    if (SettingStore.callSetting.callPath.isNullOrEmpty()) {
                        return
                    }
                    // A missing or unrecognised EXTRA_STATE value does nothing.
                    when (intent?.getStringExtra(TelephonyManager.EXTRA_STATE)) {
                        TelephonyManager.EXTRA_STATE_RINGING -> {
                            // The coroutine runs in GlobalScope, so onReceive returns at once and
                            // the delayed work is not bound to this receiver.
                            GlobalScope.launch(Dispatchers.IO) {
                                // Model V2158A waits 1500 ms, and every other model waits 1000 ms,
                                // before the number is read and the screen shown.
                                if (Build.MODEL == "V2158A") {
                                    delay(1500)
                                } else {
                                    delay(1000)
                                }
                                val number = withContext(Dispatchers.Main) {
                                    // Written on the main thread; this coroutine keeps its own copy
                                    // of the number.
                                    val received =
                                        intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                                    incomingNumber = received
                                    received
                                }
                                // When the broadcast has no number, no screen is started, although
                                // incomingNumber has already been reset to null.
                                if (number != null) {
                                    val suoping = Intent(context, CallingActivity::class.java)
                                    suoping.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    suoping.putExtra("number", number)
                                    // The activity is started on the main thread; NEW_TASK is
                                    // needed because the receiver's context is not an activity.
                                    withContext(Dispatchers.Main) {
                                        context?.startActivity(suoping)
                                    }

                                }
                            }
                        }
                        // IDLE and OFFHOOK both close any showing CallingActivity; the two cases
                        // differ only in the offHook value they record.
                        TelephonyManager.EXTRA_STATE_IDLE -> {
                            offHook = false
                            CallingActivity.getInstance()?.finish()
                        }
                        TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                            offHook = true
                            CallingActivity.getInstance()?.finish()
                        }
                    }

                }
            }
        }
    }

    private var offHook = false
}
