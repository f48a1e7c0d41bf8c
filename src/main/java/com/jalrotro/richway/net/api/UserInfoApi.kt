package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

/**
 * The current user's account and profile.
 */
class UserInfoApi : IRequestApi {
    override fun getApi(): String = "user/getInfo"

    /**
     * One user as the server sends it: the current user (with token after login) or another user
     * in the friend and message lists. memberLevel "1" is a non-member.
     */
    @Keep
    data class UserInfo(
        val id: Int = 0,
        val memberLevel: String? = null,
        val vipPassDate: Long? = null,
        val token: String? = null,
        val activityFlag: Boolean = false,
        val isShowTitle: Boolean? = null,
        val nickName: String? = null,
        val phone: String? = null,
        val signature: String? = null,
        val headImg: String? = null,
        var nameRemarks: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(memberLevel)
            parcel.writeValue(vipPassDate)
            parcel.writeString(token)
            parcel.writeInt(if (activityFlag) 1 else 0)
            parcel.writeValue(isShowTitle)
            parcel.writeString(nickName)
            parcel.writeString(phone)
            parcel.writeString(signature)
            parcel.writeString(headImg)
            parcel.writeString(nameRemarks)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
