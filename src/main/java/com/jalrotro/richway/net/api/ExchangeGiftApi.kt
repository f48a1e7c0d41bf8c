/*
 * Names the "KS/exchangeGift" request path and nests three Parcelable data holders for its gift
 * payloads. One is a list of random ids, one is blogger profile text plus seven id lists keyed by
 * content kind, and one is seven optional image strings, one per kind. Each holder flattens itself
 * in writeToParcel, and its Creator rebuilds it by reading the same fields in the same order.
 * Android reaches that Creator through a static CREATOR field.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class ExchangeGiftApi : IRequestApi {
    override fun getApi(): String {
        return "KS/exchangeGift"
    }

    /**
     * Holds a list of integer ids; the default is an empty list, so an instance built with no
     * arguments parcels as a single zero count.
     */
    @Keep
    data class RandomGiftInfo(
        var randomId: List<Int> = mutableListOf()
    ) : Parcelable {
        /**
         * Writes the list length first and then each id, so [4, 9] becomes the ints 2, 4, 9; the
         * Creator depends on this length prefix.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(randomId.size)
            randomId.forEach { dest.writeInt(it) }
        }

        override fun describeContents(): Int {
            // Zero reports that the parcel holds no file descriptors.
            return 0
        }

        class Creator : Parcelable.Creator<RandomGiftInfo> {
            override fun createFromParcel(parcel: Parcel): RandomGiftInfo {
                return RandomGiftInfo(
                    mutableListOf<Int>().apply {
                        // Reads the length prefix, then exactly that many ints; a count of zero or
                        // below yields an empty list.
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    }
                )
            }

            /**
             * Supplies an array of nulls of the requested size for Parcelable array unmarshalling.
             */
            override fun newArray(size: Int): Array<RandomGiftInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RandomGiftInfo> = Creator()
        }

    }

    /**
     * Carries blogger display text and seven id lists, one per content kind; the lists are val but
     * mutable, so callers can add ids in place.
     */
    @Keep
    data class ExchangeGiftInfo(
        var bloggerHeadImg: String = "",
        var bloggerName: String = "",
        var bloggerText: String = "",
        val animationId: MutableList<Int> = mutableListOf(),
        val barId: MutableList<Int> = mutableListOf(),
        val callId: MutableList<Int> = mutableListOf(),
        val dynamicId: MutableList<Int> = mutableListOf(),
        val fontId: MutableList<Int> = mutableListOf(),
        val skinId: MutableList<Int> = mutableListOf(),
        val staticId: MutableList<Int> = mutableListOf()
    ): Parcelable {
        /**
         * Writes the three strings, then each list as a length followed by its ints, in the fixed
         * order animation, bar, call, dynamic, font, skin, static; with animationId [1, 5] and all
         * else empty, the ints after the strings are 2, 1, 5 and then six zeros.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bloggerHeadImg)
            dest.writeString(bloggerName)
            dest.writeString(bloggerText)
            dest.writeInt(animationId.size)
            animationId.forEach { dest.writeInt(it) }
            dest.writeInt(barId.size)
            barId.forEach { dest.writeInt(it) }
            dest.writeInt(callId.size)
            callId.forEach { dest.writeInt(it) }
            dest.writeInt(dynamicId.size)
            dynamicId.forEach { dest.writeInt(it) }
            dest.writeInt(fontId.size)
            fontId.forEach { dest.writeInt(it) }
            dest.writeInt(skinId.size)
            skinId.forEach { dest.writeInt(it) }
            dest.writeInt(staticId.size)
            staticId.forEach { dest.writeInt(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ExchangeGiftInfo> {
            override fun createFromParcel(parcel: Parcel): ExchangeGiftInfo {
                // The !! calls throw NullPointerException if a string slot holds null; parcels
                // written by writeToParcel above carry the non-null property values.
                return ExchangeGiftInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<Int>().apply {
                        // Each block reads one length-prefixed list, and its constructor position
                        // maps it to animationId through staticId, so block order must match the
                        // write order exactly or ids land in the wrong kind.
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    },
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    },
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    },
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    },
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    },
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    },
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readInt())
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ExchangeGiftInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExchangeGiftInfo> = Creator()
        }

    }

    /**
     * Holds one optional image string per content kind, in the same seven-kind order as
     * ExchangeGiftInfo.
     */
    @Keep
    data class ExchangeGiftImgInfo(
        val animationImg: String?,
        val barImg: String?,
        val callImg: String?,
        val dynamicImg: String?,
        val fontImg: String?,
        val skinImg: String?,
        val staticImg: String?
    ) : Parcelable {
        /**
         * writeString accepts null, so absent images round-trip as null; the read side takes them
         * as nullable without assertion.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(animationImg)
            dest.writeString(barImg)
            dest.writeString(callImg)
            dest.writeString(dynamicImg)
            dest.writeString(fontImg)
            dest.writeString(skinImg)
            dest.writeString(staticImg)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ExchangeGiftImgInfo> {
            override fun createFromParcel(parcel: Parcel): ExchangeGiftImgInfo {
                return ExchangeGiftImgInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ExchangeGiftImgInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExchangeGiftImgInfo> = Creator()
        }

    }
}
