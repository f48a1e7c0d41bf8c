package com.jalrotro.richway.widget.room

import android.graphics.Bitmap
import android.os.Parcelable
import app.widget.WidgetConfig.WidgetType
import kotlinx.parcelize.Parcelize

/**
 * A saved widget: its design (viewFullName), size and settings, and the app widget it is bound
 * to. id is the primary key, built from the design and its settings (plus "#showId" once bound).
 *
 * showId: 0 saved but never bound, > 0 the bound app widget id, -1 its widget was removed.
 * Colours are colour resource ids; widgetImage is the preview kept for the "my widgets" list.
 */
@Parcelize
data class WidgetModel(
    var id: String,
    val updateTime: Long,
    val widgetType: WidgetType,
    val name: String?,
    var showId: Int?,
    val viewFullName: String,
    var widgetImage: Bitmap?,
    val textColor: Int?,
    val backgroundImgPath: String?,
    val backgroundColor: Int?,
    val backgroundAlpha: Float?
) : Parcelable
