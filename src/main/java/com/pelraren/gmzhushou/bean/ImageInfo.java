/*
 * Holds an image's id and its URL, set once in the constructor.
 */
package com.pelraren.gmzhushou.bean;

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
