/*
 * Uploads an image file, then registers it as a wallpaper with a name and type. uploadImage sends
 * the file through EasyHttp directly and, when the reply carries a url, stores it in uploadedUrl
 * and calls uploadWallpaper, which sends that url to the server through NetManager. Each outcome
 * of either step, whether success text, failure text or an exception message, is posted to message
 * as a string.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnUpdateListener
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.UploadIWallpaperApi
import com.jalrotro.richway.net.api.UploadWallpaperApi
import com.jalrotro.richway.net.config.HttpResponse
import com.hjq.http.EasyHttp
import okhttp3.Call
import java.io.File

class WallpaperUploadViewModel : BaseViewModel() {
    val message = MutableLiveData<String>()
    /**
     * Shared between the two steps: set by a successful image upload and read by uploadWallpaper;
     * if uploadWallpaper runs before any upload succeeds, an empty url is sent.
     */
    var uploadedUrl: String? = null
    fun uploadImage(
        lifecycleOwner: LifecycleOwner,
        name: String,
        imgPath: String,
        type: Int,
    ) {
        val file = File(imgPath)
        // uploads the image first, then registers the wallpaper with the returned url
        val callback = object : OnUpdateListener<HttpResponse<String>> {
            override fun onSucceed(response: HttpResponse<String>?) {
                // A null response skips the let block and reaches the elvis, which posts the
                // failure text.
                response?.let {
                    val url = it.getData()
                    if (url != null) {
                        uploadedUrl = url
                        uploadWallpaper(
                            lifecycleOwner,
                            name,
                            type,
                        )
                    } else {
                        // When the body holds no url, the failure text is posted and
                        // uploadWallpaper is not called.
                        message.postValue(App.context.getResources().getString(R.string.upload_failure));
                    }
                } ?: message.postValue(App.context.getResources().getString(R.string.upload_failure));
            }

            override fun onFail(e: Exception) {
                // e.message can be null, in which case message is posted null.
                message.postValue(e.message)
            }

            // The listener interface requires these callbacks; start, progress and end are not
            // reported anywhere.
            override fun onStart(call: Call) {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onEnd(call: Call) {
            }
        }
        EasyHttp.post(lifecycleOwner).api(UploadIWallpaperApi(file))
            .request(callback)
    }


    fun uploadWallpaper(
        lifecycleOwner: LifecycleOwner,
        name: String,
        type: Int,
    ) {


        NetManager.buildRequest(
            EasyHttp.post(lifecycleOwner),
            UploadWallpaperApi(), mapOf(
                "name" to name,
                "type" to type,
                "url" to (uploadedUrl ?: "")
            )
        ).request(
            object : HttpCallback<HttpResponse<String>>(null) {


                override fun onFail(e: Exception) {
                    super.onFail(e)
                    message.postValue(e.message)
                }

                override fun onSucceed(result: HttpResponse<String>) {
                    // The reply's data is ignored; only the success string is posted.
                    message.postValue(App.context.getResources().getString(R.string.upload_success));
                }
            }
        )
    }
}
