package com.jalrotro.richway.net.api

import http.GiftViewModel

/**
 * Unlike the other APIs here, this declares no Parcelable data class.
 */
class MarketingTimeApi : GiftViewModel {
    override fun getApi(): String = "user/getCountDown"
}
