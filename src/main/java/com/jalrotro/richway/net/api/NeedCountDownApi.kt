package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Whether the member offer countdown is to be shown to this user.
 */
class NeedCountDownApi : IRequestApi {
    override fun getApi(): String = "user/needCountDown"
}
