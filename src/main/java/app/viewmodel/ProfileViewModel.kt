/*
 * Sends profile-screen requests for user feedback, nickname and signature edits, and avatar
 * uploads, and reports each outcome through LiveData: status for feedback and message for profile
 * edits. headImg is the state these calls share. It starts from the cached user info, is replaced
 * by an uploaded image's address, and is read by every profile update, so uploadAvatar calls
 * updateUserInfo only after storing the new address.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.preload.SettingStore
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnUpdateListener
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.SuggestApi
import com.jalrotro.richway.net.api.UpdateUserInfoApi
import com.jalrotro.richway.net.api.UploadImageApi
import com.jalrotro.richway.net.config.HttpResponse
import okhttp3.Call
import java.io.File

class ProfileViewModel : BaseViewModel() {

    /**
     * Holds a localized success or failure text or an exception message, and can receive null when
     * resources or the exception message are missing.
     */
    val message = MutableLiveData<String>()
    /**
     * Becomes null after a failed feedback request and "success" after a successful one, so
     * observers tell the two outcomes apart by null.
     */
    val status = MutableLiveData<String?>()

    var headImg: String? = null

    init {
        // This is null when no user info is cached, and updateUserInfo then sends an empty string
        // in its place.
        headImg = SettingStore.homeData.userInfo?.headImg
    }

    fun submitFeedback(content: String, contact: String?, lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), SuggestApi(), mapOf(
                "feedback" to content,
                "contact" to contact.orEmpty(),
                "channel" to getChannel()
            )
        ).request(object : HttpCallback<HttpResponse<String?>?>(null) {
            override fun onStart(call: Call?) {
                super.onStart(call)
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                status.postValue(null)
            }

            override fun onSucceed(result: HttpResponse<String?>?) {
                status.postValue("success")
            }
        })
    }

    /**
     * The avatar field comes from headImg rather than a parameter, so the server receives whatever
     * address was last stored there.
     */
    fun updateUserInfo(lifecycleOwner: LifecycleOwner, nickName: String, signature: String) {
        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner), UpdateUserInfoApi(), mapOf(
                "nickName" to nickName,
                "signature" to signature,
                "headImg" to (headImg ?: "")
            )
        ).request(object : HttpCallback<HttpResponse<String?>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                message.postValue(e.message)
            }

            override fun onSucceed(result: HttpResponse<String?>) {
                message.postValue(App.context.resources?.getString(R.string.modify_success))
            }
        })
    }

    // Uploads the image first, then saves the profile with the returned image address
    fun uploadAvatar(lifecycleOwner: LifecycleOwner, nickName: String, signature: String, imgPath: String){
        val file = File(imgPath)
        EasyHttp.post(lifecycleOwner)
            .api(UploadImageApi(file))
            .request(object : OnUpdateListener<HttpResponse<String?>?> {
                override fun onFail(e: Exception) {
                    message.postValue(e.message)
                }

                override fun onStart(call: Call) {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onSucceed(result: HttpResponse<String?>?) {
                    // A missing body or a null address stops the chain here with the failure text.
                    // Only a returned address goes on to the profile update, which then posts its
                    // own success or error message.
                    if (result == null) {
                        message.postValue(App.context.resources?.getString(R.string.modify_failed))
                        return
                    }
                    val url = result.getData()
                    if (url != null) {
                        headImg = url
                        updateUserInfo(lifecycleOwner, nickName, signature)
                    } else {
                        message.postValue(App.context.resources?.getString(R.string.modify_failed))
                    }
                }

                override fun onEnd(call: Call) {
                }
            })
    }


    /**
     * Fixed value sent as the channel field of every feedback request.
     */
    fun getChannel() = "4"
}
