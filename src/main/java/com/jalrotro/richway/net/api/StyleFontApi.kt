/*
 * Names the "font/getByType" endpoint and the parcelable page of Font records it returns, with
 * total, pages and current as paging counters.
 */
package com.jalrotro.richway.net.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalrotro.richway.net.model.Font
import kotlinx.parcelize.Parcelize
import com.hjq.http.config.IRequestApi

class StyleFontApi : IRequestApi {
    override fun getApi(): String = "font/getByType"

    @Keep
    @Parcelize
    data class StyleFontData(
        val records: List<Font>, val total: Int, val pages: Int, val current: Int
    ) : Parcelable
}
