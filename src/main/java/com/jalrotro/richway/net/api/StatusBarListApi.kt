package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.net.model.StatusBar

/**
 * One page of status-bar themes (size, current).
 */
class StatusBarListApi : IRequestApi {
    override fun getApi(): String = "statusBar/list"

    @Keep
    data class StatusBarListData(val records: List<StatusBar>?, val pages: Int)
}
