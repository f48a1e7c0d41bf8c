/*
 * Shows one of three direction images chosen by an integer "type" intent extra, adding a banner
 * for type 0, and closes the screen when the thumbnail is tapped.
 */
package com.jalrotro.richway.ui.activity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import app.binding.ToolbarBannerBinding

class CourseActivity : BaseActivity<ToolbarBannerBinding>() {

    /**
     * Read lazily on first use in initView; a missing extra yields 0, so a launch without it shows
     * the type 0 images and banner.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun initView() {
        // Fits the toolbar below the status bar.
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        // Tapping the thumbnail acts as the back control.
        binding.thumbnail.setOnClickListener { finish() }
        // Any value outside 0 to 2 sets no image. Only type 0 shows banner; otherwise it keeps its
        // layout visibility.
        when (type) {
            0 -> {
                binding.banner.visibility = View.VISIBLE
                binding.banner.setImageResource(R.drawable.upright)
                binding.image.setImageResource(R.drawable.direction_p1)
            }

            1 -> {
                binding.image.setImageResource(R.drawable.direction_p2)
            }

            2 -> {
                binding.image.setImageResource(R.drawable.direction_p3)
            }
        }
    }
}
