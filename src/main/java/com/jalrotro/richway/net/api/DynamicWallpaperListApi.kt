package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 动态壁纸列表
 */
class DynamicWallpaperListApi: GiftViewModel {
    /**
     * Endpoint path for the dynamic wallpaper list, with no leading slash.
     */
    override fun getApi(): String {
        return "dynamicWallpaper/list"
    }
}
