/*
 * Drives a font search screen: it loads search recommendations, taking a cached copy when that
 * copy is complete and otherwise asking the server, and runs paged keyword searches.
 * Recommendation loads toggle searchLoading and post null data on failure. Searches post each page
 * of records to searchResults and show a toast with the error message on failure. The page counter
 * lives here and only search changes it, moving between 1 and pageLimit.
 */
package app.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ads.ClickGuard
import app.ads.DeviceCheck
import app.base.BaseViewModel
import app.ui.ToastUtils
import com.jalrotro.richway.App
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.FontSearchRecommendApi
import com.jalrotro.richway.net.api.SearchApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.Font
import com.umeng.analytics.MobclickAgent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call
import app.preload.SettingStore

class SearchViewModel : BaseViewModel() {
    val searchResults = MutableLiveData<List<Font>>() // 搜索结果集
    val recommendData = MutableLiveData<FontSearchRecommendApi.FontSearchRecommendData>()
    val searchLoading = MutableLiveData<Boolean>()

    /**
     * Current search page, readable from outside but changed only by search.
     */
    var page = 1
        private set
    val pageLimit = 2

    fun logDebug(s: String) {
        Log.d("ekv", "自定义日志-$s")
    }


    /**
     * 获取搜索推荐数据
     */
    fun loadRecommend(activity: FragmentActivity) {
        NetManager.buildRequest(EasyHttp.post(activity), FontSearchRecommendApi(), mapOf("phoneType" to DeviceCheck.getPhoneType()))
                .request(object : HttpCallback<HttpResponse<FontSearchRecommendApi.FontSearchRecommendData?>>(null) {

                    override fun onStart(call: Call) {
                        super.onStart(call)
                        searchLoading.postValue(true)
                    }

                    override fun onFail(e: java.lang.Exception) {
                        super.onFail(e)
                        recommendData.postValue(null)
                        searchLoading.postValue(false)
                        ToastUtils.showToast(activity, e.message.toString())
                    }

                    override fun onSucceed(result: HttpResponse<FontSearchRecommendApi.FontSearchRecommendData?>) {
                        super.onSucceed(result)
                        // No data is posted as null, which the screen shows like a failed load.
                        recommendData.postValue(result.data)
                        searchLoading.postValue(false)
                    }
                })
    }

    // 缓存的推荐数据完整时直接使用，否则重新请求
    fun loadRecommendOrCache(activity: FragmentActivity) {
        // Cached recommendations are used only when both fontList and fontHeatList are present; a
        // partial cache or no cache leads to one network load.
        val data = SettingStore.recommendDataFont
        if (data != null) {
            if (data.fontList != null && data.fontHeatList != null) {
                recommendData.postValue(data)
            } else {
                loadRecommend(activity)
            }
        }
        // Handles the case where nothing is cached; a non-null but partial cache was already
        // handled above.
        if (SettingStore.recommendDataFont == null) {
            loadRecommend(activity)
        }
    }

    fun search(activity: FragmentActivity, keyword: String, isLoadmore: Boolean = false) {
        // 事件统计
        MobclickAgent.onEvent(App.context, "ztss.CK")
        logDebug("ztss.CK")
        // The analytics event and the log line above fire before this check, so they are recorded
        // even for clicks that are then dropped.
        if (ClickGuard.isRapidClick()) {
            return
        }
        // With pageLimit 2: a load-more from page 1 moves to page 2, a load-more from page 2 goes
        // back to page 1, and any search without isLoadmore resets to 1.
        if (isLoadmore && page < pageLimit) {
            page += 1
        } else {
            page = 1
        }
        // Each request asks for 8 results at the current page.
        NetManager.buildRequest(EasyHttp.post(activity), SearchApi(), mapOf("keyword" to keyword, "size" to 8, "current" to page)).request(object : HttpCallback<HttpResponse<SearchApi.SearchFontData?>>(null) {
            override fun onFail(e: java.lang.Exception) {
                super.onFail(e)
                ToastUtils.showToast(activity, e.message.toString())
            }

            override fun onSucceed(result: HttpResponse<SearchApi.SearchFontData?>) {
                super.onSucceed(result)
                // Each successful page replaces searchResults instead of adding to it; a response
                // with no data posts nothing.
                result.data?.let { searchResults.postValue(it.records) }
            }
        })
    }


}
