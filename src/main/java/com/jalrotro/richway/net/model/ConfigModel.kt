/*
 * Holds a remote configuration as an Android Parcelable so it can be passed between components.
 * writeToParcel writes each field in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order, so the two methods must change together. The ad list is written as a
 * count followed by its records. Each nullable nested object is written as a 0/1 presence flag,
 * followed by its record only when the flag is 1. Nested records are written and read directly,
 * with no type marker.
 */
package com.jalrotro.richway.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The defaults of 120 and 8 and the empty list apply only when a Kotlin caller leaves those
 * arguments out; the parcel path always passes every value.
 */
@Keep
data class ConfigModel(
    val ConfigRefesh_Time: Int = 120,
    val StartPage_Time: Int = 8,
    val new_version: String?,
    val adConfigs: List<AdConfig> = listOf(),
    val updateMessage: UpdateMessage?,
    val rankAdShow: Int = 0,
    val skinAdShow: Int = 0,
    val chargingAdShow: Int = 0,
    val callAdShow: Int = 0,
    val dynamic_ad_show: Int = 0,
    val static_ad_show: Int = 0,
    val couple_ad_show: Int = 0,
    val font_ad_show: Int = 0,
    val status_bar_ad_show: Int = 0,
    val icon_ad_show: Int = 0,
    val componentAdShow: Int = 0,
    val productOne: ProductOne?,
    val productTwo: ProductTwo?,
    val ksProductOne: ProductOne?,
    val ksProductTwo: ProductTwo?,
    val groupNumber: String,
    val afterSaleGroupNumber: String?,
) : Parcelable {
    /**
     * Rebuilds a ConfigModel by reading values in the same sequence that writeToParcel wrote them;
     * reading even one value out of order shifts every later value.
     */
    class Creator : Parcelable.Creator<ConfigModel> {
        override fun createFromParcel(parcel: Parcel): ConfigModel {
            val configRefesh_Time = parcel.readInt()
            val startPage_Time = parcel.readInt()
            val new_version = parcel.readString()
            // Reads the count written by writeToParcel, then reads that many AdConfig records. For
            // example, a count of 2 is followed by two records and the loop below runs twice.
            val adConfigSize = parcel.readInt()
            val adConfigs = ArrayList<AdConfig>(adConfigSize)
            repeat(adConfigSize) {
                adConfigs.add(AdConfig.CREATOR.createFromParcel(parcel))
            }
            // A flag of 0 means no UpdateMessage was written. In that case no record bytes are
            // consumed and the next int read is rankAdShow.
            val hasUpdateMessage = parcel.readInt() != 0
            val updateMessage = if (hasUpdateMessage) {
                UpdateMessage.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val rankAdShow = parcel.readInt()
            val skinAdShow = parcel.readInt()
            val chargingAdShow = parcel.readInt()
            val callAdShow = parcel.readInt()
            val dyAdShow = parcel.readInt()
            val stAdShow = parcel.readInt()
            val coupleAdShow = parcel.readInt()
            val fontAdShow = parcel.readInt()
            val statusBarAdShow = parcel.readInt()
            val iconAdShow = parcel.readInt()
            val componentAdShow = parcel.readInt()
            val productOne = if (parcel.readInt() != 0) {
                ProductOne.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val productTwo = if (parcel.readInt() != 0) {
                ProductTwo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val ksProductOne = if (parcel.readInt() != 0) {
                ProductOne.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val ksProductTwo = if (parcel.readInt() != 0) {
                ProductTwo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // Because writeToParcel always writes the non-null groupNumber, the !! below succeeds
            // on a round trip; a parcel holding a null string there would throw.
            val groupNumber = parcel.readString()
            val afterSaleGroupNumber = parcel.readString()
            return ConfigModel(
                configRefesh_Time,
                startPage_Time,
                new_version,
                adConfigs,
                updateMessage,
                rankAdShow,
                skinAdShow,
                chargingAdShow,
                callAdShow,
                dyAdShow,
                stAdShow,
                coupleAdShow,
                fontAdShow,
                statusBarAdShow,
                iconAdShow,
                componentAdShow,
                productOne,
                productTwo,
                ksProductOne,
                ksProductTwo,
                groupNumber!!,
                afterSaleGroupNumber
            )
        }

        override fun newArray(size: Int): Array<ConfigModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigModel> = Creator()
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read in Creator.createFromParcel at the same position, so
     * any added or reordered field must be changed in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ConfigRefesh_Time)
        out.writeInt(StartPage_Time)
        out.writeString(new_version)
        out.writeInt(adConfigs.size)
        adConfigs.forEach {
            it.writeToParcel(out, flags)
        }
        // The 0/1 flag lets the reader tell whether an UpdateMessage record follows; the same
        // pattern is used for the four product fields below.
        if (updateMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            updateMessage.writeToParcel(out, flags)
        }
        out.writeInt(rankAdShow)
        out.writeInt(skinAdShow)
        out.writeInt(chargingAdShow)
        out.writeInt(callAdShow)
        out.writeInt(dynamic_ad_show)
        out.writeInt(static_ad_show)
        out.writeInt(couple_ad_show)
        out.writeInt(font_ad_show)
        out.writeInt(status_bar_ad_show)
        out.writeInt(icon_ad_show)
        out.writeInt(componentAdShow)
        if (productOne == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productOne.writeToParcel(out, flags)
        }
        if (productTwo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productTwo.writeToParcel(out, flags)
        }
        if (ksProductOne == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ksProductOne.writeToParcel(out, flags)
        }
        if (ksProductTwo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ksProductTwo.writeToParcel(out, flags)
        }
        // afterSaleGroupNumber may be null; writeString records a null and readString returns it
        // unchanged.
        out.writeString(groupNumber)
        out.writeString(afterSaleGroupNumber)
    }
}
