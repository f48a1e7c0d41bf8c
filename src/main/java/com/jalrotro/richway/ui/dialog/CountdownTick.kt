/*
 * Runnable that continues the dialog's countdown loop by calling scheduleCountdown.
 */
package com.jalrotro.richway.ui.dialog

class CountdownTick(private val dialog: GetGiftDialog) : Runnable {
    override fun run() {
        dialog.scheduleCountdown()
    }
}
