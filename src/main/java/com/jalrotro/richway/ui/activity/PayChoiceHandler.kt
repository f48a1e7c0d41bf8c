/*
 * Routes a choice index: 0 opens the pay dialog, and any other index shows a reward ad; both can
 * lead to checkAndApplyVideo.
 */
package com.jalrotro.richway.ui.activity

import ads.AdManager

internal class PayChoiceHandler(
    private val activity: DIYSkinActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            activity.dialogToPay(PaymentAction(activity = activity))
        } else {
            AdManager.showRewardAd(PayResultCallback(activity = activity))
        }
    }
}
