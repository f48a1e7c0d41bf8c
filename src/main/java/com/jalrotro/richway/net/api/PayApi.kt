package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Creates a payment order; the reply's data is the pay request for the payment plugin, in
 * Base64 (NO_WRAP).
 */
class PayApi : IRequestApi {
    override fun getApi(): String = "pay/create"
}
