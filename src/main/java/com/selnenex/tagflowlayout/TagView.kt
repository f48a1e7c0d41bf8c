/*
 * A FrameLayout that keeps a checked flag and exposes its first child as the tag content. When
 * checked, it adds state_checked to its drawable state. setChecked acts only on a real change: it
 * stores the flag, refreshes the drawable state (which reruns onCreateDrawableState), and then
 * notifies the single internal listener.
 */
package com.selnenex.tagflowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import checkable.Checkable

/**
 * @desc 标签布局作为TagView的第一个childView。
 * 选中状态（state_checked）在onCreateDrawableState()中合并到drawable状态里
 */
class TagView : FrameLayout, checkable.Checkable<TagView> {

    private var checked = false
    private var internalListener: checkable.Checkable.OnCheckedChangeListener<TagView>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        -1
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * The tag content is expected at child index 0.
     */
    fun getTagView(): View {
        return getChildAt(0)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            // The listener runs after the refresh and only on an actual change, so setting the
            // same value twice notifies once.
            internalListener?.onCheckedChanged(this, this.checked)
        }
    }

    override fun setInternalOnCheckedChangeListener(listener: checkable.Checkable.OnCheckedChangeListener<TagView>?) {
        // Only one listener is held. A new one replaces the old, and null removes it.
        this.internalListener = listener
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so toggling also refreshes the drawable
        // state and notifies the listener.
        isChecked = !checked
    }

    companion object {
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
