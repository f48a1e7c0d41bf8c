package com.jalrotro.richway.device

import android.Manifest
import android.hardware.Camera
import android.view.View
import app.preload.SettingStore
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.service.TransparentWallPaperService
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.OtherActivity
import com.jalrotro.richway.ui.activity.TransparentUseActivity
import com.jalrotro.richway.ui.activity.TransparentWallpaperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class TransparentWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The phone has a back camera. */
    @Before
    fun backCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /** The wallpaper's engine previews the back camera, turned upright, on the wallpaper surface while it is shown, and lets it go when hidden. */
    @Test
    fun wallpaperEngineShowsTheCameraPreview() {
        val service = Robolectric.setupService(TransparentWallPaperService::class.java)
        val engine = service.onCreateEngine() as TransparentWallPaperService.TransparentEngine
        engine.onCreate(engine.surfaceHolder)
        val opened = engine.camera
        engine.onVisibilityChanged(true)
        // One camera at a time: a device refuses to open a camera that is still open.
        assertTrue(opened === engine.camera || shadowOf(opened).isReleased)
        val camera = shadowOf(engine.camera)
        assertTrue(camera.isPreviewing)
        assertSame(engine.surfaceHolder, camera.previewDisplay)
        assertEquals(90, camera.displayOrientation)
        assertTrue(SettingStore.transparentuse)
        engine.onVisibilityChanged(false)
        assertTrue(camera.isReleased)
        assertNull(engine.camera)
    }

    /** The settings switch (camera allowed) opens the transparent wallpaper page; its demo plays and a non-member is sent to the membership page. */
    @Test
    fun settingsSwitchOpensTheDemoAndNonMembersGoToMembership() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val players = playableVideos()
        val settings = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        settings.binding.transparentWallpaperSwitch.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TransparentWallpaperActivity::class.java.name, next?.component?.className)
        val page = Robolectric.buildActivity(TransparentWallpaperActivity::class.java, next).setup().get()
        idle()
        assertEquals(View.GONE, page.binding.progressBar.visibility)
        assertEquals(DataSource.toDataSource(SettingStore.transparentPath), shadowOf(players.single { it.isPlaying }).dataSource)
        page.binding.container.performClick()
        assertEquals(MemberDetailActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** The use page shows the camera; setting the wallpaper is gated: a non-member gets the membership or ad choice, no wallpaper. */
    @Test
    fun usePageShowsTheCameraAndGatesTheWallpaper() {
        val page = Robolectric.buildActivity(TransparentUseActivity::class.java).setup().get()
        createSurface(page.binding.surfaceView)
        val camera = TransparentUseActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(page) as Camera
        assertTrue(shadowOf(camera).isPreviewing)
        assertSame(page.binding.surfaceView.holder, shadowOf(camera).previewDisplay)
        page.binding.actionButton.performClick()
        idle()
        assertNotNull(latestPopupContent())
        assertFalse(SettingStore.transparentuse)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
