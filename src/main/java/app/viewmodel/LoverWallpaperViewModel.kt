/*
 * Fetches one page of twenty lover wallpapers per call through NetManager and reports the outcome
 * through two LiveData fields. loadState becomes null when the request starts, false on failure
 * and true on success. currentPage advances only on success, so after a failure the next call asks
 * for the same page again.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.listener.HttpCallback
import com.hjq.http.EasyHttp
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.config.HttpResponse
import okhttp3.Call

class LoverWallpaperViewModel : BaseViewModel() {
    val wallpapers = MutableLiveData<List<LoverWallpaperListApi.LoverWallpapers>>()
    val loadState = MutableLiveData<Boolean?>()
    var currentPage = 1
    /**
     * Starts above currentPage before any response arrives; each successful response with data
     * replaces it with the server's pages count.
     */
    var totalPages = 2

    fun loadLoverWallpapers(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            LoverWallpaperListApi(),
            mapOf("size" to 20, "current" to currentPage)
        )
            .request(object : HttpCallback<HttpResponse<LoverWallpaperListApi.WallpaperListData>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(null)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadState.postValue(false)
                }

                override fun onSucceed(result: HttpResponse<LoverWallpaperListApi.WallpaperListData>) {
                    loadState.postValue(true)

                    // wallpapers receives only the newly fetched page, not an accumulated list; a
                    // null records list posts nothing and leaves the previous value in place.
                    result.data?.records?.let { wallpapers.postValue(it) }
                    result.data?.let { totalPages = it.pages }
                    currentPage++

                }
            })


    }
}
