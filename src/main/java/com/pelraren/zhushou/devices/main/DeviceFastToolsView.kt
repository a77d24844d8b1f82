/*
 * Shows quick tools in a four-column grid, with a link to the full tool list. The host pushes data
 * in. updateData submits a list and dims the grid, updateConnect reapplies only the dimming, and
 * findNewToos toggles the new-feature badge and the link text. A tool tap goes through
 * ToolsManager.open and posts the tool key and isNew flag to the shared deviceInfoClickFastTool
 * value.
 */
package com.pelraren.zhushou.devices.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.zhushou.devices.databinding.LayoutFastToolsBinding
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem

/**
 * Only the two-argument constructor exists, so the view is meant to be inflated from XML.
 */
class DeviceFastToolsView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs){

    private lateinit var viewBind:LayoutFastToolsBinding
    /**
     * mAdapter is declared above the init block, so it is already built when initView runs.
     */
    private val mAdapter = DeviceFastToolsAdapter()
    init {
        initView(context)
    }
    private fun initView(context: Context) {
        viewBind = LayoutFastToolsBinding.inflate(LayoutInflater.from(context), this, true)

        viewBind.moreTools.setOnClickListener {
            // This link is gated on isLogicConnected, while tool taps check isEnableDevice.
            if (DeviceManager.isLogicConnected) {
                findFragment<Fragment>().openFragment(path = "/DEVICES/DevicesFeatureAllToolsFragment")
            }
        }

        // Four columns: for example, 6 tools lay out as one row of 4 and one of 2.
        viewBind.tools.layoutManager = GridLayoutManager(context, 4)
        viewBind.tools.adapter = mAdapter
        // Clears the view animation; with itemAnimator null, list updates apply without change
        // animations.
        viewBind.tools.setAnimation(null)
        viewBind.tools.itemAnimator = null
        mAdapter.setOnItemClick { _, baseItem, _ ->
            if (DeviceManager.isEnableDevice) {
                // Opens the tool with isDevicePage true and no isAllTools value.
                ToolsManager.open(baseItem.data.key, findFragment<Fragment>(), isAllTools = null, isDevicePage = true)
                // postValue delivers the key and isNew pair to observers later, on the main
                // thread.
                App.globalInstance.mViewData.deviceInfoClickFastTool.postValue(Pair(baseItem.data.key,baseItem.data.isNew))
            }
        }
    }

    fun findNewToos(isFind: Boolean){
        if (isFind){
            viewBind.findNewTool.isVisible = true
            // The link text switches between "discover new features" here and "all tools" below.
            viewBind.btnArrowRight.text = "发现新功能"
        }else{
            viewBind.findNewTool.isVisible = false
            viewBind.btnArrowRight.text = "全部工具"
        }
    }

    fun updateData(list:List<BaseItem<SmartToolItem>>){
        // Sets alpha 0.3 when the device is not enabled; taps are still received, but the click
        // handler rechecks the state.
        viewBind.tools.alpha = if (DeviceManager.isEnableDevice){1.0f }else{0.3f}
        mAdapter.submitList(list)
    }

    fun updateConnect(){
        viewBind.tools.alpha = if (DeviceManager.isEnableDevice){1.0f }else{0.3f}
    }
}
