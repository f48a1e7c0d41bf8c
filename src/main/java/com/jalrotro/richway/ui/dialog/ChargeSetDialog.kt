package com.jalrotro.richway.ui.dialog

import android.view.View
import razerdp.basepopup.BasePopupWindow

/**
 * BasePopupWindow gets a null context and zero values; L only defers to the base.
 */
class ChargeSetDialog protected constructor() : BasePopupWindow(null, 0, 0, 0) {

    override fun L(contentView: View) {
        super.L(contentView)
    }
}
