package com.jalrotro.richway.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import app.ads.ActivityTracker
import com.jalrotro.richway.R
import app.widget.WidgetConfig.WidgetType

class TwoToTwoWidget : BaseWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id gets the 2x2 layout; nothing is drawn while ActivityTracker.isAdEnabled()
        // returns true, and that check repeats for every id.
        for (appWidgetId in appWidgetIds) {
            if (ActivityTracker.isAdEnabled().not())
                updateAppWidget(context, appWidgetId, R.layout.widget_two_two_layout, WidgetType.TWO_TWO)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
