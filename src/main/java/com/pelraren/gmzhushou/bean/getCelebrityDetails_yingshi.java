package com.pelraren.gmzhushou.bean;

import java.util.List;

/** One page of a person's works under one tab. */
public class getCelebrityDetails_yingshi {
	public getCelebrityDetails_yingshi1 data;

	public static class getCelebrityDetails_yingshi1 {
		public List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121> vecVideo;
	}
}
