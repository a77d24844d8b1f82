/*
 * A bottom dialog that shows the device tools as a four-column grid and opens the tapped tool. Its
 * list comes from the view model: each emission is handed to the adapter and then to
 * ifShowLoading, which fetches the function map once when none is loaded, caches it as JSON and in
 * AppConfigManager, and has the grid rebuilt. Changes in mirror state or feature status also
 * rebuild the grid, and initObserver builds it once at the start.
 */
package com.pelraren.zhushou.devices.tool.smart

import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.devices.databinding.SmartToolLightFragmentBinding
import com.pelraren.zhushou.devices.gmwall.ui.edit.BaseLoadingDialog
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class SmartToolLightFragment : BaseVmVbBottomDialogFragment<SmartToolLightViewModel, SmartToolLightFragmentBinding>() {

    private var baseLoadingDialog: BaseLoadingDialog? = null

    private val toolAdapter = SmartToolAdapter()

    override fun initView() {
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        // Item animations are turned off, so a resubmitted list redraws at once.
        mViewBind.toolGrid.itemAnimator = null
        mViewBind.toolGrid.adapter = toolAdapter
        mViewBind.toolGrid.layoutManager = GridLayoutManager(context, 4)
        // Only items of type "tool" react to a tap; every item the view model builds has that
        // type.
        toolAdapter.setOnItemClick { itemView, item, position ->
            if (item.data.type == "tool") {
                if (item.data.key == "device_info") {
                    // The tracking source is set before the tool opens, so the device info view is
                    // attributed to this page.
                    TrackManagerDevice.trackViewDeviceInfoFrom = "device_page"
                }

                ToolsManager.open(item.data.key, this, isAllTools = true, isDevicePage = null)
                dismiss()
            }
        }
    }

    // Fetches the function map once if it has not been loaded yet, showing a loading dialog meanwhile
    private fun ifShowLoading() {
        activity?: return
        // baseLoadingDialog is set here and never cleared, so this request runs at most once per
        // fragment instance, even though every list emission calls this method.
        if (AppConfigManager.mData.functionMap == null && baseLoadingDialog == null) {
            baseLoadingDialog = BaseLoadingDialog(activity!!)
                .setMode(BaseLoadingDialog.Mode.LOADING)
                .setCancelable(true)
            baseLoadingDialog?.show()

            // On response the dialog closes, the map is saved to preferences and to
            // AppConfigManager, and only then is the grid rebuilt.
            ApiExt.request(ApiService.INSTANCE.getFunctionMaps()) {
                baseLoadingDialog?.dismiss()
                SPStaticUtils.put("functionConfigKey", Gson().toJson(it))
                AppConfigManager.mData.functionMap = it
                mViewModel.updateGridList()
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.gridItemLiveData.observe(this) {
            toolAdapter.submitList(it)
            ifShowLoading()
        }
        // Mirror state is watched with the view's lifecycle owner, while the other observers use
        // the fragment itself.
        App.globalInstance.observeMirrorState(this.viewLifecycleOwner){
            mViewModel.updateGridList()
        }
        App.globalInstance.observeFeatureStatus(this) {
           mViewModel.updateGridList()
        }
        mViewModel.updateGridList()
    }
}
