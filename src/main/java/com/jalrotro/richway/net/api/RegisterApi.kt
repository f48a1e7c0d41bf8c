package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Registers this install as a user (channel); the reply is the new user, without a token.
 */
class RegisterApi : IRequestApi {
    override fun getApi(): String = "user/register"
}
