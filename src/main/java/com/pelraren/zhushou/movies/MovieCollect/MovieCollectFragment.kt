/*
 * Shows the movie collection screen as a TabLayout over a ViewPager2 whose pages come from
 * MovieCollectPagerAdapter. The tabs are built from the view model's tabsLiveData: each emission
 * creates and attaches a CustomTabLayoutMediator with the tabMovieCollect strategy, which fills in
 * titles from the tab data and bolds the selected tab. Two app-wide count observers rewrite the
 * first and second tab titles with a count suffix. initView must run before tabsLiveData emits,
 * because the strategy is lateinit and is only set there.
 */
package com.pelraren.zhushou.movies.MovieCollect

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.widget.CustomTabLayoutMediator
import com.pelraren.layout.zhushou.ToolBarFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.movies.databinding.MovieCollectFragmentBinding

class MovieCollectFragment:BaseVmVbFragment<MovieCollectViewModel,MovieCollectFragmentBinding>() {

    /**
     * Holds the most recently attached mediator so onDestroyView can detach it.
     */
    private var tabLayoutMediator:CustomTabLayoutMediator? = null

    private lateinit var tabMovieCollect: CustomTabLayoutMediator.TabConfigurationStrategy

    override fun initView() {
        mViewBind.movieCollectPager.adapter = MovieCollectPagerAdapter(this)
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        mViewBind.movieCollectPager.offscreenPageLimit = 2
        (childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment).updateTitle(getString(com.pelraren.zhushou.movies.R.string.my_movie_collect))
        tabMovieCollect = object : CustomTabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // Tabs with no custom view, or with no data at this position, keep their current
                // text.
                tab.customView?.let { viewHolder ->
                    val item = mViewModel.mViewData.tabsLiveData.value?.getOrNull(position)?.data
                    if (item != null) {
                        viewHolder.findViewById<TextView>(com.pelraren.zhushou.movies.R.id.title).text = item.title
                    }
                }
            }

            // Selecting and unselecting a tab switches its title between bold and normal, so only
            // the current tab appears bold.
            override fun onTabSelected(tab: TabLayout.Tab, position: Int) {
                tab.customView?.let { viewHolder ->
                    viewHolder.findViewById<TextView>(com.pelraren.zhushou.movies.R.id.title).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab, position: Int) {
                tab.customView?.let { viewHolder ->
                    viewHolder.findViewById<TextView>(com.pelraren.zhushou.movies.R.id.title).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
        // Updates only tab 0. A null count, a missing tab or missing tab data leaves the title
        // unchanged, a count of 0 shows the plain title, and a count of 3 shows "Title (3)".
        App.globalInstance.observeMovieCollectWantWatch(this) {
            // 检查 TabLayout 中的第一个 Tab（索引为 0）
            val firstTab = mViewBind.movieCollectTabs.getTabAt(0)
            firstTab?.customView?.let { viewHolder ->
                val item = mViewModel.mViewData.tabsLiveData.value?.getOrNull(0)?.data

                if (item != null && it != null) {
                    if (it > 0) {
                        // 如果数量大于 0，显示数字
                        viewHolder.findViewById<TextView>(com.pelraren.zhushou.movies.R.id.title).text = "${item.title} ($it)"
                    } else {
                        // 否则只显示标题
                        viewHolder.findViewById<TextView>(com.pelraren.zhushou.movies.R.id.title).text = item.title
                    }
                }
            }
        }

        // Follows the same rules as the observer above, applied to tab 1 with the watched count.
        App.globalInstance.observeMovieCollectWatched(this) {
            // 检查 TabLayout 中的第二个 Tab（索引为 1）
            val secondTab = mViewBind.movieCollectTabs.getTabAt(1)
            secondTab?.customView?.let { viewHolder ->
                val item = mViewModel.mViewData.tabsLiveData.value?.getOrNull(1)?.data

                if (item != null && it != null) {
                    if (it > 0) {
                        // 如果数量大于 0，显示数字
                        viewHolder.findViewById<TextView>(com.pelraren.zhushou.movies.R.id.title).text = "${item.title} ($it)"
                    } else {
                        // 否则只显示标题
                        viewHolder.findViewById<TextView>(com.pelraren.zhushou.movies.R.id.title).text = item.title
                    }
                }
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.tabsLiveData.observe(this) {
            // A new mediator is created and attached on every tab-list emission, replacing the
            // reference held in tabLayoutMediator.
            tabLayoutMediator = CustomTabLayoutMediator(
                mViewBind.movieCollectTabs,
                mViewBind.movieCollectPager,
                com.pelraren.zhushou.movies.R.layout.movie_collect_tab_item,
                tabMovieCollect,
            )
            tabLayoutMediator?.attach()
        }
        // Called after observe is registered, so the resulting tab list reaches the observer
        // above.
        mViewModel.updateTabList(0)
    }


    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the tabs and pager from syncing once the view is gone; only the last attached
        // mediator is held here.
        tabLayoutMediator?.detach()
    }
}
