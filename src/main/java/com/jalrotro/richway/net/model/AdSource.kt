package com.jalrotro.richway.net.model

import androidx.annotation.Keep

/**
 * Where an ad space's ads come from: type "nav", "open", "reward" or "int", and the placement id.
 */
@Keep
data class AdSource(val type: String, val adUnitId: String)
