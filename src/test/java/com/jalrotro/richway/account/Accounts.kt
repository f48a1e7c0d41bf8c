package com.jalrotro.richway.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.fontlist.MineFragment
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.VerifyCodeApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/** A phone number no user of the stand-in has yet. */
fun freshPhone(): String = "139" + (10_000_000 + Random.nextInt(89_999_999))

/** The code the stand-in issues for [phone], asked for as the app asks for it. */
fun issuedCode(phone: String): String {
    var code: String? = null
    NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), VerifyCodeApi(), mapOf("phone" to phone))
        .request(object : HttpCallback<HttpResponse<String>>(null) {
            override fun onSucceed(result: HttpResponse<String>) {
                code = result.data
            }
        })
    waitUntil("the issued code") { code != null }
    return code!!
}

/** Logs [phone] in through the login screen, as a user would; returns the finished screen. */
fun logIn(phone: String, intent: Intent? = null): LoginActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    login.findViewById<TextView>(R.id.edt_phone).text = phone
    login.findViewById<TextView>(R.id.edt_code).text = issuedCode(phone)
    login.findViewById<View>(R.id.iv_agree).performClick()
    login.findViewById<View>(R.id.tv_login).performClick()
    waitUntil("the login") { login.isFinishing }
    return login
}

/** Texts of the app's toasts shown so far: its own toast windows and the system toasts. */
fun toasts(): List<String> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
    return views.mapNotNull { (it as View).findViewById<TextView>(R.id.tv_item_title)?.text?.toString() } +
        listOfNotNull(ShadowToast.getTextOfLatestToast())
}

/** The home screen on its Mine tab. */
fun mineTab(): Pair<HomeActivity, MineFragment> {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.findViewById<View>(R.id.mineView).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return home to home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Taps [view], which opens the picker. The picker drops a tap within 600 ms of its last one, kept in a static that
 * outlives each test's clock: it is forgotten before and after, so no other test's tap is dropped. */
fun tapPicker(view: View) {
    val last = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
    last.setLong(null, Long.MIN_VALUE / 2)
    view.performClick()
    last.setLong(null, Long.MIN_VALUE / 2)
}

/** Clicks the shown view whose text is [text]. */
fun clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    (find(root) ?: throw AssertionError("no view shows \"$text\"")).performClick()
}
