/*
 * Suspends the caller for 300 milliseconds without blocking its thread.
 */
package com.jalrotro.richway.ui.activity

import kotlinx.coroutines.delay

internal suspend fun DelayCoroutine() {
    delay(300)
}
