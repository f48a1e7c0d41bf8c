/*
 * Parcelable model of a widget's id, name and layout int; writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package com.jalrotro.richway.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Widget(
    val id: String,
    val name: String,
    val layoutId: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }

    class Creator : Parcelable.Creator<Widget> {
        override fun createFromParcel(parcel: Parcel): Widget {
            // Reads id, name and layoutId in the order writeToParcel wrote them; a null string
            // read from the parcel makes !! throw.
            return Widget(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                layoutId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(layoutId)
    }
}
