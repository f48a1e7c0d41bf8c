package com.jalrotro.richway.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The config's update message. Nothing in the app reads a field of it, so it declares none and
 * writes nothing to a parcel.
 */
@Keep
class UpdateMessage : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateMessage> {
        override fun createFromParcel(parcel: Parcel): UpdateMessage = UpdateMessage()

        override fun newArray(size: Int): Array<UpdateMessage?> = arrayOfNulls(size)
    }
}
