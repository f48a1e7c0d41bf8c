package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator

/**
 * Only repeat events do anything. Each repeat registers another CancelOnEndAnimatorListener.
 */
internal class RepeatAnimatorListener(
    private val objectAnimator: ObjectAnimator,
) : Animator.AnimatorListener {
    // On each repeat, arrange for the animator to cancel itself when it ends
    override fun onAnimationRepeat(animation: Animator) {
        objectAnimator.addListener(CancelOnEndAnimatorListener(objectAnimator))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
