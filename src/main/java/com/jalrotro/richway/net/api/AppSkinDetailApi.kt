package com.jalrotro.richway.net.api

import httpapi.BaseApi

/**
 * Relative endpoint path for fetching one app skin.
 */
class AppSkinDetailApi : BaseApi {
    override fun getApi(): String = "appSkin/getById"
}
