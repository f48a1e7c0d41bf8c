package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.net.model.Icon

/**
 * One icon pack's detail (id, phoneType), with packs to recommend and the packs this phone can
 * use.
 */
class IconDetailApi : IRequestApi {
    override fun getApi(): String = "icon/getById"

    @Keep
    data class IconDetailData(
        val icon: Icon?,
        val recommendList: List<Icon>?,
        val availableList: List<Icon>?
    )
}
