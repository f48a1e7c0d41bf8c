/*
 * Loads one font's detail and a recommended font list over HTTP, and reports user actions on a
 * font, exposing the results and two separate loading flags as LiveData. Each load posts true to
 * its flag when the request starts and false on failure or success, then posts the response data
 * only when it is non-null. submitAction reads the currently loaded fontDetail, so the isYes value
 * it sends depends on whether loadFontDetail has already succeeded.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads.DeviceCheck
import app.base.BaseViewModel
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.ActionApi
import com.jalrotro.richway.net.api.DetailRecommendApi
import com.jalrotro.richway.net.api.FontDetailApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.Font
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class FontDetailViewModel : BaseViewModel() {

    val fontDetail = MutableLiveData<FontDetailApi.FontDetail>()
    val fontList = MutableLiveData<MutableList<Font>>()

    val detailLoading = MutableLiveData<Boolean>()
    val recommendLoading = MutableLiveData<Boolean>()

    /**
     * Callback for action reports: the reply goes to the base handler and is otherwise ignored, so
     * no state here changes from it.
     */
    class FontActionCallback : HttpCallback<HttpResponse<Any>>(null) {
        override fun onSucceed(result: HttpResponse<Any>) {
            super.onSucceed(result)
        }
    }

    /*
    * 字体操作上报接口
    * */
    fun submitAction(lifecycleOwner: LifecycleOwner, id: Int, type: ActionApi.Action) {
        // isYes is sent inverted: 0 when the loaded detail reports isYes, and 1 otherwise,
        // including before any detail has loaded.
        val isYes = if (this.fontDetail.value != null && this.fontDetail.value!!.isYes) 0 else 1
        // The post body carries the action type, the font id, isYes and the fixed FONT module tag.
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), ActionApi(),
            mapOf(
                "type" to type.type,
                "fontId" to id,
                "isYes" to isYes,
                "module" to ActionApi.ActionType.FONT.type)
        ).request(FontActionCallback())
    }

    /**
     * 加载字体详情接口
     */
    fun loadFontDetail(lifecycleOwner: LifecycleOwner, fontId: Int) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), FontDetailApi(),
            mapOf("id" to fontId)
        ).request(object : HttpCallback<HttpResponse<FontDetailApi.FontDetail>>(null) {
            override fun onStart(call: Call) {
                super.onStart(call)
                // postValue lets the callback thread set the flag; observers receive the new value
                // later on the main thread.
                detailLoading.postValue(true)
            }

            override fun onFail(e: java.lang.Exception) {
                super.onFail(e)
                detailLoading.postValue(false)
            }

            // Success sets detailLoading back to false. A response without data posts nothing to
            // fontDetail.
            override fun onSucceed(result: HttpResponse<FontDetailApi.FontDetail>) {
                detailLoading.postValue(false)
                result.data?.let {
                    fontDetail.postValue(it)
                }
            }
        })
    }

    fun loadRecommendFonts(lifecycleOwner: LifecycleOwner, id: Int) {
        // The request body holds only the device phone type, so the server picks the
        // recommendations from that value alone.
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), DetailRecommendApi(), mapOf("phoneType" to DeviceCheck.getPhoneType())).request(object : HttpCallback<HttpResponse<MutableList<Font>>>(null) {
            override fun onStart(call: Call) {
                super.onStart(call)
                recommendLoading.postValue(true)
            }

            override fun onFail(e: java.lang.Exception) {
                super.onFail(e)
                recommendLoading.postValue(false)
            }

            override fun onSucceed(result: HttpResponse<MutableList<Font>>) {
                super.onSucceed(result)
                recommendLoading.postValue(false)
                // A response with no data leaves fontList at its last value, while the loading
                // flag is still cleared above.
                result.data?.let {
                    fontList.postValue(it)
                }
            }
        })
    }

}
