/*
 * Tutorial screen that logs a show event to the analytics service, pads its toolbar below the
 * status bar and closes when the image is tapped.
 */
package com.jalrotro.richway.ui.activity

import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent

import com.jalrotro.richway.base.BaseActivity

import app.binding.ToolbarImageBinding

/**
 * @description: 应用内教程页面
 *
 */
class GuideActivity : BaseActivity<ToolbarImageBinding>() {

    override fun initView() {
        // 友盟发送应用内教程页面展示统计
        MobclickAgent.onEvent(this@GuideActivity, "tutorial_show")

        // 预留顶部状态栏
        ImmersionBar.with(this).titleBar(binding.toolbar).init()

        // 点击退出页面
        binding.imageView.setOnClickListener { this.finish() }
    }

}
