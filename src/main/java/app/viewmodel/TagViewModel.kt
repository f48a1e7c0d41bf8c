package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import b5.b_2
import app.base.BaseViewModel
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.GetTagApi
import com.jalrotro.richway.net.api.GetTagApi.TagData
import com.jalrotro.richway.net.api.ReportSelTagsApi
import com.jalrotro.richway.net.config.HttpResponse
import i5.a_2

class TagViewModel : BaseViewModel() {

    val tags = MutableLiveData<List<TagData>>()
    val saved = MutableLiveData<Boolean>()

    fun loadTags(lifecycleOwner: LifecycleOwner) {
        NetManager.buildRequest(b_2.d(lifecycleOwner), GetTagApi(), null)
            .v(object : a_2<HttpResponse<List<TagData>>>(null) {
                override fun c(result: HttpResponse<List<TagData>>) {
                    super.c(result)
                    val tagList = result.getData()
                    // A null payload posts nothing, so observers keep the previous list rather
                    // than receiving an empty one.
                    if (tagList != null) {
                        tags.postValue(tagList)
                    }
                }
            })
    }

    fun reportTags(lifecycleOwner: LifecycleOwner, selSex: Int?, tags: List<String>) {
        // A null selSex is sent as an empty string; "titles" takes the tags parameter, which
        // shadows the tags property.
        NetManager.buildRequest(b_2.d(lifecycleOwner), ReportSelTagsApi(), mapOf(
            "sexPreference" to (selSex ?: ""),
            "titles" to tags
        )
        )
            .v(object : a_2<HttpResponse<List<TagData>>>(null) {
                override fun c(result: HttpResponse<List<TagData>>) {
                    super.c(result)
                    // Posts true without looking at the response data.
                    saved.postValue(true)
                }
            })
    }
}
