package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Saves the user's nickname, signature and avatar address.
 */
class UpdateUserInfoApi : IRequestApi {
    override fun getApi(): String = "user/edit"
}
