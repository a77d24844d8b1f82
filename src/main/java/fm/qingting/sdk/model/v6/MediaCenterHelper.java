/*
 * Picks which media server to use for live HLS, live HTTP, live download and on-demand audio, and
 * builds playback URLs from a server's domain and path templates. Each kind has a built-in
 * fallback center, and the getters return the selected center when one is set and the fallback
 * otherwise. SpeedTestRunnable fills the selected centers by timing a small test request to the
 * fallback and to each center in the matching group, keeping the fastest. The compose methods take
 * a domain and template from a chosen center and substitute the ${...} placeholders.
 */
package fm.qingting.sdk.model.v6;

import android.content.Context;
import android.util.Log;

import fm.qingting.util.DeviceUtil2;
import fm.qingting.util.HttpHelper;

import java.util.ArrayList;

/**
 * Capable of selecting a media center
 * 
 */
public class MediaCenterHelper {

	/**
	 * Candidate groups scanned by SpeedTestRunnable; a null group skips testing and keeps the
	 * fallback for that kind.
	 */
	private static MediaCenterGroupInfo availableLiveHlsCenters;
	private static MediaCenterGroupInfo availableLiveHttpCenters;
	private static MediaCenterGroupInfo availableLiveDownloadCenters;

	private static MediaCenterGroupInfo availableOnDemandCenters;

	/**
	 * Centers chosen by the speed test, or by enableStaticHost for HLS; null means the getters
	 * hand out the matching default instead.
	 */
	private static MediaCenterInfo liveHlsCenter;
	private static MediaCenterInfo liveHttpCenter;
	private static MediaCenterInfo liveDownloadCenter;

	private static MediaCenterInfo onDemandCenter;

	/**
	 * 兜底线路——直播—HLS
	 */
	private static MediaCenterInfo defaultLiveHls = new MediaCenterInfo();
	static {
		// Fallback live HLS center: returned while liveHlsCenter is null, and used as the baseline
		// the speed test must beat.
		defaultLiveHls.setName("stations-hls");
		defaultLiveHls
				.setAccess("/live/${res_id}.m3u8?bitrate=${BITRATE}&deviceid=${DEVICEID}");
		defaultLiveHls.setBackupIps(null);
		defaultLiveHls.setCodename("adts-aac");
		defaultLiveHls.setDomain("hls.media.example");
		defaultLiveHls.setProtocol("hls");
		defaultLiveHls
				.setReplay("/cache/${res_id}.m3u8?bitrate=${BITRATE}&deviceid=${DEVICEID}&start=${START}&end=${END}");
		defaultLiveHls.setResourceProvided("radiostations");
		defaultLiveHls.setResult("Hello Radio!");
		defaultLiveHls
				.setSlideReplay("/slide/${res_id}.m3u8?bitrate=${BITRATE}&deviceid=${DEVICEID}&delta=${DELTA}");
		defaultLiveHls.setTestPath("/f_ck.dns");
		defaultLiveHls.setType("idc");
		defaultLiveHls.setWeight(5);
	}

	/**
	 * 兜底——直播—HTTP
	 */
	private static MediaCenterInfo defaultLiveHttp;
	static {
		// Fallback for live HTTP streams; its replay and slide-replay templates are null, so
		// composeReplayUrl cannot take them.
		defaultLiveHttp = new MediaCenterInfo();
		defaultLiveHttp.setName("zhangzhou-stations-http");
		defaultLiveHttp.setAccess("/${res_id}.mp3?deviceid=${DEVICEID}");
		defaultLiveHttp.setBackupIps("203.0.113.23");
		defaultLiveHttp.setCodename("mp3-mp3");
		defaultLiveHttp.setDomain("http.hz.media.example");
		defaultLiveHttp.setProtocol("http");
		defaultLiveHttp.setReplay(null);
		defaultLiveHttp.setResourceProvided("radiostations");
		defaultLiveHttp.setResult("Hello Radio!");
		defaultLiveHttp.setSlideReplay(null);
		defaultLiveHttp.setTestPath("/f_ck.dns");
		defaultLiveHttp.setType("idc");
		defaultLiveHttp.setWeight(5);
	}

	/**
	 * 兜底——直播——下载
	 */
	private static MediaCenterInfo defaultLiveDownload;
	static {
		// Fallback for live downloads; its access template is the cache path with ${START} and
		// ${END}, so composeLiveUrl needs real start and end values for it.
		defaultLiveDownload = new MediaCenterInfo();
		defaultLiveDownload.setName("stations-download");
		defaultLiveDownload
				.setAccess("/cache/${res_id}.m3u8?bitrate=${BITRATE}&deviceid=${DEVICEID}&start=${START}&end=${END}");
		defaultLiveDownload.setBackupIps("");
		defaultLiveDownload.setCodename("adts-aac");
		defaultLiveDownload.setDomain("dload.media.example");
		defaultLiveDownload.setProtocol("http");
		defaultLiveDownload.setReplay(null);
		defaultLiveDownload.setResourceProvided("radiostations-download");
		defaultLiveDownload.setResult("Hello Radio!");
		defaultLiveDownload.setSlideReplay(null);
		defaultLiveDownload.setTestPath("/f_ck.dns");
		defaultLiveDownload.setType("idc");
		defaultLiveDownload.setWeight(5);
	}

