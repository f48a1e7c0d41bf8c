/*
 * Defines the request path for a paged list of couple wallpapers and the three Parcelable classes
 * that hold its response: a page wrapper with records and paging counts, records that each carry
 * an optional list of items, and the items themselves. Each writeToParcel writes fields in a fixed
 * order, and the matching Creator reads them back in exactly that order. Parents hand nested
 * records and items to the child's writeToParcel and CREATOR. Nullable Int and Boolean fields are
 * written as a presence flag (0 for null, else 1 and then the value), and lists as a count
 * followed by each element.
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class LoverWallpaperListApi : IRequestApi {


    @Keep
    data class WallpaperListData(
        val records: List<LoverWallpapers>,
        val total: Int,
        val pages: Int,
        val current: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the Creator knows how many records to read back with repeat;
            // an empty list writes only 0.
            out.writeInt(records.size)
            records.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeInt(total)
            out.writeInt(pages)
            out.writeInt(current)
        }

        class Creator : Parcelable.Creator<WallpaperListData> {
            /**
             * Reads must mirror writeToParcel's order exactly: records, then total, pages and
             * current. Any change on one side must be made on the other, or later fields are read
             * from the wrong position.
             */
            override fun createFromParcel(parcel: Parcel): WallpaperListData {
                //反序列化
                val size = parcel.readInt()
                val records = mutableListOf<LoverWallpapers>()
                repeat(size) {
                    records.add(LoverWallpapers.CREATOR.createFromParcel(parcel))
                }
                val total = parcel.readInt()
                val pages = parcel.readInt()
                val current = parcel.readInt()
                return WallpaperListData(records, total, pages, current)
            }

            override fun newArray(size: Int): Array<WallpaperListData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WallpaperListData> = Creator()
        }
    }

    @Keep
    data class LoverWallpapers(
        val id: Int,
        val name: String?,
        val userName: String?,
        val type: Int?,
        val downloadNum: Int?,
        val coupleWallpapers: MutableList<LoverWallpaperItem>?,
        val vipFlag:Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeString(userName)
            // Nullable Int encoding: a null type writes a single 0, while type = 3 writes 1 then
            // 3.
            if (type == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(type)
            }

            if (downloadNum == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(downloadNum)
            }

            // A null list writes only 0, while an empty list writes 1 then 0, so null and empty
            // stay distinct after a round trip.
            if (coupleWallpapers == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(coupleWallpapers.size)
                coupleWallpapers.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            out.writeInt(  if(vipFlag) 1 else 0)
        }

        class Creator : Parcelable.Creator<LoverWallpapers> {
            override fun createFromParcel(parcel: Parcel): LoverWallpapers {
                val id = parcel.readInt()
                val name = parcel.readString()
                val userName = parcel.readString()
                // The flag is read first, and the value is read only when the flag is non-zero,
                // which matches the one or two ints that writeToParcel wrote.
                val type =  if(parcel.readInt() == 0) null else parcel.readInt()
                val downloadNum = if(parcel.readInt() == 0) null else parcel.readInt()
                val couple = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = mutableListOf<LoverWallpaperItem>()
                    repeat(size) {
                        list.add(LoverWallpaperItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // vipFlag was written last as 1 or 0, so it is read last, and any non-zero value
                // becomes true.
                val vipFlag = parcel.readInt() != 0
                return LoverWallpapers(id, name, userName, type, downloadNum, couple,vipFlag)
            }

            override fun newArray(size: Int): Array<LoverWallpapers?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoverWallpapers> = Creator()
        }

    }

    @Keep
    data class LoverWallpaperItem(
        val id: Int,
        val url: String?,
        var userName: String?,
        var coupleUrl: String?,
        var isYes: Boolean?,
        var name: String?,
        val type:Int = 1,
        var vipFlag: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(url)
            out.writeString(userName)
            out.writeString(coupleUrl)
            // isYes has three states: null writes 0, true writes 1 then 1, and false writes 1 then
            // 0.
            if (isYes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (isYes == true) 1 else 0)
            }
            out.writeString(name)
            out.writeInt(type)
            out.writeInt(if (vipFlag) 1 else 0)
        }

        class Creator : Parcelable.Creator<LoverWallpaperItem> {
            override fun createFromParcel(parcel: Parcel): LoverWallpaperItem {
                // Kotlin evaluates arguments left to right, so their order must match the write
                // order: id, url, userName, coupleUrl, the isYes flag and value, name, type and
                // vipFlag. The type read here replaces the default of 1.
                val item = LoverWallpaperItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
                return item
            }

            override fun newArray(size: Int): Array<LoverWallpaperItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoverWallpaperItem> = Creator()
        }

    }

    /**
     * Endpoint path that this request class hands to the HTTP layer through IRequestApi.
     */
    override fun getApi(): String = "coupleWallpaper/list"
}
