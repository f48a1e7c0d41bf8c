package app.widget

/**
 * The settings of a widget design. Colours are colour resource ids. A null slot means the design
 * has no such setting, so the settings screen shows no control for it.
 */
class WidgetAttribute(
    var bgColor: Int?,
    var imgPath: String?,
    var alpha: Float?,
    var textColor: Int?
)
