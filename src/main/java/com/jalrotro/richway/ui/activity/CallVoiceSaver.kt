/*
 * Applies a call setting's needVoice flag as the sound state of the shared player manager.
 */
package com.jalrotro.richway.ui.activity

import com.jalrotro.richway.net.api.CallDetailApi
import app.video.SinglePlayerManager

internal object CallVoiceSaver : (CallDetailApi.CallSet) -> Unit {
    override fun invoke(setting: CallDetailApi.CallSet) {
        SinglePlayerManager.setSoundOn(setting.needVoice)
    }
}
