/*
 * Builds the item lists for the dark smart-tool dialog. There is one tool entry for each tool
 * returned by DeviceManager, and one app entry for each installed app, followed by a fixed entry
 * of type add. Both lists are published through the two SameLiveData fields of ViewData, which the
 * fragment observes.
 */
package com.pelraren.zhushou.devices.tool.smart

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.conifg.DeviceResourceConfig

class CP01SmartToolDarkViewModel : BaseViewModel<CP01SmartToolDarkViewModel.ViewData>() {

    fun updateGridList() {
        val toolItems = mutableListOf<BaseItem<SmartToolItem>>()
        for (tool in DeviceManager.getCP01RemoteAllTools()) {
            // Text and icon come from the resource config for the tool key. Every item uses the
            // smart_tool_item layout, so the adapter binds it with SmartToolItemBinding.
            val res = DeviceResourceConfig.getToolRes(tool.key, false)
            val item = BaseItem(SmartToolItem(res.toolText, res.iconRes, tool.key, "tool"))
            item.setViewType(R.layout.smart_tool_item)
            toolItems.add(item)
        }
        mViewData.toolItemLiveData.value = toolItems

        // The "add" entry is always appended last, after any installed apps. It is posted at once,
        // and again with the apps when their callback runs, possibly later.
        val item = BaseItem(SmartToolItem("添加应用", R.drawable.ic_add, "", "add"))
        item.setViewType(R.layout.smart_tool_item)
        mViewData.appItemLiveData.value = listOf(item)
        DeviceManager.getInstalledApps { list, _ ->
            val appItems = mutableListOf<BaseItem<SmartToolItem>>()
            // A null list from the callback yields a list that holds only the add entry, and the
            // second callback argument is not read.
            list?.forEach {
                val appItem = BaseItem(SmartToolItem("${it.appName}", it.iconUrl, it.packageName, "app"))
                appItem.setViewType(R.layout.smart_tool_item)
                appItems.add(appItem)
            }
            // The same add item instance is reused, so with two installed apps the posted list is
            // app, app, add.
            appItems.add(item)
            mViewData.appItemLiveData.value = appItems
        }
    }

    override fun createViewData() = ViewData()

    class ViewData : BaseViewData() {

        var toolItemLiveData = SameLiveData<List<BaseItem<SmartToolItem>>>()
        var appItemLiveData = SameLiveData<List<BaseItem<SmartToolItem>>>()
    }
}
