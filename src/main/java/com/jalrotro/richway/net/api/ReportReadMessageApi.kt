package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Marks the conversation with one user as read.
 */
class ReportReadMessageApi : IRequestApi {
    override fun getApi(): String = "auth/msg/read"
}
