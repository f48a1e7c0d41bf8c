package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 静态壁纸详情
 */
class StaticWallpaperDetailApi : IRequestApi {
    override fun getApi(): String = "wallpaper/getById"
}
