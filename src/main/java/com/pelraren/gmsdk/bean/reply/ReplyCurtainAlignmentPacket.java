/*
 * Holds the reply to a curtain alignment command: an action code, a status object and a message
 * id. The status state uses codes 0 to 4 for feature support, the setting result, the exit reply
 * and the 3D-mode refusal. It uses codes 11 to 14 to name the corner where the picture runs
 * outside the curtain.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

import com.google.gson.annotations.SerializedName;

public class ReplyCurtainAlignmentPacket extends Packet {

    /**
     * status : {"state":1}
     */

    public int action;
    public StatusBean status;
    public String msgid;

    public static class StatusBean {

        public static final int DEVICE_NOT_SUPPORT = 0;// 不支持此功能
        public static final int SET_SCUESS = 1;//设置成功
        public static final int SET_FAIL = 2;// 设置失败
        public static final int AFTER_SEND_CLOSE_CURTAIN_ALIGNMENT_CMD_STATUS_CODE = 3;// 发送退出画面调查指令后的返回的状态码代码
        public static final int THREE_D_MODE_NOT_SUPPORT_CURTAIN_ALIGNMENT = 4;// 3D 模式不支持幕布调整
        public static final int LEFT_UP_OUT = 11;// 左上出画
        public static final int RIGHT_UP_OUT = 12;// 右上出画
        public static final int LEFT_DOWN_OUT = 13; // 左下出画
        public static final int RIGHT_DOWN_OUT = 14;// 右下出画

        /**
         * state : 1
         */

        public int state;
        /**
         * Gson fills this field from the JSON key msg, so the Java name can differ from the key.
         */
        @SerializedName("msg")
        public String msgX;
    }
}
