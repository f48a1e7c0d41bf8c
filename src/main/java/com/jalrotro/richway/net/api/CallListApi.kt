package com.jalrotro.richway.net.api

import httpapi.BaseApi

/**
 * Relative endpoint path for listing call shows.
 */
class CallListApi : BaseApi {
    override fun getApi(): String = "callShow/list"
}
