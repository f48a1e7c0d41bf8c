/*
 * Endpoint path object that SexActivity posts the sex preference to.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class UpdateInfoApi : IRequestApi {
    override fun getApi(): String = "user/updateInfo"
}
