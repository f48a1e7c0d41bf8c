package com.jalrotro.richway.wallpaper

import android.Manifest
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.media.MediaPlayer
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.ClickGuard
import app.ads.FileTools
import app.binding.ItemWallpaperBinding
import app.list.WallpaperCollectAdapter
import app.list.WallpaperListAdapter
import app.lorvalia.AppSkinDetailFragment
import app.lorvalia.CallingDetailFragment
import app.lorvalia.Wallpaper3DDetailFragment
import app.lorvalia.WallpaperCollectFragment
import app.lorvalia.WallpaperStaticDetailFragment
import app.lorvalia.WallpaperVideoDetailFragment
import app.preload.SettingStore
import app.wallpaper.WallpaperNetwork
import app.wallpaper.love.AliyunRecyclerViewAdapter
import chargedetail.ChargeDetailFragment
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.a_refactoring.wallpaper.WallpaperDetailActivity as RefactoredDetail
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.service.DoubleVideoWallPaperService
import com.jalrotro.richway.service.ThreeDWallPaperService
import com.jalrotro.richway.service.VideoWallPaperService
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperManagerShadow::class])
class WallpaperDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    /** Opens the video list detail at the dynamic wallpaper [name] of the home screen's category [category]; returns it and the row shown. */
    private fun openVideoDetail(category: String, name: String): Pair<RefactoredDetail, ItemWallpaperBinding> {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val home = openHome()
        home.categoryList("Rain drops")
        home.window.decorView.find(category)!!.performClick()
        val list = home.categoryList(name)
        list.getChildAt(list.names().indexOf(name)).performClick()
        val detail = Robolectric.buildActivity(RefactoredDetail::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        var row: ItemWallpaperBinding? = null
        waitUntil("the page of $name") {
            row = (detail.findViewById<RecyclerView>(R.id.list_player_recyclerview)?.findViewHolderForLayoutPosition(0) as? AliyunRecyclerViewAdapter.WallpaperViewHolder)?.viewBinding
            row != null
        }
        return detail to row!!
    }

    /** Taps a page's "use" view after a user's pause, takes the ad path of the member-or-ad dialog, and returns the live-wallpaper picker the page then opens. */
    private fun useThroughTheAd(detail: FragmentActivity, use: View): Intent {
        ClickGuard.lastClickTime = 0
        use.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        latestPopupContent()!!.findViewById<View>(R.id.dialog_ad_btn).performClick()
        waitUntil("the live-wallpaper picker") { shadowOf(detail).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        return picker
    }

    /** The service class the picker offers. */
    private fun Intent.service() = getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className

    /** Runs [service]'s engine as the wallpaper host would, on an upright surface, and returns what its player plays. */
    private fun playedBy(service: Class<out WallpaperService>): DataSource {
        val played = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> played += player }
        val engine = Robolectric.buildService(service).create().get().onCreateEngine()
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onSurfaceChanged(engine.surfaceHolder, 0, 1080, 1920)
        waitUntil("the engine to play") { played.any { it.isPlaying } }
        return shadowOf(played.single { it.isPlaying }).dataSource
    }

    /** The dynamic wallpaper [name] as the home screen's first category holds it. */
    private fun homeVideo(name: String): StaticWallpaperListApi.Wallpaper =
        (openHome().categoryList(name).adapter as WallpaperListAdapter).items.first { it.name == name }

    /** Opens the detail pager on [wallpaper] alone, as a list of one entry, and returns its page of [type]. */
    private fun <T : Fragment> openPage(wallpaper: StaticWallpaperListApi.Wallpaper, type: Class<T>): Pair<WallpaperDetailActivity, T> {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val intent = WallpaperDetailActivity.createIntent(RuntimeEnvironment.getApplication(), arrayListOf(wallpaper), 0, WallpaperDetailActivity.ListSource.HOMELIST)
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()
        var page: T? = null
        waitUntil("the ${type.simpleName} page") { page = detail.shown(type); page != null }
        return detail to page!!
    }

    private fun openVideoPage(wallpaper: StaticWallpaperListApi.Wallpaper) = openPage(wallpaper, WallpaperVideoDetailFragment::class.java)

    /** An app skin that comes with an empty clip list opens, and its charge card keeps the user on the page rather than crash. */
    @Test
    fun anAppSkinWithAnEmptyClipListOpensAndItsCardStaysPut() {
        val skin = homeVideo("Rain drops").copy(id = 99, type = 4, dynamicWallpaperList = emptyList())
        val (detail, page) = openPage(skin, AppSkinDetailFragment::class.java)
        page.binding.cardEight.performClick()
        assertEquals(null, shadowOf(detail).peekNextStartedActivity())
    }

    /** A video that comes without its clip list still opens, and its charge-animation card still leads on. */
    @Test
    fun aVideoWithoutItsClipListOpensAndItsCardLeadsOn() {
        val rain = homeVideo("Rain drops")
        val (detail, page) = openVideoPage(rain.copy(id = 99, dynamicWallpaperList = null))
        page.binding.cardEight.performClick()
        assertEquals(RefactoredDetail::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /** After "use" downloaded a video and opened the picker, a later "download" of it only saves the file: no picker opens again. */
    @Test
    fun aLaterDownloadOfAVideoOpensNoPicker() {
        val (detail, page) = openVideoPage(homeVideo("Rain drops"))
        useThroughTheAd(detail, page.binding.shapeButton)
        ClickGuard.lastClickTime = 0
        page.binding.textTen.performClick()
        latestPopupContent()!!.findViewById<View>(R.id.dialog_ad_btn).performClick()
        val tapped = System.currentTimeMillis()
        waitUntil("the download to be saved") { page.binding.circleProgress.visibility == View.GONE && System.currentTimeMillis() - tapped > 1500 }
        assertEquals(null, shadowOf(detail).peekNextStartedActivityForResult())
    }

    /** Collecting a wallpaper on its page puts it in "my wallpapers", and tapping it there opens its detail again. */
    @Test
    fun aCollectedWallpaperIsInTheCollectList() {
        val (_, page) = openStaticDetail("Sea at dawn")
        SettingStore.detailMap.collectInfo.remove(1) // the map outlives a test in this JVM
        page.binding.textNine.performClick()
        waitUntil("the stand-in to take the collect") { SettingStore.detailMap.collectInfo[1] == true }
        val mine = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java,
            MyFontAndWidgetActivity.createIntent(RuntimeEnvironment.getApplication(), MyFontAndWidgetActivity.OpenType.TO_MY_WALLPAPER)).setup().get()
        var list: RecyclerView? = null
        waitUntil("the collect list") {
            list = mine.shown(WallpaperCollectFragment::class.java)?.view?.findViewById(R.id.content_list)
            list?.let { describe(it).contains("Sea at dawn") } == true
        }
        list!!.getChildAt(0).tapped()!!.performClick()
        waitUntil("the detail to open") { shadowOf(mine).peekNextStartedActivity() != null }
        assertEquals(WallpaperDetailActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
    }

    /** A non-member's download goes through the member-or-ad dialog; the ad path (no ad to show) downloads the image into the app's album folder. */
    @Test
    fun aDownloadLandsAFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO", Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (_, page) = openStaticDetail("Pine hills")
        val folder = File(FileTools.ensureImageDir())
        val before = folder.listFiles()!!.size
        page.binding.textTen.performClick()
        latestPopupContent()!!.findViewById<View>(R.id.dialog_ad_btn).performClick()
        waitUntil("the downloaded file") { folder.listFiles()!!.size > before && page.downloadTask == null }
        val file = folder.listFiles()!!.maxByOrNull { it.lastModified() }!!
        assertTrue(file.name.endsWith("2.png"))
        assertEquals(74L, file.length())
    }

    /** "Use" on a static wallpaper, through the ad path, asks home or lock screen and sets the bitmap through WallpaperManager. */
    @Test
    fun settingAStaticWallpaperReachesWallpaperManager() {
        val (detail, page) = openStaticDetail("Sea at dawn")
        waitUntil("the image") { page.binding.imageFour.drawable != null }
        page.binding.shapeButton.performClick()
        latestPopupContent()!!.findViewById<View>(R.id.dialog_ad_btn).performClick()
        ClickGuard.lastClickTime = 0 // a user's pause: the success dialog is not shown within 500 ms of the last tap
        latestPopupContent()!!.findViewById<View>(R.id.dialog_setting_desktop).performClick()
        waitUntil("the wallpaper to be set") { WallpaperManagerShadow.set[WallpaperManager.FLAG_SYSTEM] != null }
        assertEquals(null, WallpaperManagerShadow.set[WallpaperManager.FLAG_LOCK])
        waitUntil("the first-set dialog") { latestPopupContent()?.findViewById<View>(R.id.bt_down) != null }
    }

    /** A dynamic wallpaper opens in the vertical video list, whose player plays its clip: the cover gives way once the first frame is drawn. */
    @Test
    fun aVideoWallpaperPlaysInItsDetail() {
        val played = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> played += player }
        val (_, row) = openVideoDetail("Nature", "Rain drops")
        waitUntil("the clip to play") { row.imgPre.visibility == View.GONE && played.any { it.isPlaying } }
        assertEquals(DataSource.toDataSource("http://127.0.0.1:${StandIn.start()}/files/video/clip.mp4"), shadowOf(played.first { it.isPlaying }).dataSource)
    }

    /** "Set" on a video, through the ad path, downloads the clip and opens the live-wallpaper picker on the video service, whose engine then plays that file. */
    @Test
    fun aVideoWallpaperIsSetAndItsEnginePlaysTheFile() {
        val (detail, row) = openVideoDetail("Nature", "Rain drops")
        assertEquals(VideoWallPaperService::class.java.name, useThroughTheAd(detail, row.tvSetWallpaper).service())
        val chosen = File(SettingStore.videoWallPaperUrl)
        assertEquals(1446L, chosen.length())
        assertEquals(DataSource.toDataSource(chosen.path), playedBy(VideoWallPaperService::class.java))
    }

    /** A new user picks the charge tab on a video's page and sets it through the ad path: the clip becomes the charging animation. */
    @Test
    fun aVideoIsSetAsTheChargingAnimation() {
        SettingStore.alertWindow = 1
        SettingStore.autoStart = 1
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        val (_, row) = openVideoDetail("Nature", "Rain drops")
        row.tabCharge.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ClickGuard.lastClickTime = 0
        row.tvSetWallpaper.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        latestPopupContent()!!.findViewById<View>(R.id.dialog_ad_btn).performClick()
        waitUntil("the downloaded clip stored as the charging animation") {
            SettingStore.needCharge && SettingStore.chargeSetting.needCharge && File(SettingStore.chargeSetting.chargingPath ?: "").length() == 1446L
        }
    }

    /** Each kind in the collect list opens its own page in the detail pager: video, app skin, charge animation, call show. */
    @Test
    fun eachCollectedKindOpensItsDetailPage() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        openHome()
        val kinds = listOf(
            Triple(2, "Rain drops", WallpaperVideoDetailFragment::class.java), Triple(4, "Chat bubbles", AppSkinDetailFragment::class.java),
            Triple(5, "Battery wave", ChargeDetailFragment::class.java), Triple(6, "Ring of light", CallingDetailFragment::class.java))
        val intent = MyFontAndWidgetActivity.createIntent(RuntimeEnvironment.getApplication(), MyFontAndWidgetActivity.OpenType.TO_MY_WALLPAPER)
        val collector = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java, intent).setup().get()
        kinds.forEach { (type, _, _) -> WallpaperNetwork.reportWallpaperAction(collector, 1, type, 3) }
        val sent = System.currentTimeMillis()
        waitUntil("the collects to be stored") { System.currentTimeMillis() - sent > 1000 }
        for ((_, name, page) in kinds) {
            val mine = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java, intent).setup().get()
            var row: View? = null
            waitUntil("$name in the collect list") {
                val list = mine.shown(WallpaperCollectFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.content_list)
                val at = (list?.adapter as? WallpaperCollectAdapter)?.items?.indexOfFirst { it.name == name } ?: -1
                if (at >= 0) list!!.scrollToPosition(at)
                row = list?.findViewHolderForAdapterPosition(at)?.itemView
                row != null && describe(row!!).contains("\"$name\"")
            }
            row!!.tapped()!!.performClick()
            waitUntil("the detail of $name") { shadowOf(mine).peekNextStartedActivity() != null }
            val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
            waitUntil("the ${page.simpleName} page") { detail.shown(page) != null }
        }
    }

    /** A double video ("Dual" category) is set the same way; the double-video service's engine plays the upright clip on an upright surface. */
    @Test
    fun aDoubleVideoIsSetAndItsEnginePlaysTheUprightClip() {
        val (detail, row) = openVideoDetail("Dual", "Twin rivers")
        assertEquals(DoubleVideoWallPaperService::class.java.name, useThroughTheAd(detail, row.tvSetWallpaper).service())
        val upright = SettingStore.doubleResUrlHorizontal
        assertEquals(listOf(1446L, 1446L), listOf(File(upright).length(), File(SettingStore.doubleResUrlVertical).length()))
        assertEquals(DataSource.toDataSource(upright), playedBy(DoubleVideoWallPaperService::class.java))
    }

    /** A 3D wallpaper opens in the pager's 3D page; "use" saves its layers as files and opens the picker on the 3D service with them. */
    @Test
    fun a3DWallpaperOpensAndIsSetWithItsLayers() {
        val device = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        shadowOf(device).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val home = openHome()
        home.categoryList("Rain drops")
        home.window.decorView.find("Abstract")!!.performClick()
        val list = home.categoryList("Deep field")
        list.getChildAt(list.names().indexOf("Deep field")).performClick()
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        var page: Wallpaper3DDetailFragment? = null
        waitUntil("the 3D page with its layers") {
            page = detail.shown(Wallpaper3DDetailFragment::class.java)
            page?.offsetData?.size == 2 && page!!.offsetData.all { it.bitmap != null }
        }
        assertEquals(ThreeDWallPaperService::class.java.name, useThroughTheAd(detail, page!!.binding.shapeButton).service())
        val layers = SettingStore.threeDWallPaper.dynamicWallpaperList!!
        assertEquals(listOf(0f to 0f, 12f to 8f), layers.map { it.x to it.y })
        assertTrue(layers.all { File(it.resUrl!!).length() > 0 })
    }

    /** Paging through a full first page of details, five before its end, loads the category's next page into the pager. */
    @Test
    fun theDetailPagerLoadsTheNextPage() {
        val home = openHome()
        home.findViewById<View>(R.id.tv_static_wallpaper).performClick()
        home.categoryList("Sea at dawn")
        home.window.decorView.find("Minimal")!!.performClick()
        home.categoryList("Pattern 8").getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        val pager = detail.binding.viewPager
        assertEquals(20, pager.adapter!!.itemCount)
        pager.currentItem = 15
        waitUntil("the next page") { pager.adapter!!.itemCount == 21 }
        pager.setCurrentItem(20, false)
        waitUntil("the last wallpaper's page") { detail.shown(WallpaperStaticDetailFragment::class.java)?.view?.let { describe(it).contains("\"Pattern 26\"") } == true }
    }

    /** A second tap on "collect" takes the wallpaper back out: the collect list is then empty and offers the way back home. */
    @Test
    fun collectingTwiceLeavesTheCollectListEmpty() {
        val (_, page) = openStaticDetail("Desert road")
        SettingStore.detailMap.collectInfo.remove(3) // the map outlives a test in this JVM
        page.binding.textNine.performClick()
        waitUntil("the stand-in to take the collect") { SettingStore.detailMap.collectInfo[3] == true }
        page.binding.textNine.performClick()
        waitUntil("the stand-in to take it back") { SettingStore.detailMap.collectInfo[3] == false }
        val mine = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java,
            MyFontAndWidgetActivity.createIntent(RuntimeEnvironment.getApplication(), MyFontAndWidgetActivity.OpenType.TO_MY_WALLPAPER)).setup().get()
        waitUntil("the empty collect list") { describe(mine).contains(mine.getString(R.string.string_no_favorites)) }
    }
}
