package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 动态壁纸搜索
 */
class DynamicWallpaperSearchApi: GiftViewModel {
    /**
     * Endpoint path for dynamic wallpaper search, with no leading slash.
     */
    override fun getApi(): String {
        return "dynamicWallpaper/search"
    }
}
