package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.net.model.Font

/**
 * Fonts whose name matches a keyword (keyword, size, current).
 */
class SearchApi : IRequestApi {
    override fun getApi(): String = "font/search"

    @Keep
    data class SearchFontData(val records: List<Font>, val pages: Int)
}
