/*
 * Applies a charge setting's chargeVoice flag as the sound state of the shared player manager.
 */
package com.jalrotro.richway.ui.activity

import com.jalrotro.richway.net.api.ChargeDetailApi
import app.video.SinglePlayerManager

internal object ChargeVoiceSaver : (ChargeDetailApi.ChargeSet) -> Unit {
    override fun invoke(setting: ChargeDetailApi.ChargeSet) {
        SinglePlayerManager.setSoundOn(setting.chargeVoice)
    }
}
