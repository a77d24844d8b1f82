/*
 * Supplies the two app store tabs to a ViewPager2. Each position maps to a creator that asks
 * ARouter for a fragment by route path, and createFragment runs that creator anew each time the
 * pager needs a page.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class AppStorePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        const val APP_RECOMMEND = 0
        const val MY_APP = 1
    }

    /**
     * Keys must match the companion constants. The item count is the map size, so adding a tab
     * only needs a new entry here.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = hashMapOf(
        APP_RECOMMEND to { ARouter.getInstance().build("/DEVICES/AppRecommendFragment").navigation() as Fragment },
        MY_APP to { ARouter.getInstance().build("/DEVICES/MyAppFragment").navigation() as Fragment }
    )

    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // Any position without a creator throws IndexOutOfBoundsException.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
