/*
 * Creates the five main tab pages for the pager, keyed by the page index constants, by looking
 * each page up by its route through ARouter when the pager first needs it.
 */
package com.pelraren.zhushou.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        COMMUNITY_FRAGMENT_PAGE_INDEX to { ARouter.getInstance().build("/COMMUNITY/CommunityFragment").navigation() as Fragment },
        MOVIES_FRAGMENT_PAGE_INDEX to  { ARouter.getInstance().build("/MOVIES/MoviesFragment").navigation() as Fragment },
        DEVICES_FRAGMENT_PAGE_INDEX to  { ARouter.getInstance().build("/DEVICES/DevicesPageFragment").navigation() as Fragment },
        MALL_FRAGMENT_PAGE_INDEX to  { ARouter.getInstance().build("/MALL/MallFragment").navigation() as Fragment },
        MINE_FRAGMENT_PAGE_INDEX to  { ARouter.getInstance().build("/MINE/MineFragment").navigation() as Fragment }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // Only a position missing from the map reaches the throw; a route that yields no Fragment
        // fails at the cast inside its creator instead.
        return tabFragmentsCreators[position]?.invoke()?: throw IndexOutOfBoundsException()

    }
}
