package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * How many wallpapers, fonts, status bars and icons the user has collected.
 */
class MineCollectNumApi : IRequestApi {
    override fun getApi(): String = "user/collectNum"

    @Keep
    data class MineCollectNumData(
        val wallpaperCount: Int = 0,
        val fontCount: Int = 0,
        val statusBarCount: Int = 0,
        val iconCount: Int = 0
    )
}
