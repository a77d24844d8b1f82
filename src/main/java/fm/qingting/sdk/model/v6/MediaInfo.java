/*
 * Holds one on-demand episode parsed from JSON: a required id, an optional duration string and a
 * bitrate-to-file-path map filled entry by entry through putBiteratesUrl.
 */
package fm.qingting.sdk.model.v6;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播的单集内容
 * 
 */
public class MediaInfo {

	private String mDurationString;
	/**
	 * Keys are Integer bitrates, values file paths; stays null until the first put, so
	 * getmBitratesUrl returns null for an episode without bitrates_url.
	 */
	private Map mBitratesUrl;
	private int mId;

	public void fromJson(JSONObject jSONObject) throws JSONException {
		setmId(jSONObject.getInt("id"));
		if(jSONObject.has("duration")){
			setmDurationString(jSONObject.getString("duration"));			
		}
		// Each entry of "bitrates_url" supplies "bitrate" and "file_path", and both must exist
		// or JSONException is thrown.
		if(jSONObject.has("bitrates_url")){
			JSONArray bitratesUrl = jSONObject.getJSONArray("bitrates_url");
			for (int i = 0; i < bitratesUrl.length(); i++) {
				JSONObject entry = bitratesUrl.getJSONObject(i);
				putBiteratesUrl(entry.getInt("bitrate"), entry.getString("file_path"));
			}
		}
	}

	public Map getmBitratesUrl() {
		return mBitratesUrl;
	}

	public String getmDurationString() {
		return mDurationString;
	}

	public int getmId() {
		return mId;
	}

	public void putBiteratesUrl(int bitrate, String url) {
		if (mBitratesUrl == null) {
			mBitratesUrl = new HashMap();
		}
		// A repeated bitrate replaces the earlier path.
		mBitratesUrl.put(bitrate, url);
	}

	public void setmDurationString(String s) {
		mDurationString = s;
	}

	public void setmId(int i) {
		mId = i;
	}
}
