/*
 * Holds the reply to opening a TV interface: an action code and a status whose state is 0 when the
 * setting succeeds and 1 when it fails.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

public class ReplyOpenTvUiPacket extends Packet {

    /**
     * status : {"state":1}
     */

    public int action;
    public OpenTvStatusBean status;

    public static class OpenTvStatusBean {

        public static final int SET_SCUESS = 0;//设置成功
        public static final int SET_FAIL = 1;// 设置失败

        /**
         * state : 1
         */

        public int state;

    }
}
