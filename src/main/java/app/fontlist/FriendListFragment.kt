/*
 * Lists the user's friends vertically, driven by FriendListViewModel's friends LiveData. initView
 * creates the view model and observes that LiveData, loadData builds the list, and onResume asks
 * the view model to reload. Each emission dismisses any loading dialog. A null or empty list then
 * shows the empty view, while a non-empty list is submitted with a count title. Row clicks are
 * routed by view id to a delete dialog, a remark dialog or the chat screen, each using the friend
 * item held in the clicked view's tag. The dialogs pass their work to the view model and show a
 * loading dialog, which the observer dismisses on the next emission.
 */
package app.fontlist

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.SlideListBinding
import app.list.MyFriendListAdapter
import app.preload.PreloadManager
import app.ui.SpaceItemDecoration
import app.ui.ToastUtils
import app.viewmodel.FriendListViewModel
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.MyFriendListApi
import com.jalrotro.richway.ui.activity.MessageActivity
import com.jalrotro.richway.ui.dialog.AddFriendRemarkDialog
import com.jalrotro.richway.ui.dialog.DelFriendDialog

class FriendListFragment : BaseFragment<SlideListBinding>() {
    private val adapter by lazy { MyFriendListAdapter(emptyList()) }
    /**
     * Set in initView. As a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: FriendListViewModel

    override fun initView() {
        mViewModel = ViewModelProvider(this)[FriendListViewModel::class.java]
        mViewModel.friends.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                binding.recyclerView.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                // The parent check keeps emptyView from being added twice, because addView throws
                // when a view already has a parent.
                if (emptyView.parent == null) {
                    showEmptyView()
                }
            } else if (it.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                if (emptyView.parent == null) {
                    showEmptyView()
                }
            } else {
                removeEmptyView()
                binding.recyclerView.visibility = View.VISIBLE
                adapter.submitList(it)
                binding.titleText.visibility = View.VISIBLE
                binding.recyclerView.reset()
                // The count comes from the LiveData's current value, which here is the same
                // non-empty list just submitted.
                binding.titleText.text = resources.getString(R.string.friend_number, mViewModel.friends.value?.size)
            }
        }
    }

    override fun loadData() {
        setupList()
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Converts 10 dp to pixels with the system display metrics and truncates. At density 2.75
        // this gives 27.5, stored as 27 px.
        val spaceDecoration5dp = SpaceItemDecoration(
            0,
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        binding.recyclerView.addItemDecoration(spaceDecoration5dp)
        // A single listener serves every clickable child. onItemChildClick tells them apart by
        // view id and reads the row from the view's tag.
        adapter.clickListener = View.OnClickListener {
            onItemChildClick(it)
        }
    }

    private fun onItemChildClick(view: View) {
        when (view.id) {
            R.id.tv_del -> {
                // The tag cast is unchecked, so a tag of any other type throws ClassCastException.
                val item = view.tag as MyFriendListApi.MyFriendListItem
                showDeleteDialog(item)
            }

            R.id.tv_notes -> {
                val item = view.tag as MyFriendListApi.MyFriendListItem
                showRemarkDialog(item)
            }

            R.id.con_content -> {
                val item = view.tag as MyFriendListApi.MyFriendListItem
                // Copies the friendship remark onto the user before opening chat, using an empty
                // string when the remark is null or empty. The !! is reached only for a non-empty
                // remark.
                item.user.nameRemarks = if (TextUtils.isEmpty(item.nameRemarks)) "" else item.nameRemarks!!
                startActivity(MessageActivity.createIntent(requireContext(), item.user))
            }
        }
    }

    private fun showDeleteDialog(item: MyFriendListApi.MyFriendListItem) {
        DelFriendDialog(requireContext()) {
            // The delete request is sent first, and the blocking loading dialog is shown after it.
            mViewModel.deleteFriend(requireActivity(), this, item)
            showLoadingDialog("", true)
        }.showPopupWindow()
    }

    private fun showRemarkDialog(item: MyFriendListApi.MyFriendListItem) {
        // Prefills the dialog with the current remark, falling back to the friend's nickname when
        // there is none.
        val preName = if (TextUtils.isEmpty(item.nameRemarks)) item.user.nickName else item.nameRemarks
        AddFriendRemarkDialog(requireContext(), preName) {
            mViewModel.auditFriend(requireActivity(), item, it)
            showLoadingDialog("", true)
        }.showPopupWindow()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the chat or a dialog refreshes the list.
        mViewModel.loadFriends(this)
    }

    private fun showEmptyView() {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        params.gravity = Gravity.CENTER
        // The empty view fills contentLayout and is centered within it.
        binding.contentLayout.addView(emptyView, params)
        emptyView.setup(R.string.no_friend_tips, R.string.contact, ::copyPhone)
    }

    private fun removeEmptyView() {
        val parent = emptyView.parent
        if (parent != null) {
            (parent as ConstraintLayout).removeView(emptyView)
        }
    }

    private fun copyPhone(view: View) {
        // When user info is not loaded yet, nothing is copied and no toast is shown.
        val data = PreloadManager.userInfoData.value
        data?.let {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = it.phone
            ToastUtils.showResToast(requireActivity(), R.string.copy_phone_successfully)
        }
    }
}
