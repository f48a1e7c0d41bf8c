package com.jalrotro.richway.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.ui.activity.MatchWidgetActivity
import com.jalrotro.richway.waitUntil
import com.jalrotro.richway.widget.WidgetTesting.context
import com.jalrotro.richway.widget.WidgetTesting.find
import com.jalrotro.richway.widget.WidgetTesting.idle
import com.jalrotro.richway.widget.WidgetTesting.install
import com.jalrotro.richway.widget.WidgetTesting.layoutOf
import com.jalrotro.richway.widget.WidgetTesting.manager
import com.jalrotro.richway.widget.WidgetTesting.openEditor
import com.jalrotro.richway.widget.WidgetTesting.placed
import com.jalrotro.richway.widget.WidgetTesting.saved
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView1
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandIn.start()
        }
    }

    @Before
    fun clear() = WidgetTesting.clearSaved()

    /** What the system sends a provider when widgets are to be drawn again, and when one is removed. */
    private fun update(vararg ids: Int) = FourToTwoWidget().onReceive(context,
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))

    private fun delete(id: Int) = FourToTwoWidget().onReceive(context,
        Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))

    /** A 4x2 widget the user adds from the launcher: the provider draws it, unbound, off the main thread. */
    private fun addFromLauncher(): Int {
        val id = shadowOf(manager).createWidget(FourToTwoWidget::class.java, R.layout.widget_four_two_layout)
        waitUntil("the create button") { placed(id).findViewById<View>(R.id.create)?.hasOnClickListeners() == true }
        return id
    }

    /** An update draws a bound widget's design and an unbound one's create button; removing a widget unbinds its design. */
    @Test
    fun providerDrawsBoundDesignAndUnbindsOnDelete() {
        val bound = install(openEditor(ClockWidgetView1::class.java.name))
        val unbound = addFromLauncher()
        placed(bound).findViewById<View>(R.id.img_bg).setOnClickListener(null)
        update(bound, unbound)
        waitUntil("the bound widget redrawn") { placed(bound).findViewById<View>(R.id.img_bg).hasOnClickListeners() }
        assertEquals("widget_clock1", layoutOf(bound))
        assertEquals("widget_four_two_layout", layoutOf(unbound))

        delete(bound)
        waitUntil("the design unbound") { saved().single().showId == -1 }
    }

    /** A widget added from the launcher opens the list of saved 4x2 designs; picking one binds and draws it. */
    @Test
    fun launcherAddedWidgetIsBoundToASavedDesign() {
        val removed = install(openEditor(ClockWidgetView1::class.java.name))
        delete(removed)
        waitUntil("the design unbound") { saved().single().showId == -1 }

        val added = addFromLauncher()
        placed(added).findViewById<View>(R.id.create).performClick()
        val match = Robolectric.buildActivity(MatchWidgetActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val list = find(match.window.decorView, RecyclerView::class.java)!!
        waitUntil("the saved designs") { list.adapter!!.itemCount == 1 }
        idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.con_content).performClick()
        waitUntil("the design bound") { saved().any { it.showId == added } }
        idle()
        val bound = saved().single { it.showId == added }
        assertEquals(ClockWidgetView1::class.java.name, bound.viewFullName)
        assertEquals("#$added", bound.id.substring(bound.id.indexOf('#')))
        assertEquals("widget_clock1", layoutOf(added))
    }
}
