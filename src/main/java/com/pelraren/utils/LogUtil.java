package com.pelraren.utils;

import android.util.Log;

/**
 * All logging goes through one static switch; while it is false every method skips
 * android.util.Log and returns -1, so callers can tell a suppressed call from a real write.
 */
@SuppressWarnings("unused")
public class LogUtil {


	/**
	 * 默认为true，发布应用后一定要设置为false,不在Logcat里显示Log
	 */
	private static boolean isDebug = true;

	/**
	 * 
	 * @param isDebug
	 *            false表示不在DDMs里显示LOG
	 */
	public static void setDebug(boolean isDebug) {
		LogUtil.isDebug = isDebug;
	}

	/**
	 * The default tag for log
	 */
	public  static final String LOG_TAG = "---Debug---";

	/**
	 * Send a INFO log message
	 * 
	 * @param msg
	 *            msg The message you would like logged
	 */
	public static int i(String msg) {
		// When logging is on, this passes through the value Log.i returns; when off it returns -1.
		return isDebug ? Log.i(LOG_TAG, msg) : -1;
	}

	/**
	 * @see Log#i(String, String)
	 */
	public static int i(String tag, String msg) {
		return isDebug ? Log.i(tag, msg) : -1;
	}

	/**
	 * Send a WARN log message.
	 * 
	 * @param msg
	 *            The message you would like logged
	 */
	public static int w(String msg) {
		return isDebug ? Log.w(LOG_TAG, msg) : -1;
	}

	/**
	 * @see Log#w(String, String)
	 */
	public static int w(String tag, String msg) {
		return isDebug ? Log.w(tag, msg) : -1;
	}

	/**
	 * @see Log#w(String, Throwable)
	 */
	public static int w(Throwable tr) {
		// Only the throwable is logged, under the default tag, with no message text.
		return isDebug ? Log.w(LOG_TAG, tr) : -1;
	}

	/**
	 * @see Log#w(String, Throwable)
	 */
	public static int w(String tag, Throwable tr) {
		return isDebug ? Log.w(tag, tr) : -1;
	}

	/**
	 * @see Log#w(String, String, Throwable)
	 */
	public static int W(String msg, Throwable tr) {
		// The capital W is a separate name from w; these two overloads take a message plus a
		// throwable.
		return isDebug ? Log.w(LOG_TAG, msg, tr) : -1;
	}

	/**
	 * @see Log#w(String, String, Throwable)
	 */
	public static int W(String tag, String msg, Throwable tr) {
		return isDebug ? Log.w(tag, msg, tr) : -1;
	}

	/**
	 * Send a DEBUG log message.
	 * 
	 * @param msg
	 *            The message you would like logged.
	 */
	public static int d(String msg) {
		return isDebug ? Log.d(LOG_TAG, msg) : -1;
	}

	/**
	 * @see Log#d(String, String)
	 */
	public static int d(String tag, String msg) {
		return isDebug ? Log.d(tag, msg) : -1;
	}

	/**
	 * @see Log#d(String, String, Throwable)
	 */
	public static int d(String msg, Throwable tr) {
		return isDebug ? Log.d(LOG_TAG, msg, tr) : -1;
	}

	/**
	 * @see Log#d(String, String, Throwable)
	 */
	public static int d(String tag, String msg, Throwable tr) {
		return isDebug ? Log.d(tag, msg, tr) : -1;
	}

	/**
	 * Send an ERROR log message.
	 * 
	 * @param msg
	 *            The message you would like logged.
	 */
	public static int e(String msg) {
		return isDebug ? Log.e(LOG_TAG, msg) : -1;
	}

	/**
	 * @see Log#e(String, String)
	 */
	public static int e(String tag, String msg) {
		return isDebug ? Log.e(tag, msg) : -1;
	}

	/**
	 * @see Log#e(String, String, Throwable)
	 */
	public static int e(String msg, Throwable tr) {
		return isDebug ? Log.e(LOG_TAG, msg, tr) : -1;
	}

	/**
	 * @see Log#e(String, String, Throwable)
	 */
	public static int e(String tag, String msg, Throwable tr) {
		return isDebug ? Log.e(tag, msg, tr) : -1;
	}

	/**
	 * Send an VERBOSE log message.
	 * 
	 * @param msg
	 *            The message you would like logged.
	 */
	public static int v(String msg) {
		return isDebug ? Log.v(LOG_TAG, msg) : -1;
	}

	/**
	 * @see Log#v(String, String)
	 */
	public static int v(String tag, String msg) {
		return isDebug ? Log.v(tag, msg) : -1;
	}

	/**
	 * @see Log#v(String, String, Throwable)
	 */
	public static int v(String msg, Throwable tr) {
		return isDebug ? Log.v(LOG_TAG, msg, tr) : -1;
	}

	/**
	 * @see Log#v(String, String, Throwable)
	 */
	public static int v(String tag, String msg, Throwable tr) {
		return isDebug ? Log.v(tag, msg, tr) : -1;
	}

}
