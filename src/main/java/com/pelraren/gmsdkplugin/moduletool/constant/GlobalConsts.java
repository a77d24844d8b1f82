package com.pelraren.gmsdkplugin.moduletool.constant;

import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.bean.file.Mp3Info;
import com.pelraren.gmsdkplugin.moduletool.bean.file.VideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the plug-in's last scans of the phone found (App.findFile/findImage/findVideo/findMusic
 * fill it): documents by kind, pictures and videos by folder (keys in the order shown), the music.
 */
public class GlobalConsts {
    /** One list per document kind (ppt, pdf, doc, xls, txt, apk); each entry maps "id", "filepath", "name", "size", "package". */
    public static List<List<Map<String, Object>>> files = new ArrayList<>();
    public static List<String> mImgKeyList = new ArrayList<>();
    public static HashMap<String, List<ImageInfo>> mImgMap = new HashMap<>();
    public static List<String> mVideoKeyList = new ArrayList<>();
    public static HashMap<String, List<VideoInfo>> mVideoMap = new HashMap<>();
    public static List<VideoInfo> videoList = new ArrayList<>();
    public static List<Mp3Info> mp3Infos = new ArrayList<>();
}
