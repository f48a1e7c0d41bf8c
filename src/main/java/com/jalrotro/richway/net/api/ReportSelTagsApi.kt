package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Reports the tags the user picked (sexPreference, titles).
 */
class ReportSelTagsApi : IRequestApi {
    override fun getApi(): String = "tag/report"
}
