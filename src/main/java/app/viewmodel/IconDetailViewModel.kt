/*
 * Loads one icon's detail over HTTP and reports user actions on an icon through the same action
 * endpoint the font screen uses, with the module set to ICON. loadIconDetail sends the icon id and
 * the device phone type. Its loading flag turns true when the request starts and false when it
 * ends, whatever the outcome. submitAction derives isYes from the icon inside the last loaded
 * detail.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads.DeviceCheck
import app.base.BaseViewModel
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.ActionApi
import com.jalrotro.richway.net.api.IconDetailApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class IconDetailViewModel : BaseViewModel() {

    val iconDetail = MutableLiveData<IconDetailApi.IconDetailData>()
    val loading = MutableLiveData<Boolean>()


    fun submitAction(lifecycleOwner: LifecycleOwner, id: Int, type: ActionApi.Action) {
        // Sent inverted like the font report: 0 when the loaded icon reports isYes, and 1 when
        // it does not or no icon is loaded yet.
        val isYes = if (iconDetail.value != null && iconDetail.value!!.icon != null && iconDetail.value!!.icon!!.isYes) 0 else 1
        // The icon id travels under the fontId key, the same key the font report uses.
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), ActionApi(),
            mapOf(
                "type" to type.type,
                "fontId" to id,
                "isYes" to isYes,
                "module" to ActionApi.ActionType.ICON.type)
        ).request(IconActionCallback())
    }

    /**
     * Action report callback: failures go to the base handler, and a success is dropped without
     * any effect.
     */
    class IconActionCallback : HttpCallback<HttpResponse<Any>>(null) {
        override fun onFail(e: java.lang.Exception) {
            super.onFail(e)
        }

        override fun onSucceed(result: HttpResponse<Any>) {}
    }

    fun loadIconDetail(lifecycleOwner: LifecycleOwner, id: Int) {
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), IconDetailApi(), mapOf("id" to id, "phoneType" to DeviceCheck.getPhoneType())).request(object : HttpCallback<HttpResponse<IconDetailApi.IconDetailData>>(null) {
            override fun onStart(call: Call) {
                super.onStart(call)
                loading.postValue(true)
            }

            // Clearing the flag in onEnd rather than in onSucceed and onFail covers both outcomes
            // with one call.
            override fun onEnd(call: Call) {
                super.onEnd(call)
                loading.postValue(false)
            }

            // loading is set on start and cleared on end. A null data payload is posted as is.
            override fun onSucceed(result: HttpResponse<IconDetailApi.IconDetailData>) {
                super.onSucceed(result)
                iconDetail.postValue(result.data)
            }
        })
    }

}
