package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Registers an uploaded wallpaper (name, type 1 image / 2 video, url of the uploaded file).
 */
class UploadWallpaperApi : IRequestApi {
    override fun getApi(): String = "wallpaper/upload"
}
