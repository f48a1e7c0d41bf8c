/*
 * Loads a single URL, passed in the intent built by createIntent, into a WebView with JavaScript
 * enabled and zoomable wide-viewport layout.
 */
package com.jalrotro.richway.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import app.binding.WebPageBinding

class WebActivity : BaseActivity<WebPageBinding>() {

    companion object {
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, WebActivity::class.java).apply {
                // setupWebView reads the URL back with this same key, so both must match.
                putExtra("exra.load.url.key", url)
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()

        setupWebView()

        binding.moreIcon.setOnClickListener { onBackClicked(it) }
    }

    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.webChromeClient = WebChromeClient()
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.allowFileAccess = false
        settings.setSupportZoom(true)
        settings.loadWithOverviewMode = true
        // LOAD_NO_CACHE makes every page load come from the network rather than the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings exist only from API 21; compatibility mode lets some insecure
            // subresources load on secure pages.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.settings.useWideViewPort = true
        // Without the extra, the WebView stays blank.
        intent.getStringExtra("exra.load.url.key")?.let {
            binding.webView.loadUrl(it)
        }
    }
}
