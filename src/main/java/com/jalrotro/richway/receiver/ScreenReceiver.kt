/*
 * Ties the charging screen to display state: screen off closes any ScreenActivity. On Android O
 * and later, screen on reopens it, passing isFixed true, when the device is charging.
 */
package com.jalrotro.richway.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import com.jalrotro.richway.App
import com.jalrotro.richway.ui.activity.charge.ScreenActivity

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("needCharge", intent?.action.toString())
        when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> {
                ScreenActivity.getInstance()?.finish()
            }
            Intent.ACTION_SCREEN_ON -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (isCharging()) {
                        ChargingReceiver.showChargeScreen(App.context, true)
                    }
                }
            }
        }


    }

    companion object {
        fun isCharging(): Boolean {
            val batteryStatus: Intent =
                App.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!

            // EXTRA_PLUGGED is 0 on battery and non-zero for AC, USB or wireless; a missing extra
            // defaults to -1, which also counts as charging.
            return batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) != 0
        }
    }
}
