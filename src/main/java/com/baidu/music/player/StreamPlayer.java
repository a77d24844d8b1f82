package com.baidu.music.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.baidu.music.log.StreamPlayerLog;
import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.PlayinglistManager;
import com.baidu.music.util.LogUtil;
import com.baidu.music.util.NetworkUtil;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A stream audio player that plays songs by id, with a selectable bitrate.
 */
public class StreamPlayer {

    private static final String TAG = "StreamPlayer";

    private static final int HD_BITRATE = 192;

    public static int AUTO_RESUME_DOWNLOAD = 1; // auto resume download
    public static int AUTO_RESUME_DOWNLOAD_WIFI = 2; // auto resume download
                                                     // when connect wifi
    public static int AUTO_RESUME_DOWNLOAD_NETWORK = 3; // auto resume download
                                                        // when network
    public static int AUTO_RESUME_DOWNLOAD_NONE = 4; // not auto resume download

    /**
     * Holds one of the AUTO_RESUME_DOWNLOAD_* values; it is set by setAutoResumeDownload but not
     * read in this class.
     */
    private int isResumeDownloadType = 1;

    private long mMusicId;

    private String mBitrate;
    private OnBufferingUpdateListener mBufferingUpdateListener;
    private Context mContext;
    private OnCompletionListener mCompletionListener;
    private OnBlockListener mOnBlockListener;

    private int mPlayerState = 0;

    private OnlinePlayer mMediaPlayer;

    private static StreamPlayer mInstance;

    private StreamPlayerLog mLogController;

    private boolean mLogIsPause = false;
    private long mLogPauseTime = -1;

    private boolean mIsFileExist;
    private int mCurrentPosition;
    /**
     * Index into mCurrentList. It may lie outside the list; playCurrent checks the range before
     * using it.
     */
    public int mCurrentIndex = 0;

    private OnPreparedListener mPreparedListener;
    private OnSeekCompleteListener mSeekCompleteListener;
    private OnStartPlayListener mStartPlayListener;
    private OnShowLinkListener mShowLinkListener;

    private boolean isStopDownloadWhenPause = false;

