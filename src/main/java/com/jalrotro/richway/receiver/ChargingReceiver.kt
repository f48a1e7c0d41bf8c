/*
 * Shows the charging ScreenActivity when power is connected and closes it when power is removed.
 * showChargeScreen is also called from ScreenReceiver. It returns early when
 * SettingStore.needCharge is false, or when the orSet option is on and the device is in landscape.
 * Otherwise it starts ScreenActivity with an IS_FIXED extra.
 */
package com.jalrotro.richway.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.preload.SettingStore
import com.jalrotro.richway.App
import com.jalrotro.richway.ui.activity.charge.ScreenActivity

class ChargingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("needCharge", intent?.action.toString())
        when(intent?.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                val km = context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // isFixed is whether the keyguard is locked at plug-in time; the screen is
                // launched with App.context, not the receiver's context.
                showChargeScreen(App.context, km.isKeyguardLocked)
            }
            Intent.ACTION_POWER_DISCONNECTED -> {
                ScreenActivity.getInstance()?.let {
                    it.finish()
                }
            }
        }
    }

    companion object {
        fun showChargeScreen(context: Context?, isFixed: Boolean) {
            val prefs = SettingStore
            Log.d("needCharge", prefs.needCharge.toString())
            if (!prefs.needCharge) {
                return
            }

            //自动横屏
            if (prefs.chargeSetting.orSet&& ScreenActivity.isLandscape(context!!)) {
                return
            }

            val intent = Intent(context, ScreenActivity::class.java).apply {
                putExtra("IS_FIXED", isFixed)
                // NEW_TASK is required because the context passed in may be the application
                // context rather than an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context!!.startActivity(intent)
        }
    }
}
