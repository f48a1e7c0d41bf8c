/*
 * Animator listener that cancels the given ObjectAnimator once an animation ends and does nothing
 * on start, repeat or cancel events.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator

internal class CancelOnEndAnimatorListener(
    private val objectAnimator: ObjectAnimator,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Acts on the animator held by this listener, not on the one passed in.
        objectAnimator.cancel()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
