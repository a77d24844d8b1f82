/*
 * A scheduled program of a live channel: start and end time strings, a day of the week, a media id
 * and a list of hosts. getPlayUrl compares the current weekday and second of the day with this
 * schedule to choose a live HLS URL, a replay URL or the "NO_PLAY_URL" marker. Live and replay
 * URLs are composed through MediaCenterHelper, and the download URL fills placeholders in the
 * download center's access template. The day of week is set only through setDayOfWeek, not by
 * fromJson.
 */
package fm.qingting.sdk.model.v6;

import android.content.Context;

import fm.qingting.utils.DeviceUtil2;
import fm.qingting.utils.TimeUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveProgramInfo extends ProgramInfo {

	/**
	 * Each value prints as its Chinese word for yesterday, today or tomorrow.
	 */
	public enum RelativeTime {
		YESTERDAY, TODAY, TOMORROW;

		@Override
		public String toString() {
			String result = "";
			switch (this) {
			case YESTERDAY:
				result = "昨天";
				break;
			case TODAY:
				result = "今天";
				break;
			case TOMORROW:
				result = "明天";
				break;
			}
			return result;
		}
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Day number compared with TimeUtil.getCurrentDayOfWeek; 1 and 7 are treated as neighbours
	 * across the week's end.
	 */
	private int mDayOfWeek;

	private String mEndTime;

	private int mMediaId;

	// 主持人信息
	private ArrayList mProgramHosts;

	private String mProgramType;
	private String mStartTime;

	public LiveProgramInfo() {
	}

	/**
	 * Turns a time string into seconds of the day and formats it with this program's weekday for
	 * replay URLs.
	 */
	private String formatReplayTime(String time) {

		int dayOfWeek = mDayOfWeek;

		// time of day in seconds
		int hourSeconds = TimeUtil.parseSecondsOfDay(time);

		return TimeUtil.formatReplayTime(dayOfWeek, hourSeconds);
	}

	/**
	 * True only when "type" is program_live or playbill, in any case; a missing or unreadable type
	 * gives false instead of an exception.
	 */
	public static boolean isValid(JSONObject jsonObject) {
		boolean result;
		try {
			String type = jsonObject.getString("type");
			if ((type.equalsIgnoreCase("program_live"))
					|| (type.equalsIgnoreCase("playbill"))) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception exception) {
			result = false;
		}
		return result;
	}

	@Override
	public void fromJson(JSONObject jsonObject) throws JSONException {
		super.fromJson(jsonObject);
		// The model type is always program_live, while mProgramType below keeps the raw JSON type,
		// e.g. "playbill".
		setType("program_live");
		setStartTime(jsonObject.getString("start_time"));
		setEndTime(jsonObject.getString("end_time"));
		setDuration(jsonObject.getInt("duration"));
		setTitle(jsonObject.getString("title"));
		// Numeric ids are stored as strings.
		setChannelId(Integer.toString(jsonObject.getInt("channel_id")));
		setProgramId(Integer.toString(jsonObject.getInt("program_id")));
		setProgramType(jsonObject.getString("type"));
		setChatGroupId(jsonObject.getLong("chatgroup_id"));

		// analyze broadcasters in response
		if (jsonObject.has("detail")) {
			JSONObject detail = jsonObject.getJSONObject("detail");
			if (detail.has("broadcasters")) {
				mProgramHosts = new ArrayList();

				// Host parse errors are printed, not thrown; hosts parsed before the error stay in
				// the list.
				try {
					JSONArray jsonArray = detail.getJSONArray("broadcasters");
					for (int index = 0, count = jsonArray.length(); index < count; index++) {
						ProgramHostInfo broadcaster = new ProgramHostInfo();
						broadcaster.fromJson(jsonArray.getJSONObject(index));
						// Each host is tagged with this program's id.
						broadcaster.setBelongRadio(getId());

						mProgramHosts.add(broadcaster);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}

		// Without "mediainfo" the media id keeps its earlier value, 0 on a new object.
		if (jsonObject.has("mediainfo")) {
			JSONObject mediainfo = jsonObject.getJSONObject("mediainfo");
			setMediaId(mediainfo.getInt("id"));
		}
	}

	public int getDayOfWeek() {
		return mDayOfWeek;
	}

	@Override
	public String getDownloadUrl(Context context, int bitRate) {
		String playUrl = "NO_PLAY_URL";
		// The download path marker is passed on as is; otherwise the ${res_id}, ${BITRATE},
		// ${DEVICEID}, ${START} and ${END} placeholders are replaced with this program's values.
		if (getDownloadPath().equals("NO_PLAY_URL")) {
			playUrl = "NO_PLAY_URL";
		} else {
			MediaCenterInfo center = MediaCenterHelper
					.getLiveDownloadCenter();
			String access = center.getAccess();
			playUrl = "http://" + center.getDomain()
					+ access.replace("${res_id}", Integer.toString(mMediaId))
							.replace("${BITRATE}", Integer.toString(bitRate))
							.replace("${DEVICEID}",
									DeviceUtil2.getDeviceId(context))
							.replace("${START}", mStartTime)
							.replace("${END}", mEndTime);
		}
		return playUrl;
	}

	public String getEndTime() {
		return mEndTime;
	}

	/**
	 * e.g. the program identity followed by "+broadcaster".
	 */
	public final String getListIdentityOfBroadcaster() {
		return (getIdentity() + "+broadcaster");
	}

	public int getMediaId() {
		return mMediaId;
	}

	@Override
	public String getPlayUrl(Context context, int bitRate) {
		// On another day, 1 and 7 are handled first as the week's wrap: today 1 with program 7
		// means yesterday, so replay; today 7 with program 1 means tomorrow, so no URL. Otherwise
		// an earlier day gives a replay, e.g. today 3 and program 2, and a later day gives no URL.
		String playUrl = "";

		// 当日直播: 播出后返回回放地址, 播出前无地址, 播出中返回直播地址

		int dayOfWeek = TimeUtil.getCurrentDayOfWeek();
		// 在今天播出
		if (dayOfWeek == mDayOfWeek) {
			int hourSeconds = TimeUtil.getCurrentSecondsOfDay();
			int endSeconds = TimeUtil.parseSecondsOfDay(getEndTime());

			// 播出后
			if (hourSeconds > endSeconds && endSeconds >= TimeUtil.parseSecondsOfDay(getStartTime())) {
				// The end >= start test keeps a program that crosses midnight out of replay, e.g.
				// 23:00–01:00 at 23:30: 84600 > 3600 but 3600 < 82800, so it falls through to the
				// live branch.
				playUrl = getReplayPath(context, bitRate);
			}
			// 播出前
			else if (hourSeconds < TimeUtil.parseSecondsOfDay(getStartTime())) {
				playUrl = "NO_PLAY_URL";
			}
			// 播出中
			else {
				MediaCenterInfo center = MediaCenterHelper.getLiveHlsCenter();
				playUrl = MediaCenterHelper.composeLiveUrl(context,
						center.getDomain(), center.getAccess(), mMediaId,
						bitRate, getStartTime(), getEndTime());
			}
		}
		// 其他播出日期
		else {
			if ((dayOfWeek == 1) && (mDayOfWeek == 7)) {
				playUrl = getReplayPath(context, bitRate);
			} else if ((dayOfWeek == 7) && (mDayOfWeek == 1)) {
				playUrl = "NO_PLAY_URL";
			} else if (dayOfWeek > mDayOfWeek) {
				playUrl = getReplayPath(context, bitRate);
			} else {
				playUrl = "NO_PLAY_URL";
			}
		}

		return playUrl;
	}

	public String getProgramType() {
		return mProgramType;
	}

	/**
	 * Equal day gives TODAY, the next day with wrap gives TOMORROW, e.g. today 7 and program 1
	 * since (7 % 7) + 1 = 1; every other day, even later in the week, gives YESTERDAY.
	 */
	public final RelativeTime getRelative() {

		RelativeTime result = RelativeTime.YESTERDAY;

		int today = TimeUtil.getCurrentDayOfWeek();

		if (today == mDayOfWeek) {
			result = RelativeTime.TODAY;
		} else if ((today % 7) + 1 == (mDayOfWeek)) {
			result = RelativeTime.TOMORROW;
		}

		return result;
	}

	/**
	 * Same composer as the live URL but with the replay template and with start and end formatted
	 * for this program's weekday.
	 */
	public final String getReplayPath(Context context, int bitRate) {

		MediaCenterInfo center = MediaCenterHelper.getLiveHlsCenter();
		String playUrl = MediaCenterHelper.composeLiveUrl(context,
				center.getDomain(), center.getReplay(), mMediaId, bitRate,
				formatReplayTime(getStartTime()),
				formatReplayTime(getEndTime()));

		return playUrl;
	}

	public String getStartTime() {
		return mStartTime;
	}

	@Override
	public String getUplevelId() {
		return getChannelId();
	}

	@Override
	public String getUplevelType() {
		return "channel_live";
	}

	/**
	 * Both bounds inclusive; a program crossing midnight, where end is before start, is live from
	 * its start on.
	 */
	@Override
	public boolean isLive() {
		int hourSeconds = TimeUtil.getCurrentSecondsOfDay();
		int startSeconds = TimeUtil.parseSecondsOfDay(getStartTime());
		int endSeconds = TimeUtil.parseSecondsOfDay(getEndTime());

		// e.g. a program from 23:00 to 01:00 (82800 to 3600 s): at 23:30 (84600) this is true, at
		// 00:30 (1800) it is false because 1800 is before the start.
		return (hourSeconds >= startSeconds) && (hourSeconds <= endSeconds || endSeconds < startSeconds);
	}

	public void setDayOfWeek(int dayOfWeek) {
		mDayOfWeek = dayOfWeek;
	}

	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}

	public void setMediaId(int mediaId) {
		mMediaId = mediaId;
	}

	public void setProgramType(String programType) {
		mProgramType = programType;
	}

	public void setStartTime(String startTime) {
		mStartTime = startTime;
	}
}
