package com.jalrotro.richway.net.model

import androidx.annotation.Keep

/**
 * One page of fonts, with the number of pages there are.
 */
@Keep
data class FontListData(val records: List<Font>?, val pages: Int)
