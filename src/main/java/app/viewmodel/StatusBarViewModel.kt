/*
 * Loads the detail for one status bar item and reports a user action on it. loadStatusBar
 * publishes the detail and toggles requesting around the call; reportAction then reads the current
 * detail to decide whether it is setting or clearing the action, so it depends on a load having
 * finished first.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads.DeviceCheck
import app.base.BaseViewModel
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.ActionApi
import com.jalrotro.richway.net.api.StatusBarDetailApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class StatusBarViewModel : BaseViewModel() {
    val statusBarDetail = MutableLiveData<StatusBarDetailApi.StatusBarDetailData>()
    val requesting =
        MutableLiveData<Boolean>()

    fun loadStatusBar(lifecycleOwner: LifecycleOwner, id: Int) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), StatusBarDetailApi(), mapOf(
                "id" to id,
                "phoneType" to DeviceCheck.getPhoneType()
            )
        ).request(
            object :
                HttpCallback<HttpResponse<StatusBarDetailApi.StatusBarDetailData>>(null) {

                override fun onStart(call: Call?) {
                    super.onStart(call)
                    // requesting is posted true here and reset in onEnd.
                    requesting.postValue(true)
                }

                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                    requesting.postValue(false)
                }

                // Only success writes statusBarDetail; with no onFail override a failed load
                // leaves the earlier detail in place.
                override fun onSucceed(result: HttpResponse<StatusBarDetailApi.StatusBarDetailData>) {
                    super.onSucceed(result)
                    statusBarDetail.postValue(result.getData())
                }
            }
        )
    }


    fun reportAction(
        lifecycleOwner: LifecycleOwner,
        id: Int,
        action: ActionApi.Action,

        ) {
        // sends the opposite of the current state: 0 when already set, otherwise 1
        var isYes = 1
        // statusBarDetail.value is read directly; until a load's posted value has arrived it is
        // null, so 1 is sent.
        if (statusBarDetail.value != null && statusBarDetail.value!!.statusBar != null) {
            isYes = if (statusBarDetail.value!!.statusBar!!.isYes) {
                0
            } else {
                1
            }
        }
        // module is fixed to the status type, and the item id goes under fontId.
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), ActionApi(), mapOf(
                "type" to action.type,
                "fontId" to id,
                "isYes" to isYes,
                "module" to ActionApi.ActionType.STATUS.type

            )
        ).request(
            ReportActionCallback()
        )
    }

    /**
     * The reply is ignored and statusBarDetail is not reloaded, so the next reportAction reads the
     * same isYes as this one.
     */
    class ReportActionCallback : HttpCallback<HttpResponse<Any>>(null) {
        override fun onFail(e: Exception) {
            super.onFail(e)
        }


        override fun onSucceed(result: HttpResponse<Any>) {
        }
    }
}
