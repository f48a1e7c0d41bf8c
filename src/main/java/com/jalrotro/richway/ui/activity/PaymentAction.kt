/*
 * No-argument action calling checkAndApplyVideo; PayChoiceHandler passes it to dialogToPay.
 */
package com.jalrotro.richway.ui.activity

internal class PaymentAction(
    private val activity: DIYSkinActivity,
) : () -> Unit {
    override fun invoke() {
        activity.checkAndApplyVideo()
    }
}
