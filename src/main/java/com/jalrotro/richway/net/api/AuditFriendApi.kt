package com.jalrotro.richway.net.api

import httpapi.BaseApi

/**
 * Relative endpoint path for editing a friend.
 */
class AuditFriendApi : BaseApi {
    override fun getApi(): String  = "auth/friend/edit"
}
