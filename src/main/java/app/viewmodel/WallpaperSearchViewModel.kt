/*
 * Runs keyword searches, static through WallpaperSearchApi and dynamic through
 * DynamicWallpaperSearchApi, twenty results per page. Found items go to wallpapers, and progress
 * goes to loadState: null on start, false on failure, true on success. Both searches share
 * currentPage and totalPages. Each success copies totalPages from the response before advancing
 * currentPage. A new keyword continues from the current page unless the caller resets currentPage
 * to 1.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.listener.HttpCallback
import com.hjq.http.EasyHttp
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.DynamicWallpaperSearchApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperSearchApi
import com.jalrotro.richway.net.config.HttpResponse
import okhttp3.Call

class WallpaperSearchViewModel : BaseViewModel() {
    val wallpapers = MutableLiveData<List<StaticWallpaperListApi.Wallpaper>?>()
    val loadState = MutableLiveData<Boolean?>()
    var currentPage = 1
    var totalPages = 2


    /**
     * The keyword is sent unchanged as "name", together with page size 20 and the current page.
     */
    fun searchWallpapers(lifecycleOwner: LifecycleOwner, searchKeyward: String) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            WallpaperSearchApi(),
            mapOf("name" to searchKeyward, "size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<WallpaperSearchApi.SearchWallpaperData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadState.postValue(false)
                }

                // Null data or null records posts null to wallpapers, which clears the earlier
                // page for observers; otherwise the new page replaces the old one rather than
                // being appended.
                override fun onSucceed(result: HttpResponse<WallpaperSearchApi.SearchWallpaperData>) {
                    loadState.postValue(true)
                    result.data?.let { totalPages = it.pages }
                    currentPage++
                    result.data?.records?.let { wallpapers.postValue(it) }
                        ?: wallpapers.postValue(null)
                }
            })


    }

    fun searchDynamicWallpapers(lifecycleOwner: LifecycleOwner, searchKeyward: String) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            DynamicWallpaperSearchApi(),
            mapOf("name" to searchKeyward, "size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<WallpaperSearchApi.SearchWallpaperData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    // Timestamped debug logs under the tag "net--" mark the start, failure and
                    // no-records outcomes of the dynamic search.
                    Log.d("net--", "start" + System.currentTimeMillis())
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    Log.d("net--", "fail" + System.currentTimeMillis())
                    loadState.postValue(false)

                }

                override fun onSucceed(result: HttpResponse<WallpaperSearchApi.SearchWallpaperData>) {
                    loadState.postValue(true)
                    result.data?.let { totalPages = it.pages }
                    currentPage++
                    result.data?.records?.let {
                        wallpapers.postValue(it)
                        // This return exits onSucceed entirely, so the "su" timing log at the end
                        // is skipped as well whenever records arrive.
                        return
                    }
                    // only reached when the response carries no records
                    wallpapers.postValue(null)
                    Log.d("net--", "su" + System.currentTimeMillis())

                }
            })

    }


}
