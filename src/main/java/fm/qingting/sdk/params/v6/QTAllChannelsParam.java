/*
 * Carries a category id and page number as strings for a channel request, and adds them to the
 * base parameters' text.
 */
package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

public class QTAllChannelsParam extends QTBaseParam
{
	private String mCategoryId;
	private String mCurrentPage;
	
	public String getmCategoryId()
	{
		return mCategoryId;
	}
	
	public void setmCategoryId(String mCategoryId)
	{
		this.mCategoryId = mCategoryId;
	}
	
	public String getmCurrentPage()
	{
		return mCurrentPage;
	}
	public void setmCurrentPage(String mCurrentPage)
	{
		this.mCurrentPage = mCurrentPage;
	}
	
	public String toString()
	{
		String result = ""; 
		result += "mCategoryId" + ":" + mCategoryId;
		result += ", mCurrentPage" + ":" + mCurrentPage;
		// Category "5" and page "1" give "[mCategoryId:5, mCurrentPage:1," then the base text and
		// "]"; unset fields print as null.
		return "[" + result + "," + super.toString() +"]";
	}
}
