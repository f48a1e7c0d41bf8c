/*
 * Fetches a paged list of collected wallpapers and, by id, the detail record for several wallpaper
 * kinds. Each detail loader sends only the id, posts to its own LiveData field and posts null on
 * failure, so observers watch just the kind they requested. The collection list keeps page state
 * between calls: page names the next page to request and advances after each page that returns
 * records, while pages stores the total the server reports.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import app.base.BaseViewModel
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AppSkinDetailApi
import com.jalrotro.richway.net.api.CallDetailApi
import com.jalrotro.richway.net.api.ChargeSkinDetailApi
import com.jalrotro.richway.net.api.DynamicWallpaperDetailApi
import com.jalrotro.richway.net.api.LoverStaticWallpaperDetailApi
import com.jalrotro.richway.net.api.LoverWallpaperListApi.LoverWallpaperItem
import com.jalrotro.richway.net.api.StaticWallpaperDetailApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.jalrotro.richway.net.api.WallpaperCollectListApi
import com.jalrotro.richway.net.api.WallpaperCollectListApi.WallpaperCollectData
import com.jalrotro.richway.net.api.WallpaperCollectListApi.WallpaperCollectItem
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.listener.HttpCallback

class WallpaperCollectViewModel : BaseViewModel() {

    /**
     * Holds only the most recently fetched page, not the pages loaded so far. It is null after a
     * failed request and an empty list when the server sent no records.
     */
    val collectList = MutableLiveData<List<WallpaperCollectItem>>()
    val staticDetail = MutableLiveData<Wallpaper?>()
    val dynamicDetail = MutableLiveData<Wallpaper?>()
    val skinDetail = MutableLiveData<Wallpaper?>()
    val chargeDetail = MutableLiveData<Wallpaper?>()
    val callDetail = MutableLiveData<Wallpaper?>()
    val loverDetail = MutableLiveData<LoverWallpaperItem?>()
    /**
     * Next page to request, starting at 1; only loadCollectList reads or advances it.
     */
    var page = 1
    /**
     * Page total from the last successful list response; it starts at 2 and is not read inside
     * this class.
     */
    var pages = 2

    fun loadAppSkin(lifecycleOwner: LifecycleOwner, id: Int) {
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), AppSkinDetailApi(), mapOf("id" to id))
            .request(object : HttpCallback<HttpResponse<Wallpaper?>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    skinDetail.postValue(null)
                }

                // The data is posted as given, so a successful response without data and a failed
                // request both reach observers as null.
                override fun onSucceed(result: HttpResponse<Wallpaper?>) {
                    skinDetail.postValue(result.getData())
                }
            })
    }

    fun loadCallDetail(lifecycleOwner: LifecycleOwner, id: Int) {
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), CallDetailApi(), mapOf("id" to id))
            .request(object : HttpCallback<HttpResponse<Wallpaper?>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    callDetail.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<Wallpaper?>) {
                    callDetail.postValue(result.getData())
                }
            })
    }

    fun loadChargeSkin(lifecycleOwner: LifecycleOwner, id: Int) {
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), ChargeSkinDetailApi(), mapOf("id" to id))
            .request(object : HttpCallback<HttpResponse<Wallpaper?>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    chargeDetail.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<Wallpaper?>) {
                    chargeDetail.postValue(result.getData())
                }
            })
    }

    fun loadCollectList(lifecycleOwner: LifecycleOwner) {
        // Each call requests eight records from the current page. A second call made before the
        // first returns sends the same page number, because page only advances in onSucceed.
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), WallpaperCollectListApi(),
            mapOf("size" to 8, "current" to page)
        )
            .request(object : HttpCallback<HttpResponse<WallpaperCollectData?>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    collectList.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<WallpaperCollectData?>) {
                    // A response with no data returns without posting, so collectList keeps its
                    // previous value and page does not move.
                    val data = result.getData() ?: return
                    val list = data.records
                    if (list != null) {
                        // Example: with page at 1 and a response reporting 5 pages, this posts the
                        // records, sets pages to 5 and page to 2, so the next call asks for page
                        // 2.
                        collectList.postValue(list)
                        pages = result.getData()!!.pages
                        page++
                    } else {
                        // Null records post an empty list but leave page unchanged, so the next
                        // call requests the same page again.
                        collectList.postValue(mutableListOf())
                    }
                }
            })
    }

    fun loadDynamicDetail(lifecycleOwner: LifecycleOwner, id: Int) {
        Log.d("nnnnn", "collect")
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), DynamicWallpaperDetailApi(), mapOf("id" to id))
            .request(object : HttpCallback<HttpResponse<Wallpaper?>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    dynamicDetail.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<Wallpaper?>) {
                    dynamicDetail.postValue(result.getData())
                }
            })
    }

    /**
     * Unlike the other detail loaders, this one yields a LoverWallpaperItem, so its result arrives
     * on loverDetail rather than on a Wallpaper field.
     */
    fun loadLoverDetail(lifecycleOwner: LifecycleOwner, id: Int) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            LoverStaticWallpaperDetailApi(),
            mapOf("id" to id)
        )
            .request(object : HttpCallback<HttpResponse<LoverWallpaperItem?>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loverDetail.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<LoverWallpaperItem?>) {
                    loverDetail.postValue(result.getData())
                }
            })
    }

    /**
     * Static wallpapers follow the same pattern as the other loaders, with an id sent and a
     * nullable detail posted, here to staticDetail.
     */
    fun loadStaticDetail(lifecycleOwner: LifecycleOwner, id: Int) {
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), StaticWallpaperDetailApi(), mapOf("id" to id))
            .request(object : HttpCallback<HttpResponse<Wallpaper?>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    staticDetail.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<Wallpaper?>) {
                    staticDetail.postValue(result.getData())
                }
            })
    }
}
