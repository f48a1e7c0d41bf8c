package com.jalrotro.richway.net.api

import y2.ApiPath

class MyFontListApi : ApiPath {
    /**
     * Unlike the other list paths here, this one sits under the auth/ prefix.
     */
    override fun path(): String = "auth/font/getMyFont"
}
