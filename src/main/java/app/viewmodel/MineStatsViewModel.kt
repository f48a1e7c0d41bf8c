/*
 * Fetches two independent figures for the user's own page, the unprocessed count and the collect
 * number, each into its own LiveData. The two loads share no state and may be called in any order.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.MineCollectNumApi
import com.jalrotro.richway.net.api.UnprocessedCountApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp

class MineStatsViewModel : BaseViewModel() {
    /**
     * Keeps its previous value when a load fails, since onFail posts nothing.
     */
    val unprocessedCount = MutableLiveData<UnprocessedCountApi.UnprocessedCount>()
    /**
     * Like unprocessedCount, only a successful reply changes it.
     */
    val collectNum = MutableLiveData<MineCollectNumApi.MineCollectNumData>()

    fun loadUnprocessedCount(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), UnprocessedCountApi(), null
        ).request(
            object :
                HttpCallback<HttpResponse<UnprocessedCountApi.UnprocessedCount>>(null) {
                // super.onFail is the only failure handling; no error reaches the UI through this
                // view model.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onSucceed(result: HttpResponse<UnprocessedCountApi.UnprocessedCount>) {
                    // Posted from the callback, so observers receive it on the main thread once
                    // the reply is in.
                    unprocessedCount.postValue(result.getData())
                }
            }
        )
    }

    fun loadCollectNum(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), MineCollectNumApi(), null
        ).request(
            object :
                HttpCallback<HttpResponse<MineCollectNumApi.MineCollectNumData>>(null) {
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onSucceed(result: HttpResponse<MineCollectNumApi.MineCollectNumData>) {
                    collectNum.postValue(result.getData())
                }
            }
        )
    }
}
