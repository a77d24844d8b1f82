package com.pelraren.gmzhushou.http;

import com.pelraren.api.ApiConfig;

/**
 * The older app's server addresses. The setting pelraren.server points them at the stand-in.
 */
public class HttpUrl {
	/** The projector's HTTP port (app list, icons). */
	public static final int DEVICE_HTTP_PORT = 16741;

	public static String getBase() {
		String server = System.getProperty(ApiConfig.SERVER_PROPERTY);
		return (server != null ? server : "http://assistant.vendor.example") + "/assistant/";
	}

	/** Whether the phone has a network connection now. */
	public static boolean isNetworkConnected(android.content.Context context) {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The device models whose firmware plays the radio. */
	public static String deviceRelease() {
		return getBase() + "device/release";
	}

	/** The key a class's list is kept under: the pinyin of the category text ("全部" when none). */
	public static String getPingYin(String text) {
		return "movie_" + com.pelraren.gmsdkplugin.moduletool.utils.StringUtils.getPingYin(text == null ? "全部" : text);
	}
}
