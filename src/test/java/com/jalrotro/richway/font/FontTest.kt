package com.jalrotro.richway.font

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.FontListFragment
import app.fontlist.FontRecommendFragment
import app.list.FontListAdapter
import app.preload.PreloadManager
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.ui.activity.FontDetailActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.SearchActivity
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Fonts: the font tab's pages, search, and the way to a font's detail. */
@RunWith(RobolectricTestRunner::class)
class FontTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    /** Home with the font tab shown, after the start's preload of the font types. */
    private fun fontTab(): HomeActivity {
        PreloadManager.loadFontTypes()
        waitUntil("the font types") { PreloadManager.fontTypes.isNotEmpty() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.fontView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun fonts(fragment: Fragment): List<com.jalrotro.richway.net.model.Font> =
        ((fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? FontListAdapter)?.items).orEmpty()

    /** The recommend page lists each category with its fonts; a tab tap pages that type's fonts. */
    @Test
    fun fontTabListsTheStandInsFontsByType() {
        val home = fontTab()
        val recommend = home.supportFragmentManager.fragments.filterIsInstance<FontRecommendFragment>().single()
        waitUntil("the recommend page") { fonts(recommend).isNotEmpty() }
        assertEquals(listOf("Handwriting", "Cartoon", "Serif"), fonts(recommend).filter { it.id == -999 }.map { it.name })
        assertEquals(listOf("Brush script", "Quick notes", "Ink hand"), fonts(recommend).drop(1).take(3).map { it.name })

        findText(home.window.decorView, "Cartoon")!!.performClick()
        val cartoon = home.supportFragmentManager.fragments.filterIsInstance<FontListFragment>()
            .single { it.arguments?.getInt("exra.frament.font.fontid") == 2 }
        waitUntil("the cartoon fonts") { cartoon.isResumed && fonts(cartoon).isNotEmpty() }
        assertEquals(listOf("Round kids", "Bubble pop"), fonts(cartoon).map { it.name })
        assertTrue(describe(cartoon.requireView()).contains("Bubble pop"))

        cartoon.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(FontDetailActivity::class.java.name, detail.component?.className)
        assertEquals(4, detail.getIntExtra("exra.font_id", 0))
    }

    /** The search box of the font tab opens the search, which finds the stand-in's fonts by name. */
    @Test
    fun searchFindsTheStandInsFonts() {
        val home = fontTab()
        home.findViewById<View>(R.id.searchView).performClick()
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        waitUntil("the search recommendations") { describe(search).contains("Brush script") }

        search.binding.searchEdit.setText("note")
        search.binding.searchButton.performClick()
        val hot = search.binding.hotList
        waitUntil("the results") { (hot.adapter as? FontListAdapter)?.items?.isNotEmpty() == true }
        assertEquals(listOf("Quick notes"), (hot.adapter as FontListAdapter).items.map { it.name })
        assertEquals(setOf("note"), app.preload.SettingStore.searchTags)
    }

    /** The font tab's guide button shows the install steps, whose action opens the phone's theme store. */
    @Test
    fun guideButtonShowsTheInstallStepsAndOpensTheThemeStore() {
        Look.brand("HUAWEI")
        val home = fontTab()
        home.findViewById<View>(R.id.tv_guide).performClick()
        val guide = com.jalrotro.richway.latestPopupContent()!!
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(describe(guide).contains(home.getString(R.string.font_guide_content1)))
        findText(guide, home.getString(R.string.go_theme_store_install))!!.performClick()
        assertTrue(shadowOf(home).nextStartedActivity.component!!.className.endsWith(".ThemeResourceTabActivity"))
    }

    private fun findText(root: View, text: String) = Look.findText(root, text)
}
