/*
 * Sends the older app's requests to its server and to the projector. Each public method builds a
 * URL, plus a form body for posts, and passes it to request. request calls onStart on the caller's
 * thread, runs the HTTP call on a new thread and parses the JSON with Gson into the given class.
 * It then posts onSuccess or onFailed to the main thread. When a call has a cache key, its raw
 * JSON is also saved through the MyApp that the latest getInstance with a context created.
 * TXhttpRequest sends its calls through the same singleton.
 */
package com.pelraren.gmzhushou.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelraren.gmzhushou.bean.App;
import com.pelraren.gmzhushou.bean.Apply;
import com.pelraren.gmzhushou.bean.ApplyDetail;
import com.pelraren.gmzhushou.bean.ApplyFeilei;
import com.pelraren.gmzhushou.bean.ApplySearc;
import com.pelraren.gmzhushou.bean.CodeMsg;
import com.pelraren.gmzhushou.bean.CollectionApply;
import com.pelraren.gmzhushou.bean.GimiUser;
import com.pelraren.gmzhushou.bean.IsCollection;
import com.pelraren.gmzhushou.bean.YouXi;
import com.pelraren.gmzhushou.bean.FilmTuijian;
import com.pelraren.gmzhushou.bean.FilmZhuanti;
import com.pelraren.gmzhushou.bean.MovieHome;
import com.pelraren.gmzhushou.bean.MovieLeiBie;
import com.pelraren.gmzhushou.bean.MovieTime;
import com.pelraren.gmzhushou.bean.XiangQing;
import com.pelraren.gmzhushou.bean.YingShiZHonglei;
import com.pelraren.gmzhushou.myapp.MyApp;
import com.pelraren.gmzhushou.bean.DeviceType;
import com.pelraren.gmzhushou.bean.MusicGuangGao;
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
	/** Keeps the home pages' answers for their next start (MyApp.readHomeJson). */
	private MyApp app;

	/**
	 * The same instance is always returned. A non-null context replaces the MyApp store with a new
	 * one. A null context, as TXhttpRequest passes, leaves the last store in place.
	 */
	public static synchronized HttpRequest getInstance(Context context) {
		if (instance == null) {
			instance = new HttpRequest();
		}
		if (context != null) {
			instance.app = new MyApp(context);
		}
		return instance;
	}

	/** The apps page's banner. */
	public void getApplyGuangGao(CommonCallBack<Apply> callBack) {
		get(HttpUrl.getBase() + "app/banner", "applyguanggao", Apply.class, callBack);
	}

	/** The recommended apps and games. */
	public void getApplyTuiJian(CommonCallBack<YouXi> callBack) {
		get(HttpUrl.getBase() + "app/recommend", "applytuijian", YouXi.class, callBack);
	}

	/** The app and game categories. */
	public void getApplyLeiXing(CommonCallBack<ApplyFeilei> callBack) {
		get(HttpUrl.getBase() + "app/category", "applyfenlei", ApplyFeilei.class, callBack);
	}

	public void getAppSearch(String game, String kind, String key, int size, int page, CommonCallBack<ApplySearc> callBack) {
		// Only the unfiltered first page of apps (game "0") or games (game "1") is cached, under
		// applyyingyong or applyyouxi. For example, game "1" with kind null, key null and page 1
		// is kept as applyyouxi, while any kind, key or later page caches nothing. Null parameters
		// are sent as empty values.
		String cache = kind == null && key == null && page == 1 ? ("0".equals(game) ? "applyyingyong" : "1".equals(game) ? "applyyouxi" : null) : null;
		get(HttpUrl.getBase() + "app/search?game=" + enc(game) + "&kind=" + enc(kind) + "&key=" + enc(key)
				+ "&size=" + size + "&page=" + page, cache, ApplySearc.class, callBack);
	}

	/** One app's detail. */
	public void getApplyDetail(String id, CommonCallBack<ApplyDetail> callBack) {
		get(HttpUrl.getBase() + "app/detail?id=" + enc(id), null, ApplyDetail.class, callBack);
	}

	/** The older sign-in: the phone and the code texted to it. */
	public void login(String phone, String code, CommonCallBack<GimiUser> callBack) {
		// Phone and code are URL-encoded into the form body, so this request is a POST.
		post(HttpUrl.getBase() + "user/login", "phone=" + enc(phone) + "&code=" + enc(code), GimiUser.class, callBack);
	}

	/** Texts a sign-in code to the phone. */
	public void sendCode(String phone, CommonCallBack<CodeMsg> callBack) {
		post(HttpUrl.getBase() + "user/code", "phone=" + enc(phone), CodeMsg.class, callBack);
	}

	/** Whether the user collected the app. */
	public void isApplyCollection(String uid, String id, CommonCallBack<IsCollection> callBack) {
		get(HttpUrl.getBase() + "collection/app/check?uid=" + enc(uid) + "&id=" + enc(id), null, IsCollection.class, callBack);
	}

	/** Collects the app for the user. */
	public void addApplyCollection(String uid, String id, CommonCallBack<CodeMsg> callBack) {
		post(HttpUrl.getBase() + "collection/app/add", "uid=" + enc(uid) + "&id=" + enc(id), CodeMsg.class, callBack);
	}

	/** A page of the user's collected apps. */
	public void getYingYongCollection(String uid, int page, int pageSize, CommonCallBack<CollectionApply> callBack) {
		get(HttpUrl.getBase() + "collection/app?uid=" + enc(uid) + "&page=" + page + "&size=" + pageSize, null,
				CollectionApply.class, callBack);
	}

	/**
	 * Both outcomes send message 1001 to the given handler, so the caller refreshes whether or not
	 * the cancel worked. ids goes as one encoded string.
	 */
	public void cancelApplyCollection(String uid, String ids, final Handler done) {
		post(HttpUrl.getBase() + "collection/app/cancel", "uid=" + enc(uid) + "&ids=" + enc(ids), CodeMsg.class,
				new CommonCallBack<CodeMsg>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(CodeMsg result) {
						done.sendEmptyMessage(1001);
					}

					@Override
					public void onFailed(String reason) {
						done.sendEmptyMessage(1001);
					}
				});
	}

	/** The movie page's sections: every title under its class. */
	public void getMovieHome(Context context, CommonCallBack<MovieHome> callBack) {
		get(HttpUrl.getBase() + "movie/home", "homejson", MovieHome.class, callBack);
	}

	/** The movie page's banner. */
	public void getFilmTuijian(CommonCallBack<FilmTuijian> callBack) {
		get(HttpUrl.getBase() + "movie/banner", "movieguanggao", FilmTuijian.class, callBack);
	}

	/** The first count specials. */
	public void getFilmZhuanti(int count, CommonCallBack<FilmZhuanti> callBack) {
		get(HttpUrl.getBase() + "movie/special?count=" + count, count == 8 ? "moviezhuangti" : null, FilmZhuanti.class, callBack);
	}

	/** The titles of the special sid. */
	public void getZhuantiFilms(String sid, CommonCallBack<MovieHome> callBack) {
		get(HttpUrl.getBase() + "movie/special/list?sid=" + enc(sid), null, MovieHome.class, callBack);
	}

	/** The sections with their categories. */
	public void getYingShiZhongLei(CommonCallBack<YingShiZHonglei> callBack) {
		get(HttpUrl.getBase() + "movie/kinds", "moviezhonglei", YingShiZHonglei.class, callBack);
	}

	/** The areas a title can be filtered by. */
	public void getMovieArea(CommonCallBack<MovieLeiBie> callBack) {
		get(HttpUrl.getBase() + "movie/areas", "movie_area", MovieLeiBie.class, callBack);
	}

	/** The years a title can be filtered by. */
	public void getMovieTime(CommonCallBack<MovieTime> callBack) {
		get(HttpUrl.getBase() + "movie/years", "movie_time", MovieTime.class, callBack);
	}

	public void getMoreYingShi(int page, int pageSize, String category, String kind, String area, String year, String key,
			CommonCallBack<MovieHome> callBack) {
		// A kind's first page with no area, year or key is cached under HttpUrl.getPingYin(kind);
		// a null kind uses the pinyin of 全部 after the prefix movie_. category is not part of the
		// key, so two categories with the same kind share one cache entry.
		String cache = page == 1 && area == null && year == null && key == null ? HttpUrl.getPingYin(kind) : null;
		get(HttpUrl.getBase() + "movie/list?page=" + page + "&size=" + pageSize + "&category=" + enc(category) + "&kind=" + enc(kind)
				+ "&area=" + enc(area) + "&year=" + enc(year) + "&key=" + enc(key), cache, MovieHome.class, callBack);
	}

	/** A title's detail. */
	public void getMovieDetail(String id, CommonCallBack<XiangQing> callBack) {
		get(HttpUrl.getBase() + "movie/detail?id=" + enc(id), null, XiangQing.class, callBack);
	}

	/**
	 * Null becomes an empty string, so the parameter is still sent, with no value. If UTF-8 were
	 * unsupported, the raw value would be sent unencoded.
	 */
	private static String enc(String v) {
		try {
			return v == null ? "" : java.net.URLEncoder.encode(v, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return v;
		}
	}

	<T> void post(String url, String form, Class<T> type, CommonCallBack<T> callBack) {
		request(url, form, null, type, callBack);
	}

	<T> void get(String url, String cacheKey, Class<T> type, CommonCallBack<T> callBack) {
		request(url, null, cacheKey, type, callBack);
	}

	/** The music page's banner, kept for its next start. */
	public void getMusicGuangGao(CommonCallBack<MusicGuangGao> callBack) {
		get(HttpUrl.getBase() + "music/banner", "musicguanggao", MusicGuangGao.class, callBack);
	}

	/**
	 * This uses the three-argument get, so the answer is not cached.
	 */
	public void getDeviceReles(CommonCallBack<DeviceType> callBack) {
		get(HttpUrl.deviceRelease(), DeviceType.class, callBack);
	}

	/** The projector's own list of its installed apps (its HTTP port 16741). */
	public void getApp(String ip, CommonCallBack<App> callBack) {
		get("http://" + ip + ":" + HttpUrl.DEVICE_HTTP_PORT + "/applist", App.class, callBack);
	}

	<T> void get(final String url, final Class<T> type, final CommonCallBack<T> callBack) {
		// The path with no form and no cache key, used for the device's app list, the release list
		// and every TXhttpRequest call.
		request(url, null, null, type, callBack);
	}

	/** GET, or POST of the form when it is given; a cacheKey keeps the answer's JSON. */
	<T> void request(final String url, final String form, final String cacheKey, final Class<T> type, final CommonCallBack<T> callBack) {
		// The store is read at call time, so a later getInstance with another context doesn't
		// change where this answer is saved.
		final MyApp store = app;
		// onStart runs on the calling thread before the worker thread starts.
		callBack.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Five-second limits on connecting and on each read; a timeout throws and ends
					// in onFailed through the catch.
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					// A form switches the method to POST. The body is written before the response
					// code is asked for, and asking for the code is what sends the request.
					if (form != null) {
						conn.setRequestMethod("POST");
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						conn.getOutputStream().write(form.getBytes("UTF-8"));
					}
					// Any status other than 200 fails with a reason such as "http 404", and the
					// body is not read.
					if (conn.getResponseCode() != 200) {
						fail(callBack, "http " + conn.getResponseCode());
						return;
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					// Reads the whole body into memory in 4096-byte chunks. The finally block
					// closes the stream and disconnects even when a read throws.
					try {
						byte[] buf = new byte[4096];
						int n;
						while ((n = in.read(buf)) > 0) {
							out.write(buf, 0, n);
						}
					} finally {
						in.close();
						conn.disconnect();
					}
					// Parsing runs on the worker thread. A JSON syntax error throws and ends in
					// onFailed; an empty body makes Gson return null, which reaches onSuccess as
					// null.
					final T data = new Gson().fromJson(out.toString("UTF-8"), type);
					// The JSON is saved only after it parsed, so a malformed answer is not cached.
					if (cacheKey != null && store != null) {
						store.saveHomeJson(cacheKey, out.toString("UTF-8"));
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(data);
						}
					});
				} catch (final Exception e) {
					// Any exception, parse errors included, reports its message; a null message
					// becomes the text "null".
					fail(callBack, String.valueOf(e.getMessage()));
				}
			}
		}).start();
	}

	/**
	 * Posting to the main handler makes failure callbacks run on the main thread, whichever thread
	 * failed.
	 */
	private <T> void fail(final CommonCallBack<T> callBack, final String reason) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailed(reason);
			}
		});
	}
}
