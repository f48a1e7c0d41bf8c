package com.jalrotro.richway.net.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.jalrotro.richway.net.model.Font
import kotlinx.parcelize.Parcelize

/**
 * What the font search shows before a search: recommended fonts and the hot search words
 * (phoneType).
 */
class FontSearchRecommendApi : IRequestApi {
    override fun getApi(): String = "font/searchRecommend"

    /**
     * Kept in the settings store between launches, so it is Parcelable.
     */
    @Keep
    @Parcelize
    data class FontSearchRecommendData(
        val fontList: List<Font>?,
        val fontHeatList: List<HotItem>?
    ) : Parcelable

    /**
     * A hot search word and its heat as the server writes it.
     */
    @Keep
    @Parcelize
    data class HotItem(val title: String, val heat: String?) : Parcelable
}
