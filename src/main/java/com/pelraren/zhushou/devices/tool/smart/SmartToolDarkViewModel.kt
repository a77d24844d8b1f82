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
     * Builds tools first, then installed apps, then the add entry, and publishes the list as one
     * value.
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

        // Apps are added inside a callback; they reach the published list only if the callback
        // runs before the value is set below, otherwise they are not shown.
        DeviceManager.getInstalledApps { apps, _ ->
            apps?.forEach { appItem ->
                val item = BaseItem(
                    SmartToolItem(
                        "${appItem.appName}", appItem.iconUrl, appItem.packageName, "app"
                    )
                )
                item.viewType = R.layout.smart_tool_item
                gridList.add(item)
            }
        }

        // The add entry is always last, after tools and apps, with an empty key.
        val item = BaseItem(
            SmartToolItem(
                "添加应用",
                R.drawable.ic_add, "", "add"
            )
        )
        item.viewType = R.layout.smart_tool_item
        gridList.add(item)

        mViewData.gridItemLiveData.value = gridList
    }
}
