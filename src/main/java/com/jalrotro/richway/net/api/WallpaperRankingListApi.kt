package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * 壁纸排行榜
 */
class WallpaperRankingListApi : IRequestApi {
    override fun getApi(): String = "wallpaper/ranking"

    /**
     * One ranking row: the static or the dynamic wallpaper (by the list asked for) and its count.
     */
    @Keep
    data class WallpaperRankingData(
        val wallpaper: StaticWallpaperListApi.Wallpaper,
        val dynamicWallpaper: StaticWallpaperListApi.Wallpaper,
        val number: Int
    )
}
