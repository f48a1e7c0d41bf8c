/*
 * Names the server path "statusBar/getCollect" for collected status bars.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 我的收藏-状态栏列表
 */
class CollectStatusBarListApi: IRequestApi {
    override fun getApi(): String {
        return "statusBar/getCollect"
    }
}
