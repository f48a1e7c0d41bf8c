/*
 * Provides wallpaper search recommendations, taken from a cache in SettingStore when it is
 * complete and from the server otherwise. getRecommendByPre chooses between the two, and
 * getRecommend makes the network call, posting the result to recommendData and marking requesting
 * when it starts.
 */
package app.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.preload.SettingStore
import app.ui.ToastUtils
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.WallpaperSearchRecommendApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp
import okhttp3.Call

class WallpaperRecommendViewModel : BaseViewModel() {
    val recommendData =
        MutableLiveData<WallpaperSearchRecommendApi.WallpaperSearchRecommendData>()
    val requesting =
        MutableLiveData<Boolean>()

    /**
     * Inside apply, recommendData refers to SettingStore's cached value.
     */
    fun getRecommendByPre(activity: FragmentActivity) {
        SettingStore.apply {
            val param = SettingStore.recommendData
            // Three cases: a cache with both lists is posted with no network call; a cache missing
            // either list triggers a fetch; no cache at all is handled by the check below.
            if (param != null) {
                if (param.wallpaperList != null && param.wallpaperHeatList != null) {
                    this@WallpaperRecommendViewModel.recommendData.postValue(param)
                } else {
                    Log.d("getRecommendByPre", "null")
                    getRecommend(activity)
                }
            }
            // A cache that was non-null above does not reach this fetch, so an incomplete cache
            // triggers one request, not two.
            if (SettingStore.recommendData == null) {
                getRecommend(activity)
            }
        }
    }

    fun getRecommend(activity: FragmentActivity) {
        NetManager.buildRequest(
            EasyHttp.post(activity),
            WallpaperSearchRecommendApi(),
            null
        ).request(
            object :
                HttpCallback<HttpResponse<WallpaperSearchRecommendApi.WallpaperSearchRecommendData>>(
                    null
                ) {

                override fun onStart(call: Call?) {
                    super.onStart(call)
                    requesting.postValue(true)
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    ToastUtils.showToast(activity, e.message.toString())
                    // On failure the toast shows the error text and null is posted, which
                    // observers must handle.
                    recommendData.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<WallpaperSearchRecommendApi.WallpaperSearchRecommendData>) {
                    super.onSucceed(result)
                    // A success with no data posts nothing, leaving the previous value.
                    result.getData()?.apply {
                        recommendData.postValue(this)
                    }
                }
            }
        )
    }


}
