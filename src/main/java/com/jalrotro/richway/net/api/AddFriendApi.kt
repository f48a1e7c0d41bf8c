/*
 * Supplies only the endpoint path; callers supply the request fields.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class AddFriendApi : IRequestApi {
    override fun getApi(): String  = "auth/friendAudit/send"
}
