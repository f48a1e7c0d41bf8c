package app.skeleton

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

/**
 * Shows shimmering placeholder rows in a list until its first data arrives, then puts the list's
 * own adapter back.
 */
class ListSkeletonUtils {

    private var skeletonScreen: SkeletonScreen? = null

    /**
     * Covers [recyclerView] with ten shimmering copies of [layoutId]; [adapter] is the list's own
     * adapter, set again by [hide].
     */
    fun show(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, @LayoutRes layoutId: Int) {
        skeletonScreen = Skeleton.bind(recyclerView)
            .adapter(adapter)
            .shimmer(true)
            .angle(30)
            .frozen(true)
            .duration(1200)
            .count(10)
            .load(layoutId)
            .show()
    }

    fun hide() {
        skeletonScreen?.hide()
        skeletonScreen = null
    }
}
