/*
 * Static, mutable collections shared across the app. They hold per-category file lists in the
 * shape RecylcerItemFileFragmentAdapter binds, and images and videos grouped under string keys,
 * each with its own key list. They also hold flat video and Mp3Info lists.
 */
package com.pelraren.gmsdkplugin.moduletool.constant;

import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.bean.file.Mp3Info;
import com.pelraren.gmsdkplugin.moduletool.bean.file.VideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalConsts {
    public static List<List<Map<String, Object>>> files = new ArrayList<>();
    public static List<String> mImgKeyList = new ArrayList<>();
    /**
     * PageViewImage looks images up here by path.
     */
    public static HashMap<String, List<ImageInfo>> mImgMap = new HashMap<>();
    public static List<String> mVideoKeyList = new ArrayList<>();
    public static HashMap<String, List<VideoInfo>> mVideoMap = new HashMap<>();
    public static List<VideoInfo> videoList = new ArrayList<>();
    public static List<Mp3Info> mp3Infos = new ArrayList<>();
}
