package com.pelraren.gmzhushou.myapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older app's stored settings (the screens' app): the connected device's address and name and
 * the music play mode (1 loop all, 2 one song); phone_ip is the phone's address on the
 * projector's network.
 */
public class MyApp {
	public static String phone_ip;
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

	public String readDeviceIp() {
		return sp.getString("device_ip", "");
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
}
