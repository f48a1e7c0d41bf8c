/*
 * Shared base for widget providers that ties each placed widget to a stored widget record through
 * the record's showId. updateAppWidget runs in applicationScope and refreshes the record bound to
 * the widget id through WidgetConfig; if none is bound, it shows a layout whose create button
 * opens MatchWidgetActivity. onDeleted goes through unBindDb, which sets showId to -1 on the
 * records of removed widgets.
 */
package com.jalrotro.richway.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import app.ads.applicationScope
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.MatchWidgetActivity
import com.jalrotro.richway.widget.room.WidgetDataBase
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import kotlinx.coroutines.launch

abstract class BaseWidgetProvider : AppWidgetProvider() {

    fun unBindDb(context: Context?, appWidgetIds: IntArray) {
        context ?: return
        WidgetDataBase.getInstance(context).widgetDao().let {
            applicationScope.launch {
                val allWidgets = it.getAllWidgets()
                allWidgets.forEach { model ->
                    val id = model.showId ?: return@forEach
                    if (appWidgetIds.contains(id)) {
                        model.showId = -1
                        it.updateModel(model)
                    }
                }
            }
        }
    }

    fun updateAppWidget(
        context: Context,
        appWidgetId: Int,
        widgetId: Int,
        widgetType: WidgetType,
    ) {
        val database =
            WidgetDataBase.getInstance(context).widgetDao()
        applicationScope.launch {
            val allWidgets = database.getAllWidgets()
            val finded = allWidgets.find { model -> model.showId == appWidgetId }
            // Only the first record bound to this widget is refreshed, and the return skips the
            // unbound layout.
            finded?.let {
                it.widgetImage = null
                WidgetConfig.refreshWidget(context, it, appWidgetId)
                return@launch
            }
            val intent = MatchWidgetActivity.createIntent(context, widgetType, appWidgetId)
            // Using appWidgetId as the request code keeps each widget's PendingIntent separate,
            // and FLAG_UPDATE_CURRENT lets a reused one take the new extras.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
            // widgetId is a layout resource here and must contain a view with the id R.id.create.
            val view = RemoteViews(context.packageName, widgetId).apply {
                setOnClickPendingIntent(R.id.create, pendingIntent)
            }
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, view)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds?.let { unBindDb(context, it) }
    }
}
