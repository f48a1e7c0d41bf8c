package com.jalrotro.richway.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The second membership product of the config; the price is in yuan.
 */
@Keep
data class ProductTwo(
    val name: String?,
    val price: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductTwo> {
        override fun createFromParcel(parcel: Parcel): ProductTwo {
            return ProductTwo(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductTwo?> = arrayOfNulls(size)
    }
}
