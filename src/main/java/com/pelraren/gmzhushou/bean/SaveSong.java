package com.pelraren.gmzhushou.bean;

/**
 * The song that the device reported last: its title and singer.
 */
public class SaveSong {
	public String title;
	public String singer;

	public SaveSong(String title, String singer) {
		this.title = title;
		this.singer = singer;
	}
}
