package com.pelraren.control.callback

public class GMConnectListeners {

    /**
     * replyType tells which reply the JSON string in msg carries.
     */
    public interface IGMReceivedDeviceMsgListener {
        /**
         * @param replyType ：指令详细type
         *
         * @param msg 收到设备回复的指令信息 jsonString
         */
        fun onReceivedMsgFromDevice(msg: String, replyType: Int)
    }



}
