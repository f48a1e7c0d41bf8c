// Stand-in for the indicator library's IndicatorView (not served by the registries here):
// a row of dots, the current page's dot drawn solid. Written for this project; not the library's code.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.zhpan.indicator.base.BaseIndicatorView

open class IndicatorView : BaseIndicatorView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val diameter get() = 6 * resources.displayMetrics.density
    private val gap get() = 6 * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize > 0) pageSize * diameter + (pageSize - 1) * gap else 0f
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(diameter.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageSize <= 1) return
        val total = pageSize * diameter + (pageSize - 1) * gap
        var x = (width - total) / 2 + diameter / 2
        val y = height / 2f
        for (i in 0 until pageSize) {
            paint.color = if (i == currentPosition) Color.WHITE else 0x80FFFFFF.toInt()
            canvas.drawCircle(x, y, diameter / 2, paint)
            x += diameter + gap
        }
    }
}
