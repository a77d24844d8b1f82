/*
 * Reports the device's installed apps to the constructor's function once the app list fetch
 * finishes. On completion it reads the list from a freshly created device proxy, fills in an icon
 * URL for each entry and sends the list as success. A null or empty list sends
 * CONTROL_STATUS_DATA_NULL, and a failed fetch sends CONTROL_STATUS_EXCEPTION.
 */
package com.pelraren.control.manager

import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.utils.DeviceUtils

class InstalledAppsListener : DeviceUtils.OnGetDeviceAppListListener {
    override fun onGetDeviceAppListDone() {
        val deviceApp: DeviceApp? =
            GMDeviceProxyFactory.createDeviceProxy().deviceApp
        if (deviceApp?.appList == null || deviceApp.appList!!.isEmpty()) {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_DATA_NULL, null))
        } else {
            for (appItem in deviceApp.appList!!) {
                var appIconUrl = ""
                try {
                    // The URL is built from the connected device's IP and the package name plus a
                    // fixed suffix; with no connected device, the IP is formatted as the text
                    // null.
                    appIconUrl = String.format(
                        "http://%s:16741/data/data/com.pelraren.vcontrol/app_appDatas/%s",
                        GMDeviceProxyFactory.createDeviceProxy().connectedDevice?.ip,
                        appItem.packageName + ".pelraren"
                    )
                } catch (e: Exception) {
                    func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
                    e.printStackTrace()
                }
                appItem.iconUrl = appIconUrl
            }
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, deviceApp.appList))
        }
    }

    override fun onGetDeviceAppListFail() {
        func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
    }

    private var func: (ControlCallbackBean<List<DeviceApp.Appitem>>) -> Unit

    constructor(func: (ControlCallbackBean<List<DeviceApp.Appitem>>) -> Unit) {
        this.func = func
    }
}
