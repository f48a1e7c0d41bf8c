package com.jalrotro.richway.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fontlist.MyWidgetListFragment
import app.widget.WidgetConfig.WidgetType
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.waitUntil
import com.jalrotro.richway.widget.WidgetTesting.context
import com.jalrotro.richway.widget.WidgetTesting.find
import com.jalrotro.richway.widget.WidgetTesting.idle
import com.jalrotro.richway.widget.WidgetTesting.install
import com.jalrotro.richway.widget.WidgetTesting.layoutOf
import com.jalrotro.richway.widget.WidgetTesting.manager
import com.jalrotro.richway.widget.WidgetTesting.openEditor
import com.jalrotro.richway.widget.WidgetTesting.saved
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView1
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView2
import com.jalrotro.richway.widget.setting.clock.SmallClockWidgetView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MyWidgetsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    @Before
    fun clear() = WidgetTesting.clearSaved()

    private var placedId = 0

    /**
     * Saves three designs: a 4x2 one still on the home screen, a 4x2 one removed from it and a 2x2
     * one; then opens "my widgets" from the mine tab at its "large" (4x2) page.
     */
    private fun openLargeWidgets(): Pair<ActivityController<MyFontAndWidgetActivity>, RecyclerView> {
        placedId = install(openEditor(ClockWidgetView1::class.java.name))
        val removed = install(openEditor(ClockWidgetView2::class.java.name))
        FourToTwoWidget().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, removed))
        waitUntil("the removed widget unbound") { saved().any { it.showId == -1 } }
        install(openEditor(SmallClockWidgetView2::class.java.name))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.mineView).performClick()
        idle()
        home.findViewById<View>(R.id.lin_widget).performClick()
        val controller = Robolectric.buildActivity(MyFontAndWidgetActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val activity = controller.get()
        idle()
        clickText(activity.window.decorView, context.getString(R.string.tab_large))
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MyWidgetListFragment>().single {
            it.arguments?.getSerializable("exra.frament.widget.type.list") == arrayListOf(WidgetType.FOUR_TWO)
        }
        val list = find(page.requireView(), RecyclerView::class.java)!!
        waitUntil("the 4x2 designs") { list.adapter!!.itemCount == 2 }
        idle()
        return controller to list
    }

    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) return view.performClick()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) if (clickText(view.getChildAt(i), text)) return true
        return false
    }

    private fun item(list: RecyclerView, position: Int, id: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /** "My widgets" lists the saved designs of each size, newest first; one still on the home screen cannot be deleted. */
    @Test
    fun myWidgetsListsBySizeAndDeletesOnlyRemovedOnes() {
        val (_, list) = openLargeWidgets()
        assertEquals(context.getString(R.string.clock), (item(list, 0, R.id.item_title) as TextView).text.toString())

        item(list, 1, R.id.fra_img_del).performClick()
        idle()
        assertTrue(describe(latestPopupContent()!!).contains(context.getString(R.string.del_widget_tips)))
        assertEquals(3, saved().size)

        item(list, 0, R.id.fra_img_del).performClick()
        waitUntil("the removed design deleted") { saved().size == 2 }
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf(placedId), saved().filter { it.widgetType == WidgetType.FOUR_TWO }.map { it.showId })
    }

    /** "Add" on a saved design pins a new widget, binds the design to it and draws it. */
    @Test
    fun addingASavedDesignPinsAndBindsIt() {
        val (controller, list) = openLargeWidgets()
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        item(list, 0, R.id.tv_install_font).performClick()
        val callback = shadowOf(context).nextStartedActivity
        val appWidgetId = callback.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        controller.newIntent(callback)
        waitUntil("the design bound") { saved().any { it.showId == appWidgetId } }
        idle()
        assertEquals(ClockWidgetView2::class.java.name, saved().single { it.showId == appWidgetId }.viewFullName)
        assertEquals("widget_clock2", layoutOf(appWidgetId))
    }
}
