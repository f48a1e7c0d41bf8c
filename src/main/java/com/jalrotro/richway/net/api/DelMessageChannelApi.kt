package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 删除消息通道
 */
class DelMessageChannelApi: GiftViewModel {
    /**
     * Endpoint path for removing a message channel, with no leading slash.
     */
    override fun getApi(): String {
        return "auth/msg/remove"
    }
}
