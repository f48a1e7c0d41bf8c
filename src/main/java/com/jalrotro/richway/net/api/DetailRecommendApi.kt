/*
 * Names the server path "font/getRecommended" for the recommended font list.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 推荐字体列表
 */
class DetailRecommendApi : IRequestApi {
    override fun getApi(): String {
        return "font/getRecommended"
    }
}
