/*
 * Names the server path "dynamicWallpaper/search" for dynamic wallpaper search.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 动态壁纸搜索
 */
class DynamicWallpaperSearchApi: IRequestApi {
    override fun getApi(): String {
        return "dynamicWallpaper/search"
    }
}
