/*
 * Gson model for the category reply: a list of sections with id, name, type and sequence.
 */
package com.pelraren.qttx;

import java.util.ArrayList;

public class QingTingSortInfo {
	public ArrayList<Data> data;
	public String errormsg;
	public int errorno;
	public  class Data{
		public int section_id;

		public int id;

		public String name;

		public String type;
		
		public int sequence;
	}
}
