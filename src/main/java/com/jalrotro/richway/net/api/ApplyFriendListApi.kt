/*
 * Supplies the endpoint path and a parcelable list item holding an id, a status, a date and two
 * optional UserInfo records. The secondary constructor and writeToParcel must use the same field
 * order, and CREATOR rebuilds items through that constructor.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class ApplyFriendListApi : IRequestApi {
    override fun getApi(): String  = "auth/friendAudit/list"

    @Keep
    data class ApplyFriendListItem(
        val createDate: String?,
        val id: Int = 0,
        val status: Int = 0,
        val user: UserInfoApi.UserInfo?,
        val friend: UserInfoApi.UserInfo?
    ) : Parcelable {
        /**
         * The fields are read in exactly the order writeToParcel writes them: date, id, status,
         * then each user behind a presence flag. Any change to one side must be made on the other.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else UserInfoApi.UserInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UserInfoApi.UserInfo.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createDate)
            parcel.writeInt(id)
            parcel.writeInt(status)
            // The presence flag comes before the nested record so the reader knows whether to
            // parse it; for example, a null user writes only a single 0.
            if (user == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                user.writeToParcel(parcel,flags)
            }
            if (friend == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                friend.writeToParcel(parcel,flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ApplyFriendListItem> {
            override fun createFromParcel(parcel: Parcel): ApplyFriendListItem {
                return ApplyFriendListItem(parcel)
            }

            override fun newArray(size: Int): Array<ApplyFriendListItem?> {
                return arrayOfNulls(size)
            }
        }

    }

}
