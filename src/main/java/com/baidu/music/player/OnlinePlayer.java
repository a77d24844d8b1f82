/*
 * Streams one song at a time through an AudioPlayer, optionally with ads played before it. Calling
 * start() in the INITED state sets BUFFING and launches a GetUrlThread. That thread fetches the
 * song's Music record, takes its first file and calls startOnlineImpl, which builds a p2p data
 * source, wraps it with any current ad material and calls prepareAsync. Player callbacks
 * (prepared, info, error, completion, seek and ad status) update mStatus, mIsPrepared, mWillAdPlay
 * and mIsBlocked, then forward to the StreamPlayer listeners. Errors, ad status and progress
 * polling pass through PlayHandler on the looper given to the constructor; setDataSource must
 * precede start, and reset returns to INITED for the next song.
 */
package com.baidu.music.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.java.HashMap;
import com.baidu.music.log.BaiduMTJ;
import com.baidu.music.log.LogHelper;
import com.baidu.music.log.OnlineDataLog;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.AdMaterial;
import com.baidu.music.model.AdTactics;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.music.onlinedata.AdvertiseMentManager;
import com.baidu.music.onlinedata.MusicManager;
import com.baidu.music.util.AppPkgUtils;
import com.baidu.music.util.LogUtil;
import com.baidu.music.util.NetworkUtil;
import com.baidu.music.util.Util;
import com.baidu.util.advertisement.AdvertiseMent;
import com.baidu.util.advertisement.AdvertiseMentMulti;
import com.baidu.util.advertisement.AdvertiseMentMultiListInfo;
import com.baidu.util.advertisement.AdvertiseMentPolicy;
import com.baidu.util.advertisement.Anchor;
import com.baidu.util.audiocore.AudioPlayer;
import com.baidu.util.audiocore.OnTaskDownloadDelegate;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;

import org.apache.http.HttpHost;

/**
 * 在线播放的Player类
 * 
 */
public class OnlinePlayer {

	protected static final String DEFAULT_LISTEN_BITRATE = "128";

	/**
	 * getMusic returns no Music for this bitrate, so GetUrlThread reports error -5 for it.
	 */
	protected static final String DEFAULT_LOSSLESS_BITRATE = "flac";

	/**
	 * For this bitrate getMusic uses the lossless-experience lookup instead of the normal
	 * per-bitrate lookup.
	 */
	protected static final String LOSSLESS_DOWNLOAD_EXPERIENCE = "2000";

	/**
	 * Reported to the error listener when AudioPlayer.start throws in startImpl or when
	 * startOnlineImpl fails.
	 */
	public static final int ERROR_INTERNAL = -101;

	private static final String TAG = "AACOnlinePayer";

	/**
	 * Values held in mStatus. ERROR makes start() a no-op until reset sets INITED again; RELEASE
	 * and COMPLETED also leave start() with nothing to do.
	 */
	public static final int STATUS_UNINITED = 0;
	public static final int STATUS_BUFFING = 1;
	public static final int STATUS_INITED = 2;
	public static final int STATUS_PLAYING = 3;
	public static final int STATUS_PAUSE = 4;
	public static final int STATUS_RELEASE = 5;
	public static final int STATUS_ERROR = 6;
	public static final int STATUS_COMPLETED = 7;
	public static final int STATUS_WAITING = 8;

	/**
	 * Message what codes handled by PlayHandler; ACTION_ERROR carries an Integer code in msg.obj
	 * and ACTION_ADVERTISEMENT_PLAY_STATUS carries a map.
	 */
	private static final int ACTION_LOG_END_GETURL = 0;
	private static final int ACTION_REFRESH_PROGRESS = 1;
	private static final int ACTION_ERROR = 2;
	private static final int ACTION_ADVERTISEMENT_PLAY_STATUS = 3;

	/**
	 * Set by logError and reported by the no-argument notifyError.
	 */
	protected int mErrorCode;
	protected StreamPlayer.OnPreparedListener mOnPreparedListener;
	protected StreamPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
	protected StreamPlayer.OnCompletionListener mOnCompletionListener;
	protected StreamPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
	protected StreamPlayer.OnErrorListener mOnErrorListener;
	protected StreamPlayer.OnShowLinkListener mShowLinkListener;
	protected StreamPlayer.OnBlockListener mOnBlockListener;
	protected StreamPlayer.OnStartPlayListener mOnStartPlayListener;
	protected StreamPlayer.OnPlayInfoChangedListener mPlayInfoChangedListener;
	protected StreamPlayer.OnPlayStateChangedListener mOnPlayStateChangedListener;
	protected AudioPlayer mAudioPlayer;
	protected Music mSong;

	/**
	 * File chosen by GetUrlThread; getDuration reads its duration for aac files, and reset clears
	 * it.
	 */
	private MusicFile mMusicFile = null;

	/**
	 * True from seekTo until onSeekComplete; meanwhile getCurrentPosition returns the seek target
	 * instead of asking the player.
	 */
	private boolean mIsSeeking = false;

