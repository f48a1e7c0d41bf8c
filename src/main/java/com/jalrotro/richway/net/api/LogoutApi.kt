package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Logs out; the reply is the user this install falls back to, whose id becomes the user id.
 */
class LogoutApi : IRequestApi {
    override fun getApi(): String = "user/logout"
}
