package com.pelraren.qttx;

import java.util.List;

/**
 * Gson model for the on-demand program list reply; field names must match the JSON keys exactly.
 */
public class QingTingListInfo {

	public List<Data> data;
	public String errormsg;
	public int errorno;

	public class Data {
		public int id;

		public String title;

		public int duration;

		public String update_time;

		public MediaInfo mediainfo;
	}

	public class MediaInfo {
		public int id;

		public List<BitrateUrl> bitrates_url;
	}

	public class BitrateUrl {
		public int bitrate;

		public String file_path;
	}

}
