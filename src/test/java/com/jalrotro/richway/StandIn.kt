package com.jalrotro.richway

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Starts the stand-in backend once per JVM and points the app's base URL at it. */
object StandIn {
    private var port = 0

    fun start(): Int {
        if (port == 0) {
            port = Backend.start(0)
            System.setProperty("richway.api.url", "http://127.0.0.1:$port/en/v1.5.2/")
            System.setProperty("richway.phonearea.url", "http://127.0.0.1:$port/phonearea.php")
        }
        return port
    }
}

/** Runs the main looper until [done] holds: replies arrive on other threads and post back. */
fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
