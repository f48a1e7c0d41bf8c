package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 我的收藏-字体列表
 */
class CollectFontListApi : GiftViewModel {
    /**
     * Endpoint path for the collected font list, with no leading slash.
     */
    override fun getApi(): String {
        return "font/getCollect"
    }
}
