/*
 * Next step of the percent loop, which calls startPercentTicker on the activity again.
 */
package com.jalrotro.richway.ui.activity.charge

class PercentStepRunnable(private val activity: ScreenActivity) : Runnable {
    override fun run() {
        activity.startPercentTicker()
    }
}
