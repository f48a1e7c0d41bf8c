package com.jalrotro.richway.net.model

import androidx.annotation.Keep

/**
 * One page of the recommend tab: font categories, each with its fonts.
 */
@Keep
data class FontRecommendListData(val records: List<FontRecommendTypeItem>?, val pages: Int)
