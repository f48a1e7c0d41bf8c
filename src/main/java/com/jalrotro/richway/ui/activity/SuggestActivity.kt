/*
 * Collects user feedback, requiring text in nameInput and treating contentInput as optional. Text
 * watchers copy the inputs into content and contact. Submit passes these to
 * ProfileViewModel.submitFeedback and shows a loading dialog. The status LiveData observer then
 * dismisses the dialog and either reports failure or clears the form and closes the screen two
 * seconds later. changeButton toggles between the save and cancel buttons depending on whether
 * content is empty.
 */
package com.jalrotro.richway.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.ClickGuard
import app.binding.InputEditBinding
import app.ui.ToastUtils
import app.viewmodel.ProfileViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 意见反馈页，用于提交用户的反馈内容和联系方式
 */
class SuggestActivity : BaseActivity<InputEditBinding>() {

    // 用户输入的反馈内容，可为空
    private var content: String? = null

    /**
     * Holds the text from contentInput. It is passed to submitFeedback as-is and may still be null
     * if that field was never edited.
     */
    private var contact: String? = null

    // 用于提交反馈的ViewModel
    private lateinit var viewModel: ProfileViewModel

    /**
     * 初始化视图组件
     */
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        // 初始化ViewModel
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

        // 根据当前内容刷新按钮显示
        changeButton()

        bindListeners()

        // A null status marks a failed submit; any other value is treated as success.
        viewModel.status.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                dismissLoadDialog()
                if (it == null) {
                    ToastUtils.showToast(
                        this@SuggestActivity,
                        getString(R.string.load_fail)
                    )
                } else {
                    ToastUtils.showToast(App.context, getString(R.string.suggest_success), R.drawable.ic_success)
                    // Clearing nameInput fires its watcher, which resets content to empty and
                    // swaps back to the cancel button.
                    binding.nameInput.setText("")
                    binding.contentInput.setText("")
                    // The pause runs inside lifecycleScope, so finish is skipped if the activity
                    // is destroyed during the two seconds.
                    withContext(Dispatchers.IO) {
                        delay(2000)
                    }
                    finish()
                }
            }
        }
    }

    /**
     * 初始化事件监听器
     */
    private fun bindListeners() {
        // 返回按钮点击事件
        binding.clearIcon.setOnClickListener {
            onBackClicked(it)
        }

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This field, not contentInput, feeds content, which is the required feedback text
                // checked on submit.
                content = p0.toString()
                // This only shows the count: 12 characters display as "12/500". It does not stop
                // longer input.
                binding.countText.text = "${p0?.length ?: 0}/500"
                changeButton()
            }

        })

        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                contact = p0.toString()
            }
        })

        binding.saveButton.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    /**
     * 处理返回按钮点击事件
     * @param view 触发事件的视图对象
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 处理提交按钮点击事件
     * @param view 触发事件的视图对象
     */
    private fun onSubmitClicked(view: View?) {
        // Repeated taps are dropped here before validation, which prevents duplicate submits.
        if (ClickGuard.isRapidClick()) return
        val name = content
        // With no feedback text, the tap does nothing. This matches the save button being hidden
        // in that case.
        if (name.isNullOrEmpty()) {
            return
        }
        viewModel.submitFeedback(name, contact, this@SuggestActivity)
        // The loading dialog stays open until the status observer dismisses it.
        showLoadDialog("", true)
    }

    /**
     * 更新按钮可见性
     * 内容为空时隐藏提交按钮并显示取消按钮，否则相反
     */
    private fun changeButton() {
        // On the first call from initView, content is still null, so the screen opens with only
        // the cancel button visible.
        lifecycleScope.launch(Dispatchers.Main) {
            if (content.isNullOrEmpty()) {
                binding.saveButton.visibility = View.GONE
                binding.cancelButton.visibility = View.VISIBLE
            } else {
                binding.saveButton.visibility = View.VISIBLE
                binding.cancelButton.visibility = View.GONE
            }
        }
    }
}
