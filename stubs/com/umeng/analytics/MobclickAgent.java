package com.umeng.analytics;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Umeng analytics (not served by a registry): counts the events and pages it is told
 * of, uploads nothing.
 */
public class MobclickAgent {
	private static final Map<String, Integer> counts = new ConcurrentHashMap<>();

	public static void onEvent(Context context, String eventId) {
		counts.merge(eventId, 1, Integer::sum);
	}

	public static void onPageStart(String page) {
		counts.merge("page:" + page, 1, Integer::sum);
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** How often an event was reported. */
	public static int count(String eventId) {
		Integer n = counts.get(eventId);
		return n == null ? 0 : n;
	}
}
