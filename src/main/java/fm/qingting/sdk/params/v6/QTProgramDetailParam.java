/*
 * Carries one program id string for a program detail request, and toString puts it before the base
 * parameters' text inside brackets.
 */
package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

/**
 * 
 * QTProgramDetailParam: get program detail request info
 * 
 */
public class QTProgramDetailParam extends QTBaseParam
{
	private String mProgramId;
	
	public String getmProgramId() 
	{
		return mProgramId;
	}
	
	public void setmProgramId(String mProgramId)
	{
		this.mProgramId = mProgramId;
	}

	public String toString()
	{
		String result = ""; 
		result += "mProgramId" + ":" + mProgramId;
		return "[" + result + "," + super.toString() +"]";
	}
}
