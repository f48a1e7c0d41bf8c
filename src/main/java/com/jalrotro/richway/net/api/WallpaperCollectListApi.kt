package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * 我收藏的壁纸（各类壁纸混在一起）
 */
class WallpaperCollectListApi : IRequestApi {
    override fun getApi(): String = "wallpaper/getCollect"

    @Keep
    data class WallpaperCollectData(
        val records: List<WallpaperCollectItem>?,
        val pages: Int
    )

    /**
     * wallpaperType is a WallpaperReportApi.WallpaperReportType code; it picks the detail API and
     * screen for the item.
     */
    @Keep
    data class WallpaperCollectItem(
        val id: Int,
        val name: String?,
        val url: String?,
        val wallpaperType: Int
    )
}
