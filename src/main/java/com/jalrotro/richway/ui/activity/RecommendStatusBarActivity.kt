/*
 * Shows a three-column grid of status bars under a subtitle that puts the device name into a fixed
 * message. Items come from StatusBarDetailActivity.availableLiveData, and a tap opens
 * StatusBarDetailActivity for the chosen entry.
 */
package com.jalrotro.richway.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.model.StatusBar
import app.ads.DeviceCheck
import app.binding.ToolbarListBinding
import app.list.StatusBarAdapter

class RecommendStatusBarActivity : BaseActivity<ToolbarListBinding>() {

    /**
     * Starts empty; the list is filled only by the LiveData observer set up in setupList.
     */
    private val adapter by lazy {
        StatusBarAdapter(emptyList())
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()

        binding.subtitleText.text = "${DeviceCheck.deviceName()}设备暂时无法安装该状态栏"
        binding.imageView.setOnClickListener {
            onBackClick(it)
        }
        setupList()
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { quickAdapter, view, i ->
            onItemClick(quickAdapter, view, i)
        }

        // The observer is tied to this activity's lifecycle, and each emitted list replaces the
        // adapter's contents wholesale.
        StatusBarDetailActivity.availableLiveData.observe(this) {
            adapter.submitList(it)
        }

    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast assumes every item is a StatusBar.
        startActivity(
            StatusBarDetailActivity.newIntent(
                this@RecommendStatusBarActivity, adapter.items[i] as StatusBar
            )
        )
    }

    /**
     * The back arrow only closes this screen and returns to whatever launched it.
     */
    private fun onBackClick(it: View) {
        finish()
    }


}
