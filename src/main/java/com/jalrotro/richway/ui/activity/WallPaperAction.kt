/*
 * No-argument action calling toSetWallPaper; WallPaperChoiceHandler passes it to dialogToPay.
 */
package com.jalrotro.richway.ui.activity

internal class WallPaperAction(
    private val activity: DIYSkinActivity,
) : () -> Unit {
    override fun invoke() {
        activity.toSetWallPaper()
    }
}
