package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * The tags a new user picks from.
 */
class GetTagApi : IRequestApi {
    override fun getApi(): String = "tag/list"

    @Keep
    data class TagData(val title: String?)
}
