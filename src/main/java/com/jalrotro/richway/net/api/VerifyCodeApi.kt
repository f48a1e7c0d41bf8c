package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Asks the server to send a login code to a phone number.
 */
class VerifyCodeApi : IRequestApi {
    override fun getApi(): String = "user/sendCode"
}
