/*
 * Lists incoming friend requests and lets the user search for someone by phone number, send a
 * friend request, and accept or reject pending ones. initView creates the FriendViewModel and
 * observes its applyFriendList, and onResume asks the view model to reload that list. Search input
 * is checked first, then searchUser runs in lifecycleScope. A SearchFriendDialog confirms the add.
 * Accept and reject clicks come from the adapter's shared click listener with the request item in
 * the view tag. Each of these actions shows a loading dialog, and the list observer dismisses it.
 */
package com.jalrotro.richway.ui.activity

import app.list.FriendRequestAdapter
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EditListToolbarBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.ApplyFriendListApi
import com.jalrotro.richway.ui.dialog.SearchFriendDialog
import kotlinx.coroutines.launch
import app.preload.PreloadManager
import app.ui.ToastUtils
import app.viewmodel.FriendViewModel
import java.util.regex.Pattern

class AddFriendActivity : BaseActivity<EditListToolbarBinding>() {

    /**
     * Starts with an empty list, and each non-empty result is passed to submitList.
     */
    private val adapter: FriendRequestAdapter by lazy { FriendRequestAdapter(listOf()) }
    private lateinit var mViewModel: FriendViewModel

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(FriendViewModel::class.java)
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        // A null result and an empty result are handled the same way: the list is hidden and the
        // empty view is shown.
        mViewModel.applyFriendList.observe(this) {
            dismissLoadDialog()
            if (it != null) {
                if (it.isEmpty()) {
                    binding.list.visibility = View.GONE
                    // The parent check stops emptyView from being added twice, because Android
                    // throws when a View that already has a parent is added again.
                    if (emptyView.parent == null) {
                        addEmptyView()
                    }
                } else {
                    removeEmptyView()
                    binding.list.visibility = View.VISIBLE
                    adapter.submitList(it)
                }
            } else {
                binding.list.visibility = View.GONE
                if (emptyView.parent == null) {
                    addEmptyView()
                }
            }
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including right after initView, so the list is refreshed
        // after returning from MsgAndFriActivity.
        mViewModel.loadApplyFriends(this)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onMessagesClick(v: View) {
        startActivity(Intent(this, MsgAndFriActivity::class.java))
    }

    private fun onSearchClick(v: View) {
        val phone = binding.searchInput.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResToast(this, R.string.register_phone_error)
            return
        }
        // Blank, under-11-character and non-digit input all get the same toast. For example,
        // "1234567890" is rejected and "12345678901" passes. Longer digit strings are not
        // rejected.
        if (phone.length < 11) {
            ToastUtils.showResToast(this, R.string.register_phone_error)
            return
        }
        if (isNumeric(phone).not()) {
            ToastUtils.showResToast(this, R.string.register_phone_error)
            return
        }
        // Nothing is shown when searchUser returns null or a result whose data is null.
        lifecycleScope.launch(mViewModel.scope) {
            mViewModel.searchUser(this@AddFriendActivity, phoneNumber = phone)?.let {
                it.data?.let { user ->
                    val dialog = SearchFriendDialog(this@AddFriendActivity, it.data)
                    // Confirming shows the loading dialog, which the applyFriendList observer
                    // later dismisses, then sends the request using the found user's id.
                    dialog.setListener {
                        showLoadDialog("", true)
                        mViewModel.addFriend(this@AddFriendActivity, friendId = user.id)
                    }
                    dialog.showPopupWindow()
                }
            }
        }
    }

    private fun onPasteClick(v: View) {
        val content = getClipboardText()
        if (TextUtils.isEmpty(content).not()) {
            binding.searchInput.setText(content)
        } else {
            ToastUtils.showResToast(this, R.string.menu_add_friend_clipboard_null_des)
        }
    }

    private fun onApplyClick(v: View) {
        when (v.id) {
            R.id.tv_agree -> {
                showLoadDialog("", true)
                // The cast assumes the clicked view's tag holds an ApplyFriendListItem. Agree
                // passes status 2 and reject passes status 4 to auditFriendApply.
                val data = v.tag as ApplyFriendListApi.ApplyFriendListItem
                mViewModel.auditFriendApply(this, data, 2)
            }

            R.id.tv_reject -> {
                showLoadDialog("", true)
                val data = v.tag as ApplyFriendListApi.ApplyFriendListItem
                mViewModel.auditFriendApply(this, data, 4)
            }
        }
    }

    private fun onCopyPhoneClick(v: View) {
        // Does nothing, with no toast, when user info has not been loaded.
        PreloadManager.userInfoData.value?.let {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setText(it.phone)
            ToastUtils.showResToast(this, R.string.copy_success)
        }
    }

    /**
     * The pattern "\d*" with matches() requires the whole string to be digits. An empty string
     * also matches, but onSearchClick has already rejected it.
     */
    fun isNumeric(str: String): Boolean {
        val pattern = Pattern.compile("\\d*")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    /**
     * Returns the text of the first clip item. It returns "" when there is no clip, the clip has
     * no items, or the first item has no text.
     */
    fun getClipboardText(): String {
        var content = ""
        val mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (mClipboardManager.hasPrimaryClip()) {
            mClipboardManager.primaryClip?.let {
                if (it.itemCount > 0) {
                    // Clips without text (e.g. URIs or intents) have no text
                    val text: CharSequence? = it.getItemAt(0).text
                    val clip = text?.toString() ?: ""
                    if (!TextUtils.isEmpty(clip)) {
                        content = clip
                    }
                }
            }
        }
        return content
    }

    private fun initListener() {
        binding.clearButton.setOnClickListener(this::onBackClick)
        binding.actionButton.setOnClickListener(this::onMessagesClick)
        binding.confirmButton.setOnClickListener(this::onSearchClick)
        binding.counter.setOnClickListener(this::onPasteClick)
        // One listener serves both request buttons. onApplyClick dispatches on the view id and
        // ignores any other id.
        adapter.clickListener = View.OnClickListener(this::onApplyClick)
    }

    private fun addEmptyView() {
        binding.content.addView(emptyView)
        // The empty view's action copies the signed-in user's phone number to the clipboard.
        emptyView.setup(2131951902, R.string.menu_add_friend_empty_des) { v ->
            onCopyPhoneClick(v)
        }
    }

    private fun removeEmptyView() {
        // Assumes emptyView's parent is a FrameLayout. When emptyView is detached, nothing is
        // done.
        emptyView.parent?.let {
            (it as FrameLayout).removeView(emptyView)
        }
    }
}
