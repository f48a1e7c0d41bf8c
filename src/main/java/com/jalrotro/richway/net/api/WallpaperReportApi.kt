package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * 壁纸行为上报（使用、收藏、下载）
 */
class WallpaperReportApi : IRequestApi {
    override fun getApi(): String = "wallpaper/report"

    /**
     * Sent as "wallpaperType": the kind of item the action is about.
     */
    enum class WallpaperReportType(val type: Int) {
        STATIC(1),
        DYNAMIC(2),
        LOVER(3),
        APP_SKIN(4),
        CHARGE(5),
        Call(6)
    }

    /**
     * Sent as "type": what the user did.
     */
    enum class WallpaperReportAction(val type: Int) {
        DOWNLOAD(1),
        USE(2),
        COLLECT(3)
    }
}
