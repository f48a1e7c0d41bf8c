/*
 * Mutable holder for a position, a bounds value, a rectangle, a target view and three optional
 * callbacks; the class itself never reads or calls any of them.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.view.View

class RenderConfig {
    var x = 0
    var y = 0
    var bounds = 0
    var radius: RectF? = null
    var target: View? = null
    var pointCallback: ((Point, RectF, View) -> Unit)? = null
    var drawCallback: ((Canvas, RectF, Paint) -> Unit)? = null
    var callback: ((Any) -> Unit)? = null

    companion object
}
