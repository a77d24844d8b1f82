package com.pelraren.zhushou.devices.tool.smart

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.conifg.DeviceResourceConfig

class SmartToolDarkViewModel : BaseViewModel<SmartToolDarkViewModel.ViewData>() {

    override fun createViewData() = ViewData()

    class ViewData : BaseViewData() {
        var gridItemLiveData: SameLiveData<List<BaseItem<SmartToolItem>>> =
            SameLiveData()
    }

    /**
     * Builds tools first, then installed apps, then the add entry; the list is published without
     * the apps at once, and again with them when they arrive.
     */
    fun updateGridList() {
        val gridList = mutableListOf<BaseItem<SmartToolItem>>()
        DeviceManager.getRemoteAllTools().forEach {
            val toolRes = DeviceResourceConfig.getToolRes(it.key, false)

            var name = toolRes.toolText
            var active = false
            // Only music mode and mirror report an active state; every other tool stays inactive.
            when (it.key) {
                "music_mode" -> {
                    active = DeviceManager.isMusicMode()
                }
                "mirror" -> {
                    active = App.globalInstance.getMirrorState()
                    // An active mirror tool shows a different label from its configured text.
                    if (active) {
                        name = getString(R.string.device_fast_tool_screen_active)
                    }
                }
            }
            val item = BaseItem(
                SmartToolItem(
                    name,
                    toolRes.iconRes, it.key, "tool", active
                )
            )
            item.viewType = R.layout.smart_tool_item
            gridList.add(item)

        }

        // The add entry is always last, after tools and apps, with an empty key.
        val addItem = BaseItem(
            SmartToolItem(
                "添加应用",
                R.drawable.ic_add, "", "add"
            )
        )
        addItem.viewType = R.layout.smart_tool_item
        mViewData.gridItemLiveData.value = gridList + addItem

        // Apps arrive in a callback, possibly later and off the main thread (the value is then
        // posted); they are published in a new list, before the add entry.
        DeviceManager.getInstalledApps { apps, _ ->
            val list = gridList.toMutableList()
            apps?.forEach { appItem ->
                val item = BaseItem(
                    SmartToolItem(
                        "${appItem.appName}", appItem.iconUrl, appItem.packageName, "app"
                    )
                )
                item.viewType = R.layout.smart_tool_item
                list.add(item)
            }
            list.add(addItem)
            mViewData.gridItemLiveData.value = list
        }
    }
}
