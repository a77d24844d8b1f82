/*
 * A mutable holder for one device's state and identity values, in which every property is a var
 * with a default, so an instance starts empty and is filled field by field. Nullable strings and
 * the boxed Int and Long fields stay null until assigned, while the primitive fields start at 0 or
 * false. toString turns the filled object into one line for logs.
 */
package com.pelraren.database.bean.device

/**
 * There is no constructor parameter, so callers create an instance first and then assign the
 * properties they know, leaving the rest at their defaults.
 */
class DeviceInfo {
    /**
     * 使用時間
     */
    var useTime: Long = 0

    /**
     * ACTIVITY名称
     */
    var activityAppName: String? = null

    /**
     * Application包名
     */
    var activityAppPackageName: String? = null

    /**
     * 设备名称
     */
    var deviceName: String? = null

    /**
     * 场景模式
     */
    var deviceMode: String? = null

    /**
     * 设备模式
     */
    var mst: String? = null

    /**
     * 设备提示
     */
    var tips: String? = null

    /**
     * 无线热点
     */
    var wifiAp = false

    /**
     * 产品名称
     */
    var productName: String? = null

    /**
     * 升级状态
     */
    var deviceUpdateInfo: String? = null

    /**
     * 蓝牙mac地址
     */
    var bluetoothMacAddress: String? = null

    /**
     * 蓝牙名称
     */
    var bluetoothName: String? = null

    /**
     * Independent of productName: no code here copies or derives one from the other, so each must
     * be set on its own.
     */
    var pelrarenProductName: String? = null

    /**
     * 是否为音箱
     */
    var isMusicMode = false

    /**
     * 最大音量
     */
    var maxVolume = 0

    /**
     * 当前音量
     */
    var currentVolume = 0

    /**
     * 温度
     */
    var temperature: String? = null

    /**
     * 电视系统版本
     */
    var tvVersion: String? = null

    /**
     * 机型
     */
    var deviceModel: String? = null

    /**
     * 系统版本
     */
    var systemVersion: String? = null

    /**
     * Gmui版本
     */
    var gmuiVersion: String? = null

    /**
     * android版本
     */
    var androidVersion: String? = null

    /**
     * 内存
     */
    var memoryInfo: String? = null

    /**
     * 存储空间
     */
    var storageSpace: String? = null

    /**
     * WIFI mac
     */
    var wifiMac: String? = null

    /**
     * 有线mac
     */
    var wiredMac: String? = null

    /**
     * 产品ID
     */
    var pid: String? = null

    /**
     * 设备存储
     */
    var deviceRom: Long? = null

    /**
     * UI版本
     */
    var uiVersion: String? = null

    /**
     * 图像模式
     */
    var pictureMode: Int? = null

    /**
     * 当前3D格式
     */
    var current3DFormat: Int? = null

    /**
     * 乐播uid
     */
    var leboNfcUid: String? = null

    /**
     * 乐播url
     */
    var leboUrl: String? = null

    /**
     * String fields are printed inside single quotes, while numbers, booleans and the boxed Int
     * and Long fields are printed bare. An unset string prints as its null text inside the quotes,
     * so a null value and a real "null" text look alike: deviceName left null gives
     * deviceName='null', and pictureMode left null gives pictureMode=null.
     */
    override fun toString(): String {
        // Each piece is joined with String plus, where a null operand becomes the text null and
        // the Char '\'' appends one quote character, so no field can make the concatenation throw.
        return "DeviceInfo{" +
                "useTime=" + useTime +
                ", activityAppName='" + activityAppName + '\'' +
                ", activityAppPackageName='" + activityAppPackageName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", mst='" + mst + '\'' +
                ", tips='" + tips + '\'' +
                ", wifiAp=" + wifiAp +
                ", productName='" + productName + '\'' +
                ", deviceUpdateInfo='" + deviceUpdateInfo + '\'' +
                ", bluetoothMacAddress='" + bluetoothMacAddress + '\'' +
                ", bluetoothName='" + bluetoothName + '\'' +
                ", isMusicMode=" + isMusicMode +
                ", maxVolume=" + maxVolume +
                ", currentVolume=" + currentVolume +
                ", temperature='" + temperature + '\'' +
                ", tvVersion='" + tvVersion + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", gmuiVersion='" + gmuiVersion + '\'' +
                ", androidVersion='" + androidVersion + '\'' +
                ", memoryInfo='" + memoryInfo + '\'' +
                ", storageSpace='" + storageSpace + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", wiredMac='" + wiredMac + '\'' +
                ", pid='" + pid + '\'' +
                ", deviceRom=" + deviceRom +
                ", uiVersion='" + uiVersion + '\'' +
                ", pictureMode=" + pictureMode +
                ", current3DFormat=" + current3DFormat +
                ", leboNfcUid='" + leboNfcUid + '\'' +
                ", leboUrl='" + leboUrl + '\'' +
                '}'
    }
}
