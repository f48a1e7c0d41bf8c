/*
 * Names the "type/list" endpoint; its parcelable reply wraps a list of FontStyle entries, each
 * holding an id and a name.
 */
package com.jalrotro.richway.net.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.hjq.http.config.IRequestApi

class StyleListApi : IRequestApi {
    override fun getApi(): String = "type/list"

    @Keep
    @Parcelize
    data class StyleListData(val data: List<FontStyle>) : Parcelable

    @Keep
    @Parcelize
    data class FontStyle(val id: Int, val name: String) : Parcelable
}