	/**
	 * Set by prepareToStart and cleared by reset. It gates stop, seekTo and progress, and
	 * (together with mWillAdPlay) position, duration, pause and start.
	 */
	protected boolean mIsPrepared = false;

	private String mShowLink = "";// 第三方链接
	private boolean isShowLink = false;// 判断是否是第三方歌曲
	private long timeStamp = -1L;// 从选择歌曲到点击播放,一次连接请求的标识戳

	/**
	 * Song currently requested. GetUrlThread compares its own copy against mSongId to drop a
	 * result that arrives after another song was chosen; reset sets it to null.
	 */
	protected String mSongId = "";
	protected String mBitrate = "";

	protected int mStatus = STATUS_UNINITED;

	private Context mContext;
	/**
	 * Last position read from the player, or the pending seek target while mIsSeeking is true.
	 */
	private int mLastPos = 0;
	private PlayHandler mHandler;

	/**
	 * The handler and the AudioPlayer are both built on the looper passed in. initPlayer must run
	 * after mAudioPlayer exists, because it registers listeners on it.
	 */
	public OnlinePlayer(Context context, Looper pLooper) {
		mContext = context;
		mHandler = new PlayHandler(pLooper);
		mAudioPlayer = new AudioPlayer(pLooper);

		initPlayer();
	}

	private void initPlayer() {
		LogUtil.v(TAG, "initPlayer");
		mStatus = STATUS_UNINITED;

		// Static AudioPlayer setup: the P2P environment is rooted at the configured cache path and
		// tagged with getPid(), and P2P over mobile data is turned off.
		AudioPlayer.setLongLifeContext(mContext);
		AudioPlayer.initP2pEnvironment(Configuration.getInstance(mContext)
				.getCachePath(), 600, getPid(), 65535);
		AudioPlayer.enableMobileDataP2P(false);
		mAudioPlayer.enableFadeInFadeOut(false);

		// Field initializers run before the constructor body, so the listener fields declared
		// further down are already non-null here.
		mAudioPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
		mAudioPlayer.setOnPreparedListener(mPreparedListener);
		mAudioPlayer.setOnCompletionListener(mCompletionListener);
		mAudioPlayer.setOnInfoListener(mInfoListener);
		mAudioPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
		mAudioPlayer.setOnErrorListener(mErrorListener);
		mAudioPlayer
				.setOnAdvertiseMentPlayStatusListener(mOnAdvertiseMentPlayStatusListener);

		mStatus = STATUS_INITED;
	}

	/**
	 * Packs the app version code into an id: for example, 5432 gives major 5, minor 4 and build 3
	 * (432 % 100 = 32, / 10 = 3), so the result is 0xa000000 | 0x50000 | 0x400 | 3 = 0xa050403.
	 */
	private int getPid() {
		int ver = AppPkgUtils.getVersionCode(mContext);
		int major = ver / 1000;
		int minor = (ver % 1000) / 100;
		int build = ((ver % 1000) % 100) / 10;

		return 0xa000000 | (major << 16) | (minor << 8) | build;
	}

	protected int getAudioSessionId() {
		LogUtil.d(TAG, "getAudioSessionId()");
		return mAudioPlayer.getAudioSessionId();
	}

	protected void setAudioSessionId(int pSessionId) {

		LogUtil.d(TAG, "setAudioSessionId(), sessionId: " + pSessionId);
		mAudioPlayer.setAudioSessionId(pSessionId);
	}

	protected boolean isPrepared() {
		return mIsPrepared;
	}

	protected void prepareAsync() {
		LogUtil.d(TAG, "prepareAsync()");
		mAudioPlayer.prepareAsync();
	}

	protected void setOnBufferingUpdateListener(
			StreamPlayer.OnBufferingUpdateListener pBufferingUpdateListener) {
		mOnBufferingUpdateListener = pBufferingUpdateListener;
	}

	protected void setOnCompletionListener(
			StreamPlayer.OnCompletionListener pCompletionListener) {
		mOnCompletionListener = pCompletionListener;
	}

	protected void setOnErrorListener(
			StreamPlayer.OnErrorListener pErrorListener) {
		mOnErrorListener = pErrorListener;
	}

	protected void setOnPreparedListener(
			StreamPlayer.OnPreparedListener pPreparedListener) {
		mOnPreparedListener = pPreparedListener;
	}

	protected void setOnSeekCompleteListener(
			StreamPlayer.OnSeekCompleteListener pSeekCompleteListener) {
		mOnSeekCompleteListener = pSeekCompleteListener;
	}

	protected void setOnStartPlayListener(
			StreamPlayer.OnStartPlayListener pStartPlayListener) {
		mOnStartPlayListener = pStartPlayListener;
	}

	protected void setOnBlockListener(
			StreamPlayer.OnBlockListener pBlockListener) {
		mOnBlockListener = pBlockListener;
	}

	protected void setPlayInfoChangedListener(
			StreamPlayer.OnPlayInfoChangedListener pPlayInfoListener) {
		mPlayInfoChangedListener = pPlayInfoListener;
	}

	protected void setOnPlayStateChangedListener(
			StreamPlayer.OnPlayStateChangedListener pPlayStateChangeListener) {
		mOnPlayStateChangedListener = pPlayStateChangeListener;
	}

