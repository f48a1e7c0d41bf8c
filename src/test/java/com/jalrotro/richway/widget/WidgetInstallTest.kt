package com.jalrotro.richway.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.WidgetPickerFragment
import app.widget.WidgetConfig.WidgetType
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.waitUntil
import com.jalrotro.richway.widget.WidgetTesting.context
import com.jalrotro.richway.widget.WidgetTesting.find
import com.jalrotro.richway.widget.WidgetTesting.idle
import com.jalrotro.richway.widget.WidgetTesting.install
import com.jalrotro.richway.widget.WidgetTesting.layoutOf
import com.jalrotro.richway.widget.WidgetTesting.openEditor
import com.jalrotro.richway.widget.WidgetTesting.placed
import com.jalrotro.richway.widget.WidgetTesting.provider
import com.jalrotro.richway.widget.WidgetTesting.saved
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget7View
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView1
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView5
import com.jalrotro.richway.widget.setting.clock.SmallClockWidgetView5
import com.jalrotro.richway.widget.setting.picture.PictureWidgetView1
import com.jalrotro.richway.widget.view.BgSelectorView
import com.jalrotro.richway.widget.view.FontColorView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetInstallTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    @Before
    fun clear() = WidgetTesting.clearSaved()

    private fun picker(): WidgetPickerFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.widgetView).performClick()
        idle()
        return home.supportFragmentManager.fragments.filterIsInstance<WidgetPickerFragment>().first()
    }

    /**
     * The picker opens the editor; the chosen background, transparency and text colour are stored
     * and drawn when pinned, and the installed dialog leads back home.
     */
    @Test
    fun pickEditPinAndRender() {
        val picker = picker()
        val list = find(picker.requireView(), RecyclerView::class.java)!!
        val position = picker.widgets.indexOfFirst { it.id == ClockWidgetView1::class.java.name }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val editorIntent = shadowOf(picker.requireActivity()).nextStartedActivity
        val controller = Robolectric.buildActivity(WidgetSettingActivity::class.java, editorIntent).setup()
        val editor = controller.get()
        idle()
        // Background: the colour tab, third swatch; transparency 30%; text colour: second swatch.
        editor.findViewById<View>(R.id.lin_type_sel).performClick()
        idle()
        val bgList = find(find(editor.window.decorView, BgSelectorView::class.java)!!, RecyclerView::class.java)!!
        bgList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        find(editor.window.decorView, SeekBar::class.java)!!.progress = 30
        val fontList = find(find(editor.window.decorView, FontColorView::class.java)!!, RecyclerView::class.java)!!
        fontList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        val appWidgetId = install(controller)
        val model = saved().single { it.showId == appWidgetId }
        assertEquals(ClockWidgetView1::class.java.name, model.viewFullName)
        assertEquals(R.color.col_1c1d1f, model.backgroundColor)
        assertEquals(R.color.col_000000, model.textColor)
        assertEquals(0.7f, model.backgroundAlpha!!, 0.001f)
        val widget = placed(appWidgetId)
        val background = widget.findViewById<ImageView>(R.id.img_bg)
        assertEquals(R.drawable.w_c_bg_col_1c1d1f, shadowOf(background.drawable).createdFromResId)
        assertEquals(179, background.imageAlpha)
        assertEquals(context.getColor(R.color.col_000000), widget.findViewById<TextView>(R.id.tv_time).currentTextColor)

        // The installed dialog's "back to the home screen" closes the editor.
        latestPopupContent()!!.findViewById<View>(R.id.tv_tosee).performClick()
        assertTrue(editor.isFinishing)
    }

    /** The row that closes a section of the picker takes no tap: no editor opens. */
    @Test
    fun theSectionEndRowOpensNothing() {
        val picker = picker()
        val list = find(picker.requireView(), RecyclerView::class.java)!!
        val end = picker.widgets.indexOfFirst { it.id == "ban" }
        list.scrollToPosition(end)
        idle()
        list.findViewHolderForAdapterPosition(end)!!.itemView.performClick()
        assertNull(shadowOf(picker.requireActivity()).nextStartedActivity)
    }

    /** Deleting the picture of a design that starts on white shows the white background, in the editor and on the placed widget. */
    @Test
    fun deletingThePictureLeavesTheWhiteBackground() {
        val controller = openEditor(CalendarWidget7View::class.java.name)
        controller.get().findViewById<View>(R.id.img_del).performClick()
        val preview = find(controller.get().window.decorView, CalendarWidget7View::class.java)!!.findViewById<ImageView>(R.id.img_bg)
        assertEquals(R.drawable.w_c_bg_col_ffffff, shadowOf(preview.drawable).createdFromResId)
        val placed = placed(install(controller)).findViewById<ImageView>(R.id.img_bg)
        assertEquals(R.drawable.w_c_bg_col_ffffff, shadowOf(placed.drawable).createdFromResId)
    }

    /** A design placed without a picture shows its own default colour behind its content. */
    @Test
    fun aDesignPlacedWithItsDefaultBackgroundShowsIt() {
        val clock = placed(install(openEditor(ClockWidgetView5::class.java.name))).findViewById<ImageView>(R.id.img_bg)
        assertEquals(R.drawable.w_c_bg_col_f3f5f7, shadowOf(clock.drawable).createdFromResId)
    }

    /** Every design the picker lists is pinned to the provider of its size (4x4 where the user picks) and drawn. */
    @Test
    fun everyPickerDesignPinsAndDraws() {
        val designs = picker().widgets.map { it.id }.filter { it != "title" && it != "ban" }
        assertEquals(32, designs.size)
        for (design in designs) {
            val controller = openEditor(design)
            val appWidgetId = install(controller)
            val model = saved().single { it.showId == appWidgetId }
            val expected = when (model.widgetType) {
                WidgetType.TWO_TWO -> TwoToTwoWidget::class.java
                WidgetType.FOUR_FOUR -> FourToFourWidget::class.java
                else -> FourToTwoWidget::class.java
            }
            assertEquals(design, expected, provider(appWidgetId))
            assertTrue(design, layoutOf(appWidgetId).isNotEmpty())
            controller.pause().stop().destroy()
        }
    }

    /** A design without a fixed size is drawn with its own layout for each size the user picks. */
    @Test
    fun sizeFreeDesignUsesTheLayoutOfThePickedSize() {
        val design = SmallClockWidgetView5::class.java.name
        val large = install(openEditor(design))
        val small = install(openEditor(design), large = false)
        assertEquals("widget_small_clock5_44", layoutOf(large))
        assertEquals(FourToFourWidget::class.java, provider(large))
        assertEquals("widget_small_clock5", layoutOf(small))
        assertEquals(TwoToTwoWidget::class.java, provider(small))
    }

    /** Tapping a placed widget opens its design with its settings; saving redraws that widget and keeps one stored copy. */
    @Test
    fun tappingAPlacedWidgetEditsItInPlace() {
        val appWidgetId = install(openEditor(ClockWidgetView1::class.java.name))
        val before = saved().single()
        placed(appWidgetId).findViewById<View>(R.id.img_bg).performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(appWidgetId, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val controller = Robolectric.buildActivity(WidgetSettingActivity::class.java, intent).setup()
        idle()
        val fontList = find(find(controller.get().window.decorView, FontColorView::class.java)!!, RecyclerView::class.java)!!
        fontList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        controller.get().findViewById<View>(R.id.tv_install_widget).performClick()
        waitUntil("the edit stored") { saved().single().textColor == R.color.col_231b13 }
        idle()
        assertEquals(before.id, saved().single().id)
        assertEquals(context.getColor(R.color.col_231b13), placed(appWidgetId).findViewById<TextView>(R.id.tv_time).currentTextColor)
    }

    /** A picture design takes the image the user picks from the gallery, and the pinned widget shows it. */
    @Test
    fun pictureDesignShowsThePickedImage() {
        val image = java.io.File(context.cacheDir, "picked.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val controller = openEditor(PictureWidgetView1::class.java.name)
        val editor = controller.get()
        // The gallery ignores a tap within 600 ms of the clock's start, as a double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        editor.findViewById<View>(R.id.img_img_selector).performClick()
        val gallery = shadowOf(editor).nextStartedActivityForResult
        val media = LocalMedia().apply { cutPath = image.path; isCut = true }
        shadowOf(editor).receiveResult(gallery.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
        idle()
        val appWidgetId = install(controller)
        assertEquals(image.path, saved().single().backgroundImgPath)
        val shown = placed(appWidgetId).findViewById<ImageView>(R.id.img_bg).drawable as android.graphics.drawable.BitmapDrawable
        assertEquals(40, shown.bitmap.width)
    }

    /** Where the launcher cannot pin, "add" shows the install guide with the server's steps. */
    @Test
    fun pinningUnsupportedShowsTheInstallGuide() {
        val editor = openEditor(ClockWidgetView1::class.java.name).get()
        editor.findViewById<View>(R.id.tv_install_widget).performClick()
        waitUntil("the install guide") { latestPopupContent()?.findViewById<View>(R.id.viewPager) != null }
        idle()
        val firstStep = find(latestPopupContent()!!.findViewById(R.id.viewPager), ImageView::class.java)!!
        assertEquals(R.drawable.dialog_widget_xiaomi_guide1, shadowOf(firstStep.drawable).createdFromResId)
        assertTrue(saved().isEmpty())
    }

    /** The editor started without a design closes. */
    @Test
    fun editorWithoutADesignCloses() {
        val editor = Robolectric.buildActivity(WidgetSettingActivity::class.java,
            android.content.Intent(context, WidgetSettingActivity::class.java)).setup().get()
        assertTrue(editor.isFinishing)
    }
}
