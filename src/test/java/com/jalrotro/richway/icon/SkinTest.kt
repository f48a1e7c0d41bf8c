package com.jalrotro.richway.icon

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.list.SkinListAdapter
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.font.Look
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.DIYSkinActivity
import com.jalrotro.richway.waitUntil
import com.jalrotro.richway.widget.WidgetTesting
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** App skins: the list of the stand-in's skins with its DIY card, a skin's detail, and a DIY skin applied. */
@RunWith(RobolectricTestRunner::class)
class SkinTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun newUser() = Look.newUser()

    private fun skinList(): Pair<AppSkinListActivity, RecyclerView> {
        val list = Robolectric.buildActivity(AppSkinListActivity::class.java,
            AppSkinListActivity.createIntent(app, AppSkinListActivity.SkinType.APP_SKIN)).setup().get()
        waitUntil("the skins") { (list.findViewById<RecyclerView>(R.id.hot_list)?.adapter?.itemCount ?: 0) > 0 }
        return list to list.findViewById(R.id.hot_list)
    }

    /** The list shows the DIY card then the stand-in's skins; a tap opens the detail on that skin. */
    @Test
    fun skinListShowsTheStandInsSkinsAndOpensOne() {
        val (list, hot) = skinList()
        val items = (hot.adapter as SkinListAdapter).items
        assertTrue(items[0] is SkinListAdapter.ItemDIY)
        assertEquals(listOf("Chat bubbles", "Paper notes", "Starry chat"), items.drop(1).map { (it as StaticWallpaperListApi.Wallpaper).name })

        hot.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        hot.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val detail = shadowOf(list).nextStartedActivity
        val skins = detail.getParcelableArrayListExtra<StaticWallpaperListApi.Wallpaper>("exra.wallpaper.list")!!
        assertEquals("Paper notes", skins[detail.getIntExtra("exra.wallpaper.list.current.position", -1)].name)
    }

    /** The DIY card opens the editor on a video picked in the album; applying it stores the app skin, and the card shows the video. */
    @Test
    fun diySkinIsAppliedThroughItsSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        val (list, hot) = skinList()
        hot.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open: Intent = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(DIYSkinActivity::class.java.name, open.component?.className)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val diy = Robolectric.buildActivity(DIYSkinActivity::class.java, open).setup().get()
        val video = File(app.cacheDir, "mine.mp4").apply { writeBytes(ByteArray(16)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = video.path }))
        waitUntil("the skin settings") { latestPopupContent()?.isShown == true }

        diy.binding.applyButton.performClick()
        assertEquals(video.path, SettingStore.APPSkinData.videoPath)
        assertTrue(SettingStore.needSkin)
        assertEquals(LockScreenService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // A second change in the settings is applied too.
        diy.binding.settingButton.performClick()
        WidgetTesting.find(latestPopupContent()!!, SeekBar::class.java)!!.progress = 60
        diy.binding.applyButton.performClick()
        assertEquals(60, SettingStore.APPSkinData.alpha)

        diy.finish()
        shadowOf(list).receiveResult(open, shadowOf(diy).resultCode, shadowOf(diy).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(video.path, ((hot.adapter as SkinListAdapter).items[0] as SkinListAdapter.ItemDIY).videoPath)
    }

    /** A VIP resource asks a non-member first; after the ad offer its video is downloaded and stored as the charging animation. */
    @Test
    fun diyOfAVipResourceIsGatedThenDownloadedAndApplied() {
        val url = "http://127.0.0.1:${StandIn.start()}/files/video/clip.mp4"
        val diy = Robolectric.buildActivity(DIYSkinActivity::class.java,
            DIYSkinActivity.createIntent(app, url, DIYSkinActivity.SkinType.CHARGE, true, false)).setup().get()
        diy.binding.applyButton.performClick()
        Look.popupClick(R.id.dialog_ad_btn)
        waitUntil("the applied charging animation") { SettingStore.chargeSetting.chargingPath?.endsWith("${url.hashCode()}.mp4") == true }
        assertTrue(File(SettingStore.chargeSetting.chargingPath!!).isFile)
        assertTrue(SettingStore.chargeSetting.needCharge && SettingStore.needCharge)
    }
}
