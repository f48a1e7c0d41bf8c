package com.jalrotro.richway.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The first membership product of the config; prices are in yuan, beforePrice the price before
 * the discount.
 */
@Keep
data class ProductOne(
    val name: String?,
    val price: String,
    val beforePrice: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(beforePrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductOne> {
        override fun createFromParcel(parcel: Parcel): ProductOne {
            return ProductOne(parcel.readString(), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductOne?> = arrayOfNulls(size)
    }
}
