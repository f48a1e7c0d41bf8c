package com.jalrotro.richway.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.AboutUsActivity
import com.jalrotro.richway.ui.activity.CopyrightActivity
import com.jalrotro.richway.ui.activity.CourseActivity
import com.jalrotro.richway.ui.activity.ShareActivity
import com.jalrotro.richway.ui.activity.SuggestActivity
import com.jalrotro.richway.ui.activity.WebActivity
import com.jalrotro.richway.ui.dialog.CopyrightDialog
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** A suggestion typed on the page the Mine tab opens reaches the stand-in with its contact; the page then closes. */
    @Test
    fun suggestionIsSent() {
        logIn(freshPhone())
        val (home, mine) = mineTab()
        mine.binding.footerLayout.performClick()
        val suggest = Robolectric.buildActivity(SuggestActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        assertEquals(View.GONE, suggest.binding.saveButton.visibility)
        val text = "More blue wallpapers " + System.nanoTime()
        suggest.binding.nameInput.setText(text)
        suggest.binding.contentInput.setText("qq 12345")
        idle()
        assertEquals("${text.length}/500", suggest.binding.countText.text.toString())
        suggest.binding.saveButton.performClick()
        waitUntil("the stored suggestion") { Backend.stored("feedback").any { it.get("feedback").asString == text } }
        val stored = Backend.stored("feedback").first { it.get("feedback").asString == text }
        assertEquals("qq 12345", stored.get("contact").asString)
        waitUntil("the thanks") { suggest.getString(R.string.suggest_success) in toasts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil("the page closing") { suggest.isFinishing }
    }

    /** About opens its three documents in the in-app web page, which loads the link it is given. */
    @Test
    fun aboutOpensItsDocumentsInTheWebPage() {
        val (home, mine) = mineTab()
        mine.binding.itemLayout.performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val links = listOf(about.binding.toolbarTitle, about.binding.toolbarRight, about.binding.toolbarTitle2).map {
            it.performClick()
            shadowOf(about).nextStartedActivity
        }
        assertEquals(listOf(WebActivity::class.java.name), links.map { it.component?.className }.distinct())
        val urls = links.map { it.getStringExtra("exra.load.url.key") }
        assertEquals(3, urls.distinct().size)
        val web = Robolectric.buildActivity(WebActivity::class.java, links[1]).setup().get()
        assertEquals(urls[1], shadowOf(web.binding.webView).lastLoadedUrl)
        web.binding.moreIcon.performClick()
        assertTrue(web.isFinishing)
    }

    /** The screens nothing starts work from their intents; the copyright notice dialog names the author and links the terms. */
    @Test
    fun noticeAndGuideScreensShowTheirContent() {
        val copyright = Robolectric.buildActivity(CopyrightActivity::class.java).setup().get()
        assertTrue(copyright.binding.titleText.text.startsWith(copyright.disclaimerText.take(10)))
        val share = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        share.binding.iconOne.performClick()
        assertTrue(share.isFinishing)
        val course = Robolectric.buildActivity(CourseActivity::class.java, Intent().putExtra("type", 2)).setup().get()
        assertEquals(R.drawable.direction_p3, shadowOf(course.binding.image.drawable).createdFromResId)

        CopyrightDialog(copyright, "Ada").showPopupWindow()
        idle()
        val message = latestPopupContent()!!.findViewById<TextView>(R.id.message)
        assertTrue(message.text.contains("Ada"))
        assertNotNull(message.movementMethod)
    }

    /** "Call us" shows its dialog, whose button tries to open the group chat with the configured group. */
    @Test
    fun callUsOpensTheGroupChat() {
        val (home, mine) = mineTab()
        mine.binding.panelLayout.performClick()
        idle()
        latestPopupContent()!!.findViewById<View>(R.id.call_button).performClick()
        assertEquals("mqqopensdkapi", shadowOf(home).nextStartedActivity?.data?.scheme)
    }
}
