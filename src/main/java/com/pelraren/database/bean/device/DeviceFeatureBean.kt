/*
 * Groups a device's feature data and builds a partial Device record from other device types. The
 * outer bean pairs an API version and a Device detail with two lists of feature items. Each
 * convert extension starts from a default Device and copies two identifying fields, leaving the
 * rest at their defaults.
 */
package com.pelraren.database.bean.device

import com.pelraren.database.bean.UserDeviceItem
import java.util.ArrayList
import java.util.HashMap

/**
 * Every field is nullable and has no default, so all four must be passed when constructing, even
 * if null.
 */
data class DeviceFeatureBean(
    var apiVersion: String?,
    var detail: Device?,
    var hard: ArrayList<FeatureItem>?,
    var soft: ArrayList<FeatureItem>?
) {
    /**
     * Every field has a default (0 for Int, false for Boolean, null otherwise), which lets the
     * convert functions below call the no-argument constructor.
     */
    data class Device(
        var apiPelraren: Int=0,
        var bluetoothName: String? = null,
        var wifiMac: String? = null,
        var deviceModel: String? = null,
        var modelName: String? = null,
        var currentVolume: Int=0,
        var xpn: String? = null,
        var wiredMac: String? = null,
        var maxVolume: Int=0,
        var androidVersion2: String? = null,
        var wifiAp: Boolean=false,
        var hdmi: HashMap<String, String>? = null,
        var deviceApp: String? = null,
        var action: Int=0,
        var gmuiVersion: String? = null,
        var androidVersion: String? = null,
        var uiVersion: String? = null,
        var systemVersion: String? = null,
        var leboNfcUid: String? = null,
        var runtime: Int=0,
        var temperature: String? = null,
        var leboUrl: String? = null,
        var storageSpace: String? = null,
        var isMusicMode: Boolean=false,
        var bluetoothMacAddress: String? = null,
        var deviceMode: String? = null,
        var deviceRom: Int=0,
        var autoUpdate: Int=0,
        var mst: String? = null,
        var gimiDevice: String? = null,
        var deviceName: String? = null,
        var pid: String? = null,
        var packageApp: String? = null,
        var rxpn: String? = null,
        var pictureMode: Int=0,
        var isRoot: Boolean=false,
        var systemIsRoot: Boolean=false,
        var address: String? = null,
        var current3DFormat: Int=0,
        var productName: String? = null,
        var tvVersion: String? = null,
        var pn: String? = null,
        var memoryInfo: String? = null,
        var id: String? = null,
        var name: String? = null,
        var ip: String? = null,
        var apiVersion: String? = null,
        var isTcp: Boolean=false,
        var illegalProduct: Boolean=false
    )
}

/**
 * Only pid and productName are set; all other Device fields keep their defaults.
 */
fun GMDevice.convert(): DeviceFeatureBean.Device {
    val device = DeviceFeatureBean.Device()
    device.pid = pid
    device.productName = productName
    return device
}

fun UserDeviceItem.convert(): DeviceFeatureBean.Device {
    val device = DeviceFeatureBean.Device()
    // The item's sn becomes the Device pid, so both convert functions fill the same identifying
    // field.
    device.pid = sn
    device.productName = productName
    return device
}
