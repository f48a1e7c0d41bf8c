package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * 壁纸搜索页的推荐：推荐壁纸与热搜词
 */
class WallpaperSearchRecommendApi : IRequestApi {
    override fun getApi(): String = "wallpaper/searchRecommend"

    /**
     * Kept in SettingStore (MMKV), hence Parcelable.
     */
    @Keep
    data class WallpaperSearchRecommendData(
        val wallpaperList: List<StaticWallpaperListApi.Wallpaper>?,
        val wallpaperHeatList: List<FontSearchRecommendApi.HotItem>?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each list is written as a presence flag followed by its elements.
            if (wallpaperList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeTypedList(wallpaperList)
            }
            if (wallpaperHeatList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeList(wallpaperHeatList)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WallpaperSearchRecommendData> {
            override fun createFromParcel(parcel: Parcel): WallpaperSearchRecommendData {
                val wallpaperList = if (parcel.readInt() == 0) null
                else parcel.createTypedArrayList(StaticWallpaperListApi.Wallpaper.CREATOR)
                val wallpaperHeatList = if (parcel.readInt() == 0) null
                else ArrayList<FontSearchRecommendApi.HotItem>().also {
                    @Suppress("DEPRECATION")
                    parcel.readList(it, FontSearchRecommendApi.HotItem::class.java.classLoader)
                }
                return WallpaperSearchRecommendData(wallpaperList, wallpaperHeatList)
            }

            override fun newArray(size: Int): Array<WallpaperSearchRecommendData?> = arrayOfNulls(size)
        }
    }
}
