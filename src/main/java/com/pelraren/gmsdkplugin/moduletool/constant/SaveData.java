package com.pelraren.gmsdkplugin.moduletool.constant;

import com.pelraren.gmsdkplugin.moduletool.bean.file.VideoInfo;

import java.util.List;

/**
 * State the plug-in's screens share while the host runs: the local videos being played, the
 * transfer row picked last, the mac of the device met last, and where a playback started from.
 */
public class SaveData {
    private static final SaveData INSTANCE = new SaveData();

    public List<VideoInfo> myVideoInfo;
    public int fileTransferPos;
    public String deviceMac;
    public String mSoucePage;
    public String mSouceInsight;
    public String mSourceInsightLocation;

    public static SaveData getInstance() {
        return INSTANCE;
    }
}
