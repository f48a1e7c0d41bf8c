package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * The pictures of a gift's items, one id of each kind (staticId, dynamicId, skinId,
 * animationId, callId, fontId, barId); the reply is an ExchangeGiftApi.ExchangeGiftImgInfo.
 */
class RandomUrlApi : IRequestApi {
    override fun getApi(): String = "KS/randomUrl"
}
