package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * The numbers of friend requests and messages the current user has not dealt with yet.
 */
class UnprocessedCountApi : IRequestApi {
    override fun getApi(): String = "auth/msg/unprocessedCount"

    @Keep
    data class UnprocessedCount(
        val auditCount: Int = 0,
        val msgCount: Int = 0
    )
}
