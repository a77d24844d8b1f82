/*
 * Gson model for the channel-list response: a data list of channels, each with thumbnails and a
 * program count, plus errormsg and errorno.
 */
package com.pelraren.qttx;

import java.util.List;

public class QingTingChannelInfo {

	public List<Data> data;
	public String errormsg;
	public int errorno;

	public class Data {
		public String description;

		public int auto_play;

		public int record_enabled;

		public String update_time;

		public int sale_type;

		public int link_id;

		public String latest_program;
		
		public int chatgroup_id;

		public int id;

		public String title;

		public int star;

		/**
		 * Thumbnail strings in small, medium and large sizes.
		 */
		public Thumb thumbs;

		public int category_id;

		public String type;
		
		public Detail detail;
	}
	
	public class Thumb{
		public String small_thumb;
		
		public String large_thumb;
		public String medium_thumb;
 	}
	
	public class Detail{
		/**
		 * Number of programs in the channel, read from the nested detail object.
		 */
		public int program_count;
	}
	

}
