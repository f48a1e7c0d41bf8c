/*
 * Names the server path "conf" for fetching configuration content.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 获取配置内容的API
 */
class ConfigApi: IRequestApi {
    override fun getApi(): String {
        return "conf"
    }
}
