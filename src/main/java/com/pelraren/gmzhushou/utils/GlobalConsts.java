package com.pelraren.gmzhushou.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the older app's screens share: the apk files found on the phone (each a map with
 * "name", "version", "filepath", "size", "id", "package" and "icon"), shown by the local apps page.
 */
public class GlobalConsts {
	public static List<Map<String, Object>> apkMapGroup = new ArrayList<Map<String, Object>>();
}
