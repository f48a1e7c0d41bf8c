package com.jalrotro.richway.ui.activity

/**
 * Same choice as VoiceSettingCoroutine: needVoice follows whether the chosen path is a video.
 */
internal fun DefaultVoiceCoroutine(activity: DIYSkinActivity) {
    // Prefer the local video path, then the resource URL
    activity.mCallSetting.needVoice =
        DIYSkinActivity.isVideo(
            activity.localVideoPath?.takeIf { it.isNotEmpty() }
                ?: activity.resUrl?.takeIf { it.isNotEmpty() } ?: ""
        )
}
