package com.jalrotro.richway.member

import ads.AdManager
import ads.AdSpace
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.fontlist.BaseWallpaperDetailFragment
import app.preload.SettingStore
import com.anythink.core.api.AdAnswers
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.ipaynow.plugin.api.PayAnswer
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.AdConfig
import com.jalrotro.richway.ui.activity.DIYSkinActivity
import com.jalrotro.richway.ui.activity.DIYSkinActivity.SkinType
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.waitUntil
import org.junit.After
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
import stubs.backend.Backend

/** The gates in front of paid items (membership, payment, reward ads) and the interstitial on return. */
@RunWith(RobolectricTestRunner::class)
class AdAndPayGatesTest {
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun backend() {
            port = StandIn.start()
        }
    }

    @After
    fun noAds() = AdAnswers.set(fill = false, reward = false)

    /** The skin editor as the app skin detail opens it, on a VIP skin; its apply button pressed. */
    private fun applyVipSkin(fromGiftList: Boolean = false): DIYSkinActivity {
        val url = "http://127.0.0.1:$port/files/video/clip.mp4"
        val intent = DIYSkinActivity.createIntent(RuntimeEnvironment.getApplication(), url, SkinType.APP_SKIN, true, fromGiftList)
        val editor = Robolectric.buildActivity(DIYSkinActivity::class.java, intent).setup().get()
        editor.binding.applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /** A view of the pay-or-watch-an-ad dialog last shown. */
    private fun dialog(id: Int): View = latestPopupContent()!!.findViewById(id)

    private fun skinApplied() = SettingStore.needSkin && SettingStore.APPSkinData.videoPath?.endsWith(".mp4") == true

    /** With no ad to show (the ad stand-in fills none), AdManager answers null and the code lets the item through. */
    @Test
    fun noAdToShowLetsTheItemThrough() {
        applyVipSkin()
        assertEquals("68", (dialog(R.id.dialog_member_price) as TextView).text.toString())
        dialog(R.id.dialog_ad_btn).performClick()
        waitUntil("the applied skin") { skinApplied() }
    }

    /** A shown reward ad lets the item through only when it rewarded. */
    @Test
    fun aShownAdLetsTheItemThroughOnlyWhenItRewarded() {
        SettingStore.isVisibilityUmPushMarketing = false
        SettingStore.config = SettingStore.config.copy(
            adConfigs = listOf(AdConfig("reward", true, "{\"type\": \"reward\", \"adUnitId\": \"r1\"}"))
        )
        AdAnswers.set(fill = true, reward = false)
        AdManager.loadAllAds()
        waitUntil("a loaded reward ad") { AdManager.hasAd(AdSpace.reward) }

        val editor = applyVipSkin()
        dialog(R.id.dialog_ad_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the ad closed and the next one loaded", AdManager.hasAd(AdSpace.reward))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(skinApplied())

        AdAnswers.set(fill = true, reward = true)
        editor.binding.applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog(R.id.dialog_ad_btn).performClick()
        waitUntil("the applied skin") { skinApplied() }
    }

    /** A skin of the redeemed gift list needs neither payment nor an ad. */
    @Test
    fun giftListSkinSkipsTheGate() {
        applyVipSkin(fromGiftList = true)
        waitUntil("the applied skin") { skinApplied() }
    }

    /** Choosing membership needs a login; a signed-in user pays product one, and only a paid answer lets the item through. */
    @Test
    fun choosingMembershipPaysFirst() {
        applyVipSkin().let {
            dialog(R.id.dialog_member_btn).performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }

        val user = signedInUser()
        applyVipSkin()
        dialog(R.id.dialog_member_btn).performClick()
        waitUntil("the unpaid answer") { windowTexts().contains("支付已取消") }
        val order = Backend.stored("order").single { it.get("consumerId").asInt == user }
        assertEquals(6800, order.get("orderAmt").asInt)
        assertEquals("13", order.get("payChannelType").asString)
        assertFalse(skinApplied())

        PayAnswer.nextPaid()
        applyVipSkin()
        dialog(R.id.dialog_member_btn).performClick()
        waitUntil("the applied skin") { skinApplied() }
        waitUntil("the membership") { SettingStore.isMember }
    }

    /** The stand-in's static wallpapers, fetched as the lists fetch them. */
    private fun wallpapers(): ArrayList<StaticWallpaperListApi.Wallpaper> {
        var page: StaticWallpaperListApi.WallpaperListData? = null
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), StaticWallpaperListApi(), mapOf("typeId" to 0, "size" to 20, "current" to 1))
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    page = result.data
                }
            })
        waitUntil("the wallpapers") { page != null }
        return ArrayList(page!!.records)
    }

    private fun detailOf(list: ArrayList<StaticWallpaperListApi.Wallpaper>, position: Int) = Robolectric.buildActivity(
        WallpaperDetailActivity::class.java,
        WallpaperDetailActivity.createIntent(RuntimeEnvironment.getApplication(), list, position, WallpaperDetailActivity.ListSource.HOMELIST)
    )

    /** A VIP wallpaper sends a non-member to the member page, with neither payment nor ad on offer. */
    @Test
    fun vipWallpaperSendsANonMemberToTheMemberPage() {
        val list = wallpapers()
        val vip = list.indexOfFirst { it.vipFlag }
        val detail = detailOf(list, vip).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = detail.supportFragmentManager.fragments.filterIsInstance<BaseWallpaperDetailFragment>()
            .single { it.isResumed && it.wallpaperItem == list[vip] }
        shown.binding.shapeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MemberDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }

    /** Coming home from a wallpaper shows a loaded interstitial as often as the config's percentage says: at 0 never, at 100 always. */
    @Test
    fun interstitialOnReturnFollowsThePercentage() {
        SettingStore.isVisibilityUmPushMarketing = false
        val list = wallpapers()
        for (percent in listOf(0, 100)) {
            SettingStore.config = SettingStore.config.copy(
                adConfigs = listOf(AdConfig("into", true, "{\"type\": \"int\", \"adUnitId\": \"i1\"}")),
                dynamic_ad_show = percent, static_ad_show = percent
            )
            AdAnswers.set(fill = true, reward = false)
            AdManager.loadAllAds()
            waitUntil("a loaded interstitial") { AdManager.hasAd(AdSpace.into) }
            AdAnswers.set(fill = false, reward = false)

            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().pause()
            val detail = detailOf(list, 0).setup().pause()
            home.resume()
            detail.stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("shown at $percent%", percent == 0, AdManager.hasAd(AdSpace.into))
            home.pause().stop().destroy()
        }
    }
}
