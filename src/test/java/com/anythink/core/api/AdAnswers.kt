package com.anythink.core.api

/** Test-side switch of the ad stand-in, whose setter is package-private: loads fill, and reward videos reward. */
object AdAnswers {
    fun set(fill: Boolean, reward: Boolean) = ATSDK.setStandInAnswers(fill, reward)
}
