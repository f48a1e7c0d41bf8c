package com.jalrotro.richway.ui.activity

/**
 * Empty strings count as absent, so an empty local path falls back to resUrl.
 */
internal fun VoiceSettingCoroutine(activity: DIYSkinActivity) {
    // Prefer the local video path, then the resource URL
    activity.mCallSetting.needVoice =
        DIYSkinActivity.isVideo(
            activity.localVideoPath?.takeIf { it.isNotEmpty() }
                ?: activity.resUrl?.takeIf { it.isNotEmpty() } ?: ""
        )
}
