package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * One font's detail, by id.
 */
class FontDetailApi : IRequestApi {
    override fun getApi(): String = "font/getById"

    /**
     * ttfUrl is the theme file to download; oppoUrl, vivoUrl and xiaomiUrl open the font in those
     * brands' theme stores. isYes tells whether the user has collected it.
     */
    @Keep
    data class FontDetail(
        val user: User,
        val ttfSize: String?,
        val downloadNum: Int,
        val text: String?,
        val createDate: String?,
        val vipFlag: Boolean,
        val detailImgs: List<String>,
        var isYes: Boolean,
        val ttfUrl: String?,
        val oppoUrl: String,
        val vivoUrl: String,
        val xiaomiUrl: String
    )

    /**
     * The author of a font or a wallpaper. Written by hand, not by Parcelize, so that other
     * parcelables can read it through CREATOR.
     */
    @Keep
    data class User(val nickName: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nickName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User = User(parcel.readString())

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
