/*
 * Fronts the player singleton for apps. init sets up tracking and the player, registers this agent
 * as the player's event listener, and then marks the agent ready. Every playback, caching and
 * query call forwards to the player only when it exists; otherwise it returns a neutral value such
 * as false or -1, or does nothing. Player events are folded into one status field and passed to a
 * single app listener as the status and network codes declared here. The play methods log a
 * tracking event before delegating, and they report player failures before rethrowing them as a
 * fresh QtException.
 */
package fm.qingting.sdk;

import android.content.Context;

import fm.qingting.util.VersionInfo;
import fm.qingting.common.IQTPlayerEventListener;
import fm.qingting.common.QTPlayerEvent;
import fm.qingting.exception.QtException;
import fm.qingting.sdk.model.v6.LiveChannelInfo;
import fm.qingting.sdk.model.v6.LiveProgramInfo;
import fm.qingting.sdk.model.v6.OnDemandProgramInfo;
import fm.qingting.sdk.model.v6.ProgramInfo;
import fm.qingting.sdk.player.DebugController;
import fm.qingting.sdk.player.PlayerInitCallback;
import fm.qingting.sdk.player.QTPlayer;
import fm.qingting.sdk.player.download.DownloadHelper;
import fm.qingting.sdk.player.download.DownloadResponse;

public class QTPlayerAgent implements IQTPlayerEventListener {
	
	public static final int STATUS_PLAY = 1;
	public static final int STATUS_PAUSE = 2;
	public static final int STATUS_STOP = 3;
	public static final int STATUS_ERROR = 4;
	public static final int NETWORK_CONNECTED = 5;
	public static final int NETWORK_DISCONNECTED = 6;
	public static final int PLAYER_TIME_OUT = 7;
	public static final int PLAYER_SEEK_ERROR = 8;
	public static final int STATUS_END = 9;
	
	/**
	 * Static, so the value set through setDetectNetworkChange is shared across the process rather
	 * than held per agent.
	 */
	public static boolean detectNetworkChange = false;
	
	public interface OnPlayStateChangeListener {
		public void onPlayStateChange(int errorcode);
	}
	
	private static class SingletonContainer {
		private static QTPlayerAgent instance = new QTPlayerAgent();
	}
	private QTPlayerAgent() {

	}

	public static QTPlayerAgent getInstance() {
		return SingletonContainer.instance;
	}

	private Context mContext ;
	QTPlayer player = null;
	private boolean initialed = false;
	TrackingAgent tracking = TrackingAgent.getInstance();
	
	public String getVersion() {
		String ret = "Please init first!";
		if (initialed) {
			StringBuffer sb = new StringBuffer("");
			sb.append("SDK version: ").append(VersionInfo.getSdkVersion(mContext))
					.append("\n");
			sb.append("Player version: ").append(VersionInfo.getPlayerVersion());
			ret = sb.toString();
		}
		return ret;
	}
	
	public void init(Context context) throws QtException {
		tracking.init(context);
		tracking.setCatchUncaughtExceptions(true);
		// The player is assigned before its init runs, so if that init throws, this field still
		// holds the player while initialed stays false.
		player = QTPlayer.getInstance();
		try {
			player.init(context, new PlayerInitCallback());
		} catch (QtException e) {
			TrackingAgent.getInstance().onError(e);
			throw new QtException();
		}
		player.registerEventListener(this);
		
		this.mContext = context;
		// Set last, so getVersion and setDebugMode act only after every earlier step has
		// succeeded.
		this.initialed = true;
	}
	
	public void setTimeout(int stateTimeout, int proctectTimeout, int bufferTimeout) {
		// Before init the player is null, and the timeouts are discarded rather than kept for
		// later.
		if (player!=null) {
			player.setTimeout(stateTimeout, proctectTimeout,bufferTimeout);
		}
	}
	
	public void releaseInternalPlayer() {
		if (player!=null) {
			player.release();
		}
	}
	
	public boolean isInitialed(){
		return initialed;
	}
	
	public void setDebugMode(boolean enabled) {
		if (isInitialed()) {
			DebugController.getInstance().setDebugMode(enabled);
			TrackingAgent.getInstance().setEnableDebug(enabled);
		}
	}
	public boolean isPlaying() {
		return player==null?false:player.isPlaying();
	}
	
	public int getDuration() {
		return player==null?-1:player.getDuration();
	}
	
