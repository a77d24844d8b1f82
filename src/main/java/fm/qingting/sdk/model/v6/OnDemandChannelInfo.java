/*
 * Channel model for on-demand content, parsed from JSON on top of what ChannelInfo reads. fromJson
 * lets the superclass parse first, then requires id, title, description, update_time, thumbs,
 * category_id, record_enabled and latest_program, filling a thumbnail map only when thumbs is not
 * null. The detail object is cleared on each parse and must be supplied through setDetail.
 */
package fm.qingting.sdk.model.v6;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnDemandChannelInfo extends ChannelInfo {

	private static final long serialVersionUID = 1L;
	
	private int mId;
	private String mTitle;

	private String mDescription;
	private String mUpdateTime;
	private Map mThumbs;
	private int mCategoryId;
	private Boolean mIsRecordEnabled;
	
	private String mLatestProgram;

	private Object mDetail;
	private Boolean mIsAutoPlay;

	public OnDemandChannelInfo() {
		setType("channel_ondemand");
	}

	@Override
	public void fromJson(JSONObject jSONObject) throws JSONException {
		super.fromJson(jSONObject);
		setmId(jSONObject.getInt("id"));
		setmTitle(jSONObject.getString("title"));
		setmDescription(jSONObject.getString("description"));
		setmUpdateTime(jSONObject.getString("update_time"));
		// getString turns a JSON null into the text "null" and a nested object into its JSON text,
		// which is why the value is compared with "null" and then parsed again.
		String thumbs = jSONObject.getString("thumbs");
		if (!"null".equalsIgnoreCase(thumbs)) {
			JSONObject thumbsObj = new JSONObject(thumbs);
			// A new map is made on each parse; all six size keys must be present, or JSONException
			// is thrown partway and leaves a partial map.
			mThumbs = new HashMap();
			putThumbsMap("small_thumb", thumbsObj.getString("small_thumb"));
			putThumbsMap("medium_thumb", thumbsObj.getString("medium_thumb"));
			putThumbsMap("large_thumb", thumbsObj.getString("large_thumb"));
			putThumbsMap("200_thumb", thumbsObj.getString("200_thumb"));
			putThumbsMap("400_thumb", thumbsObj.getString("400_thumb"));
			putThumbsMap("800_thumb", thumbsObj.getString("800_thumb"));

		}
		setmCategoryId(jSONObject.getInt("category_id"));
		// Only the value 1 counts as enabled; 0 or any other number gives false.
		setIsRecordEnabled(jSONObject.getInt("record_enabled") == 1);
		setLatestProgram(jSONObject.getString("latest_program"));
		// Detail is not part of this JSON, so a previously set detail is dropped on re-parse.
		mDetail = null;
	}

	public Object getDetail() {
		return mDetail;
	}

	public Boolean getIsAutoPlay() {
		return mIsAutoPlay;
	}
	
	public Boolean getIsRecordEnabled(){
		return mIsRecordEnabled;
	}

	public final String getLatestProgram() {
		return mLatestProgram;
	}

	@Override
	public String getUplevelType() {
		return "category";
	}

	public int getmCategoryId() {
		return mCategoryId;
	}

	public String getmDescription() {
		return mDescription;
	}

	public int getmId() {
		return mId;
	}

	public Map getmThumbs() {
		return mThumbs;
	}

	public String getmTitle() {
		return mTitle;
	}

	public String getmUpdateTime() {
		return mUpdateTime;
	}

	public void putThumbsMap(String key, String thumbUrl) {
		// Needs mThumbs to exist, which only fromJson creates, and only when thumbs is not null.
		mThumbs.put(key, thumbUrl);
	}

	public void setDetail(Object object) {
		mDetail = object;
	}

	public void setIsAutoPlay(Boolean bool) {
		mIsAutoPlay = bool;
	}
	
	public void setIsRecordEnabled(Boolean bool){
		mIsRecordEnabled = bool;
	}

	public final void setLatestProgram(String string) {
		// Null becomes an empty string, so once set, getLatestProgram does not return null.
		if (string == null) {
			string = "";
		}
		mLatestProgram = string;
	}

	public void setmCategoryId(int mCategoryId) {
		this.mCategoryId = mCategoryId;
	}

	public void setmDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setmId(int mId) {
		this.mId = mId;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setmUpdateTime(String mUpdateTime) {
		this.mUpdateTime = mUpdateTime;
	}
}
