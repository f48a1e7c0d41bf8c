/*
 * Listener that overrides animation end with an empty body, so no animation event has any effect.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class NoopAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
