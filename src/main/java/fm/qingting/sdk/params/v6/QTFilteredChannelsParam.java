/*
 * Carries a category id, page number and attribute value, all strings, for a filtered channel
 * request; toString lists them before the base parameters' text.
 */
package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

public class QTFilteredChannelsParam extends QTBaseParam
{
	private String mCategoryId;
	private String mCurrentPage;

	private String mAttribute;
	
	public String getmAttribute()
	{
		return mAttribute;
	}

	public void setmAttribute(String mAttribute)
	{
		this.mAttribute = mAttribute;
	}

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
		result += ", mAttribute" + mAttribute;
		// Category "3", page "2" and attribute "a" give "[mCategoryId:3, mCurrentPage:2,
		// mAttributea," then the base text and "]".
		return "[" + result + "," + super.toString() + "]";
	}
}
