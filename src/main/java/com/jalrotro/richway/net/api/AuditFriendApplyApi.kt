package com.jalrotro.richway.net.api

import httpapi.BaseApi

/**
 * Relative endpoint path for auditing a friend request.
 */
class AuditFriendApplyApi : BaseApi{
    override fun getApi(): String = "auth/friendAudit/audit"
}
