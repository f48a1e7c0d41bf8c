package com.jalrotro.richway.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import app.ads.UCropEngine
import android.view.View
import app.preload.PreloadManager
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.OtherActivity
import com.jalrotro.richway.ui.activity.UserSettingActivity
import com.jalrotro.richway.waitUntil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }


    /** A logged-in user edits nickname and signature; the stand-in keeps them and the reloaded profile shows them. */
    @Test
    fun editingTheProfileReachesTheStandIn() {
        val phone = freshPhone()
        logIn(phone)
        val (home, mine) = mineTab()
        mine.binding.infoLayout.performClick()
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settings.binding.contentView.setText("Dana")
        settings.binding.nameView.setText("Sea and sand")
        settings.binding.sureView.performClick()
        waitUntil("the reloaded profile") { PreloadManager.userInfoData.value?.nickName == "Dana" }
        assertEquals("Sea and sand", PreloadManager.userInfoData.value?.signature)
        assertTrue(settings.getString(R.string.modify_success) in toasts())
        waitUntil("the Mine tab") { mine.binding.statusText.text.toString() == "Dana" }
    }

    /** Emptied fields are saved as the defaults their hints show, not as blanks. */
    @Test
    fun emptiedFieldsFallBackToTheirDefaults() {
        logIn(freshPhone())
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        settings.binding.contentView.setText("")
        settings.binding.nameView.setText("")
        settings.binding.sureView.performClick()
        waitUntil("the reloaded profile") { PreloadManager.userInfoData.value?.signature == settings.getString(R.string.modify_signature_tips) }
        assertEquals(settings.binding.contentView.hint.toString(), PreloadManager.userInfoData.value?.nickName)
    }

    /** A picked and cropped avatar is uploaded; the profile is saved with the stand-in's address of that file. */
    @Test
    fun pickedAvatarIsUploadedAndSaved() {
        logIn(freshPhone())
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        tapPicker(settings.binding.avatar)
        val picker = shadowOf(settings).nextStartedActivityForResult
        val crop = File(RuntimeEnvironment.getApplication().cacheDir, "avatar-crop.png")
        crop.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { cutPath = crop.path; isCut = true; mimeType = "image/png" }
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        waitUntil("the saved avatar") { PreloadManager.userInfoData.value?.headImg?.contains("/files/uploads/") == true }
        val stored = URL(PreloadManager.userInfoData.value!!.headImg).readBytes()
        assertTrue(stored.contentEquals(crop.readBytes()))
    }

    /** Log out, from the settings page of the Mine tab, ends the session: the token is cleared and a guest takes its place. */
    @Test
    fun logOutEndsTheSession() {
        logIn(freshPhone())
        val userId = SettingStore.userId
        val (home, mine) = mineTab()
        mine.binding.sectionLayout.performClick()
        val other = Robolectric.buildActivity(OtherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        other.binding.logoutItem.performClick()
        latestPopupContent()!!.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the logout") { other.isFinishing }
        assertEquals("", SettingStore.token)
        assertNotEquals(userId, SettingStore.userId)
        assertEquals(null, SettingStore.homeData.userInfo?.phone)
    }

    /** Log off goes through its own dialog to the same end of session. */
    @Test
    fun logOffEndsTheSession() {
        logIn(freshPhone())
        val other = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        other.binding.logOffItem.performClick()
        latestPopupContent()!!.findViewById<View>(R.id.tv_single_confirm).performClick()
        waitUntil("the log-off") { other.isFinishing }
        assertEquals("", SettingStore.token)
        assertTrue(other.getString(R.string.log_off_success) in toasts())
    }

    /** The avatar's crop engine (the one PictureSelector calls) answers its fragment with a square cut of the picked image. */
    @Test
    fun avatarCropIsSquare() {
        val source = File(RuntimeEnvironment.getApplication().cacheDir, "tall.png")
        source.outputStream().use { Bitmap.createBitmap(40, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dest = File(RuntimeEnvironment.getApplication().cacheDir, "cut.jpg")
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        val picker = ResultFragment()
        settings.supportFragmentManager.beginTransaction().add(picker, "picker").commitNow()
        UCropEngine(1f, 1f).onStartCrop(picker, Uri.fromFile(source), Uri.fromFile(dest), arrayListOf(source.path), 69)
        waitUntil("the crop") { picker.result != null }
        assertEquals(69 to Activity.RESULT_OK, picker.result)
        val cut = BitmapFactory.decodeFile(dest.path)
        assertEquals(cut.width, cut.height)
    }

    class ResultFragment : Fragment() {
        var result: Pair<Int, Int>? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = requestCode to resultCode
        }
    }
}
