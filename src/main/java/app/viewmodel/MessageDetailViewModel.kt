/*
 * Pages through the messages exchanged with one user, sends a new message and reports messages as
 * read. loadMessages is guarded by the loading flag so only one page request runs at a time, and
 * it advances page only when a page comes back with records, so the caller can pass page as the
 * next current. sendMessage and markRead leave records alone: a send's reply goes straight to the
 * caller's listener, and the read report's reply is dropped.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.MessageDetailApi
import com.jalrotro.richway.net.api.ReportReadMessageApi
import com.jalrotro.richway.net.api.SendMessageApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.push.MfrMessageActivity
import com.hjq.http.EasyHttp
import org.json.JSONObject

class MessageDetailViewModel : BaseViewModel() {
    val records = MutableLiveData<List<MessageDetailApi.MessageRecord>>()
    /**
     * Next page to ask for; starts at 1 and is changed only by a successful, non-empty load.
     */
    var page = 1
    var loading = false

    fun loadMessages(
        lifecycleOwner: LifecycleOwner,
        receiveUserId: Int,
        current: Int
    ) {
        // ignore the call while a page is still being loaded
        if (loading) {
            return
        }
        // Reset in both onFail and onSucceed, so a finished request, whatever its outcome, lets
        // the next call through.
        loading = true
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            MessageDetailApi(),
            mapOf(
                "receiveUserId" to receiveUserId,
                "size" to 10,
                "current" to current
            )
        ).request(
            object :
                HttpCallback<HttpResponse<MessageDetailApi.MessageDetail>>(null) {
                override fun onFail(e: Exception?) {
                    loading = false
                    super.onFail(e)
                    records.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<MessageDetailApi.MessageDetail>) {
                    loading = false
                    val detail = result.getData()
                    // An empty page and a failure both post null, so an observer cannot tell end
                    // of data from an error by records alone.
                    if (detail == null || detail.records.isNullOrEmpty()) {
                        records.postValue(null)
                        return
                    }
                    // For example, loading current = 3 with records sets page to 4; an empty reply
                    // leaves page at 3.
                    page = current + 1
                    records.postValue(detail.records as MutableList<MessageDetailApi.MessageRecord>)
                }
            }
        )
    }

    fun sendMessage(
        lifecycleOwner: LifecycleOwner,
        receiveUserId: Int,
        msg: String,
        listener: OnHttpListener<HttpResponse<MessageDetailApi.MessageDetail?>>
    ) {
        // The message body is a JSON object with the text as content and an empty imgUrl, sent
        // under the msg key.
        val jsonObject = JSONObject()
        jsonObject.put("content", msg)
        jsonObject.put("imgUrl", "")


        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), SendMessageApi(), mapOf(
                "receiveUserId" to receiveUserId,
                "msg" to jsonObject,
                "channelActivity" to MfrMessageActivity::class.java.name,
                "mainActivity" to MfrMessageActivity::class.java.name,
                "UMUrl" to "huise://mymessage"
            )
        ).request(
            listener
        )
    }

    fun markRead(lifecycleOwner: LifecycleOwner, receiveUserId: Int) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), ReportReadMessageApi(), mapOf(
                "receiveUserId" to receiveUserId
            )
        ).request(
            MarkReadCallback()
        )

    }

    class MarkReadCallback : HttpCallback<HttpResponse<Any>>(null) {
        override fun onFail(e: Exception?) {
            super.onFail(e)
        }

        override fun onSucceed(result: HttpResponse<Any>) {
        }
    }
}
