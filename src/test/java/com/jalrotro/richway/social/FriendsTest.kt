package com.jalrotro.richway.social

import android.view.View
import android.widget.TextView
import app.fontlist.FriendListFragment
import app.preload.SettingStore
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.account.freshPhone
import com.jalrotro.richway.account.logIn
import com.jalrotro.richway.account.mineTab
import com.jalrotro.richway.account.toasts
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.AddFriendApi
import com.jalrotro.richway.net.api.ApplyFriendListApi
import com.jalrotro.richway.net.api.AuditFriendApplyApi
import com.jalrotro.richway.net.api.MyFriendListApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.activity.AddFriendActivity
import com.jalrotro.richway.ui.activity.LoginActivity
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
import org.robolectric.shadows.ShadowDialog

/** Calls the stand-in as the logged-in user through the app's network layer; returns the reply's data. */
fun post(api: IRequestApi, params: Map<String, Any> = emptyMap()): Any? {
    var reply: HttpResponse<Any>? = null
    NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), api, params)
        .request(object : HttpCallback<HttpResponse<Any>>(null) {
            override fun onSucceed(result: HttpResponse<Any>) {
                reply = result
            }
        })
    waitUntil("the reply of ${api.api}") { reply != null }
    return reply!!.data
}

/** The stand-in's id of the user with [phone]: logs them in. */
fun userId(phone: String): Int {
    logIn(phone)
    return SettingStore.userId
}

/** Makes [a] and [b] friends through the stand-in (a asks, b agrees); b stays logged in. */
fun befriend(a: String, b: String) {
    val bId = userId(b)
    logIn(a)
    post(AddFriendApi(), mapOf("friendId" to bId))
    logIn(b)
    val request = (post(ApplyFriendListApi()) as List<*>).first() as Map<*, *>
    post(AuditFriendApplyApi(), mapOf("id" to request["id"]!!, "status" to 2))
}

fun loadingShown(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }


    /** From the Mine tab a user finds another by phone and sends a request, which is listed as waiting. */
    @Test
    fun findAndAddAFriend() {
        val friendPhone = freshPhone()
        logIn(friendPhone)
        logIn(freshPhone())
        val (home, mine) = mineTab()
        mine.binding.optionLayout.performClick()
        val add = Robolectric.buildActivity(AddFriendActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        add.binding.searchInput.setText(friendPhone)
        add.binding.confirmButton.performClick()
        waitUntil("the found user") { latestPopupContent()?.findViewById<TextView>(R.id.tv_phone_num)?.text?.toString() == friendPhone }
        latestPopupContent()!!.findViewById<View>(R.id.tv_apply).performClick()
        waitUntil("the waiting request") { describe(add).contains(add.getString(R.string.wait)) }
        assertTrue(add.getString(R.string.add_friend_success) in toasts())
        assertEquals(1, (post(ApplyFriendListApi()) as List<*>).size)
    }

    /** An unknown or malformed phone finds no one: the stand-in's message or the format hint is shown, no dialog. */
    @Test
    fun unknownPhoneFindsNoOne() {
        logIn(freshPhone())
        val add = Robolectric.buildActivity(AddFriendActivity::class.java).setup().get()
        add.binding.searchInput.setText("1380000")
        add.binding.confirmButton.performClick()
        assertTrue(add.getString(R.string.register_phone_error) in toasts())
        add.binding.searchInput.setText(freshPhone())
        add.binding.confirmButton.performClick()
        waitUntil("the refusal") { "no user with this phone number" in toasts() }
        assertEquals(null, latestPopupContent()?.findViewById<View>(R.id.tv_apply))
    }

    /** The receiver agrees to a request on the add-friend page; both now list each other as friends. */
    @Test
    fun acceptARequest() {
        val asker = freshPhone()
        val receiver = freshPhone()
        val receiverId = userId(receiver)
        logIn(asker)
        post(AddFriendApi(), mapOf("friendId" to receiverId))
        logIn(receiver)
        val add = Robolectric.buildActivity(AddFriendActivity::class.java).setup().get()
        waitUntil("the request") { add.findViewById<View>(R.id.tv_agree)?.isShown == true }
        add.findViewById<View>(R.id.tv_agree).performClick()
        waitUntil("the agreed request") { describe(add).contains(add.getString(R.string.agree)) && !loadingShown() }
        assertEquals(asker, ((post(MyFriendListApi()) as List<*>).single() as Map<*, *>).let { (it["user"] as Map<*, *>)["phone"] })
        logIn(asker)
        assertEquals(1, (post(MyFriendListApi()) as List<*>).size)
    }

    /** Without a session the Mine tab sends messages and add-friend to login. */
    @Test
    fun guestsAreSentToLogin() {
        val (home, mine) = mineTab()
        mine.binding.cardLayout.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        mine.binding.optionLayout.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** The friends tab is highlighted when chosen; there a remark is kept and a delete ends the friendship on both sides. */
    @Test
    fun remarkAndDeleteAFriend() {
        val a = freshPhone()
        befriend(a, freshPhone())
        val page = Robolectric.buildActivity(MsgAndFriActivity::class.java).setup().get()
        assertEquals(page.getColor(R.color.purple_700), page.binding.subtitleText.currentTextColor)
        page.binding.titleText.performClick()
        assertEquals(page.getColor(R.color.color_a56c23), page.binding.titleText.currentTextColor)
        assertEquals(page.getColor(R.color.black), page.binding.subtitleText.currentTextColor)
        val friends = page.supportFragmentManager.fragments.filterIsInstance<FriendListFragment>().first()
        waitUntil("the friend") { friends.view?.findViewById<View>(R.id.tv_notes)?.isShown == true }
        friends.requireView().findViewById<View>(R.id.tv_notes).performClick()
        latestPopupContent()!!.findViewById<TextView>(R.id.edt_remark).text = "Old pal"
        latestPopupContent()!!.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the remark") { describe(friends.requireView()).contains("Old pal") && !loadingShown() }

        friends.requireView().findViewById<View>(R.id.tv_del).performClick()
        latestPopupContent()!!.findViewById<View>(R.id.tv_del).performClick()
        waitUntil("the empty list") { friends.binding.recyclerView.visibility == View.GONE && !loadingShown() }
        logIn(a)
        assertEquals(0, (post(MyFriendListApi()) as List<*>).size)
    }
}
