/*
 * Adapts a no-argument callback to a payment result, running it only on success.
 */
package com.jalrotro.richway.base

class PayResultHandler(private val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            callback.invoke()
        }
    }
}
