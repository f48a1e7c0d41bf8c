package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class FontBannerApi : IRequestApi {
    /**
     * Relative path given to IRequestApi; only this string sets which endpoint the request targets.
     */
    override fun getApi(): String = "select/list"
}
