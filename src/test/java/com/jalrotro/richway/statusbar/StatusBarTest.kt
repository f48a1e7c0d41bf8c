package com.jalrotro.richway.statusbar

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.StatusBarFragment
import app.list.StatusBarAdapter
import app.preload.SettingStore
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.font.Look
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.CollectStatusBarListApi
import com.jalrotro.richway.net.api.ExchangeGiftApi
import com.jalrotro.richway.net.api.StatusBarListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.StatusBar
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.RecommendStatusBarActivity
import com.jalrotro.richway.ui.activity.StatusBarDetailActivity
import com.jalrotro.richway.ui.activity.WebActivity
import com.jalrotro.richway.waitUntil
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

/** Status bars: the status-bar tab, a bar's detail and collect, download and the brand branches, recommendations. */
@RunWith(RobolectricTestRunner::class)
class StatusBarTest {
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

    private fun bars(list: RecyclerView?) = (list?.adapter as? StatusBarAdapter)?.items.orEmpty().map { it as StatusBar }

    private fun detail(intent: Intent): StatusBarDetailActivity {
        val detail = Robolectric.buildActivity(StatusBarDetailActivity::class.java, intent).setup().get()
        waitUntil("the bar's detail") { detail.binding.tagText.text.endsWith("M") }
        return detail
    }

    private fun detail(id: Int, name: String) = detail(StatusBarDetailActivity.newIntent(app, StatusBar(id, name)))

    /** The user's collected bars, as the stand-in answers them. */
    private fun collected(): List<String?> {
        var page: StatusBarListApi.StatusBarListData? = null
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), CollectStatusBarListApi(), mapOf("size" to 10, "current" to 1))
            .request(object : HttpCallback<HttpResponse<StatusBarListApi.StatusBarListData>>(null) {
                override fun onSucceed(result: HttpResponse<StatusBarListApi.StatusBarListData>) {
                    page = result.data
                }
            })
        waitUntil("the collected bars") { page != null }
        return page!!.records.orEmpty().map { it.name }
    }

    /** Waits until the stand-in has taken the collect report sent just before. */
    private fun collectedBecomes(names: List<String?>) = waitUntil("collected $names") { collected() == names }

    /** Opens home's status-bar tab and waits for its bars; gives the tab's list. */
    private fun openStatusBarTab(home: HomeActivity): () -> RecyclerView? {
        home.findViewById<View>(R.id.widgetView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<StatusBarFragment>().single()
        val list = { page.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitUntil("the status bars") { page.isResumed && bars(list()).isNotEmpty() }
        return list
    }

    /** On a Huawei phone the tab opens on the stand-in's bars; a tap opens the detail, whose collect reaches the stand-in. */
    @Test
    fun statusBarTabListsTheBarsAndTheDetailCollects() {
        Look.brand("HUAWEI")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openStatusBarTab(home)
        assertEquals(listOf("Tiny bunny", "Stars", "Leaf bar", "Gold bar", "Pixel bar"), bars(list()).map { it.name })

        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = detail(shadowOf(home).nextStartedActivity)
        assertEquals("Stars", detail.binding.descText.text.toString())
        assertEquals("1.4M", detail.binding.tagText.text.toString())
        assertEquals(4, bars(detail.binding.recyclerView).size)

        detail.binding.titleText.performClick()
        collectedBecomes(listOf("Stars"))
        detail.binding.titleText.performClick()
        collectedBecomes(emptyList())
    }

    /** A redeemed gift of two bars: the tab puts one before the first bar and still lists the other. */
    @Test
    fun statusBarTabListsEveryGiftBar() {
        Look.brand("HUAWEI")
        SettingStore.kuaishouExchangeGiftInfo = ExchangeGiftApi.ExchangeGiftInfo(barId = mutableListOf(2, 4))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = openStatusBarTab(home)
        assertEquals(listOf("Stars", "Tiny bunny", "Leaf bar", "Pixel bar", "Gold bar"), bars(list()).map { it.name })
    }

    /** On a Huawei phone the theme file is downloaded; a free bar then goes through the ad offer to the guide, a VIP bar to membership. */
    @Test
    fun huaweiDownloadsTheThemeFileThenTheGatesApply() {
        Look.brand("HUAWEI")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val free = detail(1, "Tiny bunny")
        free.binding.progressBar.performClick()
        waitUntil("the download") { free.binding.includedLayout.root.visibility == View.VISIBLE }
        assertTrue(File(Environment.getExternalStorageDirectory(), "Huawei/Themes/status_bar-Tiny bunny.hwt").isFile)
        Look.popupClick(R.id.dialog_ad_btn)
        Look.popupClick(R.id.tv_to_theme)
        assertTrue(shadowOf(free).nextStartedActivity.component!!.className.endsWith(".ThemeResourceTabActivity"))

        val vip = detail(4, "Gold bar")
        vip.binding.progressBar.performClick()
        waitUntil("the download") { vip.binding.includedLayout.root.visibility == View.VISIBLE }
        assertEquals(MemberDetailActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)
    }

    /** Elsewhere a bar with a store link opens it; one without offers the bars this phone can use, which open their own detail. */
    @Test
    fun otherPhonesGetTheStoreLinkOrTheRecommendations() {
        Look.brand("OPPO")
        val linked = detail(2, "Stars")
        linked.binding.progressBar.performClick()
        Look.popupClick(R.id.tv_single_confirm)
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(linked).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)

        val unlinked = detail(3, "Leaf bar")
        unlinked.binding.progressBar.performClick()
        Look.popupClick(R.id.tv_single_confirm)
        val other = shadowOf(unlinked).nextStartedActivity
        assertEquals(RecommendStatusBarActivity::class.java.name, other.component?.className)
        val recommend = Robolectric.buildActivity(RecommendStatusBarActivity::class.java, other).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Tiny bunny", "Stars", "Gold bar", "Pixel bar"), bars(recommend.binding.recyclerView).map { it.name })

        recommend.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Tiny bunny", detail(shadowOf(recommend).nextStartedActivity).binding.descText.text.toString())
    }
}
