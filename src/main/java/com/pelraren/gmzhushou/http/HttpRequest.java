package com.pelraren.gmzhushou.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelraren.gmzhushou.bean.App;
import com.pelraren.gmzhushou.bean.DeviceType;
import com.pelraren.gmzhushou.callback.CommonCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The older app's requests to its server; each answers on the main thread.
 */
public class HttpRequest {
	private static HttpRequest instance;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized HttpRequest getInstance(Context context) {
		if (instance == null) {
			instance = new HttpRequest();
		}
		return instance;
	}

	public void getDeviceReles(CommonCallBack<DeviceType> callBack) {
		get(HttpUrl.deviceRelease(), DeviceType.class, callBack);
	}

	/** The projector's own list of its installed apps (its HTTP port 16741). */
	public void getApp(String ip, CommonCallBack<App> callBack) {
		get("http://" + ip + ":" + HttpUrl.DEVICE_HTTP_PORT + "/applist", App.class, callBack);
	}

	<T> void get(final String url, final Class<T> type, final CommonCallBack<T> callBack) {
		callBack.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					if (conn.getResponseCode() != 200) {
						fail(callBack, "http " + conn.getResponseCode());
						return;
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
					}
					in.close();
					final T data = new Gson().fromJson(out.toString("UTF-8"), type);
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(data);
						}
					});
				} catch (final Exception e) {
					fail(callBack, String.valueOf(e.getMessage()));
				}
			}
		}).start();
	}

	private <T> void fail(final CommonCallBack<T> callBack, final String reason) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailed(reason);
			}
		});
	}
}
