/*
 * Plain screen whose toolbar ImmersionBar places below the status bar, and whose image view closes
 * the screen when tapped.
 */
package com.jalrotro.richway.ui.activity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import app.binding.ToolbarImageBinding

class FontGuideActivity : BaseActivity<ToolbarImageBinding>() {
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        binding.imageView.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
