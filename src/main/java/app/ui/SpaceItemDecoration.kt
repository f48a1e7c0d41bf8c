/*
 * Adds fixed left, right and bottom spacing to every RecyclerView item, and adds top spacing only
 * to the item at position 0, so rows are separated by bottom spacing alone.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val leftSpace: Int, private val rightSpace: Int, private val topSpace: Int, private val bottomSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftSpace
        outRect.right = rightSpace
        outRect.bottom = bottomSpace


        if (parent.getChildPosition(view) == 0) {
            outRect.top = topSpace
        }
    }
}
