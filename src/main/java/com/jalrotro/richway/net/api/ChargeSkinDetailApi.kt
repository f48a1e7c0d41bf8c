/*
 * Names the server path "animation/getById" for the charge-skin detail request.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 充电皮肤详情
 */
class ChargeSkinDetailApi : IRequestApi {
    override fun getApi(): String {
        return "animation/getById"
    }
}
