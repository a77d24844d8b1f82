package fm.qingting.sdk.params.v6;

import fm.qingting.common.QTBaseParam;

/**
 * 
 * QTSearchParam: get search request info  
 * 
 */
public class QTSearchParam extends QTBaseParam {

	private SearchType type;                        //搜索类型
	private String keyWord;                         //搜索关键字
	
	/**
	 * Each constant carries the lowercase string that toString returns, so callers get
	 * "channel_live" and not the constant name.
	 */
	public enum SearchType 
	{
		ALL("all"),    CHANNEL_ONDEMAND("channel_ondemand"), PROGRAM_ONDEMAND("program_ondemand"), 
		CHANNEL_LIVE("channel_live"), PROGRAM_LIVE("program_live"), PROGRAM_TEMP("program_temp");

		private String searchType;

		private SearchType(String searchType) 
		{
			this.searchType = searchType;
		}

		public String toString() {
			return this.searchType;
		}
	}
	
	/**
	 * getKeyword get keyword
	 * @return keyword
	 */
	public String getKeyWord() {
		return keyWord;
	}

	/**
	 * getType get SearchType
	 * @return SearchType
	 */
	public SearchType getType() {
		return type;
	}

	/**
	 * getTypeString: get SearchType as string
	 * @return String of SearchType
	 */
	public String getTypeString() {
		
		// Throws NullPointerException if setType was never called.
		return type.toString();
	}

	/**
	 * setKeyword: set keyword
	 * @param keyWord
	 */
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	/**
	 * setType set SearchType
	 * @param type
	 */
	public void setType(SearchType type) {
		this.type = type;
	}


	public String toString()
	{
		String result = ""; 
		result += "keyWord" + ":" + keyWord;
		// This also fails on a null type. There is no colon between the label and the value.
		result += "," + "SearchType" + type.toString();
		return "[" + result + "," + super.toString() +"]";
	}
	
}
