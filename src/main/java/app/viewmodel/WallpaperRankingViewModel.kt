/*
 * Requests a ranking list from WallpaperRankingListApi for a wallpaper kind and a ranking type,
 * then publishes the list through rankings. Unlike the paged view models, loadState here only ever
 * receives true, on start, and nothing marks completion. Failure is signalled by posting null to
 * rankings instead.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.listener.HttpCallback
import app.fontlist.WallpaperHostFragment
import com.hjq.http.EasyHttp
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.WallpaperRankingListApi
import com.jalrotro.richway.net.config.HttpResponse
import okhttp3.Call

class WallpaperRankingViewModel : BaseViewModel() {
    val rankings = MutableLiveData<List<WallpaperRankingListApi.WallpaperRankingData>?>()
    val loadState = MutableLiveData<Boolean?>()

    fun loadRankings(
        lifecycleOwner: LifecycleOwner,
        wallpaperType: WallpaperHostFragment.WallpaperType,
        type: Int
    ) {
        // Maps the enum to the numeric wallpaperType the request sends: STATIC_WALLPAPER becomes 1
        // and every other value becomes 2. This local shadows the parameter of the same name.
        val wallpaperType =
            if (wallpaperType == WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER) 1 else 2
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            WallpaperRankingListApi(),
            mapOf("wallpaperType" to wallpaperType, "type" to type)
        )
            .request(object : HttpCallback<HttpResponse<List<WallpaperRankingListApi.WallpaperRankingData>>>(null) {
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    loadState.postValue(true)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    rankings.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<List<WallpaperRankingListApi.WallpaperRankingData>>) {
                    // A success with null data posts nothing, so rankings keeps its previous
                    // value.
                    result.data?.let {
                        rankings.postValue(it)
                    }
                }

            })
    }
}
