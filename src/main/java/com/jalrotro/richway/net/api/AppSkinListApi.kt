package com.jalrotro.richway.net.api

import httpapi.BaseApi

/**
 * Relative endpoint path for listing app skins.
 */
class AppSkinListApi : BaseApi {
    override fun getApi(): String = "appSkin/list"
}
