/*
 * Defines the "wallpaper/list" request for the hjq http library and the response models it uses.
 * The models implement Parcelable by hand so they can be put into Android Bundles and Intents.
 * WallpaperListData carries one page of Wallpaper records. Each Wallpaper can nest a list of
 * DynamicWallpaperRes and a FontDetailApi.User, and ThreeDWallPaperData wraps a
 * DynamicWallpaperRes list alone. Each writeToParcel must write its fields in exactly the order
 * its createFromParcel reads them. Most nullable numbers, booleans and objects are written as an
 * int flag (0 for null, or 1 followed by the value).
 */
package com.jalrotro.richway.net.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi

class StaticWallpaperListApi: IRequestApi {
    /**
     * Relative path handed to the request library for this request.
     */
    override fun getApi() = "wallpaper/list"

    @Keep
    data class WallpaperListData(
        val records: List<Wallpaper>,
        val total: Int,
        val pages: Int,
        val current: Int
    ) :Parcelable{
        companion object CREATOR : Parcelable.Creator<WallpaperListData> {
            override fun createFromParcel(parcel: Parcel): WallpaperListData {
                // The records list is written as a count followed by each Wallpaper. No
                // per-element null flag is written, so elements can never be null. For example,
                // two records are read as the int 2, then two Wallpaper blocks, then total, pages
                // and current.
                val recordsCount = parcel.readInt()
                // List() calls the lambda for index 0 up to count-1 in order, so each call reads
                // the next Wallpaper block in sequence.
                val records =  List(recordsCount) {
                    Wallpaper.CREATOR.createFromParcel(parcel)
                }
                val total = parcel.readInt()
                val pages = parcel.readInt()
                val current = parcel.readInt()
                return WallpaperListData(records, total, pages, current)
            }

            /**
             * Allocates the typed array Android needs when unparcelling arrays of this class.
             */
            override fun newArray(size: Int): Array<WallpaperListData?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Returns 0 because nothing here holds file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirrors createFromParcel: count, records, then the three ints.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(records.size)
            for (wallpaper in records) {
                wallpaper.writeToParcel(dest, flags)
            }
            dest.writeInt(total)
            dest.writeInt(pages)
            dest.writeInt(current)

        }
    }

