package com.jalrotro.richway.ui.activity

import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import app.binding.ToolbarTextBinding

class ShareActivity : BaseActivity<ToolbarTextBinding>() {

    override fun initView() {

        ImmersionBar.with(this).titleBar(binding.toolbar).init()

        // Tapping iconOne closes the screen; this screen sets up no other actions.
        binding.iconOne.setOnClickListener { finish() }
    }
}
