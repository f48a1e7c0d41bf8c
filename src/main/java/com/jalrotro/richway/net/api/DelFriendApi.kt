/*
 * Names the server path "auth/friend/del" for removing a friend.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 删除好友
 */
class DelFriendApi: IRequestApi {
    override fun getApi(): String {
        return "auth/friend/del"
    }
}
