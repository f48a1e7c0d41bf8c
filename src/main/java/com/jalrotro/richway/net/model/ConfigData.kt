package com.jalrotro.richway.net.model

import androidx.annotation.Keep

/**
 * The bundled "config" asset: the config reply's envelope, of which only data is read.
 */
@Keep
data class ConfigData(val data: ConfigModel)
