package com.jalrotro.richway.net.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalrotro.richway.net.api.FontTypeApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.api.WallpaperTypeApi
import kotlinx.parcelize.Parcelize

/**
 * The home data kept in SettingStore (MMKV) between launches: the last loaded font and wallpaper
 * categories, the home page's banner and selected fonts, and the user. Each loader copies in its
 * own part.
 */
@Keep
@Parcelize
data class HomeData(
    val fontType: List<FontTypeApi.FontType>?,
    val staticWallpaperType: List<WallpaperTypeApi.WallpaperType>?,
    val dynamicWallpaperType: List<WallpaperTypeApi.WallpaperType>?,
    val banner: List<Font>?,
    val select: List<Font>?,
    val userInfo: UserInfoApi.UserInfo?
) : Parcelable
