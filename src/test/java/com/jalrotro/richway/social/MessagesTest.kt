package com.jalrotro.richway.social

import android.os.Looper
import android.view.View
import app.fontlist.FriendListFragment
import app.fontlist.MessageChannelFragment
import app.fontlist.MineFragment
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.account.freshPhone
import com.jalrotro.richway.account.logIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import androidx.lifecycle.ViewModelProvider
import app.list.MessageAdapter
import app.viewmodel.MessageDetailViewModel
import com.jalrotro.richway.net.api.MessageChannelListApi
import com.jalrotro.richway.net.api.MyFriendListApi
import com.jalrotro.richway.net.api.SendMessageApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.api.UnprocessedCountApi
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.MessageActivity
import com.jalrotro.richway.ui.activity.MsgAndFriActivity
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the chat with the only friend from the friends tab and sends [text]. */
    private fun sendToFriend(text: String): MessageActivity {
        val page = Robolectric.buildActivity(MsgAndFriActivity::class.java).setup().get()
        page.binding.titleText.performClick()
        val friends = page.supportFragmentManager.fragments.filterIsInstance<FriendListFragment>().first()
        waitUntil("the friend") { friends.view?.findViewById<View>(R.id.con_content)?.isShown == true }
        friends.requireView().findViewById<View>(R.id.con_content).performClick()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val history = ViewModelProvider(chat)[MessageDetailViewModel::class.java]
        waitUntil("the history") { !history.loading } // a reload asked for while a page is loading is dropped
        chat.binding.keywordInput.setText(text)
        chat.binding.backIcon.performClick()
        waitUntil("the sent message") { describe(chat).contains(text) && chat.binding.keywordInput.text.isNullOrEmpty() }
        return chat
    }

    private fun unread(): Int = ((post(UnprocessedCountApi()) as Map<*, *>)["msgCount"] as Number).toInt()

    /** A message sent from the chat reaches the friend: counted unread on their Mine tab and channel, read once they open it. */
    @Test
    fun sendAndReadAMessage() {
        val sender = freshPhone()
        val receiver = freshPhone()
        befriend(receiver, sender)
        sendToFriend("Hello there")

        logIn(receiver)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mineView).performClick()
        idle()
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        waitUntil("the unread badge") { mine.binding.tagText.isShown && mine.binding.tagText.text.toString() == "1" }

        mine.binding.cardLayout.performClick()
        val page = Robolectric.buildActivity(MsgAndFriActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val channels = page.supportFragmentManager.fragments.filterIsInstance<MessageChannelFragment>().first()
        waitUntil("the channel") { describe(channels.requireView()).contains("Hello there") }
        assertEquals("1", channels.requireView().findViewById<android.widget.TextView>(R.id.tv_msg_count).text.toString())
        channels.requireView().findViewById<View>(R.id.con_content).performClick()
        val chat = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitUntil("the conversation") { describe(chat).contains("Hello there") }
        waitUntil("the message read") { unread() == 0 }
    }

    /** Deleting a channel from the list hides it for this user only. */
    @Test
    fun deleteAChannel() {
        val other = freshPhone()
        val me = freshPhone()
        befriend(other, me)
        sendToFriend("Bye")
        val page = Robolectric.buildActivity(MsgAndFriActivity::class.java).setup().get()
        val channels = page.supportFragmentManager.fragments.filterIsInstance<MessageChannelFragment>().first()
        waitUntil("the channel") { channels.view?.findViewById<View>(R.id.tv_del)?.isShown == true }
        channels.requireView().findViewById<View>(R.id.tv_del).performClick()
        latestPopupContent()!!.findViewById<View>(R.id.tv_del).performClick()
        waitUntil("the empty list") { channels.binding.slideList.visibility == View.GONE && !loadingShown() }
        assertEquals(0, (post(MessageChannelListApi()) as List<*>).size)
        logIn(other)
        assertEquals(1, (post(MessageChannelListApi()) as List<*>).size)
    }

    /** A delete the stand-in refuses (the session ended meanwhile) shows its message and closes the loading dialog. */
    @Test
    fun failedDeletesCloseTheLoadingDialog() {
        befriend(freshPhone(), freshPhone())
        sendToFriend("Hi")
        val page = Robolectric.buildActivity(MsgAndFriActivity::class.java).setup().get()
        val channels = page.supportFragmentManager.fragments.filterIsInstance<MessageChannelFragment>().first()
        waitUntil("the channel") { channels.view?.findViewById<View>(R.id.tv_del)?.isShown == true }
        page.binding.titleText.performClick()
        val friends = page.supportFragmentManager.fragments.filterIsInstance<FriendListFragment>().first()
        waitUntil("the friend") { friends.view?.findViewById<View>(R.id.tv_del)?.isShown == true }
        app.preload.SettingStore.token = "ended"

        friends.requireView().findViewById<View>(R.id.tv_del).performClick()
        latestPopupContent()!!.findViewById<View>(R.id.tv_del).performClick()
        assertTrue(loadingShown())
        waitUntil("the friend delete failing") { "please log in" in com.jalrotro.richway.account.toasts() && !loadingShown() }

        page.binding.subtitleText.performClick()
        channels.requireView().findViewById<View>(R.id.tv_del).performClick()
        latestPopupContent()!!.findViewById<View>(R.id.tv_del).performClick()
        assertTrue(loadingShown())
        waitUntil("the channel delete failing") { !loadingShown() }
    }

    /** The chat shows the latest ten messages; pulling down puts the older ones in front. */
    @Test
    fun olderMessagesLoadOnPull() {
        val me = freshPhone()
        befriend(me, freshPhone())
        val friendId = app.preload.SettingStore.userId
        logIn(me)
        for (n in 1..12) post(SendMessageApi(), mapOf("receiveUserId" to friendId, "msg" to mapOf("content" to "m$n", "imgUrl" to "")))
        val friend = (post(MyFriendListApi()) as List<*>).single() as Map<*, *>
        val user = UserInfoApi.UserInfo(id = friendId, nickName = (friend["user"] as Map<*, *>)["nickName"] as String?)
        val chat = Robolectric.buildActivity(MessageActivity::class.java, MessageActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), user)).setup().get()
        val adapter = chat.binding.contentList.adapter as MessageAdapter
        waitUntil("the latest page") { adapter.items.size == 10 }
        assertEquals("m3", adapter.items.first().msg.content)
        chat.binding.refreshLayout.autoRefresh()
        waitUntil("the older page") { adapter.items.size == 12 }
        assertEquals(listOf("m1", "m2", "m3"), adapter.items.take(3).map { it.msg.content })
    }
}
