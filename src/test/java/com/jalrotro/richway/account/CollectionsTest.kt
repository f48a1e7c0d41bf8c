package com.jalrotro.richway.account

import android.os.Looper
import android.view.View
import app.fontlist.MineFragment
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.ActionApi
import com.jalrotro.richway.net.api.WallpaperReportApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun report(api: IRequestApi, params: Map<String, Any>) {
        var done = false
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), api, params)
            .request(object : HttpCallback<HttpResponse<Any>>(null) {
                override fun onSucceed(result: HttpResponse<Any>) {
                    done = true
                }
            })
        waitUntil("the collect") { done }
    }

    /** What the user collected is counted on the Mine tab and listed on the collections page's tabs. */
    @Test
    fun collectionsListWhatWasCollected() {
        logIn(freshPhone())
        report(WallpaperReportApi(), mapOf("wid" to 2, "wallpaperType" to 1, "type" to 3, "isYes" to 1))
        for ((module, id) in listOf(ActionApi.ActionType.FONT to 3, ActionApi.ActionType.ICON to 2, ActionApi.ActionType.STATUS to 4)) {
            report(ActionApi(), mapOf("module" to module.type, "fontId" to id, "type" to 3, "isYes" to 1))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mineView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        waitUntil("the counts") { mine.binding.remarkText.text.toString() == "1" }
        assertEquals(listOf("1", "1", "1"), listOf(mine.binding.priceText, mine.binding.countText, mine.binding.subtitleText).map { it.text.toString() })

        mine.binding.chipLayout.performClick()
        val page = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil("the collected wallpaper") { describe(page).contains("Pine hills") }
        clickText(page.binding.indicator, page.getString(R.string.font))
        waitUntil("the collected font") { describe(page).contains("Round kids") }
        clickText(page.binding.indicator, page.getString(R.string.icon))
        waitUntil("the collected icon") { describe(page).contains("Line pack") }
    }
}
