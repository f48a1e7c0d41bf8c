package com.jalrotro.richway.wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * WallpaperManager for tests: Robolectric 4.18.1's own shadow names a class of SDK 36
 * (WallpaperDescription) and cannot load on SDK 35, so tests that reach WallpaperManager use this
 * one (`@Config(shadows = [WallpaperManagerShadow::class])`). It keeps the bitmaps set, by screen.
 */
@Implements(WallpaperManager::class)
class WallpaperManagerShadow {
    @Implementation
    protected fun setBitmap(bitmap: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        if (which and WallpaperManager.FLAG_SYSTEM != 0) set[WallpaperManager.FLAG_SYSTEM] = bitmap
        if (which and WallpaperManager.FLAG_LOCK != 0) set[WallpaperManager.FLAG_LOCK] = bitmap
        return set.size
    }

    @Implementation
    protected fun clear() {
        set.clear()
    }

    companion object {
        /** FLAG_SYSTEM / FLAG_LOCK -> the bitmap last set there. */
        val set = mutableMapOf<Int, Bitmap?>()

        @Resetter
        @JvmStatic
        fun reset() = set.clear()
    }
}
