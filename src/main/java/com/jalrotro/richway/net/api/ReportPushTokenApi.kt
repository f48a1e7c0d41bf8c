package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Reports the push token (umToken) with the device fields; the reply's body is read as plain text.
 */
class ReportPushTokenApi : IRequestApi {
    override fun getApi(): String = "push/reportToken"
}
