package com.pelraren.control.bean;

import com.pelraren.control.bean.file.VideoInfo;

import java.util.List;

/**
 * State the control screens share while the app runs: the local video list being played, the
 * transfer row picked last, the mac of the device last met, and where a playback was started from
 * (page, insight and its place), which goes into the third-party play packet.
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
