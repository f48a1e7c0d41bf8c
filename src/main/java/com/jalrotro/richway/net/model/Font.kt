package com.jalrotro.richway.net.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One font of the font lists. Lists also carry rows that are no font: id -1 is an ad slot and
 * id -999 a category title (typeId is the category id, name its title).
 */
@Keep
@Parcelize
data class Font(
    val id: Int,
    val typeId: Int? = null,
    val name: String? = null,
    val showName: String? = null,
    val imgUrl: String? = null,
    val videoUrl: String? = null,
    val publish: String? = null,
    val homeImg: String? = null,
    val downloadNum: Int? = null,
    val vipFlag: Boolean? = null
) : Parcelable
