package app.ui

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns AppBarLayout offsets into three states and calls onStateChanged only when the state
 * differs from the last one seen.
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * List of app bar states that the enum represents.
     */
    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }

    /**
     * Current state of the app bar.
     */
    private var currentState: AppBarState = AppBarState.INTERMEDIATE


    /**
     * Starting in INTERMEDIATE means the first callback fires only for EXPANDED or COLLAPSED,
     * unless the bar later returns to INTERMEDIATE.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState: AppBarState = when {
            verticalOffset == 0 -> {
                if (currentState != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED)
                }
                AppBarState.EXPANDED
            }
            // The offset is negative while scrolling, so its magnitude is compared. Reaching
            // totalScrollRange or beyond counts as collapsed.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (currentState != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED)
                }
                AppBarState.COLLAPSED
            }
            else -> {
                if (currentState != AppBarState.INTERMEDIATE) {
                    onStateChanged(appBarLayout, AppBarState.INTERMEDIATE)
                }
                AppBarState.INTERMEDIATE
            }
        }

        // Stored so that repeated offsets within one state do not fire the callback again.
        currentState = newState
    }


    /**
     * Called when the app bar state changed.
     *
     * @param appBarLayout The changed app bar.
     * @param state The app bar state.
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
}
