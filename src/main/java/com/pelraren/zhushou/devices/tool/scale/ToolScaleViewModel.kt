/*
 * Decides how zoom commands reach the device. When the device reports the zoom UI feature and its
 * API version passes the check against "1.0.2", it drives the system zoom UI. Otherwise it falls
 * back to stepless scaling.
 */
package com.pelraren.zhushou.devices.tool.scale

import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class ToolScaleViewModel : BaseViewModel<ToolScaleViewModel.ViewData>() {
    /**
     * Both flags are read once, when the view model is created, so later changes to the feature or
     * version are not seen.
     */
    private val isSupportZoom = isSupport()
    private val isVersionEnable = versionEnable()

    fun showZoomUI() {
        // Show and close do nothing when either flag is false.
        if (isSupportZoom && isVersionEnable) {
            ToolManager.sendOpenZoomUI("1") {}
        }
    }

    fun closeZoomUI() {
        if (isSupportZoom && isVersionEnable) {
            ToolManager.sendOpenZoomUI("0") {}
        }
    }

    /**
     * On either path, zoomIn sends "1" and zoomOut sends "0".
     */
    fun zoomIn() {
        if (isSupportZoom && isVersionEnable) {
            ToolManager.sendOpenZoomValue("1") {}
        } else {
            ToolManager.steplessScale(1) { }
        }
    }


    fun zoomOut() {
        if (isSupportZoom && isVersionEnable) {
            ToolManager.sendOpenZoomValue("0") {}
        } else {
            ToolManager.steplessScale(0) { }
        }
    }

    override fun createViewData() = ViewData()
    class ViewData : BaseViewData()

    private fun isSupport(): Boolean {
        return DeviceManager.checkFeature("ZOOM_UI_SYSTEM_SETTING")
    }

    private fun versionEnable(): Boolean {
        return GmDeviceUtil.versionCompare(
            DeviceManager.deviceFeature?.apiVersion,
            "1.0.2"
        )
    }

}
