package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Relative endpoint path for auditing a friend request.
 */
class AuditFriendApplyApi : IRequestApi {
    override fun getApi(): String = "auth/friendAudit/audit"
}
