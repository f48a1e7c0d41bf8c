/*
 * Lets a scrollable first child inside a ViewPager2 keep the drags it can still scroll and hands
 * the rest to the pager. onInterceptTouchEvent passes each event to handleTouchEvent, which finds
 * the nearest ViewPager2 ancestor and reads its orientation. A down event records downX and downY
 * and blocks ancestor interception. Move events past the touch slop then keep or lift that block,
 * based on the gesture's main direction and the child's room to scroll.
 */
package com.jalrotro.richway.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    private var touchSlop: Int = 0
    private var downX: Float = 0f
    private var downY: Float = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun getParentViewPager(): ViewPager2? {
        var pagerView = parent as? View

        while (pagerView != null && pagerView !is ViewPager2) {
            pagerView = pagerView.parent as? View
        }

        return pagerView as? ViewPager2
    }

    private fun canScrollOrientation(orientation: Int, delta: Float): Boolean {
        // The child scrolls opposite to the finger, so a rightward drag (delta 30) gives direction
        // -1 and asks whether the child can scroll toward its start.
        val direction = -delta.sign.toInt()

        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation

        // If the child cannot scroll either way along the pager axis, interception is left alone
        // and the pager handles the gesture.
        if (!canScrollOrientation(orientation, -1f) && !canScrollOrientation(orientation, 1f)) {
            return
        }
        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Blocking at the down event keeps the pager from taking the gesture before the
                // move events are judged.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            event.action == MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Motion along the pager axis is halved. For a horizontal pager with slop 16, dx
                // 40 and dy 10 scale to 20 and 10, which is past the slop and mostly horizontal.
                val scaledDx = abs(dx) * if (isHorizontal) .5f else 1f
                val scaledDy = abs(dy) * if (isHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // This is true when the gesture runs mostly across the pager axis, and
                    // ancestors may then intercept again.
                    if (isHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Along the axis, the child keeps the drag only while it can still scroll
                        // in the finger's direction. At its edge the pager takes over.
                        if (canScrollOrientation(
                                orientation,
                                if (isHorizontal) dx else dy
                            )
                        ) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }
}
