/*
 * Lets the user choose either a sex or up to three interest tags, then reports the choice.
 * TagViewModel feeds the tag list through LiveData to renderTags, which builds the flow layout.
 * The tap handlers share the sex and selectedTags state with the button and tag styling. The two
 * choices exclude each other: choosing a sex empties selectedTags and greys the tags, while
 * selecting a tag clears sex and resets both sex buttons. The screen finishes once the ViewModel's
 * saved LiveData turns true.
 */
package com.jalrotro.richway.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import app.binding.TagFlowBinding
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.GetTagApi
import com.umeng.analytics.MobclickAgent
import com.selnenex.tagflowlayout.TagAdapter
import app.preload.SettingStore
import app.ui.ToastUtils
import app.viewmodel.TagViewModel

class TagSelActivity : BaseActivity<TagFlowBinding>() {
    private lateinit var viewModel: TagViewModel
    private lateinit var tagFlowAdapter: TagAdapter<GetTagApi.TagData>
    /**
     * Null means no sex is chosen; onWomanClick sets 1, onManClick sets 0, and selecting a tag
     * sets it back to null.
     */
    private var sex: Int? = null
    private var selectedTags: MutableList<String> = mutableListOf()
    /**
     * TagTextViewFactory adds every TextView it creates here, so updateTagStyles can recolour tag
     * text; nothing in this class clears the list.
     */
    internal var dataTags: MutableList<TextView> = mutableListOf()

    override fun initView() {
        // 标记已显示过标签页面
        SettingStore.hasShowedTagsPage = true

        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(TagViewModel::class.java)

        // 设置观察者
        viewModel.tags.observe(this) { tags -> renderTags(tags) }
        viewModel.saved.observe(this) { saved -> if (saved) finish() }

        bindClickListeners()

        // 获取标签
        viewModel.loadTags(this)
    }

    private fun renderTags(tags: List<GetTagApi.TagData>) {
        // The factory reads titles by position from this same tags list, so the adapter and the
        // factory must get the same list.
        tagFlowAdapter = TagAdapter.create(tags.toMutableList()) {
            onCreateView(TagTextViewFactory(this@TagSelActivity, tags))
        }
        binding.tags.adapter = tagFlowAdapter
        updateTagStyles(R.drawable.bg_circle_tag, "#000000")
        // 设置标签点击事件
        binding.tags.setOnTagClickListener { view, position, _ ->
            if (sex != null) {
                updateTagStyles(R.drawable.bg_circle_tag, "#000000")
            }
            // Selection is matched by title, so tags sharing a title toggle together. view is the
            // tapped tag's TagView, the child that updateTagStyles also restyles.
            if (selectedTags.contains(tags[position].title)) {
                updateTagSelection(false, tags[position], view)
            } else {
                updateTagSelection(true, tags[position], view)
            }
        }
    }

    private fun updateTagStyles(circleTag: Int, s: String) {
        binding.tags.children.forEach { it.setBackgroundResource(circleTag) }
        dataTags.forEach { it.setTextColor(Color.parseColor(s)) }
    }

    private fun bindClickListeners() {
        // 确认按钮点击事件
        binding.subtitle.setOnClickListener { onSubmitClick(it) }
        // 关闭按钮点击事件
        binding.author.setOnClickListener { finish() }
        // 女性按钮点击事件
        binding.footer.setOnClickListener { onWomanClick(it) }
        // 男性按钮点击事件
        binding.date.setOnClickListener { onManClick(it) }
    }

    private fun onWomanClick(it: View) {
        binding.footer.setBackgroundResource(R.drawable.sel_woman_bg)
        sex = 1
        binding.date.setBackgroundResource(R.drawable.bg_circle_tag)
        selectedTags = mutableListOf()
        updateTagStyles(R.drawable.gray_50_bg_radius_100, "#999999")
        binding.views.text = ""
        updateSubmitButton()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTagSelection(isSelected: Boolean, allTags: GetTagApi.TagData, view: View) {
        if (isSelected) {
            // A fourth tag only brings a toast and is not added, yet the sex buttons and sex are
            // still reset below.
            if (selectedTags.size < 3) {
                selectedTags.add(allTags.title!!)
                // The background follows the count after adding, not a fixed slot. Select A (size
                // 1), select B (size 2), deselect A (size 1), then select C: the size is 2, so C
                // gets the second drawable.
                when (selectedTags.size) {
                    1 -> view.setBackgroundResource(R.drawable.top_corners_10_bg)
                    2 -> view.setBackgroundResource(R.drawable.sel_woman_bg)
                    else -> view.setBackgroundResource(R.drawable.sel_tag_third_bg)
                }
            } else {
                ToastUtils.showResToast(this, R.string.tag_sel_tips)
            }
            binding.footer.setBackgroundResource(R.drawable.bg_circle_tag)
            binding.date.setBackgroundResource(R.drawable.bg_circle_tag)
            sex = null
        } else {
            selectedTags.remove(allTags.title!!)
            view.setBackgroundResource(R.drawable.bg_circle_tag)
        }
        binding.views.text = "${selectedTags.size}/3"
        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        // The submit button looks disabled only while neither a sex nor any tag is chosen, and
        // onSubmitClick uses the same test to ignore taps.
        if (selectedTags.size == 0 && sex == null) {
            binding.subtitle.setBackgroundResource(R.drawable.bottom_round_bg_gray_2)
            binding.subtitle.setTextColor(resources.getColor(R.color.color99))
        } else {
            binding.subtitle.setBackgroundResource(R.drawable.bottom_round_bg)
            binding.subtitle.setTextColor(resources.getColor(R.color.black))
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(this, "phbq.IM")
    }

    private fun onManClick(it: View) {
        binding.date.setBackgroundResource(R.drawable.sel_man_bg)
        sex = 0
        binding.footer.setBackgroundResource(R.drawable.bg_circle_tag)
        selectedTags = mutableListOf()
        updateTagStyles(R.drawable.gray_50_bg_radius_100, "#999999")
        binding.views.text = ""
        updateSubmitButton()
    }

    private fun onSubmitClick(it: View) {
        // 当gender和selectedTags都为空时返回，提前退出函数。
        if (selectedTags.size == 0 && sex == null) return

        // 初始化tagName
        var tagName = when (sex) {
            null -> ""
            1 -> getString(R.string.tag_woman)
            else -> getString(R.string.tag_man)
        }

        // 当sex为空时，遍历selectedTags，格式化添加到tagName。
        if (sex == null) {
            // Each title is appended after two spaces, so tags A and B give "  A  B" with a
            // leading separator.
            for (tag in selectedTags) {
                tagName += "  $tag"
            }
        }

        // 统计事件上报
        MobclickAgent.onEventObject(this, "phbq.CK", mapOf("sel_tags" to tagName))
        // Sex goes as null, 0 or 1; closing the screen is left to the saved observer.
        viewModel.reportTags(this, sex, selectedTags)
    }

}
