/*
 * Wraps TCAgent statistics calls behind a lazily created singleton that keeps the context passed
 * to init and uses it for events and error reports. Each method switches on the provider setting,
 * but both branches call the same TCAgent method, so TC and BOTH behave alike. Once-a-day events
 * store the day-of-year they last fired on in KeyValueStore.
 */
package fm.qingting.sdk;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import fm.qingting.util.KeyValueStore;
import fm.qingting.configuration.ConfigManager;

import java.util.Calendar;

public class TrackingAgent {
	private TrackingAgent(){
	}
	/**
	 * Null until init; getContext hands it to every event and error call unchanged.
	 */
	private Context contextRef = null;
	private boolean enableDebug = false;
	private static TrackingAgent instance = null;
	
	public enum TrackingProvider {
		TC("TC"),
		BOTH("BOTH");
		
		private String trackingProvider;
		private TrackingProvider(String t) {
			this.trackingProvider = t;
		}
		
		public String toString() {
			return trackingProvider; 
		}
	}
	
	private TrackingProvider tp = TrackingProvider.TC;
	
	private Context getContext() {
		return contextRef;
	}
	
	public static TrackingAgent getInstance() {
		if (instance == null) {
			instance = new TrackingAgent();
		}
		return instance;
	}
	
	public void init(Context context) {
		this.contextRef = context;
		// The context is stored first so the event methods have it. initTracking then reads
		// tdappid from ConfigManager, which QtOpenApiAgent's three-argument init has already set
		// up before calling here.
		this.initTracking(context);
	}
	
	private void initTCAgent(Context context) {
		ConfigManager cf = ConfigManager.getInstance();
		String td_appid = cf.getValue("tdappid");
		String channelId = QtOpenApiAgent.getMetaDataValue("TD_CHANNEL_ID",
				context);
		TCAgent.init(context, td_appid, channelId);
	}
	
	private void initTracking(Context context) {
		switch (tp) {
		case TC:
			initTCAgent(context);
			break;

		default:
			initTCAgent(context);
			break;
		}
	}
	
	public boolean isEnableDebug() {
		return enableDebug;
	}

	/**
	 * Compares only the day-of-year. If the stored value is 45 and today is day 46, it stores 46
	 * and returns false, so the caller fires once; a second call that day returns true. The same
	 * day-of-year in another year also counts as the same day.
	 */
	public boolean isSameDay(String key) {
		int previous = KeyValueStore.getInstance().getInt(key);
		int current = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		if (current != previous) {
			KeyValueStore.getInstance().putInt(key, current);
			return false;
		} else {
			return true;
		}
	}

	public void onActivityPause(Activity activity) {
		switch (tp) {
		case TC:
			TCAgent.onPause(activity);
			break;

		default:
			TCAgent.onPause(activity);
			break;
		}
	}

	public void onActivityResume(Activity activity) {
		switch (tp) {
		case TC:
			TCAgent.onResume(activity);
			break;

		default:
			TCAgent.onResume(activity);
			break;
		}
	}

	public void onError(Throwable t) {
		// A throwable with a null message, such as a QtException built with no arguments, is not
		// reported.
		if(t.getMessage()!=null){
			switch (tp) {
			case TC:
				TCAgent.onError(getContext(), t);
				break;
			default:
				TCAgent.onError(getContext(), t);
				break;
			}
		}
	}

	public void sendStatistcsMessage(String category) {
		switch (tp) {
		case TC:
			TCAgent.onEvent(getContext(), category);
			break;
		default:
			TCAgent.onEvent(getContext(), category);
			break;
		}
	}

	public void sendStatistcsMessage(String category, Long duration) {
		switch (tp) {
		case TC:
			// String.valueOf on a null Long gives the text null, which is then sent as the label.
			TCAgent.onEvent(getContext(), category, String.valueOf(duration));
			break;
		default:
			TCAgent.onEvent(getContext(), category, String.valueOf(duration));
			break;
		}
	}

	public void sendStatistcsMessage(String category, String action) {
		// A null action drops the event rather than sending it without a label.
		if(action!=null){
			switch (tp) {
			case TC:
				TCAgent.onEvent(getContext(), category, action);
				break;
			default:
				TCAgent.onEvent(getContext(), category, action);
				break;
			}
		}
	}

	public void sendStatistcsMessage(String category, String action,
			Long duration) {
		switch (tp) {
		case TC:
			TCAgent.onEvent(getContext(), category, String.valueOf(duration));
			break;
		default:
			TCAgent.onEvent(getContext(), category, String.valueOf(duration));
			break;
		}
	}

	public void sendStatisticsMessageOnceADay(String category) {
		if (!isSameDay(category)) {
			switch (tp) {
			case TC:
				TCAgent.onEvent(getContext(), category);
				break;
			default:
				TCAgent.onEvent(getContext(), category);
				break;
			}
		}
	}

	public void sendStatisticsMessageOnceADay(String category, String action) {
		// The day key joins category and action, e.g. play plus live gives playlive, but only the
		// category is sent as the event.
		if (!isSameDay(category + action)) {
			switch (tp) {
			case TC:
				TCAgent.onEvent(getContext(), category);
				break;
			default:
				TCAgent.onEvent(getContext(), category);
				break;
			}
		}
	}

	public void setCatchUncaughtExceptions(boolean enabled) {
		switch (tp) {
		case TC:
			TCAgent.setReportUncaughtExceptions(enabled);
			break;
		default:
			TCAgent.setReportUncaughtExceptions(enabled);
			break;
		}
	}

	public void setEnableDebug(boolean enableDebug) {
		this.enableDebug = enableDebug;
	}

	public void setTrackingProvider(TrackingProvider trackingProvider) {
		this.tp = trackingProvider;
	}

}