	protected void setOnShowLinkListener(
			StreamPlayer.OnShowLinkListener pShowLinkListener) {
		mShowLinkListener = pShowLinkListener;
	}

	/**
	 * Applies the same level to both channels.
	 */
	protected void setVolume(int volume) {

		LogUtil.d(TAG, "setVolume(), volume: " + volume);
		mAudioPlayer.setVolume(volume, volume);
	}

	protected void setVolume(float leftVolume, float rightVolume) {
		LogUtil.d(TAG, "setVolume(), leftvolume: " + leftVolume
				+ ";rightVolume" + rightVolume);
		mAudioPlayer.setVolume(leftVolume, rightVolume);
	}

	protected void setWakeMode(Context context, int mode) {
		LogUtil.d(TAG, "setWakeMode()");
		mAudioPlayer.setWakeMode(context, mode);
	}

	/**
	 * Each notify method below does nothing when no listener of that kind is registered.
	 */
	protected void notifyBufferingUpdate(int pPercent) {
		if (mOnBufferingUpdateListener != null) {
			mOnBufferingUpdateListener.onBufferingUpdate(pPercent);
		}
	}

	protected void notifyError(int pErrorCode) {
		if (mOnErrorListener != null) {
			mOnErrorListener.onError(pErrorCode);
		}
	}

	protected void notifyPlayCompleted() {
		if (mOnCompletionListener != null) {
			mOnCompletionListener.onCompletion();
		}
	}

	protected void notifySeekCompleted() {
		if (mOnSeekCompleteListener != null) {
			mOnSeekCompleteListener.onSeekComplete();
		}
	}

	protected void notifyStartPlay() {
		if (mOnStartPlayListener != null) {
			mOnStartPlayListener.onStartPlay(mSong);
		}
	}

	protected void notifyPlayStateChanged() {
		if (mOnPlayStateChangedListener != null) {
			mOnPlayStateChangedListener.onPlayStateChanged();
		}
	}

	/**
	 * Marks the player as failed and reports the code last stored by logError.
	 */
	protected void notifyError() {
		mStatus = STATUS_ERROR;
		notifyError(mErrorCode);
	}

