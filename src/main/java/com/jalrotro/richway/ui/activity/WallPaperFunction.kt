/*
 * No-argument action that calls toSetWallPaper on the held activity.
 */
package com.jalrotro.richway.ui.activity

internal class WallPaperFunction(
    private val activity: DIYSkinActivity,
) : () -> Unit {
    override fun invoke() {
        activity.toSetWallPaper()
    }
}