	public void play() {
		if (player!=null) {
			player.play();
		}
	}
	public void pause() {
		if (player!=null) {
			player.pause();
		}
	}
	public void stop() {
		if (player!=null) {
			player.stop();
		}
	}
	@Override
	public void onQingTingEvent(QTPlayerEvent event) {
		// Without a listener the event is dropped and playerStatus stays unchanged, so events that
		// arrive before setPlayStatusListener do not count toward the duplicate check below.
		if (playStateListener!=null) {
			// maps player event types to the agent's status codes
			switch (event.getType()) {
			// Each case notifies only when the status changes: two type 2 events in a row give one
			// STATUS_PLAY callback.
			case 7:
				if(playerStatus!=STATUS_ERROR){
					playStateListener.onPlayStateChange(STATUS_ERROR);
				}
				playerStatus=STATUS_ERROR;
				break;
			case 2:
				if(playerStatus!=STATUS_PLAY){
					playStateListener.onPlayStateChange(STATUS_PLAY);
				}
				playerStatus=STATUS_PLAY;
				break;
			case 3:
				if (playerStatus!=STATUS_PAUSE) {
					playStateListener.onPlayStateChange(STATUS_PAUSE);
				}
				playerStatus=STATUS_PAUSE;
				break;
			case 5:
				if (playerStatus!=STATUS_END) {
					playStateListener.onPlayStateChange(STATUS_END);
				}
				playerStatus=STATUS_END;
				break;
			case 9:
				if (playerStatus!=NETWORK_CONNECTED) {
					playStateListener.onPlayStateChange(NETWORK_CONNECTED);
				}
				playerStatus=NETWORK_CONNECTED;
				break;
				
			// Reports NETWORK_DISCONNECTED once and records it, so a later timeout or seek error
			// is still reported.
			case 8:
				if (playerStatus!=NETWORK_DISCONNECTED) {
					playStateListener.onPlayStateChange(NETWORK_DISCONNECTED);
				}
				playerStatus=NETWORK_DISCONNECTED;
				break;
			// Timeout and seek error both record STATUS_ERROR. So after a type 7 error, a timeout
			// or seek error goes unreported, and after a timeout, a following seek error is
			// suppressed as well.
			case -1:
				if (playerStatus!=STATUS_ERROR) {
					playStateListener.onPlayStateChange(PLAYER_TIME_OUT);
				}
				playerStatus=STATUS_ERROR;
				break;
			case -5:
				if (playerStatus!=STATUS_ERROR) {
					playStateListener.onPlayStateChange(PLAYER_SEEK_ERROR);
				}
				playerStatus=STATUS_ERROR;
				break;
			}
		}
		
	}
	
	private OnPlayStateChangeListener playStateListener = null;
	/**
	 * Starts at 0, which matches no status constant, so the first mapped event always notifies
	 * once a listener is set.
	 */
	private int playerStatus=0;
	/**
	 * Before init the player is still null, so only the agent keeps the listener.
	 */
	public void setPlayStatusListener(OnPlayStateChangeListener listener) {
		if (player!=null) {
			player.setPlayStatusListener(listener);
		}
		playStateListener = listener;
	}

	public boolean isLive() {
		return player==null?false:player.isLive();
	}
	
	public boolean isReady() {
		return player==null?false:player.isReady();
	}
	
	public void onDownload(DownloadResponse response) {
		if (player!=null) {
			player.onDownload(response);
		}
	}
	
	public void playProgram(ProgramInfo info, int startTime, boolean autoPlay) throws QtException {
		// Before init this silently does nothing, and no exception is thrown.
		if (player!=null) {
			try {
				// The event label is the method name plus the category id, e.g. playProgram5 for
				// category 5. It is sent before playback, so failed attempts are counted too.
				tracking.sendStatistcsMessage("QTPlayerAgent", "playProgram"+info.getCategoryId());
				player.playProgram(info, startTime, autoPlay);
			} catch (QtException e) {
				TrackingAgent.getInstance().onError(e);
				throw new QtException();
			}
		}
	}

	public void playLiveRadio(LiveChannelInfo liveChannel, int startTime) throws QtException {
		if (player!=null) {
			try {
				// Same pattern as playProgram, labelled with the channel id.
				tracking.sendStatistcsMessage("QTPlayerAgent", "playLiveRadio"+liveChannel.getmId());
				player.playLiveRadio(liveChannel, startTime);
			} catch (QtException e) {
				TrackingAgent.getInstance().onError(e);
				throw new QtException();
			}
		}
	}
	
	public void playCachedFile(ProgramInfo pInfo, String fileName) throws QtException {
		if (player!=null) {
			try {
				tracking.sendStatistcsMessage("QTPlayerAgent", "playCachedFile"+pInfo.getCategoryId());
				player.playCachedFile(pInfo, fileName);
			} catch (QtException e) {
				TrackingAgent.getInstance().onError(e);
				throw new QtException();
			}
		}
	}
	
	public void replayRadio(LiveChannelInfo liveChannel, LiveProgramInfo pInfo, int startTime, int endTime, int position,
			int duration) throws QtException {
		if (player!=null) {
			try {
				// Labelled with the channel frequency rather than an id.
				tracking.sendStatistcsMessage("QTPlayerAgent", "replayRadio"+liveChannel.getmFreq());
				player.replayRadio(liveChannel, pInfo, startTime, endTime, position,duration);
			} catch (QtException e) {
				TrackingAgent.getInstance().onError(e);
				throw new QtException();
			}
		}
	}
	
	public int getPosition() {
		// -1 signals that there is no player, as in getDuration.
		return player==null?-1:player.getPosition();
	}
	
	public boolean seek(int time) {
		return player==null?false:player.seek(time);
	}
	
	public void cache(
			OnDemandProgramInfo oDemandProgramInfo,
			DownloadHelper.IOnDownloadListener downloadListener,
			DownloadHelper.IOnProgressListener progressListener) {
		if (player!=null) {
			player.cache(oDemandProgramInfo, downloadListener, progressListener);
		}
	}
	
	public void cachePreview(OnDemandProgramInfo oDemandProgramInfo, int bitrate) {
		if (player!=null) {
			player.cachePreview(oDemandProgramInfo, bitrate);
		}
	}
	
	public void delete(OnDemandProgramInfo oDemandProgramInfo) {
		if (player!=null) {
			player.delete(oDemandProgramInfo);
		}
	}
	
	public void delete(String programID) {
		if (player!=null) {
			player.delete(programID);
		}
	}
	
	public void deletePreview(OnDemandProgramInfo oDemandProgramInfo, int bitrate) {
		if (player!=null) {
			player.deletePreview(oDemandProgramInfo, bitrate);
		}
	}

	public void setDetectNetworkChange(boolean detectNetworkChange) {
		QTPlayerAgent.detectNetworkChange = detectNetworkChange;
	}
	
}
