package com.ipaynow.plugin.api

/** Test-side switch of the payment stand-in, whose setter is package-private: the next payment answers paid. */
object PayAnswer {
    fun nextPaid() = IpaynowPlugin.answerNextPaid()
}
