/*
 * Holds a status code and message, with toString labelling the msg field as "message".
 */
package com.pelraren.gmsdk.bean.device;

public class DeviceThreeDSettingSateInfo {
    public String msg;
    public int status;

    @Override
    public String toString() {
        return "DeviceThreeDSettingSateInfo{" +
                "message='" + msg + '\'' +
                ", status=" + status +
                '}';
    }
}
