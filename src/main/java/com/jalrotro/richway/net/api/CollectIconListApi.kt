package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 我的收藏-图标列表
 */
class CollectIconListApi: GiftViewModel {
    /**
     * Endpoint path for the collected icon list, with no leading slash.
     */
    override fun getApi(): String {
        return "icon/getCollect"
    }
}
