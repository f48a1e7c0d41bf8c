package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import b5.b_2
import app.base.BaseViewModel
import app.preload.SettingStore
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.SuggestApi
import com.jalrotro.richway.net.api.UpdateUserInfoApi
import com.jalrotro.richway.net.api.UploadImageApi
import com.jalrotro.richway.net.config.HttpResponse
import i5.a_2
import i5.g_2
import okhttp3.Call
import java.io.File

class ProfileViewModel : BaseViewModel() {

    val message = MutableLiveData<String>()
    val status = MutableLiveData<String?>()

    var headImg: String? = null

    init {
        // Seeded from stored home data so a profile update without a new avatar resends the
        // current image; a null value is sent as an empty string.
        headImg = SettingStore.instance.getHomeData2().userInfo?.headImg
    }

    fun submitFeedback(content: String, contact: String?, lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(
            b_2.d(lifecycleOwner), SuggestApi(), mapOf(
                "feedback" to content,
                "contact" to contact.orEmpty(),
                "channel" to getChannel()
            )
        ).v(object : a_2<HttpResponse<String?>?>(null) {
            override fun a(call: Call?) {
                super.a(call)
            }

            override fun e(e: Exception?) {
                super.e(e)
                // Null here and "success" below let observers tell the two outcomes apart by
                // value.
                status.postValue(null)
            }

            override fun c(result: HttpResponse<String?>?) {
                // Posts "success" whatever the response holds, including a null result.
                status.postValue("success")
            }
        })
    }

    fun updateUserInfo(lifecycleOwner: LifecycleOwner, nickName: String, signature: String) {
        NetManager.buildRequest(
            b_2.d(lifecycleOwner), UpdateUserInfoApi(), mapOf(
                "nickName" to nickName,
                "signature" to signature,
                "headImg" to (headImg ?: "")
            )
        ).v(object : a_2<HttpResponse<String?>>(null) {
            override fun e(e: Exception) {
                super.e(e)
                // The exception message is posted as is and may be null.
                message.postValue(e.message)
            }

            override fun c(result: HttpResponse<String?>) {
                message.postValue(App.context.resources?.getString(R.string.modify_success))
            }
        })
    }

    // Uploads the image first, then saves the profile with the returned image address
    fun uploadAvatar(lifecycleOwner: LifecycleOwner, nickName: String, signature: String, imgPath: String){
        val file = File(imgPath)
        b_2.d(lifecycleOwner)
            .f(UploadImageApi(file))
            .v(object : g_2<HttpResponse<String?>?> {
                override fun e(e: Exception) {
                    message.postValue(e.message)
                }

                override fun a(call: Call) {
                }

                override fun b(progress: Int) {
                }

                override fun c(result: HttpResponse<String?>?) {
                    // A null result or a null image address both post the modify-failed string and
                    // skip the profile update.
                    if (result == null) {
                        message.postValue(App.context.resources?.getString(R.string.modify_failed))
                        return
                    }
                    val url = result.getData()
                    if (url != null) {
                        // Must be assigned before updateUserInfo, which reads headImg when it
                        // builds its request map.
                        headImg = url
                        updateUserInfo(lifecycleOwner, nickName, signature)
                    } else {
                        message.postValue(App.context.resources?.getString(R.string.modify_failed))
                    }
                }

                override fun g(call: Call) {
                }
            })
    }


    fun getChannel() = "4"
}
