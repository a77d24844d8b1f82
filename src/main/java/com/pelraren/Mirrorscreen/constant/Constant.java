/*
 * Shared static settings for the screen-cast pipeline: the video MIME type and frame-rate
 * defaults, codec selectors, quality keys taken from CastResolution, a network port and host,
 * connection and network-state codes, and string error codes.
 */
package com.pelraren.Mirrorscreen.constant;

import com.pelraren.Mirrorscreen.entity.CastResolution;

public class Constant {

    public static String MIME_TYPE = "video/avc"; // H.264 Advanced Video
    public static int VIDEO_FPS = 60;

    /**
     * Codec selector values, with H.265 as 0 and H.264 as 1.
     */
    public static final int MEDIAH265 = 0;
    public static final int MEDIAH264 = 1;
    public static final String codecString = "h264";

    //初始化视频ip，视频地址，视频分辨率，帧速率，比特率，帧间间隔。
    public static int port = 12583;
    /**
     * Quality keys are read from the CastResolution enum when the class loads, so they follow
     * whatever keys that enum defines.
     */
    public static final int HdQuality = CastResolution.RESOLUTION_1920_1080.getKey();
    public static final int StdQuality = CastResolution.RESOLUTION_1280_720.getKey();
    public static final int GenQuality = CastResolution.RESOLUTION_960_540.getKey();
    public static final int AuQuality = CastResolution.RESOLUTION_AUTO.getKey();

    public static int KEY_FRAME_RATE = 60;
    public static int KEY_BIT_RATE = 2000000;
    public static int KEY_I_FRAME_INTERVAL = 1;
    public static String ip = "10.4.162.50";
    /**
     * Connection states use -1, 0 and 1, and the network-quality codes follow them as 3 to 8, so
     * the two sets never share a value.
     */
    public static int DISCONNECTED = -1;
    public static int CONNECTED = 1;
    public static int CONNECTING = 0;
    public static int GOODNETWORK = 4;
    public static int BADNETWORK = 3;
    public static int BADNETERROR = 5;
    public static int NETMIDDLE = 6;
    public static int NETBITRATE = 7;
    public static int NETBADBAD = 8;


    /**
     * Error codes are kept as strings, not ints.
     */
    public static String ERROR_CODE_RESULT_FAIL = "100";
    public static String ERROR_CODE_PING = "101";
    public static String ERROR_CODE_BADNET = "102";
    public static String ERROR_CODE_CODEC = "103";
    public static String ERROR_CODE_SERVICE = "104";
    public static String ERROR_CODE_OTHER = "105";
}
