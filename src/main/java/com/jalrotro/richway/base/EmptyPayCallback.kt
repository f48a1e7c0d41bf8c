package com.jalrotro.richway.base

/**
 * Default so payCallback is never null before dialogToPay assigns it.
 */
object EmptyPayCallback : () -> Unit {
    override fun invoke() {
        // Default pay callback; does nothing
    }
}
