/*
 * Turns an HTTP response body into the requested type `T`, unwrapping a JSON envelope of `code`,
 * `message` or `msg`, and `data` when one is present. The raw type chosen in the constructor picks
 * the path: `RawJson` gets the untouched text, `String` gets the whole body back, and any other
 * type is parsed by Gson from either `data` or the full body. Empty or unparseable envelopes
 * become `HttpError` carrying the code, message and raw body.
 */
package com.pelraren.api.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.pelraren.network.retrofit.BaseGsonConverter;
import com.pelraren.network.retrofit.HttpError;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

final class GsonResponseBodyConverter<T> extends BaseGsonConverter<T> {

	private final Gson gson;

	GsonResponseBodyConverter(Gson gson, Type type) {
		super(type, $Gson$Types.getRawType(type));
		this.gson = gson;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		// The body can be read only once, so the text is kept in `response` and reused for
		// parsing, for errors and for the `String` return.
		String response = value.string();
		try {
			if (RawJson.class == rawType) {
				//noinspection unchecked
				return (T) new RawJson(response);
			}
			JSONObject jsonObject = new JSONObject(response);
			// No `code`, or neither message key, means no envelope. For example, `{"id":1}` is
			// parsed whole by Gson, while a `String` target falls through to the raw body.
			if (jsonObject.isNull("code") || (jsonObject.isNull("message") && jsonObject.isNull("msg"))) {
				if (String.class != rawType)
					return gson.fromJson(response, type);
			} else {
				String code = jsonObject.optString("code");
				String msg = jsonObject.optString("message");
				// `optString` gives an empty string for a missing key, so `message` wins and `msg`
				// is the fallback.
				if (TextUtils.isEmpty(msg)) {
					msg = jsonObject.optString("msg");
				}
				if (jsonObject.isNull("data")) {
					if (String.class != rawType)
						throw new HttpError("数据为空", code, msg, response);
				} else {
					if (isEmptyJSON(jsonObject.get("data"))) {
						if (String.class != rawType)
							throw new HttpError("暂无数据", code, msg, response);
					} else {
						Object dataSource = jsonObject.get("data");
						// Primitive-like targets are converted directly. Otherwise `data` is
						// serialized back to text, so Gson sees it as JSON.
						Object result = convertBaseType(dataSource, rawType);
						if (null != result) {
							//noinspection unchecked
							return (T) result;
						}
						T data = gson.fromJson(dataSource.toString(), type);
						if (data == null) {
							throw new HttpError("数据异常", code, msg, response);
						} else {
							return data;
						}
					}
				}
			}
		} catch (JSONException e) {
			// Text that is not a JSON object also lands here, even for a `String` target.
			throw new HttpError("解析异常", "JSONException", e.getMessage(), response);
		}
		//noinspection unchecked
		return (T) response;
	}
}
