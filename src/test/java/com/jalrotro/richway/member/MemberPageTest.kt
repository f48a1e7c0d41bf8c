package com.jalrotro.richway.member

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import app.preload.PreloadManager
import app.preload.SettingStore
import com.ipaynow.plugin.api.PayAnswer
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.account.mineTab
import com.jalrotro.richway.account.text
import com.jalrotro.richway.describe
import com.jalrotro.richway.net.api.MarketingApi
import com.jalrotro.richway.net.model.ProductOne
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The texts of every window: activities, popups and the app's top toasts. */
fun windowTexts(): String = WindowManagerGlobal.getInstance().windowViews.joinToString("\n") { describe(it) }

/** A user registered by the stand-in, signed in the way LoginActivity leaves one (a stored token). */
fun signedInUser(): Int {
    PreloadManager.register()
    waitUntil("registration") { SettingStore.userId > 0 }
    SettingStore.token = "token-of-${SettingStore.userId}"
    return SettingStore.userId
}

@RunWith(RobolectricTestRunner::class)
class MemberPageTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun openPage(): MemberDetailActivity {
        PreloadManager.loadConfig()
        waitUntil("the server's config") { SettingStore.config.productTwo?.name == "Monthly membership" }
        return Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get()
    }

    private fun orders(user: Int) = Backend.stored("order").filter { it.get("consumerId").asInt == user }

    /** A non-member sees the two products of the server's config, the first with its struck-out price. */
    @Test
    fun showsTheConfigsProducts() {
        val shown = describe(openPage())
        for (text in listOf("Yearly membership", "\"68\"", "¥128", "Monthly membership", "\"18\"")) {
            assertTrue("$text in\n$shown", shown.contains(text))
        }
    }

    /** Without a login, paying opens the login page; a login that comes back OK goes on to pay. */
    @Test
    fun payingNeedsALogin() {
        val page = openPage()
        page.binding.submitButton.performClick()
        val login = shadowOf(page).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(Backend.stored("order").none { it.get("consumerId").asInt == SettingStore.userId })

        val user = signedInUser()
        shadowOf(page).receiveResult(login, Activity.RESULT_OK, null)
        waitUntil("the order") { orders(user).isNotEmpty() }
    }

    /** The stand-in answers unpaid: the page stays, says so, and the user is still no member. */
    @Test
    fun unpaidAnswerLeavesANonMember() {
        val user = signedInUser()
        val page = openPage()
        page.binding.submitButton.performClick()
        waitUntil("the pay answer") { windowTexts().contains("支付已取消") }
        val order = orders(user).single()
        assertEquals(6800, order.get("orderAmt").asInt)
        assertEquals(5, order.get("memberLevel").asInt)
        assertEquals("13", order.get("payChannelType").asString)
        assertFalse(page.isFinishing)
        assertFalse(SettingStore.isMember)
    }

    /** The second product and the second channel go into the order as chosen on the page. */
    @Test
    fun chosenProductAndChannelMakeTheOrder() {
        val user = signedInUser()
        val page = openPage()
        page.binding.rightPanel.performClick()
        page.binding.rowTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.binding.submitButton.performClick()
        waitUntil("the order") { orders(user).isNotEmpty() }
        val order = orders(user).single()
        assertEquals(1800, order.get("orderAmt").asInt)
        assertEquals(2, order.get("memberLevel").asInt)
        assertEquals("12", order.get("payChannelType").asString)
    }

    /** A price with cents goes into the order to the cent: "19.99" is 1999, not one cent less. */
    @Test
    fun priceWithCentsIsOrderedToTheCent() {
        val user = signedInUser()
        SettingStore.config = SettingStore.config.copy(productOne = ProductOne("Yearly membership", "19.99", "128"))
        val page = Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get()
        page.binding.submitButton.performClick()
        waitUntil("the order") { orders(user).isNotEmpty() }
        assertEquals(1999, orders(user).single().get("orderAmt").asInt)
    }

    /** A paid answer (set by this test) closes the page; the server, told of the payment, makes the buyer a member of the product's level, and the Mine tab shows it. */
    @Test
    fun paidAnswerMakesAMember() {
        signedInUser()
        val before = PreloadManager.userInfoData.value
        SettingStore.memberLevel = "stale"
        val page = openPage()
        PayAnswer.nextPaid()
        page.binding.submitButton.performClick()
        waitUntil("the refreshed user info") { PreloadManager.userInfoData.value !== before && SettingStore.memberLevel == "5" }
        assertTrue(windowTexts().contains("支付成功"))
        assertTrue(page.isFinishing)
        assertTrue(SettingStore.isMember)
        val (home, _) = mineTab()
        assertEquals("永久会员", home.text(R.id.con_my_member_title))
        assertEquals("永久有效", home.text(R.id.con_my_member_content))
    }

    /** With no product in the config there is nothing to buy: no order is made. */
    @Test
    fun noProductNoOrder() {
        val user = signedInUser()
        SettingStore.config = SettingStore.config.copy(productOne = null, productTwo = null)
        val page = Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get()
        page.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(windowTexts().contains("暂无可购买的商品"))
        assertTrue(orders(user).isEmpty())
    }

    /** During a marketing offer (status "2") the page counts the server's countdown down, and paying needs no login. */
    @Test
    fun marketingOfferCountsDownAndPaysWithoutLogin() {
        PreloadManager.register()
        waitUntil("registration") { SettingStore.userId > 0 }
        SettingStore.marketingInfo = MarketingApi.MarketingInfo(status = "2")
        PreloadManager.loadMarketingTime()
        val page = openPage()
        waitUntil("the countdown") { page.binding.groupOne.visibility == View.VISIBLE && page.binding.countLabel.text == "23" }
        page.binding.submitButton.performClick()
        waitUntil("the order") { orders(SettingStore.userId).isNotEmpty() }
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
