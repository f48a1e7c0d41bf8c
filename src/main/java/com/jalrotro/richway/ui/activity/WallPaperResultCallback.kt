/*
 * Calls toSetWallPaper after a reward ad unless the result is exactly false, so null counts as
 * success.
 */
package com.jalrotro.richway.ui.activity

internal class WallPaperResultCallback(
    private val activity: DIYSkinActivity,
) : (Boolean?) -> Unit {
    override fun invoke(resultOk: Boolean?) {
        if (resultOk != false) {
            activity.toSetWallPaper()
        }
    }
}
