package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Sends the user's feedback and contact.
 */
class SuggestApi : IRequestApi {
    override fun getApi(): String = "user/feedback"
}
