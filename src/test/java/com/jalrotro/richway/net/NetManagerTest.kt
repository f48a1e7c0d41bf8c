package com.jalrotro.richway.net

import app.preload.PreloadManager
import app.preload.SettingStore
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.net.api.StaticWallpaperDetailApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NetManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    /** A list request goes out encrypted through NetManager and comes back as model objects. */
    @Test
    fun apiCallReturnsTheStandInsDataAsModels() {
        var page: StaticWallpaperListApi.WallpaperListData? = null
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()), StaticWallpaperListApi(),
            mapOf("typeId" to 0, "size" to 3, "current" to 2)
        ).request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
            override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                page = result.data
            }
        })
        waitUntil("the wallpaper page") { page != null }
        // The stand-in's data, in its order: page 2 of 3 is the fourth to sixth wallpaper.
        val names = Regex(""""name": "([^"]+)"""").findAll(File("stubs/backend/data/wallpapers.json").readText())
            .map { it.groupValues[1] }.toList()
        assertEquals(names.size, page!!.total)
        assertEquals((names.size + 2) / 3, page!!.pages)
        assertEquals(names.subList(3, 6), page!!.records.map { it.name })
        assertEquals(true, page!!.records[0].url?.startsWith("http://127.0.0.1:"))
    }

    /** The server's error code and message reach onFail; onSucceed is not called. */
    @Test
    fun serverErrorReachesOnFail() {
        var failure: Exception? = null
        var success: Any? = null
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()), StaticWallpaperDetailApi(), mapOf("id" to 9999)
        ).request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.Wallpaper>>(null) {
            override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.Wallpaper>) {
                success = result
            }

            override fun onFail(e: Exception) {
                failure = e
            }
        })
        waitUntil("the failure") { failure != null }
        assertNull(success)
        assertNotNull(failure!!.message)
    }

    /** The config refresh stores the server's config in SettingStore. */
    @Test
    fun configRefreshFillsSettingStore() {
        assertEquals("", SettingStore.config.groupNumber)
        PreloadManager.loadConfig()
        waitUntil("the stored config") { SettingStore.config.groupNumber == "100000" }
        assertEquals(8, SettingStore.config.StartPage_Time)
    }
}
