/*
 * Shows a toolbar screen whose back image closes the activity and whose three other toolbar views
 * each open a fixed web page through AppUtil.openWebLink, passing this activity as the second
 * argument.
 */
package com.jalrotro.richway.ui.activity

import android.view.View
import app.binding.ToolbarBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import app.ads.AppUtil

class AboutUsActivity : BaseActivity<ToolbarBinding>() {

    override fun initView() {
        // The status bar is set up around the toolbar before any click listeners are attached.
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        initListener()
    }

    fun initListener() {
        binding.imageOne.setOnClickListener(this::onBackClick)
        binding.toolbarTitle.setOnClickListener(this::openUseTerms)
        binding.toolbarRight.setOnClickListener(this::openPrivacyPolicy)
        binding.toolbarTitle2.setOnClickListener(this::openTerms)
    }

    /**
     * Each handler takes the clicked View only to match the OnClickListener signature and ignores
     * it.
     */
    private fun onBackClick(v: View) {
        finish()
    }

    private fun openUseTerms(v: View) {
        AppUtil.openWebLink("http://www.sample-company.example/use.html", this)
    }

    private fun openPrivacyPolicy(v: View) {
        AppUtil.openWebLink("http://www.sample-company.example/privacy.html", this)
    }

    private fun openTerms(v: View) {
        AppUtil.openWebLink("http://www.sample-company.example/terms.html", this)
    }
}
