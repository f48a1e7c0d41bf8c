package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 情侣壁纸详情
 */
class LoverStaticWallpaperDetailApi : IRequestApi {
    override fun getApi(): String = "coupleWallpaper/getById"
}
