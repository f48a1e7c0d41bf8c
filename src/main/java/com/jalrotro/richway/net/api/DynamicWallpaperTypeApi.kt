/*
 * Names the server path "dynamicWallpaperType/list" for dynamic wallpaper categories.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 动态壁纸分类列表
 */
class DynamicWallpaperTypeApi: IRequestApi {
    override fun getApi(): String {
        return "dynamicWallpaperType/list"
    }
}
