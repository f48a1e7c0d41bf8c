/*
 * Serves a fixed, ready-made list of fragments to a ViewPager2, so the page count and each page
 * come straight from that list.
 */
package app.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter2(
    fragment: Fragment,
    private var fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
