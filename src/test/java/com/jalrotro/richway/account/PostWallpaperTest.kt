package com.jalrotro.richway.account

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.fontlist.MineFragment
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.PostWallpaperActivity
import com.jalrotro.richway.waitUntil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PostWallpaperTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun pick(screen: PostWallpaperActivity, file: File, mime: String) {
        tapPicker(screen.binding.avatarShape)
        val picker = shadowOf(screen).nextStartedActivityForResult
        val media = LocalMedia().apply { realPath = file.path; path = file.path; mimeType = mime }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /** The Mine tab's "post a wallpaper": a picked, named image is uploaded; the stand-in keeps the file and the wallpaper. */
    @Test
    fun pickedImageIsUploadedAndKept() {
        logIn(freshPhone())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mineView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().binding.menuLayout.performClick()
        val post = Robolectric.buildActivity(PostWallpaperActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val image = File(RuntimeEnvironment.getApplication().cacheDir, "sunset.png")
        image.outputStream().use { Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(post, image, "image/png")
        assertEquals(View.VISIBLE, post.binding.backImage.visibility)
        val name = "Sunset " + System.nanoTime()
        post.binding.searchInput.setText(name)
        post.binding.subtitleText.performClick()

        waitUntil("the stored wallpaper") { Backend.stored("wallpaper").any { it.get("name").asString == name } }
        val stored = Backend.stored("wallpaper").first { it.get("name").asString == name }
        assertEquals(1, stored.get("type").asInt)
        assertTrue(URL(stored.get("url").asString).readBytes().contentEquals(image.readBytes()))
        waitUntil("the page closing") { post.getString(R.string.upload_success) in toasts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(post.isFinishing)
    }

    /** A picked video goes up as type 2; clearing the pick leaves nothing to send. */
    @Test
    fun videoIsSentAsType2AndAClearedPickSendsNothing() {
        logIn(freshPhone())
        val post = Robolectric.buildActivity(PostWallpaperActivity::class.java).setup().get()
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "waves.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        pick(post, video, "video/mp4")
        post.binding.backImage.performClick()
        post.binding.searchInput.setText("nothing")
        post.binding.subtitleText.performClick()
        pick(post, video, "video/mp4")
        val name = "Waves " + System.nanoTime()
        post.binding.searchInput.setText(name)
        post.binding.subtitleText.performClick()
        waitUntil("the stored video") { Backend.stored("wallpaper").any { it.get("name").asString == name } }
        assertEquals(2, Backend.stored("wallpaper").first { it.get("name").asString == name }.get("type").asInt)
        assertTrue(Backend.stored("wallpaper").none { it.get("name").asString == "nothing" })
    }

    /** An image picked after a video takes its place: only the image goes up. */
    @Test
    fun imagePickedAfterAVideoIsSentAlone() {
        logIn(freshPhone())
        val post = Robolectric.buildActivity(PostWallpaperActivity::class.java).setup().get()
        val cache = RuntimeEnvironment.getApplication().cacheDir
        val video = File(cache, "waves.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val image = File(cache, "sunset.png")
        image.outputStream().use { Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(post, video, "video/mp4")
        pick(post, image, "image/png")
        val name = "Sunset " + System.nanoTime()
        post.binding.searchInput.setText(name)
        post.binding.subtitleText.performClick()
        waitUntil("the page closing") { post.getString(R.string.upload_success) in toasts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(1), Backend.stored("wallpaper").filter { it.get("name").asString == name }.map { it.get("type").asInt })
    }
}
