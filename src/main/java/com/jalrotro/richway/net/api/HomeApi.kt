/*
 * Describes the request for the "banner/all" endpoint and the parcelable shape of its reply: three
 * Font lists named banner, select and font.
 */
package com.jalrotro.richway.net.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalrotro.richway.net.model.Font
import kotlinx.parcelize.Parcelize
import com.hjq.http.config.IRequestApi

class HomeApi : IRequestApi {
    override fun getApi(): String = "banner/all"

    @Keep
    @Parcelize
    data class HomeData(val banner: List<Font>, val select: List<Font>, val font: List<Font>) :
        Parcelable
}
