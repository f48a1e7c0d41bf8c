package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * 静态壁纸搜索
 */
class WallpaperSearchApi : IRequestApi {
    override fun getApi(): String = "wallpaper/search"

    /**
     * One page of search results; the dynamic search answers with the same shape.
     */
    @Keep
    data class SearchWallpaperData(
        val records: List<StaticWallpaperListApi.Wallpaper>?,
        val pages: Int
    )
}
