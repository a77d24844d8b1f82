/*
 * Models a live channel filled from JSON: ids, texts, a map of thumbnail URLs, a frequency and
 * audience count for one category, and a MediaInfo whose id is the media key. getLivePlayUrl and
 * getReplayUrl both take the current live HLS center from MediaCenterHelper and pass its domain,
 * its access or replay template, the media id and the bitrate to the matching compose method. Both
 * log the center fields under the "QTAPI" tag.
 */
package fm.qingting.sdk.model.v6;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveChannelInfo extends ChannelInfo {

    private static final long serialVersionUID = 1L;
    private int mId;
    private int mCategoryId;
    private int mChatGroupId;
    private String mTitle;
    private String mDescription;
    private String mFreq;
    private String mUpdateTime;
    private int mAudienceCount;
    /**
     * Null until fromJson finds a thumbs value; putThumbsMap fails with NullPointerException
     * before then.
     */
    private Map mThumbs;

    /**
     * Created in the constructor so fromJson can fill it without a null check; setmMediaInfo can
     * replace it.
     */
    private MediaInfo mMediaInfo;

    public LiveChannelInfo() {
        mMediaInfo = new MediaInfo();
        setType("channel_live");
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // The base fields are read first; any missing key then throws JSONException and leaves the
        // fields read so far in place.
        super.fromJson(jsonObject);
        // id
        setmId(jsonObject.getInt("id"));
        // title
        setmTitle(jsonObject.getString("title"));
        // desc
        setmDescription(jsonObject.getString("description"));
        // update_time
        setmUpdateTime(jsonObject.getString("update_time"));
        // thumbs
        String thumb = jsonObject.getString("thumbs");
        // Thumbs is read as text and parsed again as JSON; a value that reads as the text null, in
        // any case, leaves mThumbs unchanged.
        if (!"null".equalsIgnoreCase(thumb)) {
            JSONObject jsonObjectSmall = new JSONObject(thumb);
            // A new map on each parse; all six sizes must be present, or JSONException is thrown
            // after the map is replaced.
            mThumbs = new HashMap();
            putThumbsMap("small_thumb", jsonObjectSmall.getString("small_thumb"));
            putThumbsMap("medium_thumb", jsonObjectSmall.getString("medium_thumb"));
            putThumbsMap("large_thumb", jsonObjectSmall.getString("large_thumb"));
            putThumbsMap("200_thumb", jsonObjectSmall.getString("200_thumb"));
            putThumbsMap("400_thumb", jsonObjectSmall.getString("400_thumb"));
            putThumbsMap("800_thumb", jsonObjectSmall.getString("800_thumb"));
        }
        // category_id
        setmCategoryId(jsonObject.getInt("category_id"));
        // chatgroup_id
        setmChatGroupId(jsonObject.getInt("chatgroup_id"));
        // Frequency and audience count are read only for category 5; for other categories they
        // keep their earlier values (null and 0 on a new object).
        if (5 == mCategoryId)
        {
            setmFreq(jsonObject.getString("freq"));
            setmAudienceCount(jsonObject.getInt("audience_count"));
        }
        // mediainfo
        mMediaInfo.fromJson(jsonObject.getJSONObject("mediainfo"));
    }

    /**
     * Passes empty start and end times, unlike the replay URL below.
     */
    public final String getLivePlayUrl(Context context, int bitrate) {
        MediaCenterInfo info = MediaCenterHelper.getLiveHlsCenter();
        Log.d("QTAPI", "LiveChannelInfo.getLivePlayUrl" 
                + " center.domain: " + info.getDomain() 
                + ", access: " + info.getAccess() 
                + ", mediaId: " + mMediaInfo.getmId());
        return MediaCenterHelper.composeLiveUrl(context, info.getDomain(), info.getAccess(),
                mMediaInfo.getmId(), bitrate, "", "");
    }

    /**
     * Uses the center's replay template instead of its access template and passes the hour, minute
     * and time values on unchanged.
     */
    public final String getReplayUrl(Context context, int bitrate, int startHour, int startMinute,
            int endHour, String startTime, String endTime) {
        MediaCenterInfo info = MediaCenterHelper.getLiveHlsCenter();
        Log.d("QTAPI", "LiveChannelInfo.getReplayUrl"
                + " template: " + info.getReplay());
        return MediaCenterHelper.composeReplayUrl(context, info.getDomain(), info.getReplay(),
                mMediaInfo.getmId(), bitrate, startHour, startMinute, endHour, startTime, endTime);
    }

    @Override
    public String getUplevelType() {
        return "channel_live";
    }

    public int getmAudienceCount() {
        return mAudienceCount;
    }

    public int getmCategoryId() {
        return mCategoryId;
    }

    public int getmChatGroupId() {
        return mChatGroupId;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getmFreq() {
        return mFreq;
    }

    public int getmId() {
        return mId;
    }

    public MediaInfo getmMediaInfo() {
        return mMediaInfo;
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

    /**
     * Needs mThumbs to exist, which only a fromJson with thumbnails ensures.
     */
    public void putThumbsMap(String size, String url) {
        mThumbs.put(size, url);
    }

    public void setmAudienceCount(int mAudienceCount) {
        this.mAudienceCount = mAudienceCount;
    }

    public void setmCategoryId(int mCategroyId) {
        this.mCategoryId = mCategroyId;
    }

    public void setmChatGroupId(int mChatGroupId) {
        this.mChatGroupId = mChatGroupId;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setmFreq(String mFreq) {
        this.mFreq = mFreq;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmMediaInfo(MediaInfo mMediaInfo) {
        this.mMediaInfo = mMediaInfo;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmUpdateTime(String mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

}