	/**
	 * 兜底——点播
	 */
	private static MediaCenterInfo defaultOnDemand;
	static {
		// Fallback for on-demand audio; its template takes ${file_path} and ${DEVICEID}, matching
		// composeOnDemandUrl.
		defaultOnDemand = new MediaCenterInfo();
		defaultOnDemand.setName("od-m4a");
		defaultOnDemand.setAccess("/${file_path}?deviceid=${DEVICEID}");
		defaultOnDemand.setBackupIps(null);
		defaultOnDemand.setCodename("adts-aac");
		defaultOnDemand.setDomain("od.media.example");
		defaultOnDemand.setProtocol("http");
		defaultOnDemand.setReplay(null);
		defaultOnDemand.setResourceProvided("storedaudio");
		defaultOnDemand.setResult("Hello Radio!");
		defaultOnDemand.setSlideReplay(null);
		defaultOnDemand.setTestPath("/f_ck.dns");
		defaultOnDemand.setType("idc");
		defaultOnDemand.setWeight(5);
	}

	static {
		Log.d("QTAPI", "MediaCenterHelper static block");
	}

	public static void updateCenters() {
	}

	static class SpeedTestRunnable implements Runnable {
		public SpeedTestRunnable() {
		}

		/**
		 * Starts from the fallback's RTT and walks the group, switching only on a strictly lower
		 * RTT, so ties keep the earlier center. Example: fallback 120 ms, candidates 90, 90 and
		 * 200 ms selects the first 90 ms center.
		 */
		private MediaCenterInfo testIpList(MediaCenterGroupInfo group,
				MediaCenterInfo minMediaCenter) {
			if (group == null)
				return minMediaCenter;

			long defaultRtt = getRTT(minMediaCenter.getDomain(),
					minMediaCenter.getTestPath());
			long minRtt = defaultRtt;
			for (MediaCenterInfo centerInfo : (ArrayList<MediaCenterInfo>) group.getAvailableCenters()) {
				long centerRtt = getRTT(centerInfo.getDomain(),
						centerInfo.getTestPath());
				if (centerRtt < minRtt) {
					minRtt = centerRtt;
					minMediaCenter = centerInfo;
				}
			}
			return minMediaCenter;
		}

		private long getRTT(String domain, String testPath) {
			String host = "http://" + domain + testPath;

			long changeTime = System.currentTimeMillis();
			String resString = HttpHelper.create(null, false)
					.request(host, "").body;
			long rtt = System.currentTimeMillis() - changeTime;
			// 无响应或响应过长视为不可用
			if (resString == null || resString.length() > 64)
				rtt = Integer.MAX_VALUE;

			// With Integer.MAX_VALUE as the RTT, an unusable center never beats a usable one, and
			// if all are unusable the fallback stays because ties don't switch.
			return rtt;
		}

		@Override
		public void run() {
			// The four kinds are tested one after another, so total time is the sum of every
			// request; results overwrite earlier selections, including a static HLS host from
			// enableStaticHost.
			liveHlsCenter = testIpList(availableLiveHlsCenters, defaultLiveHls);
			liveHttpCenter = testIpList(availableLiveHttpCenters,
					defaultLiveHttp);
			liveDownloadCenter = testIpList(availableLiveDownloadCenters,
					defaultLiveDownload);
			onDemandCenter = testIpList(availableOnDemandCenters, defaultOnDemand);
		}
	}

	/**
	 * 获取直播HLS的地址：域名
	 */
	public static MediaCenterInfo getLiveHlsCenter() {
		updateCenters();
		// The fallback keeps callers from getting null before any speed test or after
		// enableStaticHost(false).
		return liveHlsCenter == null ? defaultLiveHls : liveHlsCenter;
	}

	/**
	 * 获取直播HTTP的地址
	 */
	public static MediaCenterInfo getLiveHttpCenter() {
		updateCenters();
		return liveHttpCenter == null ? defaultLiveHttp : liveHttpCenter;
	}

	/**
	 * 获取直播下载的地址
	 */
	public static MediaCenterInfo getLiveDownloadCenter() {
		updateCenters();
		return liveDownloadCenter == null ? defaultLiveDownload
				: liveDownloadCenter;
	}

