/*
 * Names the server path "dynamicWallpaper/getById" for dynamic wallpaper detail.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 动态壁纸详情
 */
class DynamicWallpaperDetailApi: IRequestApi {
    override fun getApi(): String {
        return "dynamicWallpaper/getById"
    }
}
