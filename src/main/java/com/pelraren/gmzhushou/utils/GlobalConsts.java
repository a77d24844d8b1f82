package com.pelraren.gmzhushou.utils;

import com.pelraren.gmzhushou.bean.ImageInfo;
import com.pelraren.gmzhushou.bean.Mp3Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalConsts {
	public static Map<String, List<ImageInfo>> mGruopMap = new HashMap<String, List<ImageInfo>>();
	public static List<Map<String, Object>> apkMapGroup = new ArrayList<Map<String, Object>>();
	/** The phone's songs, shown by the local music page and played from the main screen's bar. */
	public static List<Mp3Info> mp3Infos = new ArrayList<Mp3Info>();
}
