package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 推荐字体列表
 */
class DetailRecommendApi : GiftViewModel {
    /**
     * Endpoint path for the recommended font list, with no leading slash.
     */
    override fun getApi(): String {
        return "font/getRecommended"
    }
}
