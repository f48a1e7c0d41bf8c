/*
 * Loads paged lists for three categories, app skins, incoming-call wallpapers and charging
 * wallpapers, each through its own endpoint at 20 items per page. All three loaders share
 * currentPage, pages, wallpapers and loading, so switching category without resetting currentPage
 * continues from the page the previous category reached. On success, currentPage goes up by one,
 * and pages takes the server's count when the response gives one.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AppSkinListApi
import com.jalrotro.richway.net.api.CallListApi
import com.jalrotro.richway.net.api.ChargeListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp
import okhttp3.Call

//加载静态壁纸列表的ViewModel
class WallpaperListViewModel : ViewModel() {
    /**
     * Holds only the latest page posted, since each successful load replaces the list.
     */
    var wallpapers = MutableLiveData<List<StaticWallpaperListApi.Wallpaper>>()
    /**
     * Null while a request is running, true after a success and false after a failure, so
     * observers must tell null apart from false.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Page to request next; it starts at 1 and no method here resets it.
     */
    var currentPage = 1
    /**
     * Total page count from the server; it keeps its previous value, initially 2, when a response
     * leaves it out.
     */
    var pages: Int = 2
    var query = ""

    fun loadSkinList(lifecycleOwner: LifecycleOwner) {
        val pair1 = Pair("size", 20)
        val pair2 = Pair("current", currentPage)
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), AppSkinListApi(), mapOf(pair1, pair2))
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call) {
                    super.onStart(call)
                    loading.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loading.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loading.postValue(true)
                    // currentPage advances on every success, even when the response holds no
                    // records: starting at 1, two successes leave it at 3.
                    ++currentPage
                    // Together with the next check, records are posted in every case: a non-empty
                    // list once, an empty list twice, and a missing list as null.
                    if (result.data?.records != null) {
                        wallpapers.postValue(result.data?.records)
                    }
                    if (result.data?.records.isNullOrEmpty()) {
                        wallpapers.postValue(result.data?.records)
                    }
                    pages = result.data?.pages ?: pages
                }
            })
    }

    //*来电
    fun loadCallList(lifecycleOwner: LifecycleOwner) {
        val pair1 = Pair("size", 20)
        val pair2 = Pair("current", currentPage)
        // Same flow as loadSkinList, using the incoming-call endpoint.
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), CallListApi(), mapOf(pair1, pair2))
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call) {
                    super.onStart(call)
                    loading.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loading.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loading.postValue(true)
                    ++currentPage
                    if (result.data?.records != null) {
                        wallpapers.postValue(result.data?.records)
                    }
                    if (result.data?.records.isNullOrEmpty()) {
                        wallpapers.postValue(result.data?.records)
                    }
                    pages = result.data?.pages ?: pages
                }
            })
    }

    //*充电
    fun loadChargeList(lifecycleOwner: LifecycleOwner) {
        val pair1 = Pair("size", 20)
        val pair2 = Pair("current", currentPage)
        // Same flow as loadSkinList, using the charging endpoint.
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), ChargeListApi(), mapOf(pair1, pair2))
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call) {
                    super.onStart(call)
                    loading.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loading.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loading.postValue(true)
                    ++currentPage
                    if (result.data?.records != null) {
                        wallpapers.postValue(result.data?.records)
                    }
                    if (result.data?.records.isNullOrEmpty()) {
                        wallpapers.postValue(result.data?.records)
                    }
                    pages = result.data?.pages ?: pages
                }
            })
    }
}
