/*
 * Waits 300 ms on the IO dispatcher, sets the popup's path only when one is given, then shows the
 * popup helper for the activity.
 */
package com.jalrotro.richway.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StartActivityCoroutine(path: String?, activity: DIYSkinActivity) {
    withContext(Dispatchers.IO) {
        DelayCoroutine()
    }
    if (path != null) {
        activity.popupHelperOf.setPath(activity, path)
    }
    activity.popupHelperOf.show(activity)
}
