package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Relative endpoint path for listing call shows.
 */
class CallListApi : IRequestApi {
    override fun getApi(): String = "callShow/list"
}
