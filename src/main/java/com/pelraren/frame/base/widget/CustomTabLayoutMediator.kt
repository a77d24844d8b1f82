/*
 * Keeps a TabLayout and a ViewPager2 in step. attach() needs the pager's adapter to be set
 * already. It registers listeners in both directions and an adapter observer, then builds one tab
 * per page, each with a custom view inflated from tabLayoutId and filled in by the strategy. Any
 * adapter change rebuilds every tab. attach() may run only once until detach(), which unregisters
 * everything.
 */
package com.pelraren.frame.base.widget

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val tabLayoutId: Int,
    private val strategy: TabConfigurationStrategy,
) {
    /**
     * onConfigureTab fills each new tab; the two selection hooks default to doing nothing.
     */
    interface TabConfigurationStrategy {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
        fun onTabSelected(tab: TabLayout.Tab, position: Int) {}
        fun onTabUnselected(tab: TabLayout.Tab, position: Int) {}
    }

    private var attached = false
    private var adapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Skips the tab that is already selected and any page that has no tab, for which
            // getTabAt would give null.
            if (tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Moves the pager without animation, then tells the strategy.
            viewPager.setCurrentItem(tab.position, false)
            strategy.onTabSelected(tab, tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = strategy.onTabUnselected(tab, tab.position)

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populateTabs()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = populateTabs()
    }

    fun attach() {
        // A second attach throws IllegalStateException, and so does a pager with no adapter.
        check(!attached) { "CustomTabLayoutMediator is already attached" }
        adapter = checkNotNull(viewPager.adapter) { "ViewPager2 has no adapter" }
        attached = true
        viewPager.registerOnPageChangeCallback(pageCallback)
        tabLayout.addOnTabSelectedListener(tabListener)
        adapter?.registerAdapterDataObserver(dataObserver)
        populateTabs()
    }

    fun detach() {
        if (!attached) return
        adapter?.unregisterAdapterDataObserver(dataObserver)
        tabLayout.removeOnTabSelectedListener(tabListener)
        viewPager.unregisterOnPageChangeCallback(pageCallback)
        // Dropped so that a later attach reads the pager's adapter again.
        adapter = null
        attached = false
    }

    private fun populateTabs() {
        // Old tabs are removed first, so the tab count always matches the adapter's item count.
        tabLayout.removeAllTabs()
        val count = adapter?.itemCount ?: 0
        val inflater = LayoutInflater.from(tabLayout.context)
        for (i in 0 until count) {
            val tab = tabLayout.newTab()
            tab.customView = inflater.inflate(tabLayoutId, tabLayout, false)
            strategy.onConfigureTab(tab, i)
            // false keeps each added tab from being selected while the tabs are built.
            tabLayout.addTab(tab, false)
        }
        if (count > 0) {
            // Clamped to the tab range: currentItem 4 with 3 pages selects tab 2.
            val current = viewPager.currentItem.coerceIn(0, count - 1)
            // The tab listener hands the selection to the strategy once.
            tabLayout.selectTab(tabLayout.getTabAt(current))
        }
    }
}
