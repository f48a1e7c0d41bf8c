package com.jalrotro.richway.net.model

import androidx.annotation.Keep

/**
 * A font category of the recommend tab and the fonts shown under its title.
 */
@Keep
data class FontRecommendTypeItem(val id: Int, val name: String?, val fontList: List<Font>)
