package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import razerdp.basepopup.BasePopupWindow
import app.ads.AppUtil
import app.binding.ShapePhotoBinding

/**
 * Both buttons run e() and then listener, so the caller hears about either choice. The description
 * button also goes home first.
 */
class InstalledWidgetDialog(
    context: Context,
    private val listener: () -> Unit,
) : BasePopupWindow(context) {

    lateinit var binding: ShapePhotoBinding

    init {
        R(R.layout.shape_photo)
        V(false)
    }

    override fun L(contentView: View) {
        binding = ShapePhotoBinding.bind(contentView)
        binding.photo.setOnClickListener {
            e()
            listener()
        }
        binding.description.setOnClickListener {
            e()
            AppUtil.goHome()
            listener()
        }
    }

    override fun u(): Animation {
        return ne.c_2.a()
            .b(ne.a_2())
            .d()
    }

    /**
     * Built from the same chain as u(); only the final call differs.
     */
    override fun y(): Animation {
        return ne.c_2.a()
            .b(ne.a_2())
            .f()
    }
}
