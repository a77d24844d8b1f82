/*
 * Feeds a ViewPager2 the prebuilt wall fragments in mediaFragmentList, one page per entry, in list
 * order.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LocalMediaViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    var mediaFragmentList: ArrayList<BaseWallFragment>
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Returns the stored fragment instance itself instead of building a new one.
     */
    override fun createFragment(position: Int): Fragment = mediaFragmentList[position]

    override fun getItemCount(): Int = mediaFragmentList.size
}
