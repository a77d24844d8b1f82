/*
 * Shows a bottom dialog with two horizontal strips: a two-row grid of device tools and a row of
 * quick-launch apps. CP01SmartToolDarkViewModel builds both item lists and posts them through
 * LiveData, and each list feeds its own SmartToolAdapter. Each click handler opens the chosen
 * target and then closes the dialog. initObserver attaches both observers and then asks the view
 * model to load.
 */
package com.pelraren.zhushou.devices.tool.smart

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openAppStoreFragment
import com.pelraren.zhushou.devices.databinding.Cp01SmartToolFragmentBinding
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class CP01SmartToolDarkFragment
    : BaseVmVbBottomDialogFragment<CP01SmartToolDarkViewModel, Cp01SmartToolFragmentBinding>() {

    private val toolAdapter = SmartToolAdapter()
    private val appAdapter = SmartToolAdapter()

    override fun initView() {
         mViewBind.close.setOnClickListener{dismiss()}
        mViewBind.toolGrid.adapter = toolAdapter
        // With no item animator, resubmitted lists redraw without insert animations, such as when
        // the app list arrives a second time with installed apps ahead of the add entry.
        mViewBind.toolGrid.itemAnimator = null
        mViewBind.toolGrid.setItemViewCacheSize(50)
        // Items fill a column of two and then scroll sideways, so five tools take three columns.
        val layoutManager = GridLayoutManager(App.getInstance(), 2)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        mViewBind.toolGrid.layoutManager = layoutManager

        toolAdapter.setOnItemClick<BaseItem<SmartToolItem>> { _, baseItem, _ ->
            val item = baseItem.data
            // The item key selects the tool, and the dialog closes once the tool has been opened.
            ToolsManager.open(item.key, this, "dark")
            dismiss()
        }

        mViewBind.listFastApp.adapter = appAdapter
        mViewBind.listFastApp.itemAnimator = null
        mViewBind.listFastApp.setItemViewCacheSize(50)
        mViewBind.listFastApp.layoutManager =
            LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)

        appAdapter.setOnItemClick<BaseItem<SmartToolItem>> { _, baseItem, _ ->
            val item = baseItem.data
            // Any type other than app or add does nothing and leaves the dialog open.
            when (item.type) {
                "app" -> {
                    ToolManager.openApp(item.key) { }
                    dismiss()
                    TrackManagerDevice.trackToolsMenuClick("quick_app", item.key)
                }
                // trailing entry that leads to the app store
                "add" -> {
                    openAppStoreFragment(false)
                    dismiss()
                }
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.toolItemLiveData.observe(this) {
            toolAdapter.submitList(it)
        }
        mViewModel.mViewData.appItemLiveData.observe(this) {
            appAdapter.submitList(it)
        }
        // Loading starts only after both observers are attached, and each later post replaces the
        // whole list in its adapter.
        mViewModel.updateGridList()
    }
}
