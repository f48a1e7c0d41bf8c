/*
 * Names the server path "font/getCollect" for the collected font list.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 我的收藏-字体列表
 */
class CollectFontListApi : IRequestApi {
    override fun getApi(): String {
        return "font/getCollect"
    }
}
