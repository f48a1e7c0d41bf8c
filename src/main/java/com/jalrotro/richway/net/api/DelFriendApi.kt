package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 删除好友
 */
class DelFriendApi: GiftViewModel {
    /**
     * Endpoint path for deleting a friend, with no leading slash.
     */
    override fun getApi(): String {
        return "auth/friend/del"
    }
}
