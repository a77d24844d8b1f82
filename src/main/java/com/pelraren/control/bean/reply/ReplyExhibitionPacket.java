/*
 * Holds a reply from education mode: an action code and an ExhibitionCallBack whose state is one
 * of the codes 1 to 4, together with download progress, resource id, file name and path.
 */
package com.pelraren.control.bean.reply;

public class ReplyExhibitionPacket extends Packet {
    public int action;
    public ExhibitionCallBack exhibition;    // 教育模式

    public static class ExhibitionCallBack {

        public static final int STATE_RECEIVE = 1; // 开始接收文件
        public static final int STATE_PLAY_SUCCESS = 2; //播放成功
        public static final int STATE_GET_INFO = 3; //获取信息
        public static final int STATE_CONTROL_SUCCESS = 4; //遥控成功

        public int state; // 当前状态
        public int progress; // 当前下载进度
        public String resId; // 资源 id
        public String fileName; // 下载的文件名
        public String path;

    }

}
