/*
 * Supplies EasyHttp with the relative endpoint path for list times.
 */
package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

class WallpaperRecommendTimeApi : IRequestApi {
    override fun getApi(): String = "list/getTime"
}
