package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Logs in with a phone number and the code sent to it; the reply is the user with its token.
 */
class LoginApi : IRequestApi {
    override fun getApi(): String = "user/login"
}
