/* Stand-in for the Baidu music SDK (not served): a chart (top list). */
package com.baidu.music.model;

public class TopList {
	public String mBillId;
	public String mName;
}
