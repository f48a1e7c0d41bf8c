/*
 * Supplies only the endpoint path; callers supply the request fields.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class ChargeListApi : IRequestApi {
    override fun getApi(): String = "animation/list"
}
