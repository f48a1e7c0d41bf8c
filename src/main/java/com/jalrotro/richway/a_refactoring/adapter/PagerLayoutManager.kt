package com.jalrotro.richway.a_refactoring.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalrotro.richway.a_refactoring.ali_views.PagerScrollListener

/**
 * A LinearLayoutManager that pages like a ViewPager: a PagerSnapHelper settles the list on one
 * full-screen item, and page changes are reported to a [PagerScrollListener]. Vertical by default;
 * callers may switch [setOrientation] (the lover list pages horizontally).
 */
class PagerLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL
) : LinearLayoutManager(context, orientation, false) {

    private val snapHelper = PagerSnapHelper()
    private var pageListener: PagerScrollListener? = null
    private var recyclerView: RecyclerView? = null

    /** Last scroll delta; positive while moving towards higher positions. */
    private var drift = 0

    /** Page events are only reported (and only need a listener) while this is true. */
    var isPagingEnabled = true

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // The first child laid out means the initial page is on screen.
            if (childCount == 1) {
                pageListener?.onPageSettled()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            pageListener?.onPageReleased(drift >= 0, getPosition(view), view)
        }
    }

    fun setPageChangeListener(listener: PagerScrollListener?) {
        pageListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(childAttachListener)
        snapHelper.attachToRecyclerView(null)
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE && isPagingEnabled) {
            val snapView = snapHelper.findSnapView(this) ?: return
            val position = getPosition(snapView)
            pageListener?.onPageSelected(position, position == itemCount - 1, snapView)
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
