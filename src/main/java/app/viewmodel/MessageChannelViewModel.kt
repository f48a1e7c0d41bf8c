/*
 * Loads the list of message channels into a LiveData and deletes one channel by the id of the user
 * on its other end. The delete callback reloads the list on both success and failure, so channels
 * reflects the server after a delete instead of having an entry removed locally.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.ToastUtils
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.DelMessageChannelApi
import com.jalrotro.richway.net.api.MessageChannelListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp

class MessageChannelViewModel : BaseViewModel() {
    /**
     * Null after a failed load; otherwise the server's list as returned.
     */
    val channels = MutableLiveData<List<MessageChannelListApi.MessageChannelListItem>>()

    fun loadChannels(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), MessageChannelListApi(), null
        ).request(
            object :
                HttpCallback<HttpResponse<List<MessageChannelListApi.MessageChannelListItem>>>(null) {
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    channels.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<List<MessageChannelListApi.MessageChannelListItem>>) {
                    channels.postValue(result.getData())
                }
            }
        )
    }

    fun deleteChannel(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        receiveUserId: Int
    ) {
        // The channel is named only by receiveUserId; no channel id is sent.
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), DelMessageChannelApi(), mapOf(
                "receiveUserId" to receiveUserId
            )
        ).request(
            DeleteChannelCallback(activity, this, lifecycleOwner)
        )
    }

    /**
     * Keeps the activity for the success toast, and the view model and lifecycle owner for the
     * reload that follows either outcome.
     */
    class DeleteChannelCallback(
        private val activity: FragmentActivity,
        private val viewModel: MessageChannelViewModel,
        private val lifecycleOwner: LifecycleOwner
    ) :
        HttpCallback<HttpResponse<Any>>(null) {
        /**
         * On failure no toast is shown; the reload's reply closes the loading dialog.
         */
        override fun onFail(e: Exception?) {
            super.onFail(e)
            viewModel.loadChannels(lifecycleOwner)
        }

        override fun onSucceed(result: HttpResponse<Any>) {
            // The toast is shown before the reload starts, so it appears even if the reload then
            // fails.
            ToastUtils.showResToast(activity, R.string.success_operation)
            viewModel.loadChannels(lifecycleOwner)
        }


    }
}
