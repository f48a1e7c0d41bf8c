/*
 * Runs one clock cycle: it clears all pending callbacks so only one chain exists, sends message 0
 * to refresh the display, then queues ClockTickRunnable for 10 s later.
 */
package com.jalrotro.richway.ui.activity.charge

import android.os.Handler

class ClockTickStarter(
    private val handler: Handler,
    private val activity: ScreenActivity
) : Runnable {
    override fun run() {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(0)
        handler.postDelayed(ClockTickRunnable(activity), 10000L)
    }
}
