/* Stand-in for the Baidu music SDK (not served): a radio channel. */
package com.baidu.music.model;

public class Channel {
	public String mChannelId;
	public String mName;
	public String mThumb;
}
