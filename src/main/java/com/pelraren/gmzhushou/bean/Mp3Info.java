/*
 * Holds a phone song's fields. The getters only read the public fields, which callers may also set
 * directly.
 */
package com.pelraren.gmzhushou.bean;

/**
 * A song stored on the phone.
 */
public class Mp3Info {
	public long id;
	public String title;
	public String artist;
	public String url;
	public long duration;

	public String getUrl() {
		return url;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getArtist() {
		return artist;
	}
}
