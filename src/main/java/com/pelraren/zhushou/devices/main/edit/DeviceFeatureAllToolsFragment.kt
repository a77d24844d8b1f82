/*
 * Shows the current device's tools in a four-column grid, where title rows span the full width,
 * and lets the user open a tool or edit which tools are home tools. The tool list and the edit
 * state come from LiveData in a view model that is shared with the activity. The list feeds the
 * adapter, and the edit state switches the top-bar buttons. Button taps and item taps call the
 * view model. A first-run guide overlay stays up until it is dismissed.
 */
package com.pelraren.zhushou.devices.main.edit

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentDeviceFeatureAllToolsBinding
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem

class DeviceFeatureAllToolsFragment : BaseVbFragment<FragmentDeviceFeatureAllToolsBinding>() {

    /**
     * The view model is scoped to the host activity, so its data outlives this fragment's view.
     */
    private val mViewModel: DeviceFeatureAllToolsViewModel by activityViewModels()
    private val mAdapter = DeviceFeatureAllToolsAdapter()

    override fun initView() {
        // 操作指引
        if (!SPStaticUtils.getBoolean("has_shown_device_edit_guide", false)) {
            mViewBind.guide.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            mViewBind.guide.visibility = View.VISIBLE
            with(ViewExt) {
                mViewBind.guideTitle.setTextFontMiSans()
                mViewBind.guideCount.setTextFontMiSans()
                mViewBind.guideIKnow.setTextFontMiSans()
            }
            mViewModel.assembleDefaultTools()
            mViewBind.guideIKnow.setOnClickListener {
                SPStaticUtils.put("has_shown_device_edit_guide", true)
                mViewBind.guide.visibility = View.GONE
            }
        }
        // 设置页面顶部 marginTop
        (mViewBind.topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()
        // 构建列表
        mViewBind.tools.layoutManager = GridLayoutManager(App.getInstance(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Title rows fill all 4 columns and tool rows take 1. For example, a title
                // followed by 6 tools lays out as one full-width row, then a row of 4 and a row of
                // 2.
                override fun getSpanSize(p: Int) =
                    if (mAdapter.getItemViewType(p) == R.layout.item_device_feature_all_tools_title) 4 else 1
            }
        }
        mViewBind.tools.adapter = mAdapter
        mViewBind.tools.itemAnimator = null
        // Editing is hidden when the current device serial is not among the user's devices.
        if (!DeviceManager.isDevicesFoundInUser(DeviceManager.getCurrentDeviceSn())) {
            mViewBind.edit.visibility = View.GONE
        }
        // 点击事件
        mViewBind.back.setOnClickListener {
            popBackStack()
        }
        mViewBind.edit.setOnClickListener {
            mViewModel.edit()
        }
        mViewBind.cancel.setOnClickListener {
            mViewModel.cancel()
        }
        mViewBind.save.setOnClickListener {
            mViewModel.save()
        }
        // The empty listener consumes taps so they don't reach the views behind the overlay.
        mViewBind.guide.setOnClickListener {
            // 屏蔽点击事件
        }
        // Title rows are ignored. In edit mode, a tap removes a home tool through minus or adds
        // any other tool through add. Outside edit mode, the tool opens and the tap is recorded
        // only while isEnableDevice is true.
        mAdapter.setOnItemClick { _, item, _ ->
            if (item.viewType == R.layout.item_device_feature_all_tools) {
                val data = item.data as SmartToolItem
                if (data.isEditing) {
                    if (data.isHomeTool) {
                        mViewModel.minus(data.key)
                    } else {
                        mViewModel.add(data.key)
                    }
                } else {
                    if (DeviceManager.isEnableDevice) {
                        ToolsManager.open(data.key, this, isAllTools = true)
                        mViewModel.click(data.key, data.isNew)
                    }
                }
            }
        }
        initObserver()
    }

    private fun initObserver() {
        with (mViewModel.mViewData) {
            tools.observe(viewLifecycleOwner) {
                mAdapter.submitList(it)
            }
            // While editing, back and edit are hidden and cancel and save are shown. Otherwise the
            // reverse holds.
            pageState.observe(viewLifecycleOwner) { edit ->
                mViewBind.back.isVisible = !edit
                mViewBind.edit.isVisible = !edit
                mViewBind.cancel.isVisible = edit
                mViewBind.save.isVisible = edit
            }
        }
    }

    /**
     * The view model's hook runs before the superclass tears the view down.
     */
    override fun onDestroyView() = mViewModel.onDestroyView().also {
        super.onDestroyView()
    }

    override fun isInsetsSystemWindow() = false

}
