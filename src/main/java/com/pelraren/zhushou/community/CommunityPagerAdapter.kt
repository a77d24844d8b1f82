/*
 * Supplies the community pages to a ViewPager2. Each pager position is a key in a map of lambdas,
 * and each lambda resolves a fragment through an ARouter route path. A new fragment is built each
 * time the pager asks for one.
 */
package com.pelraren.zhushou.community

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class CommunityPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {


    val tabFragmentsCreators: MutableMap<Int, () -> Fragment> = mutableMapOf(
        COMMUNITY_HOT_FRAGMENT to { ARouter.getInstance().build("/COMMUNITY/HotFragmentV2").navigation() as Fragment },
        COMMUNITY_NEW_FRAGMENT to { ARouter.getInstance().build("/COMMUNITY/NewsFragment").navigation() as Fragment }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    /**
     * Fragments are looked up by pager position, so a position with no entry throws
     * IndexOutOfBoundsException (for example 2, when only keys 0 and 1 exist).
     */
    override fun createFragment(position: Int): Fragment =
        tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
}
