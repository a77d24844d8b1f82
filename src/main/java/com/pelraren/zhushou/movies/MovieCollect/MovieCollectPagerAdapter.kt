/*
 * Supplies the two collection tabs to ViewPager2: position 0 is the want-watch list and position 1
 * is the watched list. The same constants serve as collect types elsewhere.
 */
package com.pelraren.zhushou.movies.MovieCollect

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MovieCollectPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        const val WANT_WATCH = 0
        const val NO_WATCH = 1
    }

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = hashMapOf(
        WANT_WATCH to { MovieCollectListFragment() },
        NO_WATCH to { MovieCollectHaveSeenListFragment() },
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    /**
     * A new fragment is created on each call, and positions outside the map throw.
     */
    override fun createFragment(position: Int): Fragment = tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
}
