/*
 * Builds the tool grid for the light tool dialog, one item per tool from DeviceManager, in the
 * order it returns them. Icon and label come from DeviceResourceConfig for each key. Only
 * "music_mode" and "mirror" read live state, and they swap in an "active" icon when that state is
 * on. The finished list replaces the LiveData value in one step.
 */
package com.pelraren.zhushou.devices.tool.smart

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.conifg.DeviceResourceConfig
import com.pelraren.zhushou.res.R

class SmartToolLightViewModel: BaseViewModel<SmartToolLightViewModel.ViewData>(){

    class ViewData : BaseViewData() {
        var gridItemLiveData = SameLiveData<MutableList<BaseItem<SmartToolItem>>>()
    }

    override fun createViewData(): ViewData = ViewData()

    /**
     * Rebuilds the whole list on each call instead of patching single items.
     */
    fun updateGridList(){

        val data = mutableListOf<BaseItem<SmartToolItem>>()
        DeviceManager.getAllTools().forEach {
            val toolRes = DeviceResourceConfig.getToolRes(it.key)
            var iconRes = toolRes.iconRes
            var toolName = toolRes.toolText
            // Tools other than the two handled keys are always reported as inactive.
            var activated = false

            if("music_mode" == it.key){
                activated = DeviceManager.isMusicMode()
                if(activated){
                    iconRes = R.drawable.ic_tool_music_light_activit
                }
            }else if("mirror" == it.key){
                activated = App.globalInstance.getMirrorState()
                if(activated){
                    iconRes = R.drawable.ic_tool_mirror_light_activit
                }
                // An active mirror also swaps the label for the screen-active text.
                if(activated){
                    toolName = getString(com.pelraren.zhushou.devices.R.string.device_fast_tool_screen_active)
                }
            }

            // The type "tool" set here is what the fragment's click handler checks before opening
            // a tool.
            data.add(BaseItem(SmartToolItem(toolName,iconRes,it.key,"tool", activated)).apply {
                this.viewType = com.pelraren.zhushou.devices.R.layout.smart_tool_light_item
            })
        }
        mViewData.gridItemLiveData.value = data

    }
}
