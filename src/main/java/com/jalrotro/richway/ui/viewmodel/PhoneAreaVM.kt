/*
 * Looks up province, city and sp for a phone number over HTTP and posts the result to
 * areaLiveData: a PhoneArea on success, or null on a network error or any parse failure, so
 * observers must handle null. PhoneArea is Parcelable so a result can travel in a Bundle or
 * Intent.
 */
package com.jalrotro.richway.ui.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class PhoneAreaVM : BaseViewModel() {
    val areaLiveData = MutableLiveData<PhoneArea>()
    fun queryPhoneArea(phone: String) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .addHeader("Content-Type", "application/json; charset=utf-8")
            // The system property richway.phonearea.url, when set, points the look-up elsewhere.
            .url("${System.getProperty("richway.phonearea.url") ?: "https://cx.shouji.360.cn/phonearea.php"}?number=${phone}")
            .build()
        val call = client.newCall(request)
        // The callback runs on an OkHttp worker thread, not the main thread, so results go out
        // through postValue.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                areaLiveData.postValue(null)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val body = response.body?.string()
                    // getString returns the data entry as JSON text for Gson to parse; a null body
                    // or a missing data key throws and ends in the catch.
                    val areaJson = JSONObject(body).getString("data")
                    // Gson fills fields by reflection and can leave them null despite the non-null
                    // Kotlin types, so each one is copied through orEmpty.
                    val area = Gson().fromJson(areaJson, PhoneArea::class.java)
                        ?.let { PhoneArea(it.province.orEmpty(), it.city.orEmpty(), it.sp.orEmpty()) }
                    // If Gson yields null, null is posted like any other parse failure.
                    areaLiveData.postValue(area)
                } catch (e: Exception) {
                    areaLiveData.postValue(null)
                }
            }
        })
    }

    @Keep
    data class PhoneArea(
        var province: String,
        var city: String,
        var sp: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(province)
            parcel.writeString(city)
            parcel.writeString(sp)
        }

        companion object CREATOR : Parcelable.Creator<PhoneArea> {
            override fun createFromParcel(parcel: Parcel): PhoneArea {
                // Reads in the same order writeToParcel writes, and the non-null assertions hold
                // because writeToParcel only writes non-null fields.
                return PhoneArea(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PhoneArea?> {
                return arrayOfNulls(size)
            }
        }
    }
}
