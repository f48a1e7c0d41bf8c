/*
 * Names the relative endpoint path for an IRequestApi request and declares MyFontData, which holds
 * a nullable list of Font records.
 */
package com.jalrotro.richway.net.api

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.net.model.Font

class MyFontListApi : IRequestApi {
    override fun getApi(): String = "auth/font/getMyFont"

    /**
     * The user's fonts of one statisticsType.
     */
    @Keep
    data class MyFontData(val records: List<Font>?)
}
