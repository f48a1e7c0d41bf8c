package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Sends one message to a friend.
 */
class SendMessageApi : IRequestApi {
    override fun getApi(): String = "auth/msg/send"
}
