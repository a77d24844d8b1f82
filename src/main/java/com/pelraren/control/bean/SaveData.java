/*
 * Eagerly created singleton whose public fields carry a video list, a position and several strings
 * between parts of the app. Fields start null or 0 and are read and written directly, with no
 * locking.
 */
package com.pelraren.control.bean;

import com.pelraren.control.bean.file.VideoInfo;

import java.util.List;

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
