/*
 * Supplies EasyHttp with the relative endpoint path "user/reportIp".
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class ReportIpApi : IRequestApi {
    override fun getApi(): String = "user/reportIp"
}
