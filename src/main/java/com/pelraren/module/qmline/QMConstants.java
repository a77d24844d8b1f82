/*
 * Holds string constants for the chat module: the message type names text, image, audio and file,
 * plus event names under the QIMO.EVENT prefix. The events cover received and withdrawn messages,
 * login success and failure, queue position, survey invitations, agent offline and online, and
 * session end.
 */
package com.pelraren.module.qmline;

public class QMConstants {
    // 消息类型(文本)
    public static final String MSG_TYPE_TEXT = "text";
    // 消息类型(图片)
    public static final String MSG_TYPE_IMAGE = "image";
    // 消息类型(音频)
    public static final String MSG_TYPE_AUDIO = "audio";
    // 消息类型(文件)
    public static final String MSG_TYPE_FILE = "file";
    // 消息收到
    public static final String MESSAGE_RECEIVED = "QIMO.EVENT.MESSAGE_RECEIVED";
    // 消息撤销
    public static final String MESSAGE_WITHDRAW = "QIMO.EVENT.MESSAGE_WITHDRAW";
    // 登录成功
    public static final String LOGIN_SUCCEED = "QIMO.EVENT.LOGIN_SUCCEED";
    // 登录失败
    public static final String LOGIN_ERROR = "QIMO.EVENT.LOGIN_ERROR";
    // 排队通知
    public static final String QUEUE_NUM = "QIMO.EVENT.QUEUE_NUM";
    // 邀请调查
    public static final String INVESTIGATE = "QIMO.EVENT.INVESTIGATE";
    // 客服下线
    public static final String CUSTOM_OFFLINE = "QIMO.EVENT.CUSTOM_OFFLINE";
    // 客服上线
    public static final String CUSTOM_ONLINE = "QIMO.EVENT.CUSTOM_ONLINE";
    // 会话结束
    public static final String FINISH = "QIMO.EVENT.FINISH";
}
