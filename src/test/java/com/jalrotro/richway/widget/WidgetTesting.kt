package com.jalrotro.richway.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.jalrotro.richway.R
import com.jalrotro.richway.latestPopupContent
import com.jalrotro.richway.waitUntil
import com.jalrotro.richway.widget.room.WidgetDataBase
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared steps of the widget tests: the saved widgets, the placed ones, and pinning through the editor. */
object WidgetTesting {
    val context get() = RuntimeEnvironment.getApplication()
    val manager: AppWidgetManager get() = AppWidgetManager.getInstance(context)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun saved(): List<WidgetModel> = runBlocking { WidgetDataBase.getInstance(context).widgetDao().getAllWidgets() }

    /** The database outlives a test (one per process) while widget ids start again at 1: each test starts empty. */
    fun clearSaved() = runBlocking { WidgetDataBase.getInstance(context).widgetDao().let { dao -> dao.getAllWidgets().forEach { dao.delete(it) } } }

    /** The first view of [type] in the tree, depth first. */
    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The view the home screen shows for a placed widget. */
    fun placed(appWidgetId: Int): View = shadowOf(manager).getViewFor(appWidgetId)

    /** The layout a placed widget was last drawn with (RemoteViews tags the root with it). */
    fun layoutOf(appWidgetId: Int): String = context.resources.getResourceEntryName(
        placed(appWidgetId).getTag(android.content.res.Resources.getSystem().getIdentifier("widget_frame", "id", "android")) as Int)

    fun provider(appWidgetId: Int): Class<*> =
        listOf(FourToFourWidget::class.java, FourToTwoWidget::class.java, TwoToTwoWidget::class.java)
            .single { manager.getAppWidgetIds(ComponentName(context, it)).contains(appWidgetId) }

    /**
     * Presses "add" in an open editor, answers the size dialog (4x4 when [large]) when it asks, lets the
     * launcher pin the widget and call the editor back, and waits until the design is stored.
     */
    fun install(controller: ActivityController<WidgetSettingActivity>, large: Boolean = true): Int {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        controller.get().findViewById<View>(R.id.tv_install_widget).performClick()
        idle()
        latestPopupContent()?.takeIf { it.isShown && it.findViewById<View>(R.id.tv_big_sel) != null }?.let {
            if (large) it.findViewById<View>(R.id.tv_big_sel).performClick()
            it.findViewById<View>(R.id.tv_sure).performClick()
            idle()
        }
        val callback = shadowOf(context).nextStartedActivity
        val appWidgetId = callback.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        controller.newIntent(callback)
        waitUntil("the pinned widget stored") { saved().any { it.showId == appWidgetId } }
        idle()
        return appWidgetId
    }

    fun openEditor(design: String): ActivityController<WidgetSettingActivity> =
        Robolectric.buildActivity(WidgetSettingActivity::class.java, WidgetSettingActivity.creatIntent(context, null, design)).setup()
            .also { idle() }
}
