package com.jalrotro.richway.device

import android.media.MediaPlayer
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalrotro.richway.service.LockScreenService
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Starts LockScreenService the way the app does (LockScreenService.start()) and lets the host create it. */
fun startLockScreenService(): LockScreenService {
    LockScreenService.start()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    assertNotNull("LockScreenService was started", intent)
    val service = Robolectric.buildService(LockScreenService::class.java, intent).create().startCommand(0, 1).get()
    assertNotNull("it runs in the foreground", shadowOf(service).lastForegroundNotification)
    return service
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The host creates the surface of a SurfaceView, as a window would once it is laid out. */
fun createSurface(view: SurfaceView) {
    val holder = shadowOf(view).fakeSurfaceHolder
    holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
    idle()
}

/** The first view under [root] whose text is [text]. */
fun View.withText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** The host can play any video; the list fills with the players the app makes, to see what they play. */
fun playableVideos(): List<MediaPlayer> {
    val created = mutableListOf<MediaPlayer>()
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    ShadowMediaPlayer.setCreateListener { player, _ -> created += player }
    return created
}
