package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * The current user's friends.
 */
class MyFriendListApi : IRequestApi {
    override fun getApi(): String = "auth/friend/list"

    /**
     * One friend and the remark name the current user gave them.
     */
    @Keep
    data class MyFriendListItem(
        val user: UserInfoApi.UserInfo,
        val nameRemarks: String? = null
    )
}
