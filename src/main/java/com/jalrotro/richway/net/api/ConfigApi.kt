package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 获取配置内容的API
 */
class ConfigApi: GiftViewModel {
    /**
     * Endpoint path for fetching config content, with no leading slash.
     */
    override fun getApi(): String {
        return "conf"
    }
}
