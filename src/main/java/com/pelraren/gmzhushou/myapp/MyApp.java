package com.pelraren.gmzhushou.myapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelraren.gmzhushou.bean.GimiUser;

public class MyApp {
	public static String phone_ip;
	/** The push message the app was started from (its extras pick a screen), or null. */
	public static com.umeng.message.entity.UMessage UM;
	private final SharedPreferences sp;

	public MyApp(Context context) {
		sp = context.getApplicationContext().getSharedPreferences("gmzhushou", Context.MODE_PRIVATE);
	}

	public int readMusicStatus() {
		return sp.getInt("music_status", 1);
	}

	public void saveMusicStats(int status) {
		sp.edit().putInt("music_status", status).apply();
	}

	/** The last connected projector's address, or null when none was connected yet. */
	public String readDeviceIp() {
		return sp.getString("device_ip", null);
	}

	public void saveDeviceIp(String ip) {
		sp.edit().putString("device_ip", ip).apply();
	}

	public String readDeviceName() {
		return sp.getString("device_name", "");
	}

	public void saveDeviceName(String name) {
		sp.edit().putString("device_name", name).apply();
	}

	public String readHomeJson(String key) {
		return sp.getString("home_" + key, "");
	}

	public void saveHomeJson(String key, String json) {
		sp.edit().putString("home_" + key, json).apply();
	}

	/** The signed-in user of the older sign-in, or null when nobody is signed in. */
	public GimiUser getLoginInfo() {
		String json = sp.getString("login_info", null);
		return json == null ? null : new Gson().fromJson(json, GimiUser.class);
	}

	/** Keeps the signed-in user (null signs out). */
	public void saveLoginInfo(GimiUser user) {
		if (user == null) {
			sp.edit().remove("login_info").apply();
		} else {
			sp.edit().putString("login_info", new Gson().toJson(user)).apply();
		}
	}

	/** The titles played on the projector from their detail, the latest first (at most 50). */
	public java.util.List<com.pelraren.gmzhushou.bean.MovieHomeItem> readPlayRecord() {
		com.pelraren.gmzhushou.bean.MovieHome record = new Gson().fromJson(sp.getString("play_record", "{}"),
				com.pelraren.gmzhushou.bean.MovieHome.class);
		return record.data == null ? new java.util.ArrayList<com.pelraren.gmzhushou.bean.MovieHomeItem>() : record.data;
	}

	public void savePlayRecord(com.pelraren.gmzhushou.bean.MovieHomeItem item) {
		java.util.List<com.pelraren.gmzhushou.bean.MovieHomeItem> list = readPlayRecord();
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).id.equals(item.id)) {
				list.remove(i);
			}
		}
		list.add(0, item);
		com.pelraren.gmzhushou.bean.MovieHome record = new com.pelraren.gmzhushou.bean.MovieHome();
		record.data = list.size() > 50 ? list.subList(0, 50) : list;
		sp.edit().putString("play_record", new Gson().toJson(record)).apply();
	}

	/** The signed-in user's picture address, or null. */
	public String getPhontUrl() {
		return sp.getString("photo_url", null);
	}

	/** Whether an answer to the user's feedback waits unread (the settings row's dot). */
	public boolean readSuggest() {
		return sp.getBoolean("suggest", false);
	}

	public void saveSuggest(boolean unread) {
		sp.edit().putBoolean("suggest", unread).apply();
	}

	/** Whether the user takes push messages (on unless turned off in the settings). */
	public boolean readPush() {
		return sp.getBoolean("push", true);
	}

	public void savePush(boolean on) {
		sp.edit().putBoolean("push", on).apply();
	}

	public boolean readisFirst() {
		return sp.getBoolean("is_first", true);
	}

	public void saveisFirst(boolean first) {
		sp.edit().putBoolean("is_first", first).apply();
	}

	/** How far the home page's title last moved with the page's scrolling (0: all shown). */
	public int readHuaDongStatus() {
		return sp.getInt("huadong", 0);
	}

	public void saveHuaDongStatus(int juli) {
		sp.edit().putInt("huadong", juli).apply();
	}
}