    @Keep
    data class Wallpaper(
        var chargeId: Int,
        var id: Int,
        var url: String?,
        val name: String?,
        val title: String?,
        var type: Int?,
        var businessType: Int?,
        val tags: List<String>? ,
        val typeName: String?,
        var isYes: Boolean?,
        val userName: String?,
        val dynamicWallpaperList: List<DynamicWallpaperRes>?,
        val tme06User: FontDetailApi.User?,
        var downloadNum: Int = 10,
        val listType: String?,
        val vipFlag: Boolean = false
    ): Parcelable {

        /**
         * Reads fields in the same order that writeToParcel below writes them. Any field added to
         * one side must be added to the other at the same position.
         */
        companion object CREATOR : Parcelable.Creator<Wallpaper> {
            override fun createFromParcel(parcel: Parcel): Wallpaper {
                val chargeId = parcel.readInt()
                val id = parcel.readInt()
                val url = parcel.readString()
                val name = parcel.readString()
                val title = parcel.readString()
                // The first readInt is the presence flag, and the value is read only when the flag
                // is non-zero. For example, type = 5 is stored as 1, 5 and reads back as 5. A null
                // type is stored as a single 0, so no second int is read.
                val type = if(parcel.readInt() == 0) null else parcel.readInt()
                val businessType = if(parcel.readInt() == 0) null else  parcel.readInt()
                // writeStringList writes -1 for a null list, and createStringArrayList returns
                // null for that, so tags needs no separate flag.
                val tags = parcel.createStringArrayList()
                val typeName = parcel.readString()
                // isYes is a presence flag followed by 1 for true or 0 for false.
                val isYes = if(parcel.readInt() == 0) null else parcel.readInt() != 0
                val userName = parcel.readString()
                var dynamicWallpaperList: ArrayList<DynamicWallpaperRes>? = null
                // Flag, then count, then that many DynamicWallpaperRes blocks. This is the same
                // layout that ThreeDWallPaperData uses.
                if (parcel.readInt() != 0) {
                    val dynamicWallpaperListCount = parcel.readInt()
                    dynamicWallpaperList =
                        ArrayList(dynamicWallpaperListCount)

                    for (i in 0 until dynamicWallpaperListCount) {
                        // The safe call is needed only because the local is declared nullable; it
                        // was just assigned a list.
                        dynamicWallpaperList?.add(
                            DynamicWallpaperRes.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                // The User block follows only when its flag is non-zero; its layout belongs to
                // FontDetailApi.User.
                val tme06User = if(parcel.readInt() == 0) null else  FontDetailApi.User.CREATOR.createFromParcel(parcel)
                // downloadNum and vipFlag are non-null, so they are written without a presence
                // flag.
                val downloadNum = parcel.readInt()
                val listType = parcel.readString()
                val vipFlag = parcel.readInt() != 0
                // Arguments are positional and must follow the constructor's parameter order.
                return Wallpaper(chargeId,id,url,name,title,type, businessType, tags,typeName,isYes,userName,dynamicWallpaperList,tme06User,downloadNum, listType,vipFlag)
            }

            override fun newArray(size: Int): Array<Wallpaper?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(chargeId)
            parcel.writeInt(id)
            parcel.writeString(url)
            parcel.writeString(name)
            parcel.writeString(title)
            if(type == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                // The !! is required because type is a mutable property, which Kotlin cannot
                // smart-cast after the null check.
                parcel.writeInt(type!!)
            }
            if(businessType == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(businessType!!)
            }
            parcel.writeStringList(tags)
            parcel.writeString(typeName)
            if(isYes == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(if (isYes!!) 1 else 0)
            }
            parcel.writeString(userName)
            // dynamicWallpaperList is a val, so it smart-casts here and needs no !!.
            if (dynamicWallpaperList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(dynamicWallpaperList.size)
                for (dynamicWallpaperRes in dynamicWallpaperList) {
                    dynamicWallpaperRes.writeToParcel(parcel, flags)
                }
            }
            if(tme06User == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                tme06User.writeToParcel(parcel, flags)
            }
            parcel.writeInt(downloadNum)
            parcel.writeString(listType)
            // The Boolean is stored as 1 or 0 and read back with != 0.
            parcel.writeInt(if (vipFlag) 1 else 0)
        }
    }

    /**
     * WallpaperGift uses the same flag scheme for its nullable type. Strings are written directly,
     * because writeString and readString handle null themselves.
     */
    @Keep
    data class WallpaperGift(
        var id: Int,
        var url: String?,
        val name: String?,
        val title: String?,
        var type: Int?
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<WallpaperGift> {
            override fun createFromParcel(parcel: Parcel): WallpaperGift {
                val id = parcel.readInt()
                val url = parcel.readString()
                val name = parcel.readString()
                val title = parcel.readString()
                // Flag first, then the int only if the flag is non-zero, matching the write of
                // type below.
                val type = if(parcel.readInt() == 0) null else parcel.readInt()
                return WallpaperGift(id,url,name,title,type)
            }

            override fun newArray(size: Int): Array<WallpaperGift?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(url)
            parcel.writeString(name)
            parcel.writeString(title)
            if(type == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(type!!)
            }
        }
    }

    /**
     * Float coordinates are nullable, so each one gets its own presence flag before the value.
     */
    @Keep
    data class DynamicWallpaperRes(
        val imgUrl: String?,
        var resUrl: String?,
        val doubleScreenType: String?,
        val x : Float?,
        val y: Float?
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<DynamicWallpaperRes> {
            override fun createFromParcel(parcel: Parcel): DynamicWallpaperRes {
                val imgUrl = parcel.readString()
                val resUrl = parcel.readString()
                val doubleScreenType = parcel.readString()
                // For example, x = 0.5 is stored as 1, 0.5, while a null x is stored as a single
                // 0.
                val x = if(parcel.readInt() ==0) null else parcel.readFloat()
                val y = if(parcel.readInt() ==0) null else parcel.readFloat()
                return DynamicWallpaperRes(imgUrl, resUrl, doubleScreenType, x, y)
            }

            override fun newArray(size: Int): Array<DynamicWallpaperRes?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(resUrl)
            parcel.writeString(doubleScreenType)
            if(x == null) parcel.writeInt(0) else{
                parcel.writeInt(1)
                parcel.writeFloat(x)
            }
            if(y == null) parcel.writeInt(0)  else {
                parcel.writeInt(1)
                parcel.writeFloat(y)
            }
        }
    }

    /**
     * ThreeDWallPaperData holds only a nullable DynamicWallpaperRes list. It uses the flag, count
     * and elements layout also used inside Wallpaper.
     */
    @Keep
    data class ThreeDWallPaperData(
        var dynamicWallpaperList: List<DynamicWallpaperRes>?
    ) : Parcelable{
        companion object CREATOR : Parcelable.Creator<ThreeDWallPaperData> {
            override fun createFromParcel(parcel: Parcel): ThreeDWallPaperData {
                var dynamicWallpaperList: ArrayList<DynamicWallpaperRes>? = null
                // A zero flag means the list was null, so no count is read.
                if (parcel.readInt() != 0) {
                    val dynamicWallpaperListCount = parcel.readInt()
                    dynamicWallpaperList =
                        ArrayList(dynamicWallpaperListCount)

                    for (i in 0 until dynamicWallpaperListCount) {
                        dynamicWallpaperList?.add(
                            DynamicWallpaperRes.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                return ThreeDWallPaperData(dynamicWallpaperList)
            }

            override fun newArray(size: Int): Array<ThreeDWallPaperData?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (dynamicWallpaperList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The !! is needed because the property is a var and cannot be smart-cast after
                // the null check.
                parcel.writeInt(dynamicWallpaperList!!.size)
                for (dynamicWallpaperRes in dynamicWallpaperList!!) {
                    dynamicWallpaperRes.writeToParcel(parcel, flags)
                }
            }
        }
    }

}
