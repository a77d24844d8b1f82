/*
 * Nested holder of a person's detail answer. data carries one list of videos (id, title, picture)
 * and the menu tabs, each with a name and target URL. The tab URLs are what
 * getCelebrityDetails_yingshi takes.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class getCelebrityDetails {
	public getCelebrityDetails1 data;

	public static class getCelebrityDetails1 {
		public getCelebrityDetails12 stVideoList;
		public List<getCelebrityDetails13> vecMenu;

		public static class getCelebrityDetails12 {
			public List<getCelebrityDetails121> vecVideo;

			public static class getCelebrityDetails121 {
				public String strId;
				public String strTitle;
				public String strPic;
			}
		}

		public static class getCelebrityDetails13 {
			public String strName;
			public String strTargetUrl;
		}
	}
}
