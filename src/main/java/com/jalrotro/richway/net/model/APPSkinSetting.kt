package com.jalrotro.richway.net.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The app skin the user set: the skin's id, its video, whether it shows in QQ and in WeChat, and
 * its alpha in percent (0-100). Kept in SettingStore (MMKV), hence Parcelable.
 */
@Keep
@Parcelize
data class APPSkinSetting(
    var id: Int,
    var videoPath: String?,
    var isQQSkin: Boolean,
    var isWXSkin: Boolean,
    var alpha: Int
) : Parcelable
