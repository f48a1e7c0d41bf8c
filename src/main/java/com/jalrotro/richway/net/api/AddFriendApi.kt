package com.jalrotro.richway.net.api

import httpapi.BaseApi

/**
 * Relative endpoint path for sending a friend request.
 */
class AddFriendApi : BaseApi {
    override fun getApi(): String  = "auth/friendAudit/send"
}
