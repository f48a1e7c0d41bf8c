package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 动态壁纸详情
 */
class DynamicWallpaperDetailApi: GiftViewModel {
    /**
     * Endpoint path for dynamic wallpaper detail, with no leading slash.
     */
    override fun getApi(): String {
        return "dynamicWallpaper/getById"
    }
}
