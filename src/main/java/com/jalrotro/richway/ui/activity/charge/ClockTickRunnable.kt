/*
 * Delayed step of the clock loop, which calls back into ScreenActivity's scheduleClockTick.
 */
package com.jalrotro.richway.ui.activity.charge

class ClockTickRunnable(
    private val activity: ScreenActivity
) : Runnable {
    override fun run() {
        ScreenActivity.onClockTick(activity)
    }
}
