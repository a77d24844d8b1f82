/*
 * Holds the reply to a central-control command: an action code and a SendCmdDealBean with a state,
 * a central-control code in msg, and a GMDevice. Unlike the other reply beans shown, this bean has
 * constructors taking the state, or the state and the device, so code can build it directly. The
 * device is private and is reached only through its getter and setter.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

import com.pelraren.database.bean.device.GMDevice;

public class ReplySendCmdDealPacket extends Packet {
    public int action;
    public SendCmdDealBean status;

    @Override
    public String toString() {
        return "ReplySendCmdDealPacket{" +
                "action=" + action +
                ", status=" + status +
                '}';
    }

    public static class SendCmdDealBean {

        /**
         * Here 0 means failure and 1 means success, the reverse of the open-TV reply; 2 means the
         * device connected.
         */
        public static final int SET_FAIL = 0;
        public static final int SET_SUCCESS = 1;
        public static final int CONNECT_DEVICE_SUCCESS = 2;//连接设备成功

        /**
         * state : 0默认返回0 2中控成功
         */
        public int state;
        public String msg; // 中控码
        private GMDevice gmDevice;

        public GMDevice getGmDevice() {
            return gmDevice;
        }

        public void setGmDevice(GMDevice gmDevice) {
            this.gmDevice = gmDevice;
        }

        public SendCmdDealBean(int state) {
            this.state = state;
        }

        public SendCmdDealBean(int state, GMDevice gmDevice) {
            this.state = state;
            this.gmDevice = gmDevice;
        }

        /**
         * Leaves out the device, so the text shows only state and msg.
         */
        @Override
        public String toString() {
            return "SendCmdDealBean{" +
                    "state=" + state +
                    "msg=" + msg +
                    '}';
        }
    }
}
