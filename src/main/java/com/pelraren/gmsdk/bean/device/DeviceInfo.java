/*
 * Plain data holder describing a device's state. It covers the app in the foreground, names and
 * model, network and Bluetooth addresses, volume, version strings, memory and storage text, and
 * picture and 3D settings. All fields are public except leboUrl, which goes through its getter and
 * setter. toString prints every field for logging.
 */
package com.pelraren.gmsdk.bean.device;

/**
 * 设备信息
 */
public class DeviceInfo {
    public long useTime;
    public String activityAppName;
    public String activityAppPackageName;
    public String deviceName;
    public String deviceMode;
    public String mst;
    public String tips;
    public boolean wifiAp;
    public String productName;
    public String deviceUpdateInfo;
    public String bluetoothMacAddress;
    public String bluetoothName;
    public boolean isMusicMode;
    public int maxVolume;
    public int currentVolume;
    public String temperature;
    public String tvVersion;
    public String deviceModel;
    public String systemVersion;
    public String gmuiVersion;
    public String androidVersion;
    public String memoryInfo;
    public String storageSpace;
    public String wifiMac;
    public String wiredMac;
    public String pid;
    /**
     * Boxed like pictureMode and current3DFormat, so these stay null when no value was set.
     * Primitive fields such as maxVolume default to 0 instead.
     */
    public Long deviceRom;
    public String uiVersion;
    public Integer pictureMode;
    public Integer current3DFormat;
    public String leboNfcUid;
    /**
     * The only private field, so it is read and written through getLeboUrl and setLeboUrl.
     */
    private String leboUrl;

    public String getLeboUrl() {
        return leboUrl;
    }

    public void setLeboUrl(String leboUrl) {
        this.leboUrl = leboUrl;
    }

    @Override
    public String toString() {
        // Prints the boxed fields and unset strings as "null", which keeps absent values visible
        // in logs.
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
                '}';
    }
}
