/*
 * When an animation it listens to ends, sets the given image view to GONE so it takes no layout
 * space.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

internal class ImageHideListener(
    private val view: ImageView,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
