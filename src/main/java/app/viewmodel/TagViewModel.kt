/*
 * Fetches the tag list and reports the user's selected tags and sex preference, publishing each
 * result through its own LiveData field; the two calls share no other state.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.GetTagApi
import com.jalrotro.richway.net.api.GetTagApi.TagData
import com.jalrotro.richway.net.api.ReportSelTagsApi
import com.jalrotro.richway.net.config.HttpResponse

class TagViewModel : BaseViewModel() {

    val tags = MutableLiveData<List<TagData>>()
    val saved = MutableLiveData<Boolean>()

    fun loadTags(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), GetTagApi(), null)
            .request(object : HttpCallback<HttpResponse<List<TagData>>>(null) {
                override fun onSucceed(result: HttpResponse<List<TagData>>) {
                    super.onSucceed(result)
                    val tagList = result.getData()
                    // A failed request or a body without data posts nothing, so observers keep the
                    // previous list.
                    if (tagList != null) {
                        tags.postValue(tagList)
                    }
                }
            })
    }

    /**
     * Inside this method, tags is the string list parameter, which hides the tags LiveData. A null
     * selSex is sent as an empty string.
     */
    fun reportTags(lifecycleOwner: LifecycleOwner, selSex: Int?, tags: List<String>) {
        NetManager.buildRequest(EasyHttp.post(lifecycleOwner), ReportSelTagsApi(), mapOf(
            "sexPreference" to (selSex ?: ""),
            "titles" to tags
        )
        )
            .request(object : HttpCallback<HttpResponse<List<TagData>>>(null) {
                override fun onSucceed(result: HttpResponse<List<TagData>>) {
                    super.onSucceed(result)
                    // The response body is ignored, so saved only ever becomes true, and a failed
                    // request leaves it unchanged.
                    saved.postValue(true)
                }
            })
    }
}
