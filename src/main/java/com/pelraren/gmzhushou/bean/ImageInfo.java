package com.pelraren.gmzhushou.bean;

/**
 * A picture on the phone as the older app's photo pages list it: its media-store id and its path.
 */
public class ImageInfo {
	private long id;
	private String url;

	public ImageInfo(long id, String url) {
		this.id = id;
		this.url = url;
	}

	public long getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}
}
