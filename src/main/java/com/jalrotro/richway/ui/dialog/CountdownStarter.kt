/*
 * Runs one countdown step: clears pending handler work, sends the tick message, and queues the
 * next step after 2000 ms.
 */
package com.jalrotro.richway.ui.dialog

import android.os.Handler

class CountdownStarter(
    private val handler: Handler,
    private val dialog: GetGiftDialog,
) : Runnable {
    override fun run() {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(0)
        handler.postDelayed(CountdownTick(dialog), 2000)
    }
}
