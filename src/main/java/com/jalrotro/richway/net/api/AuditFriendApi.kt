package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Relative endpoint path for editing a friend.
 */
class AuditFriendApi : IRequestApi {
    override fun getApi(): String  = "auth/friend/edit"
}
