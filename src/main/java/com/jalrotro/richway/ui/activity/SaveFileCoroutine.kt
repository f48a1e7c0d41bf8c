/*
 * Adds the video at the given path to the media store through FileUtils.
 */
package com.jalrotro.richway.ui.activity

import app.ads.FileUtils

internal fun SaveFileCoroutine(path: String, activity: DIYSkinActivity) =
    FileUtils.insertVideoToMediaStore(path, activity)
