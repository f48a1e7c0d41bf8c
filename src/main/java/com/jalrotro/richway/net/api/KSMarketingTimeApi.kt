package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * The countdown of the Kuaishou marketing offer, in milliseconds.
 */
class KSMarketingTimeApi : IRequestApi {
    override fun getApi(): String = "KS/getCountDown"
}
