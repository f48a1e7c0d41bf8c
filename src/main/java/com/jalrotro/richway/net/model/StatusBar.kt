package com.jalrotro.richway.net.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One status-bar theme. An id of -1 marks an ad slot in the lists. hwtUrl is the theme file,
 * hwtUrl2 the one for theme version 12.
 */
@Keep
@Parcelize
data class StatusBar(
    val id: Int,
    val name: String? = null,
    val imgUrl: String? = null,
    val width: Int? = null,
    val homeImg: String? = null,
    val downloadNum: Int? = null,
    val vipFlag: Boolean? = null,
    var isYes: Boolean = false,
    val text: String? = null,
    val pkgSize: String? = null,
    val createDate: String? = null,
    val url: String? = null,
    val detailImgs: List<String>? = null,
    val hwtUrl: String? = null,
    val hwtUrl2: String? = null
) : Parcelable
