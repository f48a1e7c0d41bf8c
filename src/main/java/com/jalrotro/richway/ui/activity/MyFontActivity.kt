package com.jalrotro.richway.ui.activity

import android.widget.FrameLayout

import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.net.api.MyFontApi
import com.jalrotro.richway.net.config.HttpResponse

import callback.HttpCallback

import base.BaseVbActivity

import databinding.ActivityMyFontBinding
import databinding.HeaderLikeBinding
import databinding.HeaderMyFontBinding
import databinding.ItemMyFontBinding

import adapters.MyFontAdapter

import http.HttpRequest

/**
 * @description: 我的添加、点赞、收藏字体页
 *
 */
class MyFontActivity : BaseVbActivity<ActivityMyFontBinding>() {

    /**
     * A missing "type" extra falls back to 1, so the screen shows "my fonts".
     */
    private val type by lazy { intent.getIntExtra("type", 1) }

    private val adapter by lazy { MyFontAdapter() }

    override fun initView() {
        // 预留顶部状态栏
        ImmersionBar.with(this).f0(binding.titleBar).C()

        setupContent()

        binding.btnBack.setOnClickListener {
            this.finish()
        }
    }

    /**
     * 设置头布局内容
     *
     */
    private fun setupContent() {
        // 创建头布局（FrameLayout） 以根据内容自适应高度
        val headLayout = HeaderMyFontBinding.inflate(layoutInflater).root
        // All three headers are inflated on every call, though the when below attaches at most
        // one.
        val headLikeLayout = HeaderLikeBinding.inflate(layoutInflater).root
        val itemHead = ItemMyFontBinding.inflate(layoutInflater).root

        // 设置头布局参数
        val headerParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The three views share one LayoutParams instance.
        headLayout.layoutParams = headerParams
        headLikeLayout.layoutParams = headerParams
        itemHead.layoutParams = headerParams

        // 根据传递过来的 type 确定展示内容
        when (type) {
            // Any type other than 1, 2 or 3 leaves the title unchanged and adds no header, but the
            // request below still sends that value as statisticsType.
            1 -> { // 添加
                binding.tvTitle.text = "我的字体"
                adapter.addHeaderView(headLayout)
            }

            2 -> { // 点赞
                binding.tvTitle.text = "我的点赞"
                adapter.addHeaderView(headLikeLayout)
            }

            3 -> { // 收藏
                binding.tvTitle.text = "我的收藏"
                adapter.addHeaderView(itemHead)
            }
        }

        // 配置 adapter
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        adapter.enableAnimation(true)
        // The click handler looks the item up in adapter.data by the given position.
        adapter.setOnItemClickListener { _, _, position ->
            // 跳转到字体详情页
            startActivity(
                FontDetailActivity.newIntent(
                    this,
                    adapter.data[position].id,
                    adapter.data[position].name
                )
            )
        }

        // 请求数据
        HttpRequest.with(this)
            .api(MyFontApi())
            .params(
                mapOf(
                    "statisticsType" to type,
                    "size" to 10000, // 一次性获取全部数据
                    "current" to 1
                )
            )
            .execute(object : HttpCallback<HttpResponse<MyFontApi.MyFontData>>(null) {
                // super.onSuccess runs before the list is submitted.
                override fun onSuccess(result: HttpResponse<MyFontApi.MyFontData>) {
                    super.onSuccess(result)
                    // A null data or records leaves the current list as it is. With size 10000 and
                    // page 1, anything past 10000 records is never loaded.
                    result.data?.records?.let { result ->
                        adapter.submitList(result)
                    }
                }
            })
    }
}
