/*
 * Routes a choice index: 0 opens the pay dialog, and any other index shows a reward ad; both can
 * lead to toSetWallPaper.
 */
package com.jalrotro.richway.ui.activity

import ads.AdManager

internal class WallPaperChoiceHandler(
    private val activity: DIYSkinActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            activity.dialogToPay(WallPaperAction(activity = activity))
        } else {
            AdManager.showRewardAd(WallPaperResultCallback(activity = activity))
        }
    }
}
