/*
 * Shows the conversation with one user, passed in through the intent, and lets the user send text
 * messages to them. Records flow from the view model's records LiveData into the adapter. Loads
 * are started by onResume, by pull-to-refresh and by each successful send, and every emission ends
 * the refresh animation and marks the conversation read. onResume relies on mViewModel having
 * already been set in initView.
 */
package com.jalrotro.richway.ui.activity

import app.list.MessageAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.IBinder
import android.text.TextUtils
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.MessageDetailApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.config.HttpResponse
import app.binding.EditableListBinding
import app.ui.ToastUtils
import app.viewmodel.MessageDetailViewModel

class MessageActivity : BaseActivity<EditableListBinding>() {

    private lateinit var mViewModel: MessageDetailViewModel
    /**
     * Starts empty; the records observer fills it, either by replacing the list or by inserting
     * records at the front.
     */
    private val adapter by lazy { MessageAdapter(mutableListOf()) }
    private val friendUser by lazy {
        // Read lazily on first use. The !! throws if the activity was started without this extra,
        // so start it through createIntent, which stores the user under the same key.
        intent.getParcelableExtra<UserInfoApi.UserInfo>("exra.message.receive.user")!!
    }

    companion object {

        fun createIntent(context: Context, friendUser: UserInfoApi.UserInfo): Intent {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("exra.message.receive.user", friendUser)
            return intent
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mViewModel = ViewModelProvider(this)[MessageDetailViewModel::class.java]
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        mViewModel.records.observe(this) {
            binding.refreshLayout.finishRefresh()
            // Runs on every emission, including a null one, so the conversation is marked read
            // after each load.
            mViewModel.markRead(this, friendUser.id)
            it?.let {
                // Past the first pages the loaded records go in front of the current list
                if (mViewModel.page > 2) {
                    adapter.addAll(0, it)
                    adapter.notifyDataSetChanged()
                    return@let
                }
                // On the first pages the whole list is replaced and then scrolled to its last
                // item.
                adapter.submitList(it)
                binding.contentList.scrollToPosition(it.size - 1)
            }
        }
        binding.contentList.layoutManager = LinearLayoutManager(this)
        binding.contentList.adapter = adapter
        // Shows the remark name when it is non-empty, otherwise falls back to the nickname.
        binding.titleLabel.text = if (TextUtils.isEmpty(friendUser.nameRemarks)) {
            friendUser.nickName
        } else friendUser.nameRemarks
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the corner radius is 29 dp, converted with the
        // system display metrics rather than the activity's.
        Glide.with(this).load(friendUser.headImg)
            .transform(RoundedCorners(TypedValue.applyDimension(1, 29f, Resources.getSystem().displayMetrics).toInt()))
            .into(binding.clearIcon)
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 every time the screen comes back to the foreground, so the list is
        // refreshed after returning from another screen.
        mViewModel.loadMessages(this, friendUser.id, 1)
    }

    fun hideKeyboard(token: IBinder) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(token, 0)
    }

    private fun bindListeners() {
        binding.moreIcon.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            // Unlike onResume and a successful send, which always ask for page 1, a pull asks for
            // the view model's current page, whose value decides the prepend branch in the
            // observer.
            mViewModel.loadMessages(this, friendUser.id, mViewModel.page)
        }
        binding.backIcon.setOnClickListener { sendMessage() }
        binding.keywordInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(v.windowToken)
            }
        }
    }

    private fun sendMessage() {
        // Trimmed before the check, so input made only of whitespace is rejected as empty.
        val message = binding.keywordInput.text.toString().trim()
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showResToast(this, R.string.message_empty_content)
            return
        }
        mViewModel.sendMessage(this, friendUser.id, message, object :
            HttpCallback<HttpResponse<MessageDetailApi.MessageDetail?>>(null) {
            override fun onFail(e: Exception?) {
                super.onFail(e)
                ToastUtils.showToast(this@MessageActivity, e?.message.toString())
            }

            override fun onSucceed(result: HttpResponse<MessageDetailApi.MessageDetail?>) {
                // Reloads from page 1 so the sent message appears, then clears the input. On
                // failure the text is kept for another try.
                mViewModel.loadMessages(this@MessageActivity, friendUser.id, 1)
                binding.keywordInput.setText("")
            }
        })
    }
}
