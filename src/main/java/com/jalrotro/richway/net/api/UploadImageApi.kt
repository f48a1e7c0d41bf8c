package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi
import java.io.File

/**
 * Uploads an image as a multipart file; the reply's data is the image address.
 */
class UploadImageApi(val file: File) : IRequestApi {
    override fun getApi(): String = "file/uploadImage"
}
