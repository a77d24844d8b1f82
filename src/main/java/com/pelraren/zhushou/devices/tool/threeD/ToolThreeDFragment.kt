/*
 * Bottom dialog that lists the device's 3D modes and applies the one the user taps. ARouter
 * injects style before the view is themed and before the adapter is built with it. Taps go to
 * ToolThreeDViewModel.setMode. A successful change sends a tracking event from the previous mode
 * name to the new one, and trackChange3DSettingFrom is kept as that previous name. The list comes
 * from modelsLiveData, which is refilled from DeviceManager whenever the global feature status
 * observer fires.
 */
package com.pelraren.zhushou.devices.tool.threeD

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentToolThreedBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolThreeDFragment : BaseVmVbBottomDialogFragment<ToolThreeDViewModel, FragmentToolThreedBinding>() {
    var adapter: Tool3dAdapter? = null

    @JvmField
    @Autowired(name = "style")
    var style = "light"

    override fun initView() {
        // Injection has to run first, because style is read on the next lines and passed to the
        // adapter.
        ARouter.getInstance().inject(this)
        LogUtils.d("ToolThreeDFragment style $style")
        // Only "light" changes the close icon, background and title colour; any other style keeps
        // the layout defaults.
        if (style == "light") {
            mViewBind.close.setImageResource(R.drawable.ic_close_light)
            mViewBind.bg.setBackgroundResource(R.drawable.bg_bottom_light_dialog)
            mViewBind.title.setTextColor(resources.getColor(R.color.black))
        }
        // Without a context the adapter stays null, and the list observer's calls through
        // adapter?. do nothing.
        context?.let {
            mViewBind.modeList.layoutManager = FlexboxLayoutManager(it)
            adapter = Tool3dAdapter(style).also { a->
                mViewBind.modeList.adapter = a
                a.setOnItemClick { _, item, i ->
                    LogUtils.d("threeDCommand ${item.name}/${item.value}")
                    // The tracking call records the old trackChange3DSettingFrom before
                    // overwriting it with the new name, so the order of these two lines matters.
                    mViewModel.setMode(item.value) {
                        TrackManagerDevice.trackChange3DSetting(TrackManagerDevice.trackChange3DSettingFrom, item.name ?: "")
                        TrackManagerDevice.trackChange3DSettingFrom = item.name ?: ""
                    }
                    // In the feature-enabled case the dialog closes right after sending, without
                    // waiting for the reply. Otherwise it stays open.
                    if (CurrentGMDeviceExt.featureEnabled(DeviceManager.deviceFeature)) {
                        dismiss()
                    }
                }
            }
        }
        mViewBind.close.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initObserver() {
        mViewModel.mViewData.modelsLiveData.observe(this) {
            adapter?.submitList(it)
            // Forces every row to rebind, even when the diff callback finds no change.
            adapter?.notifyDataSetChanged()
            // Seeds the "from" name only when it is empty. For [A, B selected] it becomes B. With
            // no row selected it falls back to A. If several rows are selected, the last one wins.
            if (TrackManagerDevice.trackChange3DSettingFrom.isEmpty()) {
                if (!it.isNullOrEmpty()) {
                    it.forEach { item ->
                        if (item.isSelected) {
                            TrackManagerDevice.trackChange3DSettingFrom = item.name ?: ""
                        }
                    }
                    if (TrackManagerDevice.trackChange3DSettingFrom.isEmpty()) {
                        TrackManagerDevice.trackChange3DSettingFrom = it[0].name ?: ""
                    }
                }
            }
        }
        // Each feature status change reloads the mode list from DeviceManager.
        App.globalInstance.observeFeatureStatus(this) {
            mViewModel.initData()
        }
    }
}
