/*
 * Runs one percent step: it clears all pending work so only one chain exists, sends message 0 to
 * advance the fraction, then queues PercentStepRunnable for 1 s later.
 */
package com.jalrotro.richway.ui.activity.charge

import android.os.Handler

class PercentTickStarter(
    private val handler: Handler,
    private val activity: ScreenActivity
) : Runnable {
    override fun run() {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(0)
        handler.postDelayed(PercentStepRunnable(activity), 1000L)
    }
}
