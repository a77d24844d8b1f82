/*
 * Supplies ViewPager2 with two pages: UseObjectFragment at position 0 and
 * MoviegoingInterestFragment at any other position. The init block fills the list only so the page
 * count is two. createFragment then stores each new instance in its slot.
 */
package com.pelraren.zhushou.set.perfectinformation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UseObjectAndInterestAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var fragmentlsit = mutableListOf<Fragment>()

    override fun getItemCount(): Int {
        return fragmentlsit.size

    }

    init {
        fragmentlsit.add(UseObjectFragment())
        fragmentlsit.add(MoviegoingInterestFragment())
    }

    /**
     * Returns a new instance per call and keeps it in the list.
     */
    override fun createFragment(position: Int): Fragment {
        val fresh = when (position) {
            0 -> UseObjectFragment()
            else -> MoviegoingInterestFragment()
        }
        fragmentlsit[position] = fresh
        return fresh
    }

}
