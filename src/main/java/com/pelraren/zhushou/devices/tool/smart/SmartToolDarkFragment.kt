/*
 * Shows the smart tools in a bottom dialog as a grid paged sideways, with a line indicator beneath
 * it. Each list from the view model goes to the adapter, and once it is applied the indicator's
 * page count is worked out again from the adapter's size. The scroll helper reports page changes
 * through the listener methods, which move the indicator and save the page so it comes back when
 * the dialog is shown again. A click opens an app, a tool or the app store, chosen by the item's
 * type, then dismisses.
 */
package com.pelraren.zhushou.devices.tool.smart

import android.content.Context
import android.graphics.Color
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openAppStoreFragment
import com.pelraren.gmsdkplugin.uniComponent.customControlPanel.HorizontalPageLayoutManager
import com.pelraren.gmsdkplugin.uniComponent.customControlPanel.PageScrollHelper
import com.pelraren.zhushou.devices.databinding.SmartToolFragmentBinding
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView

class SmartToolDarkFragment : BaseVmVbBottomDialogFragment<SmartToolDarkViewModel, SmartToolFragmentBinding>(),
    PageScrollHelper.onPageChangeListener {
    /**
     * Its item count is the only input to the indicator's page count.
     */
    private val toolAdapter = SmartToolAdapter()
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Last selected page, set by onPageSelected and restored in onHiddenChanged; it starts at the
     * first page.
     */
    private var index: Int = 0

    override fun initView() {
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        mViewBind.toolGrid.apply {
            itemAnimator = null
            adapter = toolAdapter
            setItemViewCacheSize(100)
        }
        scrollHelper.apply {
            setUpRecycleView(mViewBind.toolGrid)
            setOnPageChangeListener(this@SmartToolDarkFragment)
        }
        mViewBind.toolGrid.layoutManager =
            HorizontalPageLayoutManager(2, 4)

        // Called only after the paged layout manager is assigned, then the grid is put on the
        // first page.
        scrollHelper.updateLayoutManger()
        scrollHelper.scrollToPosition(0)
        initMagicIndicator()
        toolAdapter.setOnItemClick { _, item, _ ->
            with(item.data) {
                // Any other type does nothing and leaves the dialog open.
                when (type) {
                    "app" -> {
                        ToolManager.openApp(key) {
                        }
                        dismiss()
                        TrackManagerDevice.trackToolsMenuClick("quick_app", key)
                    }

                    "tool" -> {
                        ToolsManager.open(key, this@SmartToolDarkFragment, "dark", true)
                        dismiss()
                        // Only the device info tool records where it was opened from.
                        if (key == "device_info") {
                            TrackManagerDevice.trackViewDeviceInfoFrom = "tools_menu"
                        }
                    }

                    "add" -> {
                        openAppStoreFragment(false)
                        dismiss()
                    }
                }
            }
        }
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(App.instance)
        commonNavigator.adjustMode = true
        commonNavigator.adapter = navigatorAdapter
        mViewBind.indicator.navigator = commonNavigator
    }

    private val navigatorAdapter = object : CommonNavigatorAdapter() {
        // One page holds 8 tools (2 rows x 4 columns)
        override
        // Rounds up: 9 items give 9 / 8 = 1 plus one for the remainder, so 2 pages; 8 items give
        // 1; an empty list gives 0.
        fun getCount() = if (toolAdapter.itemCount % 8 > 0) (toolAdapter.itemCount / 8) + 1
        else (toolAdapter.itemCount / 8)

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // Blank titles, so only the line indicator is seen.
            return DummyPagerTitleView(context)
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // 4 dp in pixels: at density 3 the line is 12 px high, with the same corner
                // radius.
                lineHeight = 4f * App.instance.resources.displayMetrics.density
                setColors(Color.parseColor("#ffffff"))
                roundRadius = 4f * App.instance.resources.displayMetrics.density
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.gridItemLiveData.observe(this) {
            // The page count is read from the adapter, so it is refreshed once the list is in.
            toolAdapter.submitList(it) { navigatorAdapter.notifyDataSetChanged() }
        }
        // A change in mirror state or feature status rebuilds the list; the direct call at the end
        // gives the first list without waiting for either.
        App.globalInstance.observeMirrorState(viewLifecycleOwner){
            mViewModel.updateGridList()
        }
        App.globalInstance.observeFeatureStatus(this) {
            mViewModel.updateGridList()
        }
        mViewModel.updateGridList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again, the grid and indicator go back to the page saved in index, and the
        // indicator is redrawn.
        if (!hidden) {
            scrollHelper.updateLayoutManger()
            scrollHelper.scrollToPosition(index)
            mViewBind.indicator.onPageSelected(index)
            navigatorAdapter.notifyDataSetChanged()
        }
    }

    override fun onPageSelected(index: Int) {
        mViewBind.indicator.onPageSelected(index)
        navigatorAdapter.notifyDataSetChanged()
        this.index = index
    }

    override fun onPageScrollStateChanged(state: Int) {
        mViewBind.indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Declared last but set up at construction, so it exists before initView uses it.
     */
    private val scrollHelper = PageScrollHelper()
}
