package com.jalrotro.richway.device

import android.app.Notification
import android.media.MediaFormat
import app.wallpaper.WallpaperSetter
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.service.LockScreenService
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Process
import android.provider.ContactsContract
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import android.view.View
import android.widget.RemoteViews
import app.preload.SettingStore
import com.blankj.utilcode.util.Utils
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.service.NotificationListener
import com.jalrotro.richway.ui.activity.CallingActivity
import com.jalrotro.richway.ui.activity.OtherActivity
import com.jalrotro.richway.ui.dialog.CallSettingDialog
import com.jalrotro.richway.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    /** The phone's contacts provider: one row per (name, number). */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { rows.forEach { (name, number) -> addRow(arrayOf<Any>(name, name, 1, number)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        companion object { var rows = listOf<Pair<String, String>>() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val players = playableVideos()

    /** What choosing a call show stores (CallingDetailFragment / WallpaperSetter.setCall). */
    @Before
    fun chooseCallShow() {
        Contacts.rows = emptyList()
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        SettingStore.needCall = true
        SettingStore.callSetting = SettingStore.callSetting.apply { needCall = true; callPath = "/sdcard/DCIM/call.mp4" }
    }

    private fun phoneState(state: String, number: String? = null) = app.sendBroadcast(
        Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number)
    )

    /** A ringing phone with LockScreenService running opens the call screen (after the receiver's 1 s wait). */
    private fun ring(number: String): CallingActivity {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number)
        var next: Intent? = null
        waitUntil("the call screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(CallingActivity::class.java.name, next?.component?.className)
        val call = Robolectric.buildActivity(CallingActivity::class.java, next).setup().get()
        createSurface(call.binding.surfaceView)
        return call
    }

    /** An incoming call from a number not in the contacts shows the number and its region from the look-up. */
    @Test
    fun ringingShowsTheCallVideoWithTheNumbersRegion() {
        startLockScreenService()
        val call = ring("+86 139 0000 1234")
        assertEquals(View.GONE, call.binding.imageClose.visibility)
        assertEquals(DataSource.toDataSource("/sdcard/DCIM/call.mp4"), shadowOf(players.single { it.isPlaying }).dataSource)
        waitUntil("the region") { call.binding.confirmButton.text.isNotEmpty() }
        val shown = describe(call)
        assertTrue(shown, shown.contains("\"13900001234\"") && shown.contains("\"广东移动\""))
        assertFalse(call.binding.layoutTop.isShown)
    }

    /** A number with no known region shows "unknown caller". */
    @Test
    fun numberWithoutRegionShowsUnknownCaller() {
        startLockScreenService()
        val call = ring("10086")
        waitUntil("the region") { call.binding.confirmButton.text.isNotEmpty() }
        assertEquals("未知来电", call.binding.confirmButton.text.toString())
    }

    /** A contact's call shows the name and how many calls were answered; answering counts one more. */
    @Test
    fun contactIsShownByNameAndAnsweringCountsTheCall() {
        Contacts.rows = listOf("Mum" to "139 0000 5678")
        startLockScreenService()
        val call = ring("13900005678")
        assertEquals("Mum", call.binding.titleText.text.toString())
        assertEquals("你们第1次通话", call.binding.actionButton.text.toString())
        assertFalse(call.binding.layoutBottom.isShown)
        call.binding.lottieRight.performClick()
        assertTrue(call.isFinishing)
        assertEquals("你们第2次通话", ring("13900005678").binding.actionButton.text.toString())
    }

    /** Hanging up closes the screen; so does the call being answered or ended elsewhere. */
    @Test
    fun hangingUpOrTheCallEndingClosesTheScreen() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ANSWER_PHONE_CALLS)
        startLockScreenService()
        val first = ring("13900001234")
        first.binding.lottieLeft.performClick()
        assertTrue(first.isFinishing)
        val second = ring("13900001234")
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        idle()
        assertTrue(second.isFinishing)
    }

    /** Switched off in the settings page, or with no call video chosen, a ringing phone opens nothing. */
    @Test
    fun switchedOffOrWithoutVideoRingingOpensNothing() {
        val settings = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        settings.binding.callShowSwitch.performClick()
        idle()
        latestPopupContent()!!.withText("停止")!!.performClick()
        assertFalse(SettingStore.needCall)
        assertEquals(app.getString(R.string.call_show_state, "继续"), settings.binding.callShowText.text.toString())
        startLockScreenService()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13900001234")
        Thread.sleep(1300)
        idle()
        assertNull(shadowOf(app).nextStartedActivity)

        settings.binding.callShowSwitch.performClick()
        assertTrue(SettingStore.needCall)
        SettingStore.callSetting = SettingStore.callSetting.apply { callPath = "" }
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13900001234")
        Thread.sleep(1300)
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The call-show settings dialog stores whether the video plays its sound. */
    @Test
    fun callSettingDialogStoresTheSoundChoice() {
        val host = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        var reported: Boolean? = null
        CallSettingDialog(host).setOnSettingChangedListener { reported = it.needVoice }.showPopupWindow()
        idle()
        latestPopupContent()!!.findViewById<View>(R.id.tv_no_sound).performClick()
        assertFalse(SettingStore.callSetting.needVoice)
        assertEquals(false, reported)
    }

    /** On a Xiaomi phone the call arrives as an "incall" heads-up notification: the listener reads the number from it. */
    @Test
    fun notificationListenerOpensTheCallScreenFromTheIncallNotification() {
        ShadowBuild.setManufacturer("Xiaomi")
        // utilcode's own manifest provider initialises it on a device; this build's manifest has no such entry.
        Utils.init(app)
        NotificationListener.setCallActive(false)
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        val heads = RemoteViews(app.packageName, R.layout.activity_calling).apply {
            setTextViewText(R.id.tv_call_name, "来电")
            setTextViewText(R.id.tv_call_name_un, "13900001234")
        }
        val notification = Notification.Builder(app, "call").setCustomHeadsUpContentView(heads).build()
        val posted = StatusBarNotification("com.android.incallui", "com.android.incallui", 1, "incall", 1000, 0, notification, Process.myUserHandle(), null, 0)
        listener.onNotificationPosted(posted)
        var next: Intent? = null
        waitUntil("the call screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals("13900001234", next!!.getStringExtra("number"))
        val call = Robolectric.buildActivity(CallingActivity::class.java, next).setup().get()
        listener.onNotificationRemoved(posted)
        assertTrue(call.isFinishing)
    }

    /** Choosing a call show (WallpaperSetter.setCall) stores its video, refreshes the service and makes the video's sound a ringtone file. */
    @Test
    fun choosingACallShowMakesItsSoundTheRingtone() {
        val video = File(app.getExternalFilesDir(null), "call.mp4").apply { writeText("video") }
        val sound = ByteArray(256) { it.toByte() }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.absolutePath), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), sound)
        SettingStore.detailMap = SettingStore.detailMap.apply { videoPath[7] = video.absolutePath }
        val host = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        WallpaperSetter.setCall(host, StaticWallpaperListApi.Wallpaper(0, 7, null, "Sea", null, null, null, null, null, null, null, null, null, listType = null))
        assertEquals(video.absolutePath, SettingStore.callSetting.callPath)
        assertEquals(LockScreenService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        val ringtone = File(app.getExternalFilesDir("qiquMusic"), "Sea.m4a")
        waitUntil("the ringtone file") { ringtone.length() == sound.size.toLong() }
    }
}
