package com.jalrotro.richway.net.api

import y2.ApiPath

class FontBannerApi : ApiPath {
    /**
     * Relative path given to ApiPath; only this string sets which endpoint the request targets.
     */
    override fun path(): String = "select/list"
}
