package com.jalrotro.richway.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.MineFragment
import app.fontlist.WallpaperHostFragment
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.SplashActivity
import com.jalrotro.richway.ui.fragment.FontFragment
import com.jalrotro.richway.ui.fragment.StatusBarHomeFragment
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun privacyButton(id: Int): View {
        val content = latestPopupContent()
        assertNotNull("the privacy dialog is shown", content)
        return content!!.findViewById(id)
    }

    /** A new user sees the privacy dialog; declining closes the page and stores no consent. */
    @Test
    fun firstStartShowsPrivacyAndDecliningFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        privacyButton(R.id.secondaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertFalse(SettingStore.privacyAgreed)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    /** Agreeing stores consent and, once the splash wait is over, opens the home screen with the stand-in's wallpapers. */
    @Test
    fun agreeingReachesHomeWithTheStandInsWallpapers() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        privacyButton(R.id.primaryButton).performClick()
        assertTrue(SettingStore.privacyAgreed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next: Intent? = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitUntil("the wallpaper list") {
            val host = home.supportFragmentManager.fragments.filterIsInstance<WallpaperHostFragment>().firstOrNull()
            val list = host?.view?.let { findList(it) }
            (list?.adapter?.itemCount ?: 0) > 0 && describe(home).contains("Nature")
        }
    }

    /** Each tab of the home screen shows its own fragment. */
    @Test
    fun eachTabOpensItsFragment() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs: List<Pair<Int, Class<*>>> = listOf(
            R.id.fontView to FontFragment::class.java,
            R.id.widgetView to StatusBarHomeFragment::class.java,
            R.id.mineView to MineFragment::class.java,
            R.id.wallpaperView to WallpaperHostFragment::class.java
        )
        for ((tab, type) in tabs) {
            home.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val tabTypes: List<Class<*>> = tabs.map { it.second }
            val tabFragments = home.supportFragmentManager.fragments.filter { it.javaClass in tabTypes }
            val shown = tabFragments.filter { !it.isHidden && it.isResumed }
            assertEquals(4, tabFragments.size)
            assertEquals(listOf<Class<*>>(type), shown.map { it.javaClass })
        }
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
