/*
 * Loads paged lists of twenty items from five endpoints: static, dynamic, charge, call and
 * app-skin. All five responses are decoded into StaticWallpaperListApi.WallpaperListData and
 * published through one shared set of LiveData fields. Every loader sends currentPage and posts
 * null to loadState on start, false on failure and true on success. On success it then advances
 * currentPage and copies the response's page count into totalPages. Because all loaders share
 * currentPage and totalPages, switching list kinds on the same instance continues from the page
 * the previous list reached unless currentPage is reset to 1.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.listener.HttpCallback
import com.hjq.http.EasyHttp
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AppSkinListApi
import com.jalrotro.richway.net.api.CallListApi
import com.jalrotro.richway.net.api.ChargeListApi
import com.jalrotro.richway.net.api.DynamicWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.config.HttpResponse
import okhttp3.Call

class WallpaperListViewModel2 : BaseViewModel() {
    /**
     * Nullable so the charge, call and app-skin loaders can post a null or empty result; the
     * static and dynamic loaders post only non-null lists.
     */
    val wallpapers = MutableLiveData<List<StaticWallpaperListApi.Wallpaper>?>()
    val loadState = MutableLiveData<Boolean?>()
    /**
     * Sent as "current" in the next request; starts at 1 and rises by one on each successful
     * response, whichever loader made it.
     */
    var currentPage = 1
    var totalPages = 2

       fun loadStaticWallpapers(lifecycleOwner: LifecycleOwner,typeId: Int) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            StaticWallpaperListApi(),
            mapOf("typeId" to typeId, "size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadState.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loadState.postValue(true)
                    // Incremented before the records are posted, while loadDynamicWallpapers
                    // increments last; either order leaves the same final state once the callback
                    // finishes.
                    currentPage++
                    result.data?.records?.let { wallpapers.postValue(it) }
                    result.data?.let { totalPages = it.pages }
                }
            })
    }
        /**
         * Same request shape as loadStaticWallpapers (typeId, size 20, current page) but sent to
         * DynamicWallpaperListApi; the response is decoded into the static list type, so dynamic
         * items use the same Wallpaper record.
         */
        fun loadDynamicWallpapers(lifecycleOwner: LifecycleOwner,typeId: Int) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            DynamicWallpaperListApi(),
            mapOf("typeId" to typeId, "size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadState.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loadState.postValue(true)

                    result.data?.records?.let { wallpapers.postValue(it) }
                    result.data?.let { totalPages = it.pages }
                    currentPage++

                }
            })
    }

    /**
     * Sends no typeId, only the page size and page number.
     */
    fun loadChargeWallpapers(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            ChargeListApi(),
            mapOf("size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadState.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loadState.postValue(true)
                    currentPage++
                    result.data?.records?.let { wallpapers.postValue(it) }
                    // When records is null or empty, that value is posted so observers see the
                    // empty result instead of keeping the previous page; a non-empty list is
                    // posted once by the line above. For example, records = [] posts [] here, and
                    // records = null posts null.
                    if (result.data?.records == null || result.data?.records?.isEmpty() == true) {
                        wallpapers.postValue(result.data?.records)
                    }
                    result.data?.let { totalPages = it.pages }
                }
            })
    }

    /**
     * Same as loadChargeWallpapers except that it calls CallListApi; results arrive in the same
     * wallpaper list type.
     */
    fun loadCalls(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            CallListApi(),
            mapOf("size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadState.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loadState.postValue(true)
                    currentPage++
                    result.data?.records?.let { wallpapers.postValue(it) }
                    if (result.data?.records == null || result.data?.records?.isEmpty() == true) {
                        wallpapers.postValue(result.data?.records)
                    }
                    result.data?.let { totalPages = it.pages }
                }
            })
    }

      /**
       * Same as loadChargeWallpapers except that it calls AppSkinListApi, with the same
       * empty-result handling.
       */
      fun loadAppSkins(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            AppSkinListApi(),
            mapOf("size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<StaticWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadState.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<StaticWallpaperListApi.WallpaperListData>) {
                    loadState.postValue(true)
                    currentPage++
                    result.data?.records?.let { wallpapers.postValue(it) }
                    if (result.data?.records == null || result.data?.records?.isEmpty() == true) {
                        wallpapers.postValue(result.data?.records)
                    }
                    result.data?.let { totalPages = it.pages }
                }
            })
    }


}
