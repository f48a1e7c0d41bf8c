package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import app.ads.AppUtil
import app.binding.ShapePhotoBinding

/**
 * Both buttons dismiss and then run listener, so the caller hears about either choice. The description
 * button also goes home first.
 */
class InstalledWidgetDialog(
    context: Context,
    private val listener: () -> Unit,
) : BasePopupWindow(context) {

    lateinit var binding: ShapePhotoBinding

    init {
        setContentView(R.layout.dialog_install_widget)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapePhotoBinding.bind(contentView)
        binding.photo.setOnClickListener {
            dismiss()
            listener()
        }
        binding.description.setOnClickListener {
            dismiss()
            AppUtil.goHome()
            listener()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toShow()
    }

    /**
     * Built from the same chain as onCreateShowAnimation(); only the final call differs.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toDismiss()
    }
}
