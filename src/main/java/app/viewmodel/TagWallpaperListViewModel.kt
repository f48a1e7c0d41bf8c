package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.DynamicWallpaperSearchApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperSearchApi
import com.jalrotro.richway.net.config.HttpResponse
import okhttp3.Call

/**
 * Wallpapers of one tag, 20 a page: the tag is searched among the static or the dynamic
 * wallpapers (the detail pages treat these lists as search results). loadState is null while a
 * request is in flight, false after a failure and true after a success.
 */
class TagWallpaperListViewModel : BaseViewModel() {
    private val wallpapers = MutableLiveData<List<StaticWallpaperListApi.Wallpaper>>()
    private val state = MutableLiveData<Boolean?>()
    private var page = 1
    private var pages = 2

    fun loadState(): MutableLiveData<Boolean?> = state

    fun wallpaperList(): MutableLiveData<List<StaticWallpaperListApi.Wallpaper>> = wallpapers

    fun currentPage(): Int = page

    fun totalPage(): Int = pages

    fun updatePage(page: Int) {
        this.page = page
    }

    fun loadStaticWallpapers(lifecycleOwner: LifecycleOwner, tag: String) {
        load(lifecycleOwner, WallpaperSearchApi(), tag)
    }

    fun loadWallpapers(lifecycleOwner: LifecycleOwner, tag: String) {
        load(lifecycleOwner, DynamicWallpaperSearchApi(), tag)
    }

    private fun load(lifecycleOwner: LifecycleOwner, api: IRequestApi, tag: String) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            api,
            mapOf("name" to tag, "size" to 20, "current" to page)
        ).request(object : HttpCallback<HttpResponse<WallpaperSearchApi.SearchWallpaperData>>(null) {
            override fun onStart(call: Call?) {
                super.onStart(call)
                state.postValue(null)
            }

            override fun onFail(e: Exception) {
                super.onFail(e)
                state.postValue(false)
            }

            override fun onSucceed(result: HttpResponse<WallpaperSearchApi.SearchWallpaperData>) {
                state.postValue(true)
                result.data?.let { pages = it.pages }
                page++
                wallpapers.postValue(result.data?.records ?: emptyList())
            }
        })
    }
}
