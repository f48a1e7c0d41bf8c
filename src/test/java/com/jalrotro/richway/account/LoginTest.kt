package com.jalrotro.richway.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.fontlist.MineFragment
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.ui.activity.UserSettingActivity
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** From the Mine tab a guest reaches login; the issued code logs in, stores the session and the tab shows the user. */
    @Test
    fun loginWithTheIssuedCodeStoresTheSessionAndShowsTheUser() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<View>(R.id.mineView).performClick()
        idle()
        val mine = home.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        mine.binding.infoLayout.performClick()
        val toLogin = shadowOf(home.get()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)

        val phone = freshPhone()
        logIn(phone, toLogin)
        assertTrue(SettingStore.token.isNotEmpty())
        assertTrue(SettingStore.userId > 0)
        assertEquals(phone, SettingStore.homeData.userInfo?.phone)

        home.pause().resume()
        waitUntil("the user on the Mine tab") { mine.binding.statusText.text.toString() == phone }
        mine.binding.infoLayout.performClick()
        assertEquals(UserSettingActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component?.className)
    }

    /** Started by a gate (origin 0), a successful login answers its caller with OK; from the Mine tab it sets no result. */
    @Test
    fun loginForAGateAnswersOk() {
        val login = logIn(freshPhone(), Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("origin", 0))
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(logIn(freshPhone())).resultCode)
    }

    /** A wrong code is refused by the stand-in: its message is shown, nothing is stored and the screen stays. */
    @Test
    fun wrongCodeIsRefused() {
        val phone = freshPhone()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val code = issuedCode(phone)
        login.findViewById<TextView>(R.id.edt_phone).text = phone
        login.findViewById<TextView>(R.id.edt_code).text = code.dropLast(1) + ((code.last() - '0' + 1) % 10)
        login.findViewById<View>(R.id.iv_agree).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()
        waitUntil("the refusal") { "wrong verification code" in toasts() }
        assertEquals("", SettingStore.token)
        assertFalse(login.isFinishing)
    }

    /** The code button checks the number, then asks the stand-in and counts down; login first asks for the agreement. */
    @Test
    fun codeButtonAndAgreementGuardTheLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.edt_phone).text = "1380000"
        login.findViewById<View>(R.id.get_code).performClick()
        assertTrue(login.getString(R.string.please_enter_the_correct_phone_number) in toasts())
        assertEquals(login.getString(R.string.obtain_verification_code), login.text(R.id.get_code))

        login.findViewById<TextView>(R.id.edt_phone).text = freshPhone()
        login.findViewById<View>(R.id.get_code).performClick()
        waitUntil("the code sent") { login.getString(R.string.sms_sent_successfully) in toasts() }
        assertEquals("60 S", login.text(R.id.get_code))

        login.findViewById<TextView>(R.id.edt_code).text = "123456"
        login.findViewById<View>(R.id.tv_login).performClick()
        latestPopupContent()!!.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(login.findViewById<View>(R.id.iv_agree).isSelected)
        assertEquals("", SettingStore.token)
    }
}
