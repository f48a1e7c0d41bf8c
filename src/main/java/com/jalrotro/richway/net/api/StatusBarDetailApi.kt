package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.net.model.StatusBar

/**
 * One status-bar theme's detail (id, phoneType), with themes to recommend and the themes this
 * phone can use.
 */
class StatusBarDetailApi : IRequestApi {
    override fun getApi(): String = "statusBar/getById"

    @Keep
    data class StatusBarDetailData(
        val statusBar: StatusBar?,
        val recommendList: List<StatusBar>?,
        val availableList: List<StatusBar>?
    )
}
