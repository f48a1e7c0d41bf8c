/*
 * Hosts the message channel list and the friend list in one frame and switches between them with
 * two toolbar tabs. Each switch pairs showFragment, which changes the visible list, with
 * selectTab, which only restyles the tab labels; both must be called together to stay in step.
 * Besides tab clicks, any code can switch tabs by setting true on the companion LiveData fields,
 * which this activity observes.
 */
package com.jalrotro.richway.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import app.binding.ShapeToolbarBinding
import app.fontlist.FriendListFragment
import app.fontlist.MessageChannelFragment
import app.ads.addFragments
import app.ads.showFragment

class MsgAndFriActivity : BaseActivity<ShapeToolbarBinding>() {

    private val messageFragment by lazy { MessageChannelFragment() }
    private val friendFragment by lazy { FriendListFragment() }

    companion object {
        /**
         * Companion fields are shared by all instances and outlive the activity. LiveData delivers
         * its latest value to a new observer, so a true set earlier reselects that tab each time
         * the activity is created.
         */
        var messageTabSelected = MutableLiveData<Boolean>()
        var friendTabSelected = MutableLiveData<Boolean>()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately does not call super, so no instance state is saved
    }

    private fun selectTab(fragment: Fragment) {
        // Compared by identity against the two lazy fragments; any other fragment leaves the tab
        // styling unchanged.
        when (fragment) {
            messageFragment -> {
                binding.subtitleText.setTextColor(getColor(R.color.purple_700))
                binding.titleText.setTextColor(getColor(R.color.black))
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_message_select, 0, 0, 0
                )
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_friend, 0, 0, 0
                )
            }
            friendFragment -> {
                binding.titleText.setTextColor(getColor(R.color.color_a56c23))
                binding.subtitleText.setTextColor(getColor(R.color.black))
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_friend_select, 0, 0, 0
                )
                binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_message, 0, 0, 0
                )
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.imageView.setOnClickListener { finish() }
        binding.shapeTextView.setOnClickListener {
            startActivity(Intent(this, AddFriendActivity::class.java))
        }
        bindTabs()
    }

    private fun bindTabs() {
        // The first access to the lazy fields creates both fragments here and adds them to
        // frameLayout; the message tab is then styled as selected.
        addFragments(binding.frameLayout.id, 0, messageFragment, friendFragment)
        selectTab(messageFragment)
        // subtitleText opens the message list and titleText opens the friend list; selectTab
        // highlights the tab of the shown list.
        binding.subtitleText.setOnClickListener {
            showFragment(messageFragment)
            selectTab(messageFragment)
        }
        binding.titleText.setOnClickListener {
            showFragment(friendFragment)
            selectTab(friendFragment)
        }
        // Only true switches the tab; a false value is ignored.
        messageTabSelected.observe(this) {
            if (it) {
                showFragment(messageFragment)
                selectTab(messageFragment)
            }
        }
        friendTabSelected.observe(this) {
            if (it) {
                showFragment(friendFragment)
                selectTab(friendFragment)
            }
        }
    }
}