	/**
	 * 获取点播的地址
	 */
	public static MediaCenterInfo getOnDemandCenter() {
		updateCenters();
		return onDemandCenter == null ? defaultOnDemand : onDemandCenter;
	}

	/**
	 * 拼完整的直播URL
	 * 
	 * @param context
	 * @param domain
	 * @param access
	 * @param resId
	 * @param bitrate
	 * @param start
	 * @param end
	 */
	public static String composeLiveUrl(Context context, String domain,
			String access, int resId, int bitrate, String start, String end) {
		return "http://"
				+ domain
				+ access.replace("${res_id}", Integer.toString(resId))
						.replace("${BITRATE}", Integer.toString(bitrate))
						.replace("${DEVICEID}",
								DeviceUtil2.getDeviceId(context))
						.replace("${START}", start).replace("${END}", end);
	}

	/**
	 * 拼完整的点播URL
	 * 
	 * @param context
	 * @param domain
	 * @param access
	 * @param filePath
	 */
	public static String composeOnDemandUrl(Context context, String domain,
			String access, String filePath) {
		// filePath is inserted as given after the template's leading slash.
		return "http://" + domain
				+ access.replace("${file_path}", filePath)
						.replace("${DEVICEID}", DeviceUtil2.getDeviceId(context));
	}

	/**
	 * 拼完整的回听Url
	 * 
	 * @param context
	 * @param domain
	 * @param replay
	 * @param resId
	 * @param bitrate
	 * @param year
	 * @param month
	 * @param day
	 * @param start
	 * @param end
	 */
	public static String composeReplayUrl(Context context, String domain,
			String replay, int resId, int bitrate, int year, int month, int day,
			String start, String end) {
		Log.d("QTAPI", "MediaCenterHelper.composeReplayUrl path" + replay);
		// start and end are HH:MM times on the given date, rewritten by formatTime before
		// substitution; replay must be non-null, so only centers with a replay template can be
		// used.
		return "http://"
				+ domain
				+ replay.replace("${res_id}", Integer.toString(resId))
						.replace("${BITRATE}", Integer.toString(bitrate))
						.replace("${DEVICEID}",
								DeviceUtil2.getDeviceId(context))
						.replace("${START}", formatTime(year, month, day, start))
						.replace("${END}", formatTime(year, month, day, end));
	}

	/**
	 * month is zero-based like java.util.Calendar: it is shifted up by one, and the month < 9 test
	 * pads the shifted value when it is below 10. Example: 2015, month 2, day 5, "08:30" gives
	 * 15M03D05h08m30s0. startEnd needs a colon, or timeStrings[1] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String formatTime(int year, int month, int day,
			String startEnd) {
		int _year = year % 100;
		String yearString = Integer.toString(_year);

		int _month = month + 1;
		String monthString = Integer.toString(_month);
		if (month < 9) {
			monthString = "0" + monthString;
		}

		String dayString = Integer.toString(day);
		if (day < 10) {
			dayString = "0" + dayString;
		}

		String[] timeStrings = startEnd.split(":");

		return yearString + "M" + monthString + "D" + dayString + "h"
				+ timeStrings[0] + "m" + timeStrings[1] + "s0";
	}

	/**
	 * 开启或关闭使用静态域名
	 * 
	 * @param enable
	 */
	public static void enableStaticHost(boolean enable) {
		// Enabling installs a CDN HLS center directly, bypassing the speed test; disabling clears
		// it so getLiveHlsCenter returns defaultLiveHls. Only HLS is affected.
		if (enable) {
			liveHlsCenter = new MediaCenterInfo();
			liveHlsCenter.setName("cdn-stations-hls");
			liveHlsCenter
					.setAccess("/live/${res_id}.m3u8?bitrate=${BITRATE}&deviceid=${DEVICEID}");
			liveHlsCenter.setBackupIps(null);
			liveHlsCenter.setCodename("adts-aac");
			liveHlsCenter.setDomain("hls.cdn.media.example");
			liveHlsCenter.setProtocol("hls");
			liveHlsCenter
					.setReplay("/cache/${res_id}.m3u8?bitrate=${BITRATE}&deviceid=${DEVICEID}&start=${START}&end=${END}");
			liveHlsCenter.setResourceProvided("radiostations");
			liveHlsCenter.setResult("Hello Radio!");
			liveHlsCenter
					.setSlideReplay("/slide/${res_id}.m3u8?bitrate=${BITRATE}&deviceid=${DEVICEID}&delta=${DELTA}");
			liveHlsCenter.setTestPath("/f_ck.dns");
			liveHlsCenter.setType("cdn");
			liveHlsCenter.setWeight(10);
		} else {
			liveHlsCenter = null;
		}
	}
}
