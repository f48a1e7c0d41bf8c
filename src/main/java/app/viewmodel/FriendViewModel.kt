/*
 * Manages friend requests for the current user: loading the pending request list into
 * applyFriendList, approving or rejecting a request, sending a new request, and searching for a
 * user by phone number. Auditing and adding a friend both end by calling loadApplyFriends, whether
 * the call succeeds or fails. The list LiveData is therefore refreshed from the server after each
 * change and is never edited locally. searchUser wraps its HTTP callback in a suspend call, so
 * callers get the reply as a return value.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.preload.PreloadManager
import app.ui.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AddFriendApi
import com.jalrotro.richway.net.api.ApplyFriendListApi
import com.jalrotro.richway.net.api.AuditFriendApplyApi
import com.jalrotro.richway.net.api.SearchUserApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.push.MfrMessageActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FriendViewModel : BaseViewModel() {
    /**
     * Holds the latest request list from loadApplyFriends. A failed load posts null rather than an
     * empty list, so observers must handle null.
     */
    val applyFriendList = MutableLiveData<List<ApplyFriendListApi.ApplyFriendListItem>>()

    /**
     * status is forwarded unchanged as the audit result. friendId is not passed in; it is derived
     * from the request item and the preloaded current user.
     */
    fun auditFriendApply(lifecycleOwner: LifecycleOwner, applyFriendListItem: ApplyFriendListApi.ApplyFriendListItem, status:Int) {
        val userInfoData = PreloadManager.userInfoData.value
        val userId: Int? = userInfoData?.id
        // Stays 0, and is sent as 0, when the item lacks either its friend or its user record.
        var friendId: Int = 0
        val friendInfo = applyFriendListItem.friend
        val userInfo = applyFriendListItem.user
        // The other party of the request is whichever side is not the current user
        if (friendInfo != null && userInfo != null) {
            // Example: current user id 7, friend.id 7 and user.id 12 give friendId 12, while
            // friend.id 5 gives 5. When no user info is preloaded, userId is null and friend.id is
            // always used.
            friendId = if (userId != null && friendInfo.id == userId) {
                userInfo.id
            } else {
                friendInfo.id
            }
        }

        val request = NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            AuditFriendApplyApi(),
            mutableMapOf(
                "id" to applyFriendListItem.id,
                "friendId" to friendId,
                "status" to status,
                "channelActivity" to MfrMessageActivity::class.java.name,
                "mainActivity" to MfrMessageActivity::class.java.name,
                "UMUrl" to "huise://applyfriend"
            )
        )
        // Success and failure both reload the list, so the UI shows the server's state either way.
        request.request(object : HttpCallback<HttpResponse<String>>(null) {
            override fun onFail(e: Exception?) {
                super.onFail(e)
                // The reload's reply closes the loading dialog.
                loadApplyFriends(lifecycleOwner)
            }

            override fun onSucceed(result: HttpResponse<String>) {
                loadApplyFriends(lifecycleOwner)
            }

        })
    }

    /**
     * friendId is the target user's id. AddFriendCallback reports the outcome with a toast and
     * then reloads the request list.
     */
    fun addFriend(activity: FragmentActivity, friendId: Int) {
        val request = NetManager.buildRequest(
            EasyHttp.post(activity),
            AddFriendApi(),
            mutableMapOf(
                "friendId" to friendId,
                "channelActivity" to MfrMessageActivity::class.java.name,
                "mainActivity" to MfrMessageActivity::class.java.name,
                "UMUrl" to "huise://applyfriend"
            )
        )
        request.request(AddFriendCallback(activity, this))
    }

    /**
     * Sends no parameters, so the server decides whose requests are returned.
     */
    fun loadApplyFriends(lifecycleOwner: LifecycleOwner){
        val request = NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            ApplyFriendListApi(),
            null
        )
        request.request(object : HttpCallback<HttpResponse<List<ApplyFriendListApi.ApplyFriendListItem>>>(null) {
            override fun onFail(e: Exception?) {
                super.onFail(e)
                applyFriendList.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<List<ApplyFriendListApi.ApplyFriendListItem>>) {
                applyFriendList.postValue(result.data)
            }

        })
    }


    /**
     * Holds the activity for two uses: showing toasts and acting as the lifecycle owner of the
     * reload request.
     */
    class AddFriendCallback(
        private val activity: FragmentActivity,
        private val viewModel: FriendViewModel
    ) : HttpCallback<HttpResponse<String>>(null) {
        override fun onFail(e: Exception?) {
            // The toast and the reload both run before the base failure handling.
            ToastUtils.showToast(activity, e?.message.toString())
            viewModel.loadApplyFriends(activity)
            super.onFail(e)
        }

        override fun onSucceed(result: HttpResponse<String>) {
            ToastUtils.showResToast(activity, R.string.add_friend_success)
            viewModel.loadApplyFriends(activity)
        }

    }

    /**
     * Suspends the caller until SearchUserCallback resumes it. A reply returns the whole
     * HttpResponse, and a failure is rethrown from this call, so callers need try/catch.
     */
    suspend fun searchUser(lifecycleOwner: LifecycleOwner, phoneNumber: String): HttpResponse<UserInfoApi.UserInfo> = suspendCoroutine {
        val request = NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            SearchUserApi(),
            mutableMapOf("phone" to phoneNumber)
        )
        request.request(SearchUserCallback(it))
    }

    class SearchUserCallback(
        private val continuation: Continuation<HttpResponse<UserInfoApi.UserInfo>>
    ) : HttpCallback<HttpResponse<UserInfoApi.UserInfo>>(null) {
        /**
         * Each callback path resumes the continuation exactly once, as suspendCoroutine requires.
         */
        override fun onFail(e: Exception) {
            super.onFail(e)
            continuation.resumeWithException(e)
        }

        override fun onSucceed(result: HttpResponse<UserInfoApi.UserInfo>) {
            continuation.resume(result)
        }
    }
}
