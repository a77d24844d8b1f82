/*
 * A name, a value and a long time, each with a getter and setter. Being Serializable, all three
 * fields are written out with the object.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import java.io.Serializable;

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
