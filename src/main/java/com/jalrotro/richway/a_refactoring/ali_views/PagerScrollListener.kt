package com.jalrotro.richway.a_refactoring.ali_views

import android.view.View

/**
 * Page events of [com.jalrotro.richway.a_refactoring.adapter.PagerLayoutManager]: a full-screen
 * list that snaps one item per page.
 */
interface PagerScrollListener {
    /** The first page has been laid out (the list went from no child to one). */
    fun onPageSettled()

    /**
     * A page left the screen. [isNext] is true when the list moved forward (towards higher
     * positions) and [position] is the adapter position of the page that left.
     */
    fun onPageReleased(isNext: Boolean, position: Int, view: View)

    /**
     * Scrolling stopped on the page at [position]; [isBottom] is true when it is the last item.
     */
    fun onPageSelected(position: Int, isBottom: Boolean, view: View)
}
