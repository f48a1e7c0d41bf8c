package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi
import java.io.File

/**
 * Uploads a wallpaper image or video as a multipart file; the reply's data is the file address.
 */
class UploadIWallpaperApi(val file: File) : IRequestApi {
    override fun getApi(): String = "file/uploadWallpaper"
}
