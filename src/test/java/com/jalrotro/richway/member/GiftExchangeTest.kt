package com.jalrotro.richway.member

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.GiftIdQuery
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.net.api.ExchangeGiftApi
import com.jalrotro.richway.ui.dialog.GetGiftDialog
import com.jalrotro.richway.ui.dialog.KuaishouWelfareDialog
import com.jalrotro.richway.ui.dialog.OpenGiftDialog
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

/**
 * The redeem-code exchange: GetGiftDialog, its exchange model and the OpenGiftDialog it opens after a
 * valid code, and the welfare dialog that counts the gifts left.
 */
@RunWith(RobolectricTestRunner::class)
class GiftExchangeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    /** The stand-in checks the code: an unknown one answers no gift, a known one the gift, whose items then count as redeemed. */
    @Test
    fun onlyAKnownCodeRedeemsTheGift() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val exchange = ViewModelProvider(owner)[GetGiftDialog.ExchangeViewModel::class.java]
        val answers = mutableListOf<ExchangeGiftApi.ExchangeGiftInfo?>()
        exchange.giftInfoLive.observe(owner) { answers += it }

        exchange.exchange(owner, "NOPE")
        waitUntil("the answer to the unknown code") { answers.size == 1 }
        assertNull(answers[0])
        assertFalse(GiftIdQuery.containsAnyId(4))

        exchange.exchange(owner, "GIFT")
        waitUntil("the answer to the known code") { answers.size == 2 }
        assertEquals("Dora", answers[1]?.bloggerName)
        assertTrue(GiftIdQuery.containsAnyId(4))
        assertTrue(GiftIdQuery.containsFontId(3))
        assertTrue(GiftIdQuery.containsBarId(2))
        assertFalse(GiftIdQuery.containsAnyId(7))

        SettingStore.kuaishouCode = "GIFT"
        OpenGiftDialog(owner).setOwners(owner, owner).showPopupWindow()
        waitUntil("the gift's previews") {
            val shown = latestPopupContent()?.let { describe(it) } ?: ""
            shown.contains("A gift from Dora") && shown.contains("静态壁纸")
        }
    }

    /** The gift dialog shown again after closing shows its two pages, once each. */
    @Test
    fun aReopenedGiftDialogShowsItsTwoPages() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SettingStore.kuaishouCode = "GIFT"
        SettingStore.kuaishouExchangeGiftInfo = ExchangeGiftApi.ExchangeGiftInfo(bloggerName = "Dora", staticId = mutableListOf(4))
        var loads = 0
        ViewModelProvider(owner)[OpenGiftDialog.GiftViewModel::class.java].liveData.observeForever { loads++ }
        val dialog = OpenGiftDialog(owner).setOwners(owner, owner)
        dialog.showPopupWindow()
        waitUntil("the gift's pages") { loads == 1 && dialog.binding.pager.adapter?.count == 2 }
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        dialog.showPopupWindow()
        waitUntil("the gift's pages loaded again") { loads == 2 }
        assertEquals(2, dialog.binding.pager.adapter?.count)
    }

    /** The redeem dialog sends the typed code; the known one calls back and is kept for sharing. */
    @Test
    fun theRedeemDialogSendsTheTypedCode() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var redeemed = 0
        GetGiftDialog(owner).setOwners(owner, owner, object : GetGiftDialog.SuccessCallback {
            override fun success() { redeemed++ }
        }).showPopupWindow()
        shadowOf(Looper.getMainLooper()).idle()
        val content = latestPopupContent()!!
        content.findViewById<EditText>(R.id.edt_code).setText("GIFT")
        content.findViewById<View>(R.id.tv_done).performClick()
        waitUntil("the redeemed code") { redeemed == 1 }
        assertEquals("GIFT", SettingStore.kuaishouCode)
    }

    /** The welfare dialog shows how many gifts are left. */
    @Test
    fun theWelfareDialogShowsTheGiftsLeft() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SettingStore.kuaishouGiftNum = 7
        KuaishouWelfareDialog(owner).showPopupWindow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(describe(latestPopupContent()!!).contains("还剩7份"))
    }
}
