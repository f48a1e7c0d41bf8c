package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 动态壁纸分类列表
 */
class DynamicWallpaperTypeApi: GiftViewModel {
    /**
     * Endpoint path for dynamic wallpaper categories, with no leading slash.
     */
    override fun getApi(): String {
        return "dynamicWallpaperType/list"
    }
}
