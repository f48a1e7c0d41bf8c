package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import razerdp.basepopup.BasePopupWindow

/**
 * BasePopupWindow gets a null context and zero values; onViewCreated only defers to the base.
 */
class ChargeSetDialog protected constructor() : BasePopupWindow(null as Context?, 0, 0) {

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
    }
}
