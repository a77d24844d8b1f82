/*
 * Carries a single category id string on top of the base parameters, and toString puts it before
 * the base text inside brackets.
 */
package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

public class QTCategoryAttrParam extends QTBaseParam
{
	private String mCategoryId;
	
	public String getmCategoryId()
	{
		return mCategoryId;
	}
	
	public void setmCategoryId(String mCategoryId)
	{
		this.mCategoryId = mCategoryId;
	}
	
	public String toString()
	{
		String result = ""; 
		result += "mCategoryId" + ":" + mCategoryId;
		return "[" + result + "," + super.toString() +"]";
	}
}
