package com.pelraren.zhushou.devices.gmwall.bean;

import java.io.Serializable;

/**
 * One wake-up scene or repeat entry that the projector reports: its name, its value ("1" when
 * chosen) and the time the list was written, which tells a newer list from an older one.
 */
public class WakeItemBean implements Serializable {
    private String name;
    private String value;
    private long currentTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
