/*
 * Request class that only names the countdown endpoint path for the HTTP layer.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class MarketingTimeApi : IRequestApi {
    override fun getApi(): String = "user/getCountDown"
}
