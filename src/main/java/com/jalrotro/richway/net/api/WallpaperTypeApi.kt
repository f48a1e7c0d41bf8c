/*
 * Gives the relative path for a wallpaper type list request and defines WallpaperType as a
 * Parcelable whose id and name are written and read in that fixed order.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class WallpaperTypeApi : IRequestApi {
    override fun getApi(): String = "wallpaperType/list"

    @Keep
    data class WallpaperType(
        val id: Int,
        val name: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WallpaperType> {
            override fun createFromParcel(parcel: Parcel): WallpaperType {
                // The !! throws if name was stored as null, which writeToParcel never does because
                // name is non-null.
                return WallpaperType(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WallpaperType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
