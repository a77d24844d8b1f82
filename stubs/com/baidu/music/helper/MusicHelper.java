/* Stand-in for the Baidu music SDK (not served): the page size a request asks for. */
package com.baidu.music.helper;

public class MusicHelper {
	static final int DEFAULT_PAGE = 20;
	static final int MAX_PAGE = 100;

	/** 0 (or less) asks for the default page; more than the most the service gives is cut to it. */
	public static int getPageSize(int pageSize) {
		if (pageSize <= 0) {
			return DEFAULT_PAGE;
		}
		return Math.min(pageSize, MAX_PAGE);
	}
}
