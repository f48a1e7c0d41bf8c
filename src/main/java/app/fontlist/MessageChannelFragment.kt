/*
 * Shows the user's message channels in a vertical list fed by MessageChannelViewModel's channels
 * LiveData. initView observes it, loadData builds the list, and onResume triggers a reload each
 * time. Every emission dismisses the loading dialog, then either shows the empty view for a null
 * or empty list or submits the channels. A row's delete button opens a confirmation dialog that
 * asks the view model to delete by id. Tapping the row content opens chat with the tagged user.
 */
package app.fontlist

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.SlideListFrameBinding
import app.list.MessageChannelAdapter
import app.ui.SpaceItemDecoration
import app.viewmodel.MessageChannelViewModel
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.ui.activity.MessageActivity
import com.jalrotro.richway.ui.dialog.DelMsgChannelDialog

class MessageChannelFragment : BaseFragment<SlideListFrameBinding>() {
    private val adapter by lazy { MessageChannelAdapter(emptyList()) }
    /**
     * Assigned in initView. onResume reads it, so initView must have run before the first resume.
     */
    lateinit var mViewModel: MessageChannelViewModel

    override fun initView() {
        mViewModel = ViewModelProvider(this)[MessageChannelViewModel::class.java]
        mViewModel.channels.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                binding.slideList.visibility = View.GONE
                // Guards against adding emptyView twice, since addView throws for a view that
                // already has a parent.
                if (emptyView.parent == null) {
                    showEmptyView()
                }
            } else if (it.isEmpty()) {
                binding.slideList.visibility = View.GONE
                if (emptyView.parent == null) {
                    showEmptyView()
                }
            } else {
                removeEmptyView()
                binding.slideList.visibility = View.VISIBLE
                binding.slideList.reset()
                adapter.submitList(it)
            }
        }
    }



    override fun loadData() {
        setupList()
    }

    private fun setupList() {
        binding.slideList.layoutManager = LinearLayoutManager(requireContext())
        binding.slideList.adapter = adapter
        // Converts 10 dp to whole pixels using the system display metrics. At density 3.0 this is
        // 30 px.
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
        binding.slideList.addItemDecoration(spaceDecoration5dp)
        adapter.clickListener = View.OnClickListener {
            onChildClick(it)
        }
    }

    private fun onChildClick(view: View) {
        when (view.id) {
            R.id.tv_del -> {
                // The two child views carry different tag types: an Int channel id for delete and
                // a UserInfo for the row content.
                val id = view.tag as Int
                showDeleteDialog(id)
            }

            R.id.con_content -> {
                val item = view.tag as UserInfoApi.UserInfo
                startActivity(MessageActivity.createIntent(requireContext(), item))
            }
        }
    }

    private fun showDeleteDialog(id: Int) {
        DelMsgChannelDialog(requireContext()) {
            // The channel id goes to the view model before the loading dialog appears. The
            // observer dismisses that dialog on the next emission.
            mViewModel.deleteChannel(requireActivity(), this, id)
            showLoadingDialog("", true)
        }.showPopupWindow()
    }

    private fun showEmptyView() {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        params.gravity = Gravity.CENTER
        binding.containerFrame.addView(emptyView, params)
        // Passes no action text, and the click handler ignores taps.
        emptyView.setup(R.string.no_message_tips, null, ::onEmptyClick)
    }

    private fun removeEmptyView() {
        val parent = emptyView.parent
        if (parent != null) {
            (parent as FrameLayout).removeView(emptyView)
        }
    }

    // The empty view has no action here.
    private fun onEmptyClick(view: View) {

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means channels deleted or changed elsewhere appear when the
        // user returns.
        mViewModel.loadChannels(this)
    }
}
