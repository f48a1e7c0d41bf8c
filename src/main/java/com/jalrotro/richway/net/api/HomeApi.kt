package com.jalrotro.richway.net.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalrotro.richway.net.model.Font
import kotlinx.parcelize.Parcelize
import m2.ApiRequest

class HomeApi : ApiRequest {
    override fun path(): String = "banner/all"

    /**
     * Keep stops code shrinking from removing or renaming these fields.
     */
    @Keep
    @Parcelize
    data class HomeData(val banner: List<Font>, val select: List<Font>, val font: List<Font>) :
        Parcelable
}
