/*
 * Sorts directory entries by name or modification time, and device entries by name, in place with
 * Collections.sort. Names are compared through each object's pinyin field, ignoring case. The
 * comparators are inner classes, so each sort builds a throwaway SortManager to create one.
 */
package com.evmenex.droidsender.delegate;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortManager
{
	public static final int SORT_NONE=0;
	public static final int SORT_NAME_ASC=1;
	public static final int SORT_NAME_DESC=2;
	public static final int SORT_TIME_ASC=3;
	public static final int SORT_TIME_DESC=4;
	
	/**
	 * Any sortt other than the four name and time constants, such as SORT_NONE, leaves the list
	 * unchanged.
	 */
	public static void Sort(List<Global.DirentObj> list, int sortt)
	{
		if (sortt==SORT_NAME_ASC||sortt==SORT_NAME_DESC)
		{
			Collections.sort(list, new SortManager().new SortByName(sortt));
		}
		else if (sortt==SORT_TIME_ASC||sortt==SORT_TIME_DESC)
		{
			Collections.sort(list, new SortManager().new SortByTime(sortt));
		}
	} 
	
	public static void Sort(List<Global.DeviceObj> list)
	{
		Collections.sort(list, new SortManager().new SortByName2());
	}
	
	private class SortByName implements Comparator<Global.DirentObj>
	{
		private int sortt;
		public SortByName(int sortt)
		{
			this.sortt=sortt;
		}
		
		/**
		 * Reduces the case-insensitive comparison to -1, 0 or 1 and flips the sign for
		 * SORT_NAME_DESC. An unrecognised sortt makes every pair equal.
		 */
		public int compare(Global.DirentObj obj1, Global.DirentObj obj2)
		{
			int ret = obj1.pinyin.compareToIgnoreCase(obj2.pinyin);
			if (ret == 0)
			{
				return 0;
			}
			else if(SORT_NAME_ASC==sortt)
			{
				if (ret > 0)
				{
					return 1;
				}
				else
				{
					return -1;
				}
			}
			else if(SORT_NAME_DESC==sortt)
			{
				if (ret > 0)
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
			
			return 0;
		}
	}
	
	private class SortByName2 implements Comparator<Global.DeviceObj>
	{
		
		public SortByName2()
		{
		}
		
		/**
		 * Always ascending by pinyin, ignoring case.
		 */
		public int compare(Global.DeviceObj obj1, Global.DeviceObj obj2)
		{
			int ret = obj1.pinyin.compareToIgnoreCase(obj2.pinyin);
			if (ret == 0)
			{
				return 0;
			}
			else
			{
				if (ret > 0)
				{
					return 1;
				}
				else
				{
					return -1;
				}
			}
		}
	}
	
	private class SortByTime implements Comparator<Global.DirentObj>
	{
		private int sortt;
		public SortByTime(int sortt)
		{
			this.sortt=sortt;
		}
		
		/**
		 * Uses the sign of the long time difference. For 100 against 250 the difference is -150,
		 * so ascending puts obj1 first and descending puts it after.
		 */
		public int compare(Global.DirentObj obj1, Global.DirentObj obj2)
		{
			long ret = obj1.modifytime - obj2.modifytime;
			
			if (ret == 0)
			{
				return 0;
			}
			else if(SORT_TIME_ASC==sortt)
			{
				if (ret > 0)
				{
					return 1;
				}
				else
				{
					return -1;
				}
			}
			else if(SORT_TIME_DESC==sortt)
			{
				if (ret > 0)
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
			
			return 0;
		}
	}
}
