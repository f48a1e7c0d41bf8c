package util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ads.addFragmentsToManager
import app.ads.showFragmentHidingOthers

/**
 * Switches among fragments by their add order: the first [show] adds them all to the container
 * (the one shown resumed, the others hidden), later calls show one and hide the rest.
 */
class FragmentNavigator(private val fragmentManager: FragmentManager) {
    private val fragments = mutableListOf<Fragment>()
    private var added = false

    fun add(fragment: Fragment, tag: String?) {
        fragments.add(fragment)
    }

    fun show(index: Int, @IdRes containerViewId: Int) {
        if (!added) {
            added = true
            addFragmentsToManager(containerViewId, index, fragmentManager, *fragments.toTypedArray())
        } else {
            showFragmentHidingOthers(fragmentManager, fragments[index])
        }
    }
}
