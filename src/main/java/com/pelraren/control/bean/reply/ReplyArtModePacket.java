/*
 * Holds a reply about art mode: an action code plus an ArdModeInfo carrying the artwork's resource
 * ids, resource and shading URLs, artwork and gallery names, and a state code. StatusBean carries
 * a separate set result, where 0 means the setting succeeded and 1 means it failed.
 */
package com.pelraren.control.bean.reply;

/**
 * 艺术品模式
 */
public class ReplyArtModePacket extends Packet {
    /**
     * ardModeInfo : 艺术品模式信息
     */

    public int action;
    public ArdModeInfo ardModeInfo;

    public static class StatusBean {
        /**
         * state : 	0：设置成功；1：设置失败
         */
        public static final int SET_SCUESS = 0;
        public static final int SET_FAIL = 1;

        public int state;
    }

    /**
     * Its state takes one of the nine codes below, 0 through 8, with START_DOWNLOAD being 2 even
     * though it is declared last.
     */
    public static class ArdModeInfo {
        /**
         * ardModeInfo : { rid:"" //id standard_resource.id sid:"" //standard_resource.sid
         * resourceUrl:"", shadingUrl: "", //遮罩层url rName:"",//艺术品名字 sName:"", //艺术馆名字 }
         */
        public static final int PLAY_SUCCESS = 0;
        public static final int PLAY_FAILED = 1;
        public static final int FILE_EXIST = 3;
        public static final int URL_EMPTY = 4;
        public static final int MODE_ERROR = 5;
        public static final int GET_DATA_SUCCESS = 6;
        public static final int GET_DATA_FAILED = 7;
        public static final int FILENAME_EMPTY = 8;
        public static final int START_DOWNLOAD = 2;


        public String rid;
        public String sid;
        public String resourceUrl;
        public String shadingUrl;
        public String rName;
        public String sName;
        public int state;

        /**
         * Prints state first, then each string field wrapped in single quotes, so a null field
         * appears as 'null'.
         */
        @Override
        public String toString() {
            return "ArdModeInfo{" +
                    "state=" + state +
                    ", rid='" + rid + '\'' +
                    ", sid='" + sid + '\'' +
                    ", resourceUrl='" + resourceUrl + '\'' +
                    ", shadingUrl='" + shadingUrl + '\'' +
                    ", rName='" + rName + '\'' +
                    ", sName='" + sName + '\'' +
                    '}';
        }
    }
}
