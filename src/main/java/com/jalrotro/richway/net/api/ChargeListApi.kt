package com.jalrotro.richway.net.api

import httpapi.BaseApi

/**
 * Relative endpoint path for listing charging animations.
 */
class ChargeListApi : BaseApi {
    override fun getApi(): String = "animation/list"
}
