package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.net.model.Icon

/**
 * One page of icon packs (size, current).
 */
class IconListApi : IRequestApi {
    override fun getApi(): String = "icon/list"

    @Keep
    data class IconListData(val records: List<Icon>?, val pages: Int)
}
