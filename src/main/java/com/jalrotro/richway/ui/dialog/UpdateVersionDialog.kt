/*
 * Fades in a version-update prompt whose title is formatted with versionName. On confirm it closes
 * itself and then runs the listener.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.ShapeLayoutBinding2
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class UpdateVersionDialog protected constructor() : BasePopupWindow(null as Context?, 0, 0) {

    lateinit var binding: ShapeLayoutBinding2
    private lateinit var listener: () -> Unit

    private var versionName: String? = null

    fun onConfirmClick(v: View) {
        dismiss()
        // Runs after dismiss has been requested; the lateinit listener must already be set, or
        // this throws.
        listener()
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeLayoutBinding2.bind(contentView)

        // versionName is the sole format argument of ver_update_title and is read only here, when
        // the view is created.
        binding.titleText.text = contentView.resources.getString(R.string.ver_update_title, versionName)

        // detailText is the only wired view and acts as the confirm button.
        binding.detailText.setOnClickListener { v -> onConfirmClick(v) }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }
}
