package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 我的收藏-状态栏列表
 */
class CollectStatusBarListApi: GiftViewModel {
    /**
     * Endpoint path for the collected status bar list, with no leading slash.
     */
    override fun getApi(): String {
        return "statusBar/getCollect"
    }
}
