package com.baidu.music.model;

/**
 * Stand-in for the Baidu music SDK's song model (the SDK is not served by a registry): the
 * members the older app reads.
 */
public class Music {
	public String mId;
	public String mTitle;
	public String mArtist;
}
