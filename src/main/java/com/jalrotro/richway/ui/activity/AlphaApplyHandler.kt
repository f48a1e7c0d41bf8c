/*
 * Stores a chosen skin setting on the dialog and previews its alpha on the activity's second
 * image.
 */
package com.jalrotro.richway.ui.activity

import com.jalrotro.richway.net.model.APPSkinSetting
import com.jalrotro.richway.ui.dialog.AppSkinSettingDialog

internal class AlphaApplyHandler(
    private val dialog: AppSkinSettingDialog,
    private val activity: DIYSkinActivity,
) : (APPSkinSetting) -> Unit {
    override fun invoke(setting: APPSkinSetting) {
        dialog.skinSetting = setting
        // Converts a percent to view alpha: 50 gives 0.5.
        activity.binding.imageTwo.alpha = setting.alpha / 100f
    }
}
