package com.jalrotro.richway.wallpaper

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.WallpaperHostFragment.WallpaperType
import app.lorvalia.WallpaperHomeFragment
import app.lorvalia.WallpaperListFragment
import app.lorvalia.WallpaperRankingPageFragment
import app.lorvalia.WallpaperSearchFragment
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.ui.activity.SearchWallPaperActivity
import com.jalrotro.richway.ui.activity.TagsRecommendsActivity
import com.jalrotro.richway.ui.activity.WallpaperRankingActivity
import com.jalrotro.richway.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WallpaperListsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    /** The static tab's "Minimal" category shows its first page of 20, a load-more adds the last one, and then no more is asked. */
    @Test
    fun aCategoryListLoadsAndPages() {
        val home = openHome()
        home.findViewById<View>(R.id.tv_static_wallpaper).performClick()
        home.categoryList("Sea at dawn")
        home.window.decorView.find("Minimal")!!.performClick()
        val list = home.categoryList("Pattern 8")
        val fragment = home.shown(WallpaperHomeFragment::class.java)!!
        assertEquals(20, list.adapter!!.itemCount)
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.pullUp()
        waitUntil("the second page") { list.adapter!!.itemCount == 21 }
        refresh.pullUp()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("no more data", refresh.autoLoadMore())
        assertEquals(21, list.adapter!!.itemCount)
    }

    /** Tapping a static wallpaper opens the pager detail with the list and position; a dynamic one opens the video detail. */
    @Test
    fun tappingAnItemOpensItsDetail() {
        val home = openHome()
        home.findViewById<View>(R.id.tv_static_wallpaper).performClick()
        val list = home.categoryList("Pine hills")
        list.getChildAt(list.names().indexOf("Pine hills")).performClick()
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(com.jalrotro.richway.ui.activity.WallpaperDetailActivity::class.java.name, intent.component!!.className)
        val sent = intent.getParcelableArrayListExtra<StaticWallpaperListApi.Wallpaper>("exra.wallpaper.list")!!
        assertEquals("Pine hills", sent[intent.getIntExtra("exra.wallpaper.list.current.position", -1)].name)

        home.findViewById<View>(R.id.tv_dynamic_wallpaper).performClick()
        home.categoryList("Rain drops").getChildAt(0).performClick()
        val video: Intent = shadowOf(home).nextStartedActivity
        assertEquals(com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity::class.java.name, video.component!!.className)
    }

    /** The wallpaper tab shows the date of the rankings, which the type list's reply carries as its message. */
    @Test
    fun theLeaderboardDateComesFromTheReply() {
        val home = openHome()
        home.categoryList("Rain drops")
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        waitUntil("the date") { describe(home).contains("#tv_leaderboard_date \"$today\"") }
    }

    /** The search box from the wallpaper tab: "sea" finds the static "Sea at dawn"; the dynamic page, with no match, offers recommendations and hot words. */
    @Test
    fun searchShowsTheStandInsMatches() {
        val home = openHome()
        home.categoryList("Rain drops")
        home.findViewById<View>(R.id.lin_search).performClick()
        val search = Robolectric.buildActivity(SearchWallPaperActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil("the hot words") { describe(search).contains("\"sea\"") }
        search.binding.searchInput.setText("sea")
        search.binding.subtitleText.performClick()
        assertTrue(search.binding.footerBar.isShown)
        assertFalse(search.binding.contentLayout.isShown)
        assertEquals("sea", SettingStore.wallpaperSearchKey)
        waitUntil("the dynamic page's recommendations") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            search.shown(WallpaperSearchFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recycler_recommemd_view)?.names()?.isNotEmpty() == true
        }
        assertFalse(search.shown(WallpaperSearchFragment::class.java)!!.requireView().findViewById<View>(R.id.search_layout).isShown)
        search.binding.viewPager.currentItem = 1
        waitUntil("the static match") {
            search.shown(WallpaperSearchFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.names() == listOf("Sea at dawn")
        }
    }

    /** Searching with an empty box and no earlier word does nothing: no result pages are made. */
    @Test
    fun anEmptySearchIsIgnored() {
        StandIn.start()
        val search = Robolectric.buildActivity(SearchWallPaperActivity::class.java, SearchWallPaperActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get()
        search.binding.searchInput.setText("  ")
        search.binding.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, search.binding.viewPager.adapter)
        assertFalse(search.binding.footerBar.isShown)
    }

    /** The rankings from the wallpaper tab: the static "soaring" list (by downloads) puts the top three in the banner and numbers the rest from 4, in the stand-in's order. */
    @Test
    fun theRankingFollowsTheStandInsOrder() {
        val home = openHome()
        home.categoryList("Rain drops")
        home.findViewById<View>(R.id.con_recent).performClick()
        val ranking = Robolectric.buildActivity(WallpaperRankingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ranking.binding.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("the soaring tab") { ranking.window.decorView.find(ranking.getString(R.string.soar_ranking))?.also { it.performClick() } != null }
        var grid: RecyclerView? = null
        waitUntil("the static soaring grid") {
            grid = ranking.shown(WallpaperRankingPageFragment::class.java)?.takeIf { it.arguments!!.getInt(WallpaperRankingPageFragment.EXTRA_FRAMENT_WALLPAPER_RANKING_TYPEID) == 2 && it.arguments!!.getSerializable(WallpaperRankingPageFragment.EXTRA_FRAMENT_WALLPAPER_RANKING_TAB) == WallpaperType.STATIC_WALLPAPER }
                ?.view?.findViewById(R.id.recyclerView)
            describe(grid ?: return@waitUntil false).contains("Sky cat")
        }
        val rows = (0..3).map { grid!!.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { it.findViewById<TextView>(R.id.tv_index).text.toString() to it.findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("4" to "Sky cat", "5" to "Moon girl", "6" to "Grey lines", "7" to "Blue dot"), rows)
        val banner = describe(grid!!.parent as View)
        assertTrue(listOf("Sea at dawn", "Pine hills", "Desert road").all { banner.contains("\"$it\"") })
    }

    /** A tag chip on a static wallpaper's page opens that tag's wallpapers, on the static page, as the stand-in's search finds them. */
    @Test
    fun aTagShowsItsWallpapers() {
        val (detail, _) = openStaticDetail("Sea at dawn")
        detail.window.decorView.find("#sea")!!.row().performClick()
        val tags = Robolectric.buildActivity(TagsRecommendsActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitUntil("the static wallpapers tagged sea") {
            tags.shown(WallpaperListFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.names() == listOf("Sea at dawn")
        }
        assertTrue(describe(tags).contains("\"sea\""))
    }
}
