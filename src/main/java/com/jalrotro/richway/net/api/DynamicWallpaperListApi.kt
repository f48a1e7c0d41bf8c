/*
 * Names the server path "dynamicWallpaper/list" for the dynamic wallpaper list.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 动态壁纸列表
 */
class DynamicWallpaperListApi: IRequestApi {
    override fun getApi(): String {
        return "dynamicWallpaper/list"
    }
}
