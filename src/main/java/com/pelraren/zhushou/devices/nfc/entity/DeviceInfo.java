/*
 * Plain mutable holder for five device strings, each with a matching setter and getter and no
 * validation, so any field stays null until its setter runs. The write screen reads a different
 * DeviceInfo, from the database package, rather than this one.
 */
package com.pelraren.zhushou.devices.nfc.entity;

public class DeviceInfo {
    private String deviceImage;
    private String deviceBtName;
    private String deviceMac;
    private String deviceName;
    private String deviceLeBoUid;

    public void setDeviceLeBoUid(String deviceLeBoUid) {
        this.deviceLeBoUid = deviceLeBoUid;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public void setDeviceBtName(String deviceBtName) {
        this.deviceBtName = deviceBtName;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceLeBoUid() {
        return deviceLeBoUid;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    public String getDeviceBtName() {
        return deviceBtName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
