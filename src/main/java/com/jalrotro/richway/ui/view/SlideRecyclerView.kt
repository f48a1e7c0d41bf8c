package com.jalrotro.richway.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView whose rows slide left to show a menu. A row is a ViewGroup whose first child is
 * the content and whose other children are the menu, laid out to the right of the content. One
 * row is open at a time: touching another row closes the open one.
 */
class SlideRecyclerView : RecyclerView {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var slideItem: ViewGroup? = null
    private var openItem: View? = null
    private var animator: ObjectAnimator? = null
    private var menuWidth = 0
    private var startScrollX = 0
    private var downX = 0f
    private var downY = 0f
    private var sliding = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // A recycled row comes back closed.
        addRecyclerListener { holder ->
            holder.itemView.scrollTo(0, 0)
            if (holder.itemView === openItem) openItem = null
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.end()
                downX = e.x
                downY = e.y
                val item = findChildViewUnder(e.x, e.y) as? ViewGroup
                slideItem = item
                menuWidth = item?.let { row -> (1 until row.childCount).sumOf { row.getChildAt(it).width } } ?: 0
                if (openItem != null && openItem !== item) closeMenu()
            }
            MotionEvent.ACTION_MOVE -> {
                val item = slideItem
                val dx = e.x - downX
                if (item != null && menuWidth > 0 && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    // The slide starts here, so the row does not jump by the touch slop.
                    sliding = true
                    downX = e.x
                    startScrollX = item.scrollX
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val item = slideItem
        if (!sliding || item == null) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE ->
                item.scrollTo((startScrollX + downX - e.x).toInt().coerceIn(0, menuWidth), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                sliding = false
                if (item.scrollX > menuWidth / 2) {
                    slideTo(item, menuWidth)
                    openItem = item
                } else {
                    slideTo(item, 0)
                    if (openItem === item) openItem = null
                }
            }
        }
        return true
    }

    /** Slides the open row closed. */
    fun closeMenu() {
        openItem?.let { slideTo(it, 0) }
        openItem = null
    }

    /** Closes every row at once, without animation, for example after the list was replaced. */
    fun reset() {
        animator?.end()
        children.forEach { it.scrollTo(0, 0) }
        openItem = null
        sliding = false
    }

    private fun slideTo(item: View, x: Int) {
        animator?.end()
        animator = ObjectAnimator.ofInt(item, "scrollX", x).setDuration(200)
        animator?.start()
    }
}
