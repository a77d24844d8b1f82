/*
 * Carries a channel id and a raw list of days for a live program request; toString prints the days
 * through getmDayOfWeekString, so the list must be set first.
 */
package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

import java.util.ArrayList;

/**
 * 
 * QTLiveProgramsParam: get live program request info
 * 
 */
public class QTLiveProgramsParam extends QTBaseParam
{
	private String mChannelId;
	private ArrayList mDayOfWeek;
	
	public String getmChannelId()
	{
		return mChannelId;
	}
	
	public ArrayList getmDayOfWeek()
	{
		return mDayOfWeek;
	}
	
	/**
	 * Needs a non-empty list whose entries are Strings; ["1","3","5"] yields "1/3/5", and a single
	 * entry is returned alone.
	 */
	public String getmDayOfWeekString()
	{
		String weeks;
		if(mDayOfWeek.size() <= 1)
		{
			weeks = (String) mDayOfWeek.get(0);
		}
		else
		{
			weeks = (String) mDayOfWeek.get(0);
			for(int i = 1; i < mDayOfWeek.size(); i++)
			{
				weeks += "/" + (String) mDayOfWeek.get(i);
			}
		}
		 
		return weeks;
	}

	public void setmChannelId(String mChannelId)
	{
		this.mChannelId = mChannelId;
	}

	public void setmDayOfWeek(ArrayList mDayOfWeek)
	{
		this.mDayOfWeek = mDayOfWeek;
	}
	
	public String toString()
	{
		String result = ""; 
		result += "mChannelId" + ":" + mChannelId;
		result += "," + "mDayOfWeek" + ":" + getmDayOfWeekString();
		return "[" + result + "," + super.toString() +"]";
	}
}