	/**
	 * mSong is replaced even by null, but mSongId and mBitrate change only when both the id and
	 * the bitrate are non-empty; otherwise the previous request stays in place.
	 */
	protected void setDataSource(Music pMusic) {
		try {
			mSong = pMusic;
			if (pMusic != null && !Util.isEmpty(pMusic.mId)
					&& !Util.isEmpty(pMusic.bitrate)) {
				mSongId = pMusic.mId;
				mBitrate = pMusic.bitrate;
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Leaves mSong untouched; an empty id or bitrate keeps the previous pair.
	 */
	protected void setDataSource(String songId, String bitrate) {
		if (!Util.isEmpty(songId) && !Util.isEmpty(bitrate)) {
			this.mSongId = songId;
			this.mBitrate = bitrate;
		}
	}

	protected void start() {
		if (STATUS_ERROR == mStatus) {
			return;
		}

		if (isPlayLocal()) {
			startImpl(false);
			return;
		}

		// INITED fetches a link asynchronously, and playback begins after prepare. PAUSE or
		// PLAYING restarts the prepared player directly. BUFFING, COMPLETED and RELEASE fall
		// through and do nothing.
		if (mStatus == STATUS_INITED) {
			doGetLinkImpl();
		} else if (mStatus == STATUS_PAUSE || mStatus == STATUS_PLAYING) {
			startImpl(false);
		}
	}

	/**
	 * The status becomes PAUSE rather than a stopped state, so a later start() goes to startImpl
	 * instead of fetching a new link.
	 */
	protected void stop() {
		if (isPrepared()) {
			mAudioPlayer.stop();
			mStatus = STATUS_PAUSE;
		}
	}

	protected void seekTo(int pLocation) {
		try {
			if (isPrepared()) {
				// A seek from any status other than PAUSE marks the player PLAYING, including
				// after COMPLETED.
				if (mStatus != STATUS_PAUSE) {
					mStatus = STATUS_PLAYING;
				}
				mAudioPlayer.seekTo(pLocation);

				mLastPos = pLocation;
				mIsSeeking = true;
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e.toString());
		}
	}

	/**
	 * Returns 0 until prepared, then the player's progress; an exception also gives 0. PlayHandler
	 * polls this value.
	 */
	protected int getLoadingProgress() {
		int progress = 0;
		if (isPlayLocal()) {
			progress = 100;
		} else {
			try {
				if (isPrepared()) {
					progress = mAudioPlayer.getProgress(false);
				}
			} catch (Exception e) {
				LogUtil.d(TAG, e.toString());
			}
		}
		return progress;
	}

	protected int getCurrentPosition() {
		int pos = 0;
		if (isPrepared() || mWillAdPlay) {
			if (mIsSeeking) {
				pos = mLastPos;
			} else {
				mLastPos = mAudioPlayer.getCurrentPosition();
				pos = mLastPos;
			}
		}
		return pos;
	}

	protected int getDuration() {
		if (!isPrepared() && !mWillAdPlay) {
			return 0;
		}
		if (isPlayLocal()) {
			return mAudioPlayer.getDuration();
		} else {
			// For aac files the server-supplied duration in seconds is used: "245" gives 245000
			// ms. A non-numeric value throws NumberFormatException out of this method.
			if (mMusicFile != null
					&& "aac".equalsIgnoreCase(mMusicFile.mFileExt)) {
				return Integer.valueOf(mMusicFile.mFileDuration) * 1000;
			} else {
				return mAudioPlayer.getDuration();
			}
		}
	}

	protected boolean isPlaying() {
		return mStatus == STATUS_PLAYING;
	}

	protected void pause() {
		if (!isPrepared() && !mWillAdPlay) {
			return;
		}

		// A pause while already paused (the user's during a block, or a block while paused)
		// ends the block's hold, so the end of the block does not resume playback.
		if (mStatus == STATUS_PAUSE) {
			mIsBlocked = false;
		}
		// This always ends in PAUSE and notifies, even when the player was already paused.
		mAudioPlayer.pause();
		mStatus = STATUS_PAUSE;
		notifyPlayStateChanged();
	}

	/**
	 * Clears per-song state and cancels pending progress polls so that start() fetches a new link.
	 * mBitrate, mShowLink, isShowLink, mWillAdPlay and mErrorCode are left as they were.
	 */
	protected void reset() {
		LogUtil.d(TAG, "reset(), status: " + mStatus);
		mMusicFile = null;
		mIsBlocked = false;
		mIsSeeking = false;
		mLastPos = 0;
		mHandler.removeMessages(ACTION_REFRESH_PROGRESS);
		mStatus = STATUS_INITED;
		mIsPrepared = false;
		mAudioPlayer.reset();
		mSong = null;
		mSongId = null;
		notifyPlayStateChanged();
	}

	/**
	 * After this the status is RELEASE, which no path through start() acts on.
	 */
	protected void release() {
		mHandler.removeMessages(ACTION_REFRESH_PROGRESS);
		mAudioPlayer.release();
		mStatus = STATUS_RELEASE;
	}

	/**
	 * Called from onPrepared with afterAd false and from ad status 7 with afterAd true.
	 * mIsPrepared must be set before startImpl, which returns early unless the player is prepared
	 * or an ad plays; this also starts the 500 ms progress polling.
	 */
	private void prepareToStart(AudioPlayer player, boolean afterAd) {

		if (player == null) {
			LogUtil.v(TAG, "onPrepared error");
			return;
		}

		LogUtil.v(TAG, "onPrepared OK!");
		mIsPrepared = true;

		startImpl(afterAd);
		mHandler.sendEmptyMessage(ACTION_REFRESH_PROGRESS);
		if (mOnPreparedListener != null)
			mOnPreparedListener.onPrepared();
	}

	public boolean isAdPlaying() {
		return mWillAdPlay;
	}

	/**
	 * Runs preDownloadAd on DataRequestThreadPool instead of the calling thread; ad status 2
	 * triggers it.
	 */
	public void onPreDownloadAd() {
		Job job = new Job() {

			@Override
			protected void run() {
				preDownloadAd();
			}
		};
		DataRequestThreadPool.submit(job);
	}

	/**
	 * Asks the manager for ad material, then queues a player pre-download for the audio URL of
	 * every ad in the current material. The delegate only logs task events.
	 */
	public void preDownloadAd() {
		LogUtil.d(TAG, "onPreDownloadAd :");
		AdvertiseMentManager.getInstance(mContext).getAdMaterialAsync(mContext);
		AdMaterial AdInfo = AdvertiseMentManager.getInstance(mContext)
				.getCurrentAdMaterial();
		if (AdInfo == null || AdInfo.mAdDataList == null
				|| AdInfo.mAdDataList.size() <= 0) {
			return;
		}

		for (int i = 0; i < AdInfo.mAdDataList.size(); i++) {
			String adUrl = AdInfo.mAdDataList.get(i).mAudioUrl;
			AudioPlayer.postPreDownloadTask(adUrl,
					new OnTaskDownloadDelegate() {

						@Override
						public void onTaskIdStatusChanged(int task_id,
								int status_new, int status_old) {
							LogUtil.v(TAG, "onTaskIdStatusChanged task_id"
									+ task_id + "status " + status_old + " to "
									+ status_new);
						}

						@Override
						public void onTaskIdProgress(int task_id, int progress) {
							LogUtil.v(TAG, "onTaskIdProgress task_id" + task_id
									+ "progress " + progress);

						}

						@Override
						public void onTaskIdTimeout(int task_id) {
						}

						@Override
						public void onTaskIdErrorCode(int task_id,
								int state, int errorcode) {
							LogUtil.v(TAG, "onTaskIdErrorCode task_id"
									+ task_id + "error " + errorcode);
						}
					});
		}
	}

	/**
	 * Stores the code, then sets ERROR and notifies with that code.
	 */
	protected void logError(int reasonCode) {
		mErrorCode = reasonCode;
		notifyError();
		LogUtil.v(TAG, "logError");
		mStatus = STATUS_ERROR;
	}

	private boolean isPlayLocal() {
		return false;
	}

	protected void startOnlineImpl(MusicFile pMusicFile) {
		LogUtil.d(TAG, "initAndPlay(), status: " + mStatus);
		try {
			mMusicFile = pMusicFile;
			StringBuffer sb = new StringBuffer();
			sb.append("p2p://");
			sb.append("size:" + pMusicFile.mFileSize + ":");
			sb.append("bitrate:" + pMusicFile.mFileBitrate + ":");
			sb.append("proprity:" + 1 + ":");
			sb.append("url:" + pMusicFile.mFileLink);
			String dataSource;
			dataSource = sb.toString();
			StringBuilder ssb = new StringBuilder(dataSource);
			String source = ssb.toString();
			LogUtil.v(TAG, "source: " + source);
			// Reference duration in ms, taken from the file's duration in seconds; a non-numeric
			// duration leaves it at 0.
			int refrenceSize = 0;
			try {
				refrenceSize = Integer.valueOf(mMusicFile.mFileDuration) * 1000;
			} catch (NumberFormatException e) {
				LogUtil.e(TAG, e.getMessage());
			}

			HttpHost unicomProxy = NetworkUtil.getUnicomProxy(mContext);
			// When NetworkUtil reports a proxy, its host and port are applied through the static
			// AudioPlayer.setProxy.
			if (unicomProxy != null) {
				AudioPlayer.setProxy(unicomProxy.getHostName(),
						unicomProxy.getPort(), "PROXY_USER_PLACEHOLDER",
						"PROXY_PASSWORD_PLACEHOLDER");
			}
			// Cleared for every new song; ad status 1 sets it again once an ad actually begins.
			mWillAdPlay = false;
			AdvertiseMentMultiListInfo AdMultiListinfo = new AdvertiseMentMultiListInfo();
			boolean isSuc = constructAdInfo(source, refrenceSize,
					AdMultiListinfo);
			// If ad info was built, the player receives the ad list that wraps the song URL;
			// otherwise it receives the plain source with the reference duration.
			if (isSuc) {
				mAudioPlayer.setDataSource(AdMultiListinfo);
			} else {
				mAudioPlayer.setRefrenceDuration(refrenceSize);
				mAudioPlayer.setDataSource(source);
			}

			// GetUrlThread calls this only while BUFFING, so in that path prepareAsync always
			// runs.
			if (mStatus == STATUS_INITED || mStatus == STATUS_BUFFING) {
				mAudioPlayer.prepareAsync();
			}
		} catch (Exception e) {
			e.printStackTrace();
			mStatus = STATUS_ERROR;
			mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
					Integer.valueOf(ERROR_INTERNAL)));
		}
	}

	/**
	 * Fills the passed info with one group, anchored at position and time 0, that holds every
	 * current ad. A null URL or a non-numeric id or duration returns false, the caller falls back
	 * to the plain source, and the partly filled info is discarded. An empty ad list still returns
	 * true with an empty group.
	 */
	private boolean constructAdInfo(String source, int refrenceSize,
			AdvertiseMentMultiListInfo AdMultiListinfo) {
		AdMaterial currentAdInfo = AdvertiseMentManager.getInstance(mContext)
				.getCurrentAdMaterial();
		if (currentAdInfo == null || currentAdInfo.mAdDataList == null) {
			return false;
		}
		AdMultiListinfo.mediaUrl = source;
		AdMultiListinfo.mediaDuration = refrenceSize;
		ArrayList<AdvertiseMentMulti> advertiseMentMultiList = new ArrayList<AdvertiseMentMulti>();
		AdMultiListinfo.adListAdvertiseMentMulti = advertiseMentMultiList;
		AdvertiseMentMulti advertiseMentMulti = new AdvertiseMentMulti();
		Anchor anchor = new Anchor();
		anchor.anchorPos = 0;
		anchor.anchorTime = 0;
		advertiseMentMulti.adAnchor = anchor;
		ArrayList<AdvertiseMent> adListAdvertiseMent = new ArrayList<AdvertiseMent>();
		advertiseMentMulti.adListAdvertiseMent = adListAdvertiseMent;
		for (int index = 0; index < currentAdInfo.mAdDataList.size(); index++) {
			AdvertiseMent adInfo = new AdvertiseMent();
			adInfo.adUrl = currentAdInfo.mAdDataList.get(index).mAudioUrl;
			if (adInfo.adUrl == null) {
				return false;
			} else {
				try {
					adInfo.adId = Integer
							.valueOf(currentAdInfo.mAdDataList.get(index).mId);
					adInfo.adDuration = Integer
							.valueOf(currentAdInfo.mAdDataList.get(index).mAudioDuration);
				} catch (NumberFormatException e) {
					LogUtil.e(TAG, e.getMessage());
					return false;
				}
			}
			advertiseMentMulti.adListAdvertiseMent.add(adInfo);
		}
		AdMultiListinfo.adListAdvertiseMentMulti.add(advertiseMentMulti);
		return true;
	}

	/**
	 * When afterAd is true the player was already started in onPrepared while the ad began, so
	 * only the state is updated. If start throws, ERROR_INTERNAL is reported and mStatus is left
	 * unchanged.
	 */
	private void startImpl(boolean afterAd) {
		// mWillAdPlay lets start go ahead before the song is prepared while an ad is playing. A
		// block (704) stops it until 702, or a pause while paused, clears mIsBlocked.
		if (!(isPrepared() || mWillAdPlay) || mIsBlocked) {
			return;
		}

		LogUtil.d(TAG, "start()");
		// 歌曲前广告播放时AudioPlayer已经start，此处不能重复start，否则run start
		if (!afterAd) {
			try {
				mAudioPlayer.start();
			} catch (Throwable e) {
				notifyError(ERROR_INTERNAL);
				return;
			}
		}
		// The start listener fires only on entry into PLAYING: resuming from PAUSE notifies it,
		// while a repeated start while playing does not.
		if (mStatus != STATUS_PLAYING) {
			notifyStartPlay();
		}
		LogUtil.v(TAG, "start real playback");
		mStatus = STATUS_PLAYING;
		notifyPlayStateChanged();

		// 发送MTJ播放统计
		sendMTJ();
	}

	/**
	 * Reports connect time from the song's timestamp to now. startImpl calls this each time it
	 * reaches playback, resumes included.
	 */
	public void sendMTJ() {
		if (mSong != null) {
			BaiduMTJ.getInstance(mContext).preSendConnectTime(
					mSong.getTimeStamp(), System.currentTimeMillis());
			timeStamp = -1;
		}
	}

	/**
	 * BUFFING is set first so that GetUrlThread's staleness check passes and a second start()
	 * during the fetch does nothing.
	 */
	private void doGetLinkImpl() {
		mStatus = STATUS_BUFFING;
		getUrl(mSongId, mBitrate);
	}

	private void getUrl(String pSongId, String pBitrate) {
		// An empty id returns here with mStatus left at BUFFING, so start() does nothing until
		// reset.
		if (TextUtil.isEmpty(pSongId))
			return;
		// 发送MTJ获取播放连接次数
		BaiduMTJ.getInstance(mContext).sendSelectCount();
		Thread thread = new GetUrlThread(pSongId, pBitrate);
		thread.start();
	}

	/**
	 * Keeps its own copy of the id and bitrate requested, and performs the blocking lookup off the
	 * looper. Errors are posted to PlayHandler so the error listener runs on the looper.
	 */
	class GetUrlThread extends Thread {
		private String mSongId;
		private String mBitrate;

		public GetUrlThread(String songId, String bitrate) {
			mSongId = songId;
			mBitrate = bitrate;
		}

		@Override
		public void run() {
			// 从网络获取music对象
			Music musicInfo = getMusic(Long.parseLong(mSongId), 1, mBitrate);
			if (musicInfo == null) {
				mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
						Integer.valueOf(-5)));
				return;
			}
			// 服务端返回的错误码处理
			if (musicInfo.getErrorCode() == 22465) {
				mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
						Integer.valueOf(1100)));
			} else if (musicInfo.getErrorCode() == 22466) {
				mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
						Integer.valueOf(1001)));
			} else if (musicInfo.getErrorCode() == 22009) {
				mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
						Integer.valueOf(1002)));
			} else {
				isShowLink = false;
				// 服务端返回错误处理
				if (musicInfo.getErrorCode() == 50000) {

					if (musicInfo == null || musicInfo.getItems() == null
							|| musicInfo.getItems().size() == 0) {
						mHandler.sendMessage(Message.obtain(mHandler,
								ACTION_ERROR, Integer.valueOf(-5)));
						return;
					}
					// Only the first item is used. An empty item list is reported above as -5.
					MusicFile musicFile = (MusicFile) musicInfo.getItems().get(0);
					// 判断是否是第三方歌曲
					if (musicInfo.mResouceType.equals("2")
							|| musicInfo.mResouceType.equals("3")) {
						isShowLink = true;
					} else {
						isShowLink = false;
					}
					// The listener is told on every fetch, whether or not the song is third-party.
					if (mShowLinkListener != null)
						mShowLinkListener.onIsShowLink(isShowLink,
								musicInfo.mId);

					if (musicFile != null) {
						mShowLink = musicFile.mShowLink;
						if (!TextUtil.isEmpty(mShowLink)) {
							if (mShowLinkListener != null)
								mShowLinkListener.onGetShowLink(mShowLink,
										musicInfo.mId);
						}
						// 真实的开始播放
						if (mStatus != STATUS_BUFFING
								|| !mSongId.equals(OnlinePlayer.this.mSongId)) {
							return;
						}
						mMusicFile = musicFile;
						startOnlineImpl(musicFile);
						// mSong is replaced by the fetched Music only after playback setup, so the
						// info listener receives the server's record.
						mSong = musicInfo;
						if (mPlayInfoChangedListener != null) {
							mPlayInfoChangedListener
									.onPlayInfoChanged(mSong);
							if (mSong != null) {
								LogUtil.i(TAG,
										"GetUrlThread...mSong.getTimeStamp() = "
												+ mSong.getTimeStamp());
								if (BaiduMTJ.getInstance(mContext) != null) {
									BaiduMTJ.getInstance(mContext)
											.preSendSelectLinkTime(
													mSong.getTimeStamp(),
													System.currentTimeMillis());
								}
							} else {
								LogUtil.e(TAG, "music == null ...");
							}
						}
					} else {
						mHandler.sendMessage(Message.obtain(mHandler,
								ACTION_ERROR, Integer.valueOf(-5)));
					}
				} else {
					mHandler.sendMessage(Message.obtain(mHandler, ACTION_ERROR,
							Integer.valueOf(musicInfo.getErrorCode())));
					LogUtil.i(TAG, "GetUrlThread...sendSelectError... ");
					// 发送MTJ获取播放连接错误次数
					BaiduMTJ.getInstance(mContext).sendSelectError();
				}
			}
		}
	}

	public boolean isBlocked() {
		return mIsBlocked;
	}

	/**
	 * The lossless bitrate returns null, which the thread reports as -5. Any other bitrate besides
	 * the lossless-experience one goes to getMusicSync.
	 */
	private Music getMusic(long pMusicId, int pNetWorkEnv, String bitrate) {
		Music music = null;
		if (bitrate.equals(DEFAULT_LOSSLESS_BITRATE)) {
			// 无损资源不在这里获取链接
		} else if (bitrate.equals(LOSSLESS_DOWNLOAD_EXPERIENCE)) {
			// 这里获取无损体验的链接
			music = MusicManager.getInstance(mContext).getLosslessExpMusic(
					pMusicId);
		} else {
			/* 其他码率按bitrate来获取URL */
			MusicManager manger = MusicManager.getInstance(mContext);
			music = manger.getMusicSync(pMusicId, pNetWorkEnv, bitrate);
		}
		return music;
	}

	/**
	 * Runs on the constructor's looper. Progress polling repeats every 500 ms until it reaches
	 * 100: 40 schedules another poll, 100 stops. reset and release remove pending polls.
	 */
	class PlayHandler extends Handler {
		public PlayHandler(Looper pLooper) {
			super(pLooper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ACTION_REFRESH_PROGRESS:
				int progress = getLoadingProgress();
				notifyBufferingUpdate(progress);
				if (progress < 100) {
					sendEmptyMessageDelayed(ACTION_REFRESH_PROGRESS, 500);
				}
				break;
			case ACTION_ERROR:
				// msg.obj is an Integer; it is converted through its string form.
				int code = Integer.parseInt(String.valueOf(msg.obj));
				notifyError(code);
				break;
			case ACTION_ADVERTISEMENT_PLAY_STATUS:
				HashMap<String, Integer> p = (HashMap<String, Integer>) msg.obj;

				int status = 0;
				int adId = 0;

				int pos = 0;

				// Keys missing from the map leave their value at 0.
				if (p.containsKey("status"))
					status = p.get("status");

				if (p.containsKey("adId"))
					adId = p.get("adId");

				if (p.containsKey("pos"))
					pos = p.get("pos");
				AdvertiseMentManager.getInstance(mContext)
						.notifyAdStatusChanged(status, adId, pos);
				break;
			}
		}
	}

	// 获取当前歌曲的第三方链接地址，如果没有第三方链接则返回一个空值
	public String getShowLink() {
		return mShowLink;
	}

	// 获取当前歌窃是否有第三方链接，如果有第三方链接则返回true，否则返回false
	public boolean isThirdLink() {
		return isShowLink;
	}

	/**
	 * Null after reset until setDataSource supplies a new id.
	 */
	public String getMusicId() {
		return mSongId;
	}

	/**
	 * Forwards the player's own buffering percent, alongside the values polled by PlayHandler.
	 */
	private AudioPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new AudioPlayer.OnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(AudioPlayer mp, int percent) {
			LogUtil.v(TAG, "onBufferingUpdate percent: " + percent);
			notifyBufferingUpdate(percent);
		}
	};

	/**
	 * True from ad status 1 to ad status 7. It lets position, duration, pause and start work
	 * before the song itself is prepared.
	 */
	private boolean mWillAdPlay = false;

	private AudioPlayer.OnPreparedListener mPreparedListener = new AudioPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(AudioPlayer player) {
			// When an ad leads, the player is only started here. The song's start is deferred to
			// ad status 7, which calls prepareToStart with afterAd true so startImpl does not
			// start the player twice.
			if (mWillAdPlay) {
				mAudioPlayer.start();
			} else {
				prepareToStart(player, false);
			}
		}
	};

	private AudioPlayer.OnCompletionListener mCompletionListener = new AudioPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(AudioPlayer mp) {
			// Completion leaves COMPLETED, which start() ignores; reset is needed before the next
			// song.
			mStatus = STATUS_COMPLETED;
			notifyPlayCompleted();
		}
	};

	/**
	 * Set by info 704 and cleared by 702, by a pause while already paused, or by reset. While it
	 * is true, startImpl returns early.
	 */
	private boolean mIsBlocked = false;

	private AudioPlayer.OnInfoListener mInfoListener = new AudioPlayer.OnInfoListener() {
		@Override
		public boolean onInfo(AudioPlayer mp, int what, int extra) {
			LogUtil.v(TAG, "onInfo what: " + what + ", extra: " + extra);
			switch (what) {
			// 702 ends a block and resumes the playback it held. 704 marks the player blocked and
			// pauses it. 902 counts a buffering event only while an ad plays.
			case 702: {
				if (mIsBlocked) {
					mIsBlocked = false;
					startImpl(false);
				}
			}
				break;
			case 704: {
				mIsBlocked = true;
				pause();
				if (mOnBlockListener != null) {
					mOnBlockListener.onBlocked();
				}

			}
				break;

			case 902: {
				if (isAdPlaying()) {
					LogHelper.createInstance(mContext).addBuffct();
				}

			}
				break;

			default:
				break;
			}
			return false;
		}
	};

	private AudioPlayer.OnSeekCompleteListener mSeekCompleteListener = new AudioPlayer.OnSeekCompleteListener() {

		@Override
		public void onSeekComplete(AudioPlayer mp) {
			// Clearing this lets getCurrentPosition read the player again.
			mIsSeeking = false;
			notifySeekCompleted();
		}
	};

	private AudioPlayer.OnErrorListener mErrorListener = new AudioPlayer.OnErrorListener() {

		@Override
		public boolean onError(AudioPlayer mp, int what, int extra) {
			LogUtil.v(TAG, "onError error!!! ");
			// logError stores the what code in mErrorCode, sets ERROR again and notifies with
			// it.
			mStatus = STATUS_ERROR;
			logError(what);
			return true;
		}
	};

	/**
	 * Events from any other player are ignored. Statuses above 1 are passed through the handler to
	 * AdvertiseMentManager on the looper. Status 1 begins the ad phase, 2 pre-downloads ad
	 * material, 5 and 6 log the ad id as text, and 7 ends the ad phase and starts the song.
	 */
	private AudioPlayer.OnAdvertiseMentPlayStatusListener mOnAdvertiseMentPlayStatusListener = new AudioPlayer.OnAdvertiseMentPlayStatusListener() {
		@Override
		public void onAdvertiseMentPlayStatus(AudioPlayer audioplay,
				int status, int id, int pos) {

			if (audioplay != mAudioPlayer) {
				return;
			}

			LogUtil.d(TAG, "OnAdvertiseMentPlayStatus :" + status + "adId:"
					+ id + "pos:" + pos);
			if (status > 1) {
				HashMap<String, Integer> map = new HashMap<String, Integer>();
				map.put("status", status);
				map.put("adId", id);
				map.put("pos", pos);
				mHandler.sendMessage(Message.obtain(mHandler,
						ACTION_ADVERTISEMENT_PLAY_STATUS, map));
			}

			switch (status) {
			case 1: {
				mWillAdPlay = true;
				LogHelper.createInstance(mContext).resetAdTimeStamp();
				break;
			}

			case 2: {
				onPreDownloadAd();
				break;
			}

			case 5: {
				OnlineDataLog.createInstance(mContext).sendAdPlayStart(
						new StringBuilder(String.valueOf(id)).toString());
				OnlineDataLog.createInstance(mContext).sendAdPlay100ms(
						new StringBuilder(String.valueOf(id)).toString());
				break;
			}
			case 6: {
				OnlineDataLog.createInstance(mContext).sendAdPlayEnd(
						new StringBuilder(String.valueOf(id)).toString());
				break;
			}
			case 7: {
				mWillAdPlay = false;
				prepareToStart(audioplay, true);
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Copies the current tactics into a player policy, and null tactics clear the policy. The
	 * valid time is fixed at 60, and a non-numeric mMinimumTime gives pMaxTotalTime 0.
	 */
	public void resetAdPolicy() {

		if (mAudioPlayer != null) {
			LogUtil.v(TAG, "resetAdPolicy");
			AdTactics ad = AdvertiseMentManager.getInstance(mContext)
					.getCurrentAdTactics();
			if (ad == null) {
				LogUtil.v(TAG, "resetAdPolicy, tactics is null");
				mAudioPlayer.setAdvertisementPolicy(null);
				return;
			}

			LogUtil.d(TAG, "AdPolicy: " + ad.mAfrequency);
			AdvertiseMentPolicy AdPolicy = new AdvertiseMentPolicy();

			AdPolicy.adpFirstInsertSongNum = ad.mAdFirstInsertSongNum;

			AdPolicy.adpSingalSongValidTime = 60;
			AdPolicy.adpSingalSongMaxCount = ad.mAdSingalSongMaxCount;

			try {
				AdPolicy.pMaxTotalTime = Integer.valueOf(ad.mMinimumTime);
			} catch (NumberFormatException e) {
				LogUtil.e(TAG, e.getMessage());
				AdPolicy.pMaxTotalTime = 0;
			}

			mAudioPlayer.setAdvertisementPolicy(AdPolicy);
		}
	}

}
