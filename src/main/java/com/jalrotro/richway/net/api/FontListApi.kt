package com.jalrotro.richway.net.api

import com.hjq.http.config.IRequestApi

/**
 * Fonts of one category (typeId, size, current); typeId 0 with phoneType gives the recommend
 * tab's categories with their fonts.
 */
class FontListApi : IRequestApi {
    override fun getApi(): String = "font/getByType"
}
