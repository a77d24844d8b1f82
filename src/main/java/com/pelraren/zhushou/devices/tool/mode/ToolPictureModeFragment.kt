/*
 * Bottom-sheet dialog that lists the device's picture modes and switches to the one tapped.
 * initView applies the routed style, wires the grid, then has the ViewModel build the list, either
 * at once or after reading the light source mode on three-light devices. initObserver feeds each
 * posted list to the adapter and rebuilds the list when feature status changes. Taps go through
 * setCurMode, and TrackManagerDevice's mode titles are kept in step.
 */
package com.pelraren.zhushou.devices.tool.mode

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolListModeFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolPictureModeFragment : BaseVmVbBottomDialogFragment<ToolPictureModeViewModel,ToolListModeFragmentBinding>() {
    @JvmField
    var style: String = "light"
    private val gridAdapter = ToolModeAdapter()
    /**
     * Stays "0" until read from the device; only "1" lets the ViewModel show mode "24".
     */
    private var lightSourceMode: String = "0"


    override fun initView() {
        // Must run before the style check below, because injection is what copies the "style"
        // argument into the field.
        ARouter.getInstance().inject(this)
        if (style == "dark") {
            mViewBind.bg.setBackgroundResource(R.drawable.bg_bottom_dark_dialog)
            mViewBind.title.setTextColor(resources.getColor(R.color.white))

        }
        mViewBind.title.text = "图像模式"
        mViewBind.close.setOnClickListener({
            dismiss()
        })
        val layoutManager = GridLayoutManager(context, 1)
        mViewBind.gridView.layoutManager = layoutManager
        mViewBind.gridView.adapter = gridAdapter
        mViewBind.gridView.itemAnimator = null
        // The lambda runs only when setCurMode reports back; it moves the tracking "from" title to
        // the tapped mode so the next change starts from it.
        gridAdapter.setOnItemClick { view, item, position ->
            val mode = item.data
            mViewModel.setCurMode(mode.value) {
                TrackManagerDevice.trackChangeGraphicsSetting(
                    TrackManagerDevice.trackChangeGraphicsSettingFrom,
                    item.data.title
                )
                TrackManagerDevice.trackChangeGraphicsSettingFrom = item.data.title
                TrackManagerDevice.trackChangePictureMode(item.data.title)
                TrackManagerDevice.trackChangeModePrevModeSetting = item.data.title
            }
        }
        if(DeviceManager.supportThreeLight()){
            // 获取三色光模式
            getLightMode()
        }else{
            // isFirstInit makes the ViewModel record the selected mode's title as the
            // previous-mode tracking value.
            mViewModel.updateGridList(style, lightSourceMode, true)
        }

    }

    private fun getLightMode(){
        // On a non-zero code the previous value is kept, but the list is still built afterwards.
        ToolManager.getFeatureDefault("lightSourceMode") { call ->
            if (call.code == 0) {
                call.data?.featureDetailInfo?.value?.let {
                    lightSourceMode = it
                }
            }
            //更新选择
            mViewModel.updateGridList(style, lightSourceMode, true)

        }
    }

    override fun initObserver() {
        (mViewModel.mViewData as ToolPictureModeViewModel.ViewData).gridItemLiveData.observe(this) {
            gridAdapter.submitList(it)
            if (!it.isNullOrEmpty()){
                // Seeds the start title only while empty: the last selected item wins, else the
                // first item, e.g. titles [A, B*] give B.
                if (TrackManagerDevice.trackChangeGraphicsSettingFrom.length==0){
                    // 只有一次
                    it.forEach{item->
                        if (item.data.isSelected){
                            TrackManagerDevice.trackChangeGraphicsSettingFrom = item.data.title
                        }
                    }
                    if (TrackManagerDevice.trackChangeGraphicsSettingFrom.length==0){
                        TrackManagerDevice.trackChangeGraphicsSettingFrom = it[0].data.title
                    }
                }
            }
        }
        // Rebuilds without isFirstInit, so later updates leave the previous-mode tracking value
        // alone; a map without lightSourceMode reuses the current value.
        App.globalInstance.observeFeatureStatus(this){
            it?.takeIf { it.isNotEmpty() }?.let {
                it["lightSourceMode"]?.curChildItem?.let {
                    lightSourceMode = it.toString()
                }
            }
            mViewModel.updateGridList(style, lightSourceMode)
        }
    }
}
