package com.jalrotro.richway.social

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemWallpaperBinding
import app.fontlist.WallpaperHostFragment
import app.list.CoupleWallpaperAdapter
import app.preload.SettingStore
import app.wallpaper.WallpaperNetwork
import app.wallpaper.love.LoveWallpaperAdapter
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperLoverDetailActivity
import com.jalrotro.richway.describe
import com.jalrotro.richway.device.playableVideos
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.LoverWallpaperDetailActivity
import com.jalrotro.richway.ui.activity.WallpaperLoverListActivity
import com.jalrotro.richway.ui.fragment.wallpaper.WallpaperLoverVideoDetailFragment
import com.jalrotro.richway.ui.fragment.wallpaper.WallpaperTabFragment
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoupleWallpaperTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    /** The couple list the wallpaper tab opens, loaded from the stand-in. */
    private fun coupleList(): WallpaperLoverListActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<WallpaperHostFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<WallpaperTabFragment>().first { it.isResumed }
        tab.binding.containerLeft.performClick()
        val list = Robolectric.buildActivity(WallpaperLoverListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil("the couple list") { (list.binding.recyclerView.adapter?.itemCount ?: 0) == 4 }
        return list
    }

    /** Clicks image [id] of row [row] and returns the detail intent the list launches. */
    private fun open(list: WallpaperLoverListActivity, row: Int, id: Int): Intent {
        list.binding.recyclerView.scrollToPosition(row)
        shadowOf(Looper.getMainLooper()).idle()
        list.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
        return shadowOf(list).nextStartedActivityForResult.intent
    }

    /** A picture pair opens in the pager at the tapped picture, both pictures of the pair in it. */
    @Test
    fun openAPictureCouple() {
        val list = coupleList()
        val intent = open(list, 0, R.id.image2)
        assertEquals(LoverWallpaperDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(LoverWallpaperDetailActivity::class.java, intent).setup().get()
        waitUntil("the pair") { describe(detail).let { "Sun and moon 1" in it && "Sun and moon 2" in it } }
        assertEquals(1, detail.binding.pager.currentItem)
    }

    /** A row that showed a pair without a download count shows the count of the pair bound to it next. */
    @Test
    fun aRowShowsTheCountAgainAfterAPairWithoutOne() {
        val list = coupleList()
        val adapter = list.binding.recyclerView.adapter as CoupleWallpaperAdapter
        val pairs = adapter.items.toList()
        adapter.submitList(listOf(pairs[0].copy(downloadNum = null)))
        shadowOf(Looper.getMainLooper()).idle()
        adapter.submitList(pairs)
        shadowOf(Looper.getMainLooper()).idle()
        val count = list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_download_num)
        assertEquals(View.VISIBLE, count.visibility)
    }

    /** A video pair opens in the vertical player at the tapped video. */
    @Test
    fun openAVideoCouple() {
        val list = coupleList()
        val intent = open(list, 3, R.id.image)
        assertEquals(WallpaperLoverDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(WallpaperLoverDetailActivity::class.java, intent).setup().get()
        waitUntil("the video pair") { detail.findViewById<TextView>(R.id.tv_name)?.text?.startsWith("Dancing pair") == true }
        assertEquals(listOf(401, 402), WallpaperLoverDetailActivity.getWallpaperList().map { it.id })
    }

    /** Once a video pair plays, both of its videos are fetched, each under its own id. */
    @Test
    fun aPlayingVideoPairFetchesBothVideos() {
        SettingStore.detailMap.videoPath.keys.removeAll(listOf(401, 402)) // the map outlives a test in this JVM
        playableVideos()
        Robolectric.buildActivity(WallpaperLoverDetailActivity::class.java, open(coupleList(), 3, R.id.image)).setup()
        waitUntil("both videos of the pair") { SettingStore.detailMap.videoPath.keys.containsAll(listOf(401, 402)) }
    }

    /** Opening a video pair's page, as the collect list does, leaves the live wallpaper set before as it is. */
    @Test
    fun openingAVideoPairKeepsTheSetLiveWallpaper() {
        SettingStore.videoWallPaperUrl = "/data/video/mine.mp4"
        val pair = LoverWallpaperListApi.LoverWallpaperItem(401, "/files/dynamic/1.png", "Bo", "/files/video/clip.mp4", false, "Dancing pair 1", 2)
        val intent = LoverWallpaperDetailActivity.createIntent(RuntimeEnvironment.getApplication(), arrayListOf(pair), 2, 0)
        val detail = Robolectric.buildActivity(LoverWallpaperDetailActivity::class.java, intent).setup().get()
        waitUntil("the pair's page") {
            detail.supportFragmentManager.fragments.filterIsInstance<WallpaperLoverVideoDetailFragment>().any { it.isResumed }
        }
        assertEquals("/data/video/mine.mp4", SettingStore.videoWallPaperUrl)
    }

    /** A video picture the user collected earlier shows as collected on its page. */
    @Test
    fun aCollectedVideoPictureShowsCollected() {
        SettingStore.autoShowWallpaperCopyrightDialog = true // a user who has seen the copyright notice
        WallpaperNetwork.reportWallpaperAction(coupleList(), 401, 3, 3)
        val sent = System.currentTimeMillis()
        waitUntil("the stand-in to take the collect") { System.currentTimeMillis() - sent > 1000 }
        SettingStore.detailMap.collectInfo.remove(401) // the map outlives a test in this JVM
        val detail = Robolectric.buildActivity(WallpaperLoverDetailActivity::class.java, open(coupleList(), 3, R.id.image)).setup().get()
        val rows = detail.findViewById<RecyclerView>(R.id.list_player_recyclerview)
        var page: ItemWallpaperBinding? = null
        waitUntil("the video pair's page") {
            page = (rows.findViewHolderForLayoutPosition(0) as? LoveWallpaperAdapter.BindingHolder)?.viewBinding
            page?.collectButton?.compoundDrawables?.get(1) != null
        }
        assertEquals(R.drawable.baseline_favorite_p80_24, shadowOf(page!!.collectButton.compoundDrawables[1]).createdFromResId)
    }

    /** The call tab on a video pair's page shows the call-show layout: its own tab hidden, the wallpaper tab offered. */
    @Test
    fun theCallTabShowsTheCallLayout() {
        SettingStore.autoShowWallpaperCopyrightDialog = true // a user who has seen the copyright notice
        val detail = Robolectric.buildActivity(WallpaperLoverDetailActivity::class.java, open(coupleList(), 3, R.id.image)).setup().get()
        val rows = detail.findViewById<RecyclerView>(R.id.list_player_recyclerview)
        fun row() = (rows.findViewHolderForLayoutPosition(0) as? LoveWallpaperAdapter.BindingHolder)?.viewBinding
        waitUntil("the video pair's page") { row()?.tabCall?.visibility == View.VISIBLE }
        try {
            row()!!.tabCall.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val page: ItemWallpaperBinding = row()!!
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(page.tabCall.visibility, page.tabWallpaper.visibility))
        } finally {
            WallpaperLoverDetailActivity.setWallpaperType(LoveWallpaperAdapter.TYPE_ITEM) // the type outlives a test in this JVM
        }
    }
}
