/*
 * Global layout listener whose callback does nothing on layout changes.
 */
package com.jalrotro.richway.ui.dialog

import android.view.ViewTreeObserver

class EmptyLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}
