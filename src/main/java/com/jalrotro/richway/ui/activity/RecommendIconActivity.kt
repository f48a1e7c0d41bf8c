/*
 * Shows a three-column grid of icons under a subtitle that puts the device name into a fixed
 * message. The list is filled from IconDetailActivity.availableIcons, and tapping an item opens
 * that icon's detail screen.
 */
package com.jalrotro.richway.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.model.Icon
import app.ads.DeviceCheck
import app.binding.ToolbarListPanelBinding
import app.list.IconAdapter

class RecommendIconActivity : BaseActivity<ToolbarListPanelBinding>() {

    /**
     * Starts empty; items only arrive through the observer in setupList.
     */
    private val adapter by lazy {
        IconAdapter(emptyList())
    }

    override fun initView() {

        ImmersionBar.with(this).titleBar(binding.toolbar).init()

        binding.subtitleText.text = "${DeviceCheck.deviceName()}设备暂时无法安装该icon"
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

        // Bound to this activity's lifecycle, so updates arrive only while it is started, and each
        // emission replaces the whole list.
        IconDetailActivity.availableIcons.observe(this) {
            adapter.submitList(it)
        }

    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // i indexes the adapter's current items, which are the list most recently submitted by the
        // observer.
        val intent = IconDetailActivity.createIntent(this, adapter.items[i] as Icon)
        startActivity(intent)
    }

    private fun onBackClick(it: View) {
        finish()
    }


}
