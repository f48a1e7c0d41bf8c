/*
 * Names the server path "icon/getCollect" for the collected icon list.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 我的收藏-图标列表
 */
class CollectIconListApi: IRequestApi {
    override fun getApi(): String {
        return "icon/getCollect"
    }
}
