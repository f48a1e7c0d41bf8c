package com.jalrotro.richway.icon

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.IconListFragment
import app.fontlist.CollectIconListFragment
import app.list.IconAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.font.Look
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.CollectIconListApi
import com.jalrotro.richway.net.api.IconListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.Icon
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.IconDetailActivity
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.ui.activity.RecommendIconActivity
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

/** Icon packs: the list of the widget tab, a pack's detail, collect, download and install by brand. */
@RunWith(RobolectricTestRunner::class)
class IconTest {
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

    private fun icons(page: Fragment) = (page.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? IconAdapter)?.items.orEmpty()

    private fun detail(id: Int, name: String): IconDetailActivity {
        val detail = Robolectric.buildActivity(IconDetailActivity::class.java, IconDetailActivity.createIntent(app, Icon(id, name))).setup().get()
        waitUntil("the pack's detail") { detail.binding.txtHint.text.endsWith("M") }
        return detail
    }

    /** Waits until the stand-in has taken the collect report sent just before. */
    private fun collectedBecomes(names: List<String?>) = waitUntil("collected $names") {
        var page: IconListApi.IconListData? = null
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), CollectIconListApi(), mapOf("size" to 10, "current" to 1))
            .request(object : HttpCallback<HttpResponse<IconListApi.IconListData>>(null) {
                override fun onSucceed(result: HttpResponse<IconListApi.IconListData>) {
                    page = result.data
                }
            })
        waitUntil("the collected packs") { page != null }
        page!!.records.orEmpty().map { it.name } == names
    }

    /** The collected packs as the user's collection page shows them. */
    private fun collected(): List<String?> {
        val mine = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java,
            MyFontAndWidgetActivity.createIntent(app, MyFontAndWidgetActivity.OpenType.TO_MY_ICON)).setup().get()
        val page = mine.supportFragmentManager.fragments.filterIsInstance<CollectIconListFragment>().single()
        waitUntil("the collected packs") { page.isResumed && (icons(page).isNotEmpty() || (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as IconAdapter).isEmptyViewEnable) }
        return icons(page).map { it.name }
    }

    /** The icon tab pages the stand-in's packs; a tap opens the pack, whose detail shows it and whose collect reaches the stand-in. */
    @Test
    fun iconTabListsThePacksAndTheDetailCollects() {
        Look.brand("OPPO")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.widgetView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Look.findText(home.window.decorView, home.getString(R.string.icon))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<IconListFragment>().single()
        waitUntil("the icon packs") { page.isResumed && icons(page).isNotEmpty() }
        assertEquals(listOf("Pastel pack", "Line pack", "Fruit pack", "Dark pack", "Glass pack"), icons(page).map { it.name })

        page.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent: Intent = shadowOf(home).nextStartedActivity
        val detail = Robolectric.buildActivity(IconDetailActivity::class.java, intent).setup().get()
        waitUntil("the pack's detail") { detail.binding.txtHint.text.endsWith("M") }
        assertEquals("Pastel pack", detail.binding.txtHistory.text.toString())
        assertEquals("1.1M", detail.binding.txtHint.text.toString())
        assertEquals(4, (detail.binding.recyclerViewBanner.adapter as IconAdapter).items.size)

        detail.binding.title.performClick()
        collectedBecomes(listOf("Pastel pack"))
        assertEquals(listOf<String?>("Pastel pack"), collected())
    }

    /** A pack without a download count shows none, also in a row that showed another pack's count. */
    @Test
    fun aPackWithoutACountShowsNone() {
        val recommend = Robolectric.buildActivity(RecommendIconActivity::class.java).setup().get()
        val adapter = recommend.binding.recyclerView.adapter as IconAdapter
        adapter.submitList(listOf(Icon(1, "Pastel pack", downloadNum = 79)))
        shadowOf(Looper.getMainLooper()).idle()
        adapter.submitList(listOf(Icon(3, "Fruit pack")))
        shadowOf(Looper.getMainLooper()).idle()
        val row = recommend.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("", row.findViewById<TextView>(R.id.tv_item_use_num).text.toString())
    }

    /** On a Huawei phone the pack's theme file is downloaded to the theme folder; after the ad offer the guide opens the theme store. */
    @Test
    fun huaweiDownloadsTheThemeFile() {
        Look.brand("HUAWEI")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val detail = detail(2, "Line pack")
        detail.binding.bannerRecycle.performClick()
        waitUntil("the download") { detail.binding.includeLayout.root.visibility == View.VISIBLE }
        assertTrue(File(Environment.getExternalStorageDirectory(), "Huawei/Themes/icon-Line pack.hwt").isFile)
        Look.popupClick(R.id.dialog_ad_btn)
        Look.popupClick(R.id.tv_to_theme)
        assertTrue(shadowOf(detail).nextStartedActivity.component!!.className.endsWith(".ThemeResourceTabActivity"))
    }

    /** Elsewhere the pack comes as an APK, installed through the app's FileProvider. */
    @Test
    fun otherBrandsInstallTheApkThroughTheFileProvider() {
        Look.brand("OPPO")
        shadowOf(app).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES")
        val detail = detail(3, "Fruit pack")
        detail.binding.bannerRecycle.performClick()
        waitUntil("the download") { detail.binding.includeLayout.root.visibility == View.VISIBLE }
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Fruit pack.apk").isFile)
        Look.popupClick(R.id.dialog_ad_btn)
        Look.popupClick(R.id.tv_to_theme)
        val install = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.jalrotro.richway.provider", install.data!!.authority)
    }

    /** A phone with no theme store is offered the packs it can use instead. */
    @Test
    fun unsupportedPhonesAreOfferedOtherPacks() {
        val detail = detail(4, "Dark pack")
        detail.binding.bannerRecycle.performClick()
        Look.popupClick(R.id.tv_single_confirm)
        val other = shadowOf(detail).nextStartedActivity
        assertEquals(RecommendIconActivity::class.java.name, other.component?.className)
        val recommend = Robolectric.buildActivity(RecommendIconActivity::class.java, other).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, (recommend.binding.recyclerView.adapter as IconAdapter).items.size)
    }
}
