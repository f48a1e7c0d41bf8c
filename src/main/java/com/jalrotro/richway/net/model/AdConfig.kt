package com.jalrotro.richway.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One ad space of the config: adSpace is an AdSpace name, adSource a JSON text of an AdSource.
 */
@Keep
data class AdConfig(
    val adSpace: String,
    val adSwitch: Boolean,
    val adSource: String
) : Parcelable {

    /**
     * The field order, adSpace, adSwitch, adSource, must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adSpace)
        parcel.writeInt(if (adSwitch) 1 else 0)
        parcel.writeString(adSource)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdConfig> {
        override fun createFromParcel(parcel: Parcel): AdConfig {
            return AdConfig(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdConfig?> = arrayOfNulls(size)
    }
}
