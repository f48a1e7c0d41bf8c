package com.jalrotro.richway.ui.activity

import android.view.View
import app.binding.ToolbarBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import app.ads.AppUtil

class AboutUsActivity : BaseActivity<ToolbarBinding>() {

    override fun initView() {
        ImmersionBar.o0(this).h0(binding.toolbar).E()
        initListener()
    }

    /**
     * Each click target opens either the back action or one of three external web pages.
     */
    fun initListener() {
        binding.imageTwo.setOnClickListener(this::onBackClick)
        binding.textFive.setOnClickListener(this::openUseTerms)
        binding.textThree.setOnClickListener(this::openPrivacyPolicy)
        binding.textFour.setOnClickListener(this::openTerms)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * The three link handlers differ only in the page path passed to AppUtil.openWebLink.
     */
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
