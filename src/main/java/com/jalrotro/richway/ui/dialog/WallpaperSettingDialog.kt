/*
 * Three-option popup that reports the chosen option as an index through the listener given to
 * setListener, then closes. Outside touches also close it, without reporting anything.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.ShapeLinearBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class WallpaperSettingDialog(context: Context) : BasePopupWindow(context) {

    lateinit var binding: ShapeLinearBinding
    /**
     * Lateinit, so tapping any option before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ((Int) -> Unit)

    init {
        setContentView(R.layout.dialog_wallpaper_setting)
        setOutSideDismiss(true)
    }

    fun onOption0Click(v: View) {
        // The listener runs before dismiss, the reverse of the order in
        // WallpaperSettingSelectDialog.
        listener(0)
        dismiss()
    }

    fun onOption1Click(v: View) {
        listener(1)
        dismiss()
    }

    fun onOption2Click(v: View) {
        listener(2)
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeLinearBinding.bind(contentView)

        // The index follows the handler, not the view order: secondText reports 0, thirdText 1 and
        // firstText 2.
        binding.secondText.setOnClickListener { v -> onOption0Click(v) }
        binding.thirdText.setOnClickListener { v -> onOption1Click(v) }
        binding.firstText.setOnClickListener { v -> onOption2Click(v) }
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toDismiss()
    }
}
