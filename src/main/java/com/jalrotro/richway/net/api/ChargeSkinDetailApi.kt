package com.jalrotro.richway.net.api

import f5.GiftViewModel

/**
 * 充电皮肤详情
 */
class ChargeSkinDetailApi : GiftViewModel {
    /**
     * Endpoint path for the charge skin detail request, with no leading slash.
     */
    override fun getApi(): String {
        return "animation/getById"
    }
}
