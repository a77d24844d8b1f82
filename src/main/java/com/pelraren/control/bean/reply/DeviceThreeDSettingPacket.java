/*
 * Reply packet holding an action code, a message and a status, with toString printing all three
 * fields.
 */
package com.pelraren.control.bean.reply;

public class DeviceThreeDSettingPacket extends Packet {
    public int action;
    public String message;
    public int status;

    @Override
    public String toString() {
        return "DeviceThreeDSettingPacket{" +
                "action=" + action +
                ", message='" + message + '\'' +
                ", status=" + status +
                '}';
    }
}
