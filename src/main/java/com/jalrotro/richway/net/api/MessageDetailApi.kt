package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * One page of the messages exchanged with a user.
 */
class MessageDetailApi : IRequestApi {
    override fun getApi(): String = "auth/msg/list"

    @Keep
    data class MessageDetail(
        val records: List<MessageRecord>? = null
    )

    /**
     * One message; createTimeStamp is in seconds.
     */
    @Keep
    data class MessageRecord(
        val sendUser: UserInfoApi.UserInfo,
        val msg: Msg,
        val createTimeStamp: Long? = null
    )

    /**
     * A message body as sent: its text and an image address.
     */
    @Keep
    data class Msg(
        val content: String? = null,
        val imgUrl: String? = null
    )
}
