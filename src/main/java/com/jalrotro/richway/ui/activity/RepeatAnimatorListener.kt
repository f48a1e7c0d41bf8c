package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator

/**
 * Only repeat events do anything. Repeats register a single shared CancelOnEndAnimatorListener.
 */
internal class RepeatAnimatorListener(
    private val objectAnimator: ObjectAnimator,
) : Animator.AnimatorListener {
    private val cancelOnEndListener = CancelOnEndAnimatorListener(objectAnimator)

    // On each repeat, arrange for the animator to cancel itself when it ends
    override fun onAnimationRepeat(animation: Animator) {
        objectAnimator.removeListener(cancelOnEndListener)
        objectAnimator.addListener(cancelOnEndListener)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
