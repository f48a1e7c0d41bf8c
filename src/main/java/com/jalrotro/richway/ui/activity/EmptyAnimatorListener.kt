/*
 * Animator listener whose end callback does nothing, so it has no effect on any animation event.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class EmptyAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
