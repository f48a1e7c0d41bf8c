package com.jalrotro.richway.font

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.CollectFontListFragment
import app.list.FontListAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.CollectFontListApi
import com.jalrotro.richway.net.api.StyleFontApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.activity.FontDetailActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.ui.activity.RecommendFontActivity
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
import java.time.Duration

/** A font's detail: what it shows, collect, download and the brand and membership branches of "use". */
@RunWith(RobolectricTestRunner::class)
class FontDetailTest {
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

    private fun brand(name: String) = Look.brand(name)

    private fun detail(id: Int, name: String): FontDetailActivity {
        val detail = Robolectric.buildActivity(FontDetailActivity::class.java, FontDetailActivity.createIntent(app, id, name)).setup().get()
        waitUntil("the font's detail") { detail.binding.label5.text.endsWith("M") }
        return detail
    }

    private fun popupClick(id: Int) = Look.popupClick(id)

    /** Waits until the stand-in has taken the collect report sent just before. */
    private fun collectedBecomes(names: List<String?>) = waitUntil("collected $names") {
        var page: StyleFontApi.StyleFontData? = null
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), CollectFontListApi(), mapOf("size" to 8, "current" to 1))
            .request(object : HttpCallback<HttpResponse<StyleFontApi.StyleFontData>>(null) {
                override fun onSucceed(result: HttpResponse<StyleFontApi.StyleFontData>) {
                    page = result.data
                }
            })
        waitUntil("the collected fonts") { page != null }
        page!!.records.map { it.name } == names
    }

    /** The collected fonts as the user's collection page shows them. */
    private fun collected(): List<String?> {
        val mine = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java,
            MyFontAndWidgetActivity.createIntent(app, MyFontAndWidgetActivity.OpenType.TO_MY_FONT)).setup().get()
        val page = mine.supportFragmentManager.fragments.filterIsInstance<CollectFontListFragment>().single()
        waitUntil("the collected fonts") { page.isResumed && answered(page) }
        return items(page).map { it.name }
    }

    private fun items(page: Fragment) = (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as? FontListAdapter)?.items.orEmpty()

    private fun answered(page: CollectFontListFragment) = items(page).isNotEmpty() ||
        (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as? FontListAdapter)?.isEmptyViewEnable == true

    /** The detail shows the stand-in's font and its recommendations; collect and uncollect reach the user's collection. */
    @Test
    fun detailShowsTheFontAndCollectTogglesOnTheStandIn() {
        val detail = detail(6, "Book serif")
        assertEquals("Book serif", detail.binding.label4.text.toString())
        assertEquals("3.5M", detail.binding.label5.text.toString())
        assertEquals("115次下载", detail.binding.label3.text.toString())
        waitUntil("the recommendations") { (detail.binding.recyclerView.adapter as? FontListAdapter)?.items?.isNotEmpty() == true }

        detail.binding.label1.performClick()
        collectedBecomes(listOf("Book serif"))
        assertEquals(listOf<String?>("Book serif"), collected())
        detail.binding.label1.performClick()
        collectedBecomes(emptyList())
    }

    /** On a Huawei phone, a free font is downloaded after the ad offer into the theme folder, then the install guide shows. */
    @Test
    fun downloadWritesTheFontFileAndShowsTheGuide() {
        brand("HUAWEI")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val detail = detail(1, "Brush script")
        detail.binding.progressBar.performClick()
        popupClick(R.id.dialog_ad_btn)
        val file = File(Environment.getExternalStorageDirectory(), "Huawei/Themes/Brush script.hwt")
        waitUntil("the downloaded font") { detail.binding.emptyState.root.visibility == View.VISIBLE }
        assertTrue(file.isFile)
        assertTrue(latestPopupContent()!!.findViewById<View>(R.id.tv_to_theme).isShown)
    }

    /** Brand branches of "use": a VIP font asks a non-member to join; elsewhere the font can't be used here. */
    @Test
    fun useFollowsTheBrandAndMembership() {
        brand("HUAWEI")
        val vip = detail(2, "Quick notes")
        vip.binding.progressBar.performClick()
        assertEquals(MemberDetailActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)

        brand("OPPO")
        val oppo = detail(1, "Brush script")
        oppo.binding.progressBar.performClick()
        popupClick(R.id.dialog_ad_btn)
        popupClick(R.id.tv_single_confirm)
        val other = shadowOf(oppo).nextStartedActivity
        assertEquals(RecommendFontActivity::class.java.name, other.component?.className)
        assertEquals("oppo", other.getStringExtra("keyword"))
        val recommended = Robolectric.buildActivity(RecommendFontActivity::class.java, other).setup().get()
        waitUntil("the fonts of that brand") { (recommended.binding.recyclerView.adapter as? FontListAdapter)?.items?.isNotEmpty() == true }
        assertEquals(listOf("Round kids", "Bubble pop"), (recommended.binding.recyclerView.adapter as FontListAdapter).items.map { it.name })

        val inStore = detail(3, "Round kids")
        inStore.binding.progressBar.performClick()
        popupClick(R.id.dialog_ad_btn)
        popupClick(R.id.tv_single_confirm)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("https://themes.example/oppo/font/3", shadowOf(inStore).nextStartedActivity.dataString)

        brand("robolectric")
        val plain = detail(1, "Brush script")
        plain.binding.progressBar.performClick()
        popupClick(R.id.dialog_ad_btn)
        popupClick(R.id.tv_single_confirm)
        assertTrue(plain.isFinishing)
        assertEquals(true, HomeActivity.homeTabLiveData.value)
    }
}
