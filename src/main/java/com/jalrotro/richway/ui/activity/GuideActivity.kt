package com.jalrotro.richway.ui.activity

import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent

import base.BaseVbActivity

import databinding.ActivityGuideBinding

/**
 * @description: 应用内教程页面
 *
 */
class GuideActivity : BaseVbActivity<ActivityGuideBinding>() {

    /**
     * The back button only finishes this screen and returns no result to the caller.
     */
    override fun initView() {
        // 友盟发送应用内教程页面展示统计
        MobclickAgent.onEvent(this@GuideActivity, "tutorial_show")

        // 预留顶部状态栏
        ImmersionBar.with(this).f0(binding.titleBar).C()

        // 点击退出页面
        binding.btnBack.setOnClickListener { this.finish() }
    }

}
