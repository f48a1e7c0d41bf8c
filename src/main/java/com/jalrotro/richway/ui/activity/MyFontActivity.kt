/*
 * Lists the user's added, liked or favourited fonts in a two-column grid. The intent's type extra
 * chooses the title and the header view, and the same value is sent as statisticsType in one POST
 * that asks for all records in a single page. A successful response replaces the adapter's list,
 * and tapping an item opens the font detail page with that item's id and name.
 */
package com.jalrotro.richway.ui.activity

import android.widget.FrameLayout

import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.MyFontListApi
import com.jalrotro.richway.net.config.HttpResponse

import app.binding.ActivityMyFontBinding
import app.binding.HeaderLikeBinding
import app.binding.HeaderMyFontBinding
import app.binding.ItemMyFontBinding

import app.list.FontListAdapter

/**
 * @description: 我的添加、点赞、收藏字体页
 *
 */
class MyFontActivity : BaseActivity<ActivityMyFontBinding>() {

    /**
     * Read once, on first use; a missing extra counts as 1, the added-fonts view.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }

    /**
     * Starts empty and is filled only by the request's success callback.
     */
    private val adapter by lazy { FontListAdapter(emptyList()) }

    override fun initView() {
        // 预留顶部状态栏
        ImmersionBar.with(this).titleBar(binding.titleBar).init()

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
        val headLikeLayout = HeaderLikeBinding.inflate(layoutInflater).root
        // All three headers are inflated on every call, though at most one of them is added to the
        // container.
        val itemHead = ItemMyFontBinding.inflate(layoutInflater).root

        // 设置头布局参数
        val headerParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // One LayoutParams object is shared by the three views; only the chosen view is attached.
        headLayout.layoutParams = headerParams
        headLikeLayout.layoutParams = headerParams
        itemHead.layoutParams = headerParams

        // 根据传递过来的 type 确定展示内容
        when (type) {
            // Any other type value adds no header and leaves the title unchanged, while the
            // request still sends that value.
            1 -> { // 添加
                binding.tvTitle.text = "我的字体"
                binding.headerContainer.addView(headLayout)
            }

            2 -> { // 点赞
                binding.tvTitle.text = "我的点赞"
                binding.headerContainer.addView(headLikeLayout)
            }

            3 -> { // 收藏
                binding.tvTitle.text = "我的收藏"
                binding.headerContainer.addView(itemHead)
            }
        }

        // 配置 adapter
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        adapter.animationEnable = true
        // The click handler looks the item up in adapter.items by the given position.
        adapter.setOnItemClickListener { _, _, position ->
            // 跳转到字体详情页
            startActivity(
                FontDetailActivity.createIntent(
                    this,
                    adapter.items[position].id,
                    adapter.items[position].name
                )
            )
        }

        // 请求数据
        EasyHttp.post(this)
            .api(MyFontListApi())
            .json(
                mapOf(
                    "statisticsType" to type,
                    "size" to 10000, // 一次性获取全部数据
                    "current" to 1
                )
            )
            .request(object : HttpCallback<HttpResponse<MyFontListApi.MyFontData>>(null) {
                // super.onSucceed runs before the list is submitted.
                override fun onSucceed(result: HttpResponse<MyFontListApi.MyFontData>) {
                    super.onSucceed(result)
                    // If data or records is null, the grid keeps its current list, which starts
                    // empty; the lambda's result shadows the response parameter.
                    result.data?.records?.let { result ->
                        adapter.submitList(result)
                    }
                }
            })
    }
}
