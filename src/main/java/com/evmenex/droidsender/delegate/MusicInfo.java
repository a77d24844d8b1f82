/*
 * Holds one media item's duration, title, album, artist and cover bitmap as public fields set by
 * the constructor.
 */
package com.evmenex.droidsender.delegate;

import android.graphics.Bitmap;

/*
 * Container of media file information.
 */
public class MusicInfo
{
	public MusicInfo(int duration, String title, String album, String artist, Bitmap cover){
		this.duration = duration;
		this.title = title;
		this.album = album;
		this.artist = artist;
		this.cover = cover;
	}
	
	public int duration;
	public String title;
	public String album;
	public String artist;
	public Bitmap cover;
}
