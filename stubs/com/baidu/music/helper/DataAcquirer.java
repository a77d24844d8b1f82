/*
 * Stand-in for the Baidu music SDK's request helper (the SDK is not served, nor its open API): it
 * asks the music stand-in (com.pelraren.stub.radio.RadioServer, base URL in the system property
 * music.server) instead. An open-API URL (http://openapi.baidu.com/rest/2.0/music/...) is sent to
 * <music.server>/music/...; the answer's "data" fills the model, or its error code is set.
 * Answers are kept for the validity time that the caller gives.
 */
package com.baidu.music.helper;

import android.content.Context;

import com.baidu.music.model.BaseObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataAcquirer<T extends BaseObject> {
	static final String OPEN_API = "http://openapi.baidu.com/rest/2.0/music/";
	/** No answer (network or server error). */
	public static final int ERROR_NETWORK = -1;
	private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<String, Object[]>();

	/** The music service's base URL: the system property music.server. */
	public static String server() {
		return System.getProperty("music.server", "http://127.0.0.1");
	}

	public T acquire(Context context, String url, HashMap<String, String> params, T model, long validTime) {
		String full = resolve(url, params);
		Object[] cached = CACHE.get(full);
		String body = null;
		if (cached != null && System.currentTimeMillis() < (Long) cached[0]) {
			body = (String) cached[1];
		} else {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(full).openConnection();
				c.setConnectTimeout(5000);
				c.setReadTimeout(5000);
				if (c.getResponseCode() == 200) {
					try (InputStream in = c.getInputStream()) {
						body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					}
					CACHE.put(full, new Object[] {System.currentTimeMillis() + validTime, body});
				} else {
					model.setErrorCode(c.getResponseCode());
				}
			} catch (Exception e) {
				model.setErrorCode(ERROR_NETWORK);
			}
		}
		if (body != null) {
			JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
			JsonElement data = answer.get("data");
			int errorno = answer.has("errorno") ? answer.get("errorno").getAsInt() : 0;
			if (errorno != 0 || data == null || data.isJsonNull()) {
				model.setErrorCode(errorno != 0 ? errorno : ERROR_NETWORK);
			} else {
				model.parse(data);
				model.setErrorCode(BaseObject.OK);
			}
		}
		return model;
	}

	static String resolve(String url, Map<String, String> params) {
		String base = url.startsWith(OPEN_API) ? server() + "/music/" + url.substring(OPEN_API.length()) : url;
		if (base.endsWith("?")) {
			base = base.substring(0, base.length() - 1);
		}
		StringBuilder q = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				q.append(q.length() == 0 ? "" : "&").append(enc(e.getKey())).append('=').append(enc(e.getValue()));
			}
		}
		return q.length() == 0 ? base : base + (base.contains("?") ? "&" : "?") + q;
	}

	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
