/*
 * Serves a fixed list of already-created fragments to a ViewPager2 by index, and reports whether
 * the pager is empty or holds a detached fragment.
 */
package app.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentActivity: FragmentActivity, var fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns true for an empty adapter as well as when any fragment is detached.
     */
    fun hasDetachedFragment(): Boolean {
        if (itemCount <= 0 || fragments.isEmpty()) {
            return true
        }
        for (fragment in fragments) {
            if (fragment.isDetached) {
                return true
            }
        }
        return false
    }
}
