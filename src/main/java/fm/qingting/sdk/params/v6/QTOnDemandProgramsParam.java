package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

/**
 * 
 * QTOnDemandProgramsParam: get on demand programs request params    
 * 
 */
public class QTOnDemandProgramsParam extends QTBaseParam {

	/**
	 * Channel id and page number are both strings and are never checked here.
	 */
	private String mChannelId;                      //频道id
	private String mCurrentPage;                    //页号
	
	/**
	 * 
	 * getmChannelId: get channel id
	 * @return channel id 
	 * 
	 */
	public String getmChannelId() {
		return mChannelId;
	}
	
	/**
	 * 
	 * getmCurrentPage: get page number
	 * @return page number
	 * 
	 */
	public String getmCurrentPage() {
		return mCurrentPage;
	}
	
	/**
	 * 
	 * setmChannelId: set channel id.
	 * @param mChannelId
	 * 
	 */
	public void setmChannelId(String mChannelId) {
		this.mChannelId = mChannelId;
	}
	
	/**
	 * 
	 * setmCurrentPage: set page number
	 * @param mCurrentPage
	 * 
	 */
	public void setmCurrentPage(String mCurrentPage) {
		this.mCurrentPage = mCurrentPage;
	}
	
	/**
	 * Output has the form "[mChannelId:x,mCurrentPage:y," followed by the parent string and "]".
	 */
	public String toString()
	{
		String result = ""; 
		result += "mChannelId" + ":" + mChannelId;
		result += "," + "mCurrentPage" + ":" + mCurrentPage;
		return "[" + result + "," + super.toString() +"]";
	}
}
