package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * The current user's conversations, one per other user, with the last message.
 */
class MessageChannelListApi : IRequestApi {
    override fun getApi(): String = "auth/msg/channelList"

    /**
     * A conversation: its last message, who sent and received it, and the unread count.
     */
    @Keep
    data class MessageChannelListItem(
        val sendUser: UserInfoApi.UserInfo,
        val receiveUser: UserInfoApi.UserInfo,
        val msg: MessageDetailApi.Msg,
        val count: Int = 0
    )
}
