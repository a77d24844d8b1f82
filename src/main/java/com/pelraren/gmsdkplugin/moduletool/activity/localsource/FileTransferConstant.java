/*
 * Integer codes for transfer, cast, open, delete and photo-wall commands, kept as interface
 * constants; the file-sending screen uses ACTION_CMD as its command action.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

public interface FileTransferConstant {

    int TYPE_VIDEO_TRANSFER = 20;
    int TYPE_IMAGE_TRANSFER = 22;
    int TYPE_MUSIC_TRANSFER = 22;
    int TYPE_VIDEO_CAST = 0;
    int TYPE_MUSIC_CAST = 1;
    int TYPE_IMAGE_CAST = 2;

    int ACTION_TRANSFER_CMD = 0x00004E20;
    int TYPE_VIDEO_OPEN = 0x0A;
    int TYPE_MUSIC_OPEN = 0x0B;
    int TYPE_IMAGE_OPEN = 0x0C;
    int TYPE_DOC_OPEN = 0x0D;
    int MODE_CONTROLCMD_TRANSFER_GET = 0x1E;
    int MODE_CONTROLCMD_TRANSFER_DELETE = 0x08;
    int ACTION_CMD = 0x000075F8;
    int TYPE_DOC_TRANSFER = 0x17;

    int ACTION_PHOTO_WALL_PREVIEW_CMD = 0x00011170;     //照片墙开启
    int ACTION_PHOTO_WALL_GET_RECORD_CMD = 0x00011171;  //拿取照片墙


}
