/*
 * Sets the given linear layout to GONE when the animation ends, so it no longer takes up layout
 * space.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

internal class LayoutHideListener(
    private val layout: LinearLayout,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layout.visibility = View.GONE
    }
}
