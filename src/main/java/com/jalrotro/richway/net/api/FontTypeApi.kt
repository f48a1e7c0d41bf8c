package com.jalrotro.richway.net.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import kotlinx.parcelize.Parcelize

/**
 * The font categories; the one with id 0 is the recommend tab.
 */
class FontTypeApi : IRequestApi {
    override fun getApi(): String = "fontType/list"

    /**
     * Kept in SettingStore's home data (MMKV), hence Parcelable.
     */
    @Keep
    @Parcelize
    data class FontType(val id: Int, val name: String?) : Parcelable
}
