/*
 * Gives the relative path for a wallpaper list request and defines Parcelable result types for
 * passing the list through a Parcel. WallpaperListData writes its records through each Wallpaper's
 * own writeToParcel, and its CREATOR reads them back with Wallpaper.createFromParcel, so both
 * sides must keep the same field order.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class WallpaperListApi : IRequestApi {
    override fun getApi(): String = "wallpaper/list"

    @Keep
    data class WallpaperListData(
        val records: List<Wallpaper>,
        val total: Int,
        val pages: Int,
        val current: Int
    ) :Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many Wallpaper entries to read
            // before reaching the three Int fields.
            parcel.writeInt(records.size)
            for (wallpaper in records) {
                wallpaper.writeToParcel(parcel, flags)
            }
            // These Ints come after every record, so the reader must use up all records before
            // reading total.
            parcel.writeInt(total)
            parcel.writeInt(pages)
            parcel.writeInt(current)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WallpaperListData> {
            override fun createFromParcel(parcel: Parcel): WallpaperListData {
                val recordsSize = parcel.readInt()
                val records = ArrayList<Wallpaper>(recordsSize)
                for (i in 0 until recordsSize) {
                    records.add(Wallpaper.createFromParcel(parcel))
                }
                val total = parcel.readInt()
                val pages = parcel.readInt()
                val current = parcel.readInt()
                return WallpaperListData(records, total, pages, current)
            }

            override fun newArray(size: Int): Array<WallpaperListData?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Wallpaper(
        val id: Int,
        val url: String
    ):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Wallpaper> {
            override fun createFromParcel(parcel: Parcel): Wallpaper {
                // The !! throws if a null url was stored, which writeToParcel never does because
                // url is non-null.
                return Wallpaper(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Wallpaper?> {
                return arrayOfNulls(size)
            }
        }
    }

}
