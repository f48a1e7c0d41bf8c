package com.jalrotro.richway.net.model

import app.widget.WidgetConfig.WidgetType

/**
 * One entry of the widget picker: a design (id is its class name) with its preview image, or a
 * section row ("title" with the section name, "ban" closing the section).
 */
data class WidgetPreviewData(
    val id: String,
    val name: String,
    val previewRes: Int,
    val widgetType: WidgetType
)
