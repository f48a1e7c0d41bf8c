/*
 * Supplies the marketing lookup request path and a Parcelable MarketingInfo holding app version,
 * channel and status strings, which default to empty strings and "1". writeToParcel writes the
 * three strings in order, and Creator reads them back in the same order.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class MarketingApi : IRequestApi {
    override fun getApi(): String = "marketing/get"

    @Keep
    data class MarketingInfo(
        val appVersion: String = "",
        val channel: String = "",
        val status: String = "1"
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appVersion)
            parcel.writeString(channel)
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<MarketingInfo> {
            override fun createFromParcel(parcel: Parcel): MarketingInfo {
                // All fields are non-null, so strings written by writeToParcel come back non-null.
                // The !! would throw only for a parcel this class did not write.
                return MarketingInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MarketingInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MarketingInfo> = Creator()
        }

    }
}
