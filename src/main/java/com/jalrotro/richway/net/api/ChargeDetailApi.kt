/*
 * Supplies the endpoint path and a parcelable settings holder with a nullable path and four flags.
 * writeToParcel and the secondary constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class ChargeDetailApi : IRequestApi {
    override fun getApi(): String = "animation/getById"

    @Keep
    data class ChargeSet(
        var chargingPath: String?,
        var chargeVoice: Boolean,
        var needCharge: Boolean,
        var orSet: Boolean,
        var audio: Boolean,
    ) : Parcelable {
        /**
         * The path is read first and the four flags follow in declaration order; each nonzero int
         * becomes true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        ) {
        }

        /**
         * Each Boolean is written as 1 or 0 in the order chargeVoice, needCharge, orSet, audio,
         * the same order the constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chargingPath)
            parcel.writeInt(if (chargeVoice) 1 else 0)
            parcel.writeInt(if (needCharge) 1 else 0)
            parcel.writeInt(if (orSet) 1 else 0)
            parcel.writeInt(if (audio) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChargeSet> {
            override fun createFromParcel(parcel: Parcel): ChargeSet {
                return ChargeSet(parcel)
            }

            override fun newArray(size: Int): Array<ChargeSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
