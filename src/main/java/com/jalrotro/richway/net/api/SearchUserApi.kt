package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Finds a user by phone number.
 */
class SearchUserApi : IRequestApi {
    override fun getApi(): String = "auth/friend/search"
}
