/*
 * Fetches the current user's friend list into a LiveData and sends delete and audit requests for
 * one friend at a time. Each request is built by NetManager.buildRequest around an EasyHttp post
 * made with a lifecycle owner, and its callback writes the outcome back through postValue. Delete
 * and audit both finish, on success or failure, by calling loadFriends, so friends is never edited
 * locally and observers only see the list the server returns.
 */
package app.viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.ToastUtils
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AuditFriendApi
import com.jalrotro.richway.net.api.DelFriendApi
import com.jalrotro.richway.net.api.MyFriendListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp

/**
 * Friend list with delete and audit actions. Both actions reload the full list when they are done.
 */
class FriendListViewModel : BaseViewModel() {
    /**
     * Holds the last fetched list; it becomes null after a failed fetch, so observers must treat
     * null apart from an empty list.
     */
    val friends = MutableLiveData<List<MyFriendListApi.MyFriendListItem>>()

    fun loadFriends(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), MyFriendListApi(), null
        ).request(
            object :
                HttpCallback<HttpResponse<List<MyFriendListApi.MyFriendListItem>>>(null) {
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    friends.postValue(null)
                }

                override fun onSucceed(result: HttpResponse<List<MyFriendListApi.MyFriendListItem>>) {
                    // The server's data is posted as is, with no sorting or filtering.
                    friends.postValue(result.getData())
                }
            }
        )
    }

    fun deleteFriend(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        item: MyFriendListApi.MyFriendListItem
    ) {

        // Only item.user.id is sent, as friendId; no other field of the item reaches the server.
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), DelFriendApi(), mapOf(
                "friendId" to item.user.id,
            )
        ).request(
            DeleteFriendCallback(activity, this, lifecycleOwner)
        )
    }

    class DeleteFriendCallback(
        private val activity: Activity,
        private val viewModel: FriendListViewModel,
        private val lifecycleOwner: LifecycleOwner
    ) : HttpCallback<HttpResponse<Any>>(null) {
        override fun onFail(e: Exception?) {
            // If the exception or its message is null, toString() turns it into the text "null",
            // which is what the toast then shows.
            ToastUtils.showToast(activity, e?.message.toString())
            super.onFail(e)
            // The reload's reply closes the loading dialog and shows the list as the server has it.
            viewModel.loadFriends(lifecycleOwner)
        }

        override fun onSucceed(result: HttpResponse<Any>) {
            ToastUtils.showResToast(activity, R.string.success_operation)
            viewModel.loadFriends(lifecycleOwner)
        }


    }

    /**
     * The activity serves as both lifecycle owner and toast context; the remark is sent as
     * nameRemarks, and unlike delete no toast is shown on success.
     */
    fun auditFriend(
        activity: FragmentActivity,
        item: MyFriendListApi.MyFriendListItem,
        remark: String
    ) {
        NetManager.buildRequest(
            EasyHttp.post(activity), AuditFriendApi(), mapOf(
                "friendId" to item.user.id,
                "nameRemarks" to remark
            )
        ).request(
            object :
                HttpCallback<HttpResponse<Any>>(null) {
                override fun onFail(e: Exception?) {
                    ToastUtils.showToast(activity, e?.message.toString())
                    super.onFail(e)
                    loadFriends(activity)
                }

                override fun onSucceed(result: HttpResponse<Any>) {
                    loadFriends(activity)
                }
            }
        )
    }
}
