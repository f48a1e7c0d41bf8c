/*
 * Names the server path "auth/msg/remove" for deleting a message channel.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 删除消息通道
 */
class DelMessageChannelApi: IRequestApi {
    override fun getApi(): String {
        return "auth/msg/remove"
    }
}