    /**
     * Only ever raises the flag, and only when connectivity is lost; nothing shown here clears it.
     */
    private BroadcastReceiver mNetworkListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtil.isNetworkConnected(context)) {
                isStopDownloadWhenPause = true;
            }
        }
    };

    /**
     * Runs the real player calls on the looper of the thread that built this object. Public
     * methods only post messages here, so the player is driven from one thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAUSE) {
                pauseImp();
            } else if (msg.what == MSG_PLAY) {
                startImp();
            } else if (msg.what == MSG_STOP_PLAY) {
                stopImp();
            } else if (msg.what == MSG_PLAY_NEXT) {
                playNextImp();
            } else if (msg.what == MSG_PLAY_PREVIOUS) {
                playPreviousImp();
            }
        };
    };

    public StreamPlayer(Context context) {
        this(context, AudioManager.STREAM_MUSIC);
    }

    /**
     * Lazy singleton with no synchronization, so two threads calling it at the same time could
     * each create an instance. The first context given is kept for good.
     */
    public static StreamPlayer getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new StreamPlayer(context);
        }
        return mInstance;
    }

    private OnCompletionListener mMediaCompletionListner = new OnCompletionListener() {

        @Override
        public void onCompletion() {
            LogUtil.d(TAG, "in complete mBitRate = ");
            if (mCompletionListener != null) {
                mCompletionListener.onCompletion();
            }
            mPlayerState = 4;
            // log
            mLogController.endPlayAction(mLogPlayId);
            mLogController.sendPlayLog(mLogPlayId);
            // log end
            LogUtil.d(TAG, "mMusicId 3: " + mMusicId + "----mPlayerState:" + mPlayerState);
        }
    };
    private OnPreparedListener mMediaPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            if (mPreparedListener != null) {
                mPreparedListener.onPrepared();
            }

            if (mPlayListListener != null) {
                mPlayListListener.onPlayerPrepared();
            }
        }
    };

    private OnErrorListener mMediaErrorListener = new OnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            if (mPlayListListener != null) {
                mPlayListListener.onPlayError(errorCode);
            }
            mPlayerState = 5;
            // Returning true marks the error as handled. The state becomes 5, and the playlist
            // listener is told first.
            return true;
        }
    };

    private OnSeekCompleteListener mMediaSeekCompleteListener = new OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            if (mSeekCompleteListener != null) {
                mSeekCompleteListener.onSeekComplete();
            }
        }
    };
    private OnBufferingUpdateListener mMediaBufferUpdateListener = new OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            if (mBufferingUpdateListener != null) {
                mBufferingUpdateListener.onBufferingUpdate(percent);
            }
        }

        @Override
        public void onBufferingEnd() {
            if (mBufferingUpdateListener != null) {
                mBufferingUpdateListener.onBufferingEnd();
            }
        }
    };

    private OnStartPlayListener mMediaStartPlayListener = new OnStartPlayListener() {
        @Override
        public void onStartPlay(Music song) {
            if (mStartPlayListener != null) {
                mStartPlayListener.onStartPlay(song);
            }
        }
    };

    private OnShowLinkListener mMediaShowLinkListener = new OnShowLinkListener() {

        @Override
        public void onIsShowLink(boolean isShowLink, String songId) {
            if (mShowLinkListener != null) {
                mShowLinkListener.onIsShowLink(isShowLink, songId);
            }
        }

        @Override
        public void onGetShowLink(String showLink, String songId) {
            if (mShowLinkListener != null) {
                mShowLinkListener.onGetShowLink(showLink, songId);
            }
        }
    };

    private OnPlayStateChangedListener mMediaPlayStateChangedListener = new OnPlayStateChangedListener() {

        @Override
        public void onPlayStateChanged() {
            if (mPlayListListener != null) {
                mPlayListListener.onPlayStatusChanged();
            }
        }
    };

    private OnBlockListener mMediaOnBlockListener = new OnBlockListener() {
        @Override
        public void onBlocked() {
            if (mOnBlockListener != null) {
                mOnBlockListener.onBlocked();
            }
            // The state becomes 6 after the outside listener has been notified.
            mPlayerState = 6;
        }
    };

    private OnPlayInfoChangedListener mMediaPlayInfoChangedListener = new OnPlayInfoChangedListener() {
        @Override
        public void onPlayInfoChanged(Music music) {
            // A change of song starts a new log entry. duration() is read at this point, so the
            // logged total time is whatever the player reports now.
            mCurrentMusic = music;
            if (mPlayListListener != null) {
                mPlayListListener.onPlayInfoChanged();
            }
            mLogPlayId = mLogController.beginPlayAction(music);
            mLogController.addTotalTime(mLogPlayId, duration());
            mLogController.beginPlay(mLogPlayId);
        }
    };

    private boolean mIsHD; // check Play High Quality song.

    public StreamPlayer(Context context, int streamType) {
        super();
        mContext = context;
        mLogController = StreamPlayerLog.createInstance(mContext);
        mCurrentList = new ArrayList<Music>();
        // The player gets the handler's looper, so its callbacks and the handler messages share a
        // thread.
        mMediaPlayer = new OnlinePlayer(context, mHandler.getLooper());
        mMediaPlayer.setOnPreparedListener(mMediaPreparedListener);
        mMediaPlayer.setOnCompletionListener(mMediaCompletionListner);
        mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
        mMediaPlayer.setOnErrorListener(mMediaErrorListener);
        mMediaPlayer.setOnBufferingUpdateListener(mMediaBufferUpdateListener);
        // This registers the seek listener a second time; the call has no further effect.
        mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
        mMediaPlayer.setOnStartPlayListener(mMediaStartPlayListener);
        mMediaPlayer.setOnPlayStateChangedListener(mMediaPlayStateChangedListener);
        mMediaPlayer.setOnBlockListener(mMediaOnBlockListener);
        mMediaPlayer.setOnShowLinkListener(mMediaShowLinkListener);
        mMediaPlayer.setPlayInfoChangedListener(mMediaPlayInfoChangedListener);
        // The receiver is registered for the life of this object and is only removed by release().
        registerNetworkListener();
    }

    private void registerNetworkListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mNetworkListener, new IntentFilter(filter));

    }

    /**
     * prepare a lossless music with a songId, using the "2000" bitrate
     */
    public void prepareLossloessExp(long songId) {
        if (!Music.isValidId(songId))
            throw new IllegalArgumentException("the invalid song id");
        prepare(songId, "2000");
    }

    /**
     * prepare a lossless music with a songId, using the "flac" bitrate
     */
    public void prepareLossless(long songId) {
        if (!Music.isValidId(songId))
            throw new IllegalArgumentException("the invalid song id");
        prepare(songId, "flac");
    }

    /**
     * prepare song in default bitrate , this is for songlists
     */
    private void prepare(long songId) {
        if (!Music.isValidId(songId))
            throw new IllegalArgumentException("the invalid song id");
        prepare(songId, "128");
    }

    /**
     * prepare the song in default bitrate
     */

    public void prepare(Music music) {
        // mId must be a numeric string, or parseLong throws NumberFormatException. Songs from a
        // list always play at "128".
        long songId = Long.parseLong(music.mId);
        if (!Music.isValidId(songId))
            throw new IllegalArgumentException("the invalid song id");
        prepare(songId);
    }

    /**
     * prepare a specific song
     */
    public void prepare(long songId, String bitrate) {
        LogUtil.d(TAG, "play music id = " + songId + " bitrate = " + bitrate);
        if (!Music.isValidId(songId) || TextUtil.isEmpty(bitrate))
            throw new IllegalArgumentException("the song id or the bitrate is invalid");
        if (!bitrate.equals("flac")
                && Integer.valueOf(bitrate).intValue() >= HD_BITRATE) {
            mIsHD = true;
        }

        // Closes and sends the log of the previous play before a new one starts; -1 means no play
        // has been logged yet. mLogPlayId itself is not cleared, so a later stop() or completion
        // can end and send the same id again.
        if (mLogPlayId != -1l) {
            mLogController.endPlayAction(mLogPlayId);
            mLogController.sendPlayLog(mLogPlayId);
        }
        mLogIsPause = false;
        mLogPauseTime = -1;

        // resetState() clears mMusicId, so the new id has to be assigned after this call, not
        // before it.
        resetState(); // reset flag

        mMusicId = songId;
        mBitrate = bitrate;

        LogUtil.d(TAG, "mMusicId 1: " + mMusicId);

        mMediaPlayer.setDataSource(String.valueOf(mMusicId), mBitrate);

        // Playback is queued through the handler rather than started directly, so it runs on the
        // handler's looper after setDataSource has returned.
        start();
    }

    /**
     * Resets the player state and unregisters the network listener.
     */
    public void release() {
        LogUtil.d(TAG, "release");
        resetState();
        // The field is set to null so that a second release() does not unregister the receiver
        // twice, which would throw IllegalArgumentException.
        if (mNetworkListener != null) {
            mContext.unregisterReceiver(mNetworkListener);
            mNetworkListener = null;
        }
    }

    /**
     * Resets the MediaPlayer to its uninitialized state.
     */
    public void reset() {
        LogUtil.d(TAG, "reset()");
        if (mMediaPlayer != null) {
            try {
                // IllegalStateException from the player is logged and ignored, so the local state
                // is still reset.
                mMediaPlayer.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        resetState();
    }

    private void resetState() {
        LogUtil.d(TAG, "resetState=== ");
        mCurrentPosition = 0;
        mMusicId = 0;
        mIsFileExist = false;
        mPlayerState = 0;
        LogUtil.d(TAG, "mMusicId 2: " + mMusicId);
    }

    /**
     * check if this player is prepared already return true if it's prepared.
     */
    public boolean isPrepared() {
        // Returns false when there is no player.
        return mMediaPlayer != null ? mMediaPlayer.isPrepared() : false;
    }

    /**
     * Check if the mfile is exists from local cache
     *
     * @return true if the file is exists cached.
     */
    public boolean isMusicCacheExit() {
        return mIsFileExist;
    }

    /**
     * Check if the mediaplayer is playing
     *
     * @return true if mediaplayer is playing
     */
    public boolean isPlaying() {
        return mMediaPlayer != null ? mMediaPlayer.isPlaying() : false;
    }

    /**
     * Sets the volume of this player.
     *
     * @param left left channel volume
     * @param right right channel volume
     */
    public void setVolume(float left, float right) {
        try {
            mMediaPlayer.setVolume(left, right);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the current playback position.
     */
    public int position() {
        // If the player throws IllegalStateException, the last known position is returned instead.
        try {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return mCurrentPosition;
    }

    private void pauseImp() {
        try {
            mMediaPlayer.pause();
            mLogIsPause = true;
            mLogPauseTime = System.currentTimeMillis();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        LogUtil.d(TAG, "pause ");
        // State codes used in this class: 0 reset, 1 playing, 2 paused, 3 stopped, 4 completed, 5
        // error, 6 blocked.
        mPlayerState = 2;
        // A play message that is still pending is dropped, so a start() just before pause() cannot
        // resume playback after the pause.
        mHandler.removeMessages(MSG_PLAY);
        mHandler.sendEmptyMessage(MSG_PAUSE);
    }

    private void startImp() {
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts or resumes playback.
     */
    public void start() {
        // The time spent paused is added to the play log only once; the timestamp is then set back
        // to -1 so a second start() adds nothing more.
        if (mLogIsPause && mLogPauseTime > 0) {
            mLogController.addPauseTime(mLogPlayId, (System.currentTimeMillis() - mLogPauseTime));
            mLogIsPause = false;
            mLogPauseTime = -1;
        }

        // Duplicate play messages are merged, so repeated start() calls lead to a single
        // startImp().
        mHandler.removeMessages(MSG_PLAY);
        mHandler.sendEmptyMessage(MSG_PLAY);
        mPlayerState = 1;
        LogUtil.d(TAG, "++++start,mPlayLogId;" + mLogPlayId);
    }

    private void stopImp() {
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        resetState();
    }

    public void stop() {
        LogUtil.d(TAG, "stop");
        // The state and the log are updated at once, but the player itself stops later on the
        // handler thread, and stopImp then calls resetState, which sets the state back to 0.
        mPlayerState = 3;
        mHandler.sendEmptyMessage(MSG_STOP_PLAY);

        mLogController.endPlayAction(mLogPlayId);
        mLogController.sendPlayLog(mLogPlayId);

    }

    /**
     * Seeks to specified time position.
     */
    public int seek(int msec) {
        LogUtil.d(TAG, " seek position = " + msec);
        try {
            // A seek leaves a paused player in the paused state; any other state becomes 1
            // (playing).
            if (mPlayerState != 2) {
                mPlayerState = 1;
            }
            mMediaPlayer.seekTo(msec);
            // The cached position is updated before the seek completes, so position() has a value
            // to fall back on if getCurrentPosition throws.
            mCurrentPosition = msec;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return msec;
    }

    /**
     * Gets the duration of the file.
     */
    public int duration() {
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    /**
     * Sets the audio session id of the underlying player.
     *
     * @param audioSessionId
     */
    public void setSessionId(int audioSessionId) {
        if (mMediaPlayer == null) {
            LogUtil.d(TAG, "the mMediaPlayer is null ,can't set sessionid");
        } else {
            mMediaPlayer.setAudioSessionId(audioSessionId);
        }
    }

    public int getSessionId() {
        int sessionID = 0;
        try {
            // Audio session ids exist only from API level 9; on older levels this returns 0.
            if (Build.VERSION.SDK_INT >= 9) {
                sessionID = mMediaPlayer.getAudioSessionId();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return sessionID;
    }

    private static final int MSG_STOP_PLAY = 10;
    /**
     * Not handled in handleMessage, so a message with this code would be ignored.
     */
    private static final int MSG_INIT = 11;
    private static final int MSG_PLAY = 12;
    private static final int MSG_PAUSE = 13;
    /**
     * These values must stay different from the other MSG_ codes, since handleMessage tells
     * messages apart only by what.
     */
    private static final int MSG_PLAY_NEXT = 2;
    private static final int MSG_PLAY_PREVIOUS = 1;

    /**
     * Register a callback to be invoked when a song starts playing
     *
     * @param listener the callback that will be run
     */
    public void setOnStartPlayListener(OnStartPlayListener listener) {
        mStartPlayListener = listener;
    }

    /**
     * Register a callback to be invoked when prepared
     *
     * @param listener the callback that will be run
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    /**
     * Register a callback to be invoked when the end of a media source has been
     * reached during playback.
     *
     * @param listener the callback that will be run
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    /**
     * Register a callback to be invoked when the status of a network stream's
     * buffer has changed.
     *
     * @param listener the callback that will be run.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mBufferingUpdateListener = listener;
    }

    /**
     * Register a callback to be invoked when playback is blocked.
     *
     * @param listener the callback that will be run.
     */
    public void setOnBlockListener(OnBlockListener listener) {
        mOnBlockListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mSeekCompleteListener = listener;
    }

    public void setOnShowLinkListener(OnShowLinkListener listener) {
        mShowLinkListener = listener;
    }

    public void setPlaylistListener(PlayinglistManager.OnPlayListListener listener) {
        mPlayListListener = listener;
    }

    // Interface definition
    /**
     * Interface definition of a callback to be invoked indicate buffering
     * status of a media resource being streamed over the network.
     */
    public interface OnBufferingUpdateListener {
        /**
         * Called to update the buffering percent of a media stream.
         */
        void onBufferingUpdate(int percent);

        void onBufferingEnd();
    }

    /**
     * Interface definition for a callback to be invoked when playback of a
     * media source has completed.
     */
    public interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached during
         * playback.
         */
        void onCompletion();
    }

    /**
     * Interface definition for a callback to be invoked indicating buffered
     * data is ready for playing.
     */
    public interface OnPreparedListener {
        /**
         * Called when the media file is ready for playback.
         */
        void onPrepared();
    }

    /**
     * Interface definition for a callback to be invoked indicating the
     * completion of a seek operation.
     */
    public interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         */
        void onSeekComplete();
    }

    /**
     * Interface definition for a callback to be invoked when an error has
     * happened.
     */
    public interface OnErrorListener {
        /**
         * Called to indicate an error.
         *
         * @param errorCode the error code
         * @return True if the method handled the error, false if it didn't.
         */
        boolean onError(int errorCode);
    }

    public interface OnStartPlayListener {
        void onStartPlay(Music song);
    }

    public interface OnShowLinkListener {
        public void onIsShowLink(boolean isShowLink, String songId);

        public void onGetShowLink(String showLink, String songId);
    }

    public interface OnBlockListener {
        void onBlocked();
    }

    public interface OnPlayStateChangedListener {
        void onPlayStateChanged();
    }

    public interface OnPlayInfoChangedListener {
        void onPlayInfoChanged(Music music);
    }

    public void setAutoResumeDownload(int isResume) {
        isResumeDownloadType = isResume;
    }

    public String getShowLink() {
        return (mMediaPlayer != null ? mMediaPlayer.getShowLink() : null);
    }

    public boolean isThirdLink() {
        return (mMediaPlayer != null ? mMediaPlayer.isThirdLink() : false);
    }

    /**
     * Any failure, such as a non-numeric or null id, gives 0.
     */
    public long getMusicId() {
        try {
            return (mMediaPlayer != null ? Long.parseLong(mMediaPlayer.getMusicId()) : 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getLoadingProgress() {
        return (mMediaPlayer != null ? mMediaPlayer.getLoadingProgress() : 0);
    }

    private PlayinglistManager.OnPlayListListener mPlayListListener;

    public List<Music> mCurrentList;

    public void addPlayList(List<Music> list) {
        // Locks on the list object itself. An empty or null list is ignored and triggers no
        // callback.
        synchronized (mCurrentList) {
            if (list == null || list.isEmpty()) {
                return;
            }
            LogUtil.d(TAG, "addPlaylist..." + list.size());
            mCurrentList.addAll(list);
            if (mPlayListListener != null) {
                mPlayListListener.onPlayListChanged();
            }
        }
    }

    public void setPlayList(List<Music> list) {
        synchronized (mCurrentList) {
            if (list == null || list.isEmpty()) {
                return;
            }

            LogUtil.d(TAG, "setPlayList..." + list.size());
            // An empty or null list leaves the current list and index unchanged. A non-empty one
            // replaces the list, points at its first song, and resets the ad policy.
            mCurrentList.clear();
            mCurrentList.addAll(list);
            mCurrentIndex = 0;//To make sure mCurIndex is 0 after set a new list
            mCurrentMusic = mCurrentList.get(mCurrentIndex);
            if (mPlayListListener != null) {
                mPlayListListener.onPlayListChanged();
            }

            resetAdPolicy();
        }
    }

    private Music mCurrentMusic;

    public String getMusicTitle() {
        return mCurrentMusic != null ? mCurrentMusic.mTitle : null;
    }

    public String getMusicArtist() {
        return mCurrentMusic != null ? mCurrentMusic.mArtist : null;
    }

    public String getMusicAlbum() {
        return mCurrentMusic != null ? mCurrentMusic.mAlbumTitle : null;
    }

    private long mLogPlayId = -1l;

    public void play(Music mp) {
        // Uses Music.equals; a song that is not in the current list does nothing.
        int position = mCurrentList.indexOf(mp);
        if (position >= 0 && position < mCurrentList.size()) {
            mCurrentIndex = position;
            playCurrent();
        }
    }

    public void play(long musicId) {
        prepare(musicId);
    }

    public void playCurrent() {
        LogUtil.d(TAG, "playCurrent..." + mCurrentIndex);
        // An index out of range, for example after playNextImp moves past the end, does nothing,
        // but mCurrentIndex keeps that out-of-range value.
        if (mMediaPlayer != null && mCurrentList != null && mCurrentList.size() > mCurrentIndex
                && mCurrentIndex >= 0) {
            mCurrentMusic = mCurrentList.get(mCurrentIndex);

            mMediaPlayer.reset();//Reset the mediaplayer when playing the next music

            prepare(mCurrentMusic);
        }
    }

    // this method should call in main thread.
    public void playNextImp() {
        // The index is incremented even when playCurrent will then do nothing.
        mCurrentIndex++;
        playCurrent();
    }

    // this method should call in main thread.
    public void playPreviousImp() {
        mCurrentIndex--;
        playCurrent();
    }

    public boolean playNext() {
        boolean nextResult = true;
        // Passes only while a song follows the current one, so the next step stays inside the
        // list.
        if (mCurrentIndex + 1 < mCurrentList.size()) {
            mHandler.removeMessages(MSG_PLAY_NEXT);
            mHandler.sendEmptyMessage(MSG_PLAY_NEXT);
        } else {
            nextResult = false;
        }
        return nextResult;
    }

    public boolean playPrevious() {
        boolean previousResult = true;
        // With index 0 there is no previous song, and this returns false without posting anything.
        if (mCurrentIndex > 0) {
            mHandler.removeMessages(MSG_PLAY_PREVIOUS);
            mHandler.sendEmptyMessage(MSG_PLAY_PREVIOUS);
        } else {
            previousResult = false;
        }

        return previousResult;
    }

    public boolean shouldLoadMore() {
        // True when the index is within the last three songs, e.g. size 10 gives true for index 7
        // or above; an empty list always gives true.
        if (mCurrentIndex >= mCurrentList.size() - 3) {
            return true;
        } else {
            return false;
        }
    }

    public void resetAdPolicy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.resetAdPolicy();
        }
    }

    public boolean isAdPlaying() {
        return (mMediaPlayer != null ? mMediaPlayer.isAdPlaying() : false);
    }

    public int getmCurrentIndex() {
        return mCurrentIndex;
    }

    public void setmCurrentIndex(int curPosition) {
        mCurrentIndex = curPosition;
    }

}
