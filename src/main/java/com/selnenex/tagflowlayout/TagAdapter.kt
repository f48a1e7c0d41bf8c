package com.selnenex.tagflowlayout

import android.view.View

/**
 * Supplies the tags of a [TagFlowLayout], one per item of [data]. The view creator builds the
 * view of each tag from the layout, the position and the item.
 */
class TagAdapter<T>(private val data: List<T>) {

    private var viewCreator: ((TagFlowLayout, Int, T) -> View)? = null
    private var dataChangedListener: Runnable? = null

    val count: Int
        get() = data.size

    fun setViewCreator(creator: (TagFlowLayout, Int, T) -> View) {
        viewCreator = creator
    }

    fun createView(creator: (TagFlowLayout, Int, T) -> View) = setViewCreator(creator)

    fun onCreateView(creator: (TagFlowLayout, Int, T) -> View) = setViewCreator(creator)

    fun getView(parent: TagFlowLayout, position: Int): View =
        viewCreator!!.invoke(parent, position, data[position])

    /** Rebuilds the tags of the layout that shows this adapter. */
    fun notifyDataChanged() {
        dataChangedListener?.run()
    }

    /** Set by [TagFlowLayout.setAdapter]. */
    fun setOnDataChangedListener(listener: Runnable?) {
        dataChangedListener = listener
    }

    companion object {
        fun <T> create(data: List<T>, init: TagAdapter<T>.() -> Unit): TagAdapter<T> =
            TagAdapter(data).apply(init)
    }
}
