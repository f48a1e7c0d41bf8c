package com.jalrotro.richway.device

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.preload.PreloadManager
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.SexActivity
import com.jalrotro.richway.ui.activity.TagSelActivity
import com.jalrotro.richway.waitUntil
import com.google.gson.JsonObject
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** A new user, registered with the stand-in as the app does at its first start, on a phone whose network is up. */
    @Before
    fun newUser() {
        val network = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        PreloadManager.register()
        waitUntil("registration") { SettingStore.userId > 0 }
    }

    private fun storedForMe(kind: String): JsonObject? =
        Backend.stored(kind).lastOrNull { it.get("user").asInt == SettingStore.userId }

    /** Choosing "female" on the first-start gender screen sends it to the server, keeps it, and goes on to the home screen. */
    @Test
    fun sexChoiceReachesTheServer() {
        val screen = Robolectric.buildActivity(SexActivity::class.java, SexActivity.createIntent(app, 0)).setup().get()
        screen.binding.femaleView.performClick()
        screen.binding.confirmButton.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(screen.isFinishing)
        assertEquals(2, AppConfig.getSexPreference())
        waitUntil("the choice at the server") { storedForMe("updateInfo") != null }
        assertEquals(0, storedForMe("updateInfo")!!.get("sexPreference").asInt)
    }

    /** Up to three tags are picked from the server's list; the choice reaches the server and the screen closes. */
    @Test
    fun tagChoicesReachTheServer() {
        val screen = Robolectric.buildActivity(TagSelActivity::class.java).setup().get()
        waitUntil("the tags") { screen.binding.tags.childCount > 0 }
        val tags = screen.binding.tags
        for (i in 0..3) tags.getChildAt(i).performClick()
        assertEquals("3/3", screen.binding.views.text.toString())
        // The tapped tag itself shows the order it was picked in.
        assertEquals(R.drawable.sel_woman_bg, shadowOf(tags.getChildAt(1).background).createdFromResId)
        screen.binding.subtitle.performClick()
        waitUntil("the tags at the server") { storedForMe("tags") != null }
        assertEquals(listOf("Scenery", "Anime", "Cute"), storedForMe("tags")!!.getAsJsonArray("titles").map { it.asString })
        waitUntil("the screen closes") { screen.isFinishing }
    }

    /** Without a choice, or without a network, confirming keeps the gender screen and sends nothing. */
    @Test
    fun sexConfirmNeedsAChoiceAndANetwork() {
        val screen = Robolectric.buildActivity(SexActivity::class.java, SexActivity.createIntent(app, 0)).setup().get()
        screen.binding.confirmButton.performClick()
        assertFalse(screen.isFinishing)
        screen.binding.maleView.performClick()
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        screen.binding.confirmButton.performClick()
        assertFalse(screen.isFinishing)
        Thread.sleep(300)
        assertNull(storedForMe("updateInfo"))
    }

    /** Picking a gender on the tag screen clears the picked tags; the gender is what is sent. */
    @Test
    fun genderPickClearsTheTagsAndIsSentInstead() {
        val screen = Robolectric.buildActivity(TagSelActivity::class.java).setup().get()
        waitUntil("the tags") { screen.binding.tags.childCount > 0 }
        screen.binding.tags.getChildAt(0).performClick()
        screen.binding.footer.performClick()
        assertEquals("", screen.binding.views.text.toString())
        screen.binding.subtitle.performClick()
        waitUntil("the choice at the server") { storedForMe("tags") != null }
        assertEquals(1, storedForMe("tags")!!.get("sexPreference").asInt)
        assertEquals(0, storedForMe("tags")!!.getAsJsonArray("titles").size())
    }
}
