/*
 * Integer command codes held as interface constants, so any implementer can use them unqualified.
 * Five-digit action codes cover media transfer (20000), the TV controlling the phone (30200), and
 * photo wall preview and record fetch (70000, 70001). Small type codes mark casting, opening and
 * transferring video, music, image and document files, and two mode codes mark getting and
 * deleting images.
 */
package com.pelraren.control.constant;

public interface FileTransferConstant {

    public static final int ACTION_TRANSFER_CMD = 20000;// 媒体文件传输命令
    public static final int ACTION_CMD = 30200;// 电视控制手机命令
    //传输
    public static final int MODE_CONTROLCMD_TRANSFER_DELETE = 8;// delete image
    public static final int MODE_CONTROLCMD_TRANSFER_GET = 30;// get image


    // 电视控制手机
    public static final int TYPE_MUSIC_CAST = 1;// 投放音乐
    public static final int TYPE_IMAGE_CAST = 2;// 投放照片

    public static final int TYPE_VIDEO_OPEN = 10;// 打开视频player
    public static final int TYPE_MUSIC_OPEN = 11;// 打开音乐player
    public static final int TYPE_IMAGE_OPEN = 12;// 打开照片player
    public static final int TYPE_DOC_OPEN = 13;// 打开文档


    public static final int TYPE_VIDEO_TRANSFER = 20;// 传输视频
    public static final int TYPE_MUSIC_TRANSFER = 22;// 传输音乐
    public static final int TYPE_IMAGE_TRANSFER = 22;// 传输图片
    public static final int TYPE_DOC_TRANSFER = 23;// 传输文档


    public static final int TYPE_VIDEO_CAST = 0;// 投放视频


    public final static int ACTION_PHOTO_WALL_PREVIEW_CMD = 70000;
    public final static int ACTION_PHOTO_WALL_GET_RECORD_CMD = 70001;//获取记录

}
