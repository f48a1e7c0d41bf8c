/*
 * Supplies the endpoint path and a parcelable settings holder with two flags, a path and a count.
 * Parcel has no boolean write here, so flags go through as ints, and the constructor reads fields
 * in the order writeToParcel writes them.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class CallDetailApi : IRequestApi {
    override fun getApi(): String = "callShow/getById"

    @Keep
    data class CallSet(
        var needCall: Boolean, var needVoice: Boolean, var callPath: String?, var callNum: Int
    ): Parcelable{
        /**
         * Any nonzero int is read as true, which matches the 1/0 that writeToParcel writes.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt()
        ) {
        }

        /**
         * The write order is needCall, needVoice, callPath, callNum, and it must stay in step with
         * the constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (needCall) 1 else 0)
            parcel.writeInt(if (needVoice) 1 else 0)
            parcel.writeString(callPath)
            parcel.writeInt(callNum)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CallSet> {
            override fun createFromParcel(parcel: Parcel): CallSet {
                return CallSet(parcel)
            }

            override fun newArray(size: Int): Array<CallSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
