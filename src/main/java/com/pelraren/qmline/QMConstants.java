/*
 * Holds string constants for chat message types and for event names, which all share the
 * "QIMO.EVENT." prefix.
 */
package com.pelraren.qmline;

public class QMConstants {
    public static final String MSG_TYPE_FILE = "file";
    public static final String MSG_TYPE_AUDIO = "audio";
    public static final String MSG_TYPE_IMAGE = "image";
    public static final String MSG_TYPE_TEXT = "text";
    /**
     * Unlike the other message types, this value does not follow its constant's name.
     */
    public static final String MSG_TYPE_TAB_GROUP = "NewPushQues";

    public static final String MESSAGE_RECEIVED = "QIMO.EVENT.MESSAGE_RECEIVED";
    public static final String CUSTOM_ONLINE = "QIMO.EVENT.CUSTOM_ONLINE";
    public static final String ROBOT_ONLINE = "QIMO.EVENT.ROBOT_ONLINE";
    public static final String QUEUE_NUM = "QIMO.EVENT.QUEUE_NUM";
    public static final String FINISH = "QIMO.EVENT.FINISH";
    public static final String CUSTOM_OFFLINE = "QIMO.EVENT.CUSTOM_OFFLINE";
    public static final String MESSAGE_WITHDRAW = "QIMO.EVENT.MESSAGE_WITHDRAW";
    public static final String INVESTIGATE = "QIMO.EVENT.INVESTIGATE";
    public static final String LOGIN_SUCCEED = "QIMO.EVENT.LOGIN_SUCCEED";
    public static final String LOGIN_ERROR = "QIMO.EVENT.LOGIN_ERROR";
}
