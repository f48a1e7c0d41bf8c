package com.jalrotro.richway.net.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One icon pack. An id of -1 marks an ad slot in the lists. url is the pack's .hwt theme file,
 * themeUrl its .apk for the brands that install icons as an app.
 */
@Keep
@Parcelize
data class Icon(
    val id: Int,
    val name: String? = null,
    val homeImg: String? = null,
    val downloadNum: Int? = null,
    var isYes: Boolean = false,
    val text: String? = null,
    val pkgSize: String? = null,
    val createDate: String? = null,
    val url: String? = null,
    val themeUrl: String? = null,
    val detailImgs: List<String>? = null
) : Parcelable
