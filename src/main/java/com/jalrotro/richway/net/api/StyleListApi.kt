package com.jalrotro.richway.net.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import m2.ApiRequest

class StyleListApi : ApiRequest {
    override fun path(): String = "type/list"

    /**
     * Keep and Parcelize apply to both classes, including FontStyle inside this list.
     */
    @Keep
    @Parcelize
    data class StyleListData(val data: List<FontStyle>) : Parcelable

    @Keep
    @Parcelize
    data class FontStyle(val id: Int, val name: String) : Parcelable
}
