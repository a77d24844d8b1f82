/* Stand-in for the Baidu music SDK (not served): an answer of the music service with its error code. */
package com.baidu.music.model;

import com.google.gson.JsonElement;

public abstract class BaseObject {
	public static final int OK = 0;
	protected int mErrorCode = OK;

	public int getErrorCode() {
		return mErrorCode;
	}

	public void setErrorCode(int errorCode) {
		mErrorCode = errorCode;
	}

	/** Fills the model from the answer's data. */
	public abstract void parse(JsonElement data);

	static String text(com.google.gson.JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
	}
}
