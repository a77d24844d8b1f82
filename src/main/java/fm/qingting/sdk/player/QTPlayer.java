/*
 * Wraps a native audio player as a process-wide singleton that plays live radio, on-demand
 * programs, replays and cached files. Each play method records a stream type and a user intention,
 * builds a URL and queues it; a consumer thread hands the newest URL to the native side, which
 * reports back through postEventFromNative into a looper-bound handler that updates the stream
 * state and fans events out to registered listeners. A timer pushes position updates. For live
 * radio, schedules from API callbacks pick the current program, and a second timer switches the
 * stream when that program ends. init must run before any play call, because it creates the queue,
 * the handler, the timer and the consumer thread.
 */
package fm.qingting.sdk.player;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import fm.qingting.common.IQTPlayerEventListener;
import fm.qingting.common.QTPlayerEvent;
import fm.qingting.configuration.ConfigManager;
import fm.qingting.core.StatsReporter;
import fm.qingting.core.VersionInfo;
import fm.qingting.exception.QtException;
import fm.qingting.sdk.QTCallback;
import fm.qingting.sdk.QTPlayerAgent;
import fm.qingting.sdk.QTRequest;
import fm.qingting.sdk.QTResponse;
import fm.qingting.sdk.QtOpenApiAgent;
import fm.qingting.sdk.model.v6.BaseInfo;
import fm.qingting.sdk.model.v6.LiveChannelInfo;
import fm.qingting.sdk.model.v6.LiveProgramInfo;
import fm.qingting.sdk.model.v6.OnDemandProgramInfo;
import fm.qingting.sdk.model.v6.ProgramInfo;
import fm.qingting.sdk.openapi.v6.QTAPI;
import fm.qingting.sdk.player.download.DownloadHelper;
import fm.qingting.sdk.player.download.DownloadPaths;
import fm.qingting.sdk.player.download.DownloadRequest;
import fm.qingting.sdk.player.download.DownloadResponse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class QTPlayer implements QTCallback, DownloadHelper.IOnDownloadListener {

    /**
     * Stream states are written by the native event handler and read by pause, play, seek and
     * isReady; STATE_END is not assigned anywhere in this class.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_END = 4;
    private static final int STATE_ERROR = 5;
    private static final int STREAM_NONE = 0;
    private static final int STREAM_LIVE = 1;
    private static final int STREAM_ONDEMAND = 2;
    private static final int STREAM_REPLAY = 3;
    private static final int STREAM_UNKNOWN = 4;
    /**
     * User intention records what was last asked for, separately from what the native player is
     * doing; the event handler compares the two to undo or complete native transitions.
     */
    private static final int USER_INTENTION_STOP = 0;
    private static final int USER_INTENTION_PLAY = 1;
    private static final int USER_INTENTION_PAUSE = 2;
    private static final int USER_INTENTION_PAUSE_NETWORK = 3;

    /**
     * Read once when the class is initialized.
     */
    public static final String PLAYER_VERSION = VersionInfo.getVersion();

    private Thread mProducerThread;
    private Thread mConsumerThread;
    /**
     * Stream type passed to every AudioTrack built in getAudioTrack; init replaces it with the
     * value from the config.
     */
    private static int STREAM_TYPE = 3;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile QTPlayer instance = null;

    /**
     * Drives PositionUpdateTask; replaced on each init after stopWorkers cancels the previous one.
     */
    private Timer mUpdateHeadTimer;

    /**
     * Set by seek and cleared by the playing event that follows the native seek, so only one seek
     * is in flight at a time.
     */
    private boolean mIsSeeking;
    /**
     * Last position sent to listeners, so unchanged positions are not re-sent.
     */
    private int mLastPosition;
    private BaseInfo mCurrentPlaying;

    /**
     * Player support stream include:
     * 1.Live
     * 2.On-demand
     * 3.Replay
     * 4.Unknown URL
     */
    private int mStreamType = STREAM_NONE;

    /**
     * Player state include:
     * 1.init
     * 2.ready
     * 3.playing
     * 4.paused
     * 5.end
     */
    private int mStreamState = STATE_INIT;

    /**
     * User intention
     * 1.stop
     * 2.play
     * 3.pause
     */
    private int mUserIntention = USER_INTENTION_STOP;
    /**
     * Live channel being played
     */
    private LiveChannelInfo mLiveChannel;

    /**
     * Used only as a lock object around writes to mUserIntention.
     */
    private String mLockUserIntention = "lockUserIntention";
    private PlayerInitCallback mConfig;
    private QTPlayerAgent.OnPlayStateChangeListener playStateListener = null;
    /**
     * Native context
     */
    private int mNativeContext;
    private ArrayList listeners;
    private Context mContext;
    private NativeEventHandler mNativeEventHandler;
    private DebugController playerLog = DebugController.getInstance();
    private int playStatus = 3;
    /**
     * URLs waiting for the consumer thread; guarded by this object's monitor in enqueue and
     * consume.
     */
    private ArrayList mPlayQueue;
    private int seekPosition;
    private int threadCount = 0;

    /*
     * mLiveProgramList: store and play them when current program end,
     * mLiveProgramIndex: index of current radio program being listened
     * mLiveProgramTimer: Timer for switching programs
     * */
    private ArrayList mLiveProgramList;
    private int mLiveProgramIndex;
    private Timer mLiveProgramTimer;

    private String mProxyHost = null;

    private String mProxyHeaderName = null;

    private QTPlayer() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check stops two threads from each building one.
     */
    public static QTPlayer getInstance() {
        if (instance == null) {
            synchronized (QTPlayer.class) {
                if (instance == null) {
                    instance = new QTPlayer();
                }
            }
        }
        return instance;
    }

    static {
        // Runs when the class is first initialized, so the native methods are bound before any
        // instance can call them.
        System.loadLibrary("qtplayer");
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Context and config must be set before anything else, since the handler, the timer interval,
     * stats and the network monitor all read them.
     */
    public void init(Context context, PlayerInitCallback config) throws QtException {
        mContext = context;
        mConfig = config;
        if (mConfig != null) {
            STREAM_TYPE = mConfig.getStreamType();
        }
        // Native events are delivered on the calling thread's looper if it has one, otherwise on
        // the main looper; with neither, native events are dropped in postEventFromNative.
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mNativeEventHandler = new NativeEventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mNativeEventHandler = new NativeEventHandler(this, looper);
        } else {
            mNativeEventHandler = null;
        }

        // Hands the native side a weak reference, which postEventFromNative later unwraps to find
        // this player.
        native_setup(new WeakReference(this));

        if (mStreamState == STATE_INIT) {
            mStreamState = STATE_READY;
        }
        // A null config throws only after native setup and the ready state are already in place,
        // and before the timer, queue and consumer thread are created.
        if (mConfig == null) {
            throw new QtException("QTPlayerConfig is null");
        }
        // Cancels any timer and consumer thread left by an earlier init, so repeated init calls do
        // not stack workers.
        stopWorkers();
        mUpdateHeadTimer = new Timer();
        // First tick after one second, then every getUpdateInterval() seconds; for example an
        // interval of 2 gives a period of 2000 ms.
        mUpdateHeadTimer.schedule(new PositionUpdateTask(), 1000,
                mConfig.getUpdateInterval() * 1000);
        StatsConfig statsConfig = mConfig.getStatsConfig();
        if (statsConfig != null) {
            StatsReporter.getInstance(context, false).setAppKey(statsConfig.getAppKey());
            StatsReporter.getInstance(context, false).setChannelId(statsConfig.getChannelId());
        }
        playerLog.start();

        ConfigManager.getInstance().init(context, QtOpenApiAgent.getMetaDataValue("integrationId", context));
        // Detect network change
        NetworkMonitor.getInstance(this.mContext).registerListener(this);

        // The queue is created before the consumer thread starts, so consume never sees it unset
        // on its first poll.
        mPlayQueue = new ArrayList();
        mConsumerThread = new Thread(new ConsumerRunnable(this));
        mConsumerThread.start();
    }

    /**
     * Runs on the consumer thread started by init until interrupted. Only the newest queued URL is handed to
     * the native player and older ones are dropped, so rapid play requests collapse into one. For
     * example, if A, B and C are queued between two polls, only C is opened.
     */
    final void consume() {
        // Reads under the same lock as enqueue, so a URL added during the read is either taken now
        // or left for the next poll.
        while (true) {
            String playUrl = null;
            synchronized (this) {
                if (mPlayQueue != null && mPlayQueue.size() > 0) {
                    playUrl = (String) mPlayQueue.get(mPlayQueue.size() - 1);
                    mPlayQueue.clear();
                }
            }
            if (playUrl != null) {
                native_setDataSource(playUrl);
            }
            try {
                // Polls about every 150 ms. An interrupt is logged and ends the loop, so
                // interrupting this thread stops it.
                Thread.sleep(1500 / 10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Runs on the timer thread and only posts a message, so listeners still receive position
     * events on the handler's looper thread.
     */
    private class PositionUpdateTask extends TimerTask {

        @Override
        public void run() {
            // Reports only while the user wants playback and the stream is playing, and never
            // during a seek, whose position would be stale.
            if (mNativeEventHandler != null && mUserIntention == USER_INTENTION_PLAY) {
                if (mStreamState == STATE_PLAYING && !mIsSeeking) {
                    int position = getPosition();
                    // Sends when the position moved by at least one in either direction; for
                    // example a last value of 10 and a new value of 11 posts message 8 carrying
                    // 11, which the handler turns into event 6.
                    if ((position >= 0 && position - mLastPosition >= 1)
                            || (mLastPosition - position >= 1)) {
                        mLastPosition = position;
                        Message message = mNativeEventHandler.obtainMessage(8, mLastPosition);
                        mNativeEventHandler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Scheduled by reSchedule to fire at the end time of the current live program.
     */
    private class ProgramSwitchTask extends TimerTask {

        @Override
        public void run() {
            // Announces the program that just ended as event 15; a missing list or index leaves it
            // null but still dispatches.
            if (mStreamType == STREAM_LIVE) {
                LiveProgramInfo endedProgram = null;
                try {
                    endedProgram = (LiveProgramInfo) mLiveProgramList.get(mLiveProgramIndex);
                } catch (Exception e) {
                }
                dispatchPlayerEvent(15, endedProgram);
            }
            // Advances to the next program; when the list runs out no new timer is set, so
            // automatic switching stops until a fresh schedule arrives.
            mLiveProgramIndex++;
            if (mLiveProgramList != null && mLiveProgramList.size() > mLiveProgramIndex) {
                LiveProgramInfo newProgram = null;
                try {
                    newProgram = (LiveProgramInfo) mLiveProgramList.get(mLiveProgramIndex);
                    // reStream queues a new URL only if the media id differs from the one playing;
                    // a failure still lets reSchedule run with whatever was read.
                    reStream(newProgram.getMediaId());
                } catch (Exception e) {
                }
                reSchedule(newProgram);
            }
        }
    }

    /**
     * Runs on the looper chosen in init; msg.what is the native event code and msg.obj the extra
     * value from postEventFromNative.
     */
    private class NativeEventHandler extends Handler {
        private QTPlayer player;

        public NativeEventHandler(QTPlayer player, Looper looper) {
            super(looper);
            this.player = player;
        }

        @Override
        public void handleMessage(Message msg) {
            if (player.mNativeContext == 0) {
            }
            switch (msg.what) {
                case 0: // error
                    // Marks the player not ready for isReady and forwards the native extra value
                    // as event 7.
                    mStreamState = STATE_ERROR;
                    dispatchPlayerEvent(7, msg.obj);
                    break;
                case 1: // idle
                    Log.d("QTPlayer", "state_idle");
                    break;
                case 2: // preparing
                    Log.d("QTPlayer", "state_preparing");
                    break;
                case 3: // prepared
                    // Starts playback only if the user still wants it once the source is prepared;
                    // otherwise the prepared source waits for play().
                    if (mUserIntention == QTPlayer.USER_INTENTION_PLAY) {
                        native_start();
                    }
                    break;
                case 4: // playing
                    mStreamState = STATE_PLAYING;
                    // If the user stopped or paused while the source was opening, the native start
                    // is undone at once and no playing event reaches listeners.
                    if (mUserIntention == QTPlayer.USER_INTENTION_STOP
                            || (mUserIntention == QTPlayer.USER_INTENTION_PAUSE && !mIsSeeking)) {
                        native_pause();
                    } else {
                        dispatchPlayerEvent(2, msg.obj);
                        // A playing event after a seek completes it: listeners get event 2, then
                        // event 4, and a paused player that was sought is switched to the PLAY
                        // intention, so seeking while paused resumes playback.
                        if (mIsSeeking) {
                            mIsSeeking = false;
                            dispatchPlayerEvent(4, msg.obj);
                            if (mUserIntention == QTPlayer.USER_INTENTION_PAUSE)
                                synchronized (mLockUserIntention) {
                                    mUserIntention = QTPlayer.USER_INTENTION_PLAY;
                                }
                        }
                    }
                    break;
                case 5: // paused
                    // Reached both from pause() and from the automatic pause in the playing case,
                    // so listeners see event 3 in either case.
                    mStreamState = STATE_PAUSED;
                    dispatchPlayerEvent(3, msg.obj);
                    break;
                case 6:
                    dispatchPlayerEvent(5, msg.obj);
                    break;
                case 8: // position update
                    dispatchPlayerEvent(6, msg.obj);
                    break;
            }
        }
    }

    /**
     * Live streams have no native position, so the position is computed from the wall clock and
     * the current program's start; other streams ask the native player, and any failure yields -1.
     */
    public int getPosition() {
        int pos = -1;

        if (isLive()) {
            if (mLiveProgramList != null
                    && mLiveProgramList.size() > mLiveProgramIndex) {
                try {
                    LiveProgramInfo program = (LiveProgramInfo) mLiveProgramList
                            .get(mLiveProgramIndex);
                    pos = getLivePosition(program.getStartTime(),
                            program.getEndTime());
                } catch (Exception e) {
                    Log.d("QTPlayer", "get live position exception: "
                            + e.getMessage());
                }
            }
        } else {
            try {
                pos = native_getCurrentPosition();
            } catch (Exception e) {
            }
        }

        return pos;
    }

    /**
     * Returns the seconds elapsed since today's start time, expected as "HH:mm:ss"; endTime is not
     * used. For example a start of "08:00:00" at 08:30:15 gives 1815. A malformed time throws,
     * which getPosition catches.
     */
    private int getLivePosition(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        String startHour = startTime.split(":")[0];
        String startMin = startTime.split(":")[1];
        String startSec = startTime.split(":")[2];

        int sHour = Integer.parseInt(startHour);
        int sMin = Integer.parseInt(startMin);
        int sSec = Integer.parseInt(startSec);
        Calendar startCal = Calendar.getInstance();
        // Only hour, minute and second are replaced, so the date and milliseconds stay those of
        // now and cancel out in the difference.
        startCal.set(Calendar.HOUR_OF_DAY, sHour);
        startCal.set(Calendar.MINUTE, sMin);
        startCal.set(Calendar.SECOND, sSec);
        long offset = startCal.getTimeInMillis();
        return (int) ((now.getTimeInMillis() - offset) / 1000);
    }

    /**
     * Get total duration of current media.
     *
     * @return duration of the media.
     */
    public int getDuration() {
        int duration = 0;

        // Live duration comes from the program schedule, and -1 means no schedule entry is known
        // for the current index.
        if (isLive()) {
            if (mLiveProgramList != null
                    && mLiveProgramIndex < mLiveProgramList.size()) {
                LiveProgramInfo program = (LiveProgramInfo) mLiveProgramList
                        .get(mLiveProgramIndex);
                duration = (int) program.getDuration();
            } else {
                duration = -1;
            }
        } else {
            // Native failures are reported as a duration of 0 rather than thrown.
            try {
                duration = native_getDuration();
            } catch (Exception e) {
                duration = 0;
            }
        }

        return duration;
    }

    /**
     * Add player event listener
     *
     * @param listener
     */
    public void registerEventListener(IQTPlayerEventListener listener) {
        // Nulls are ignored; the same listener added twice is called twice for each event.
        if (listeners == null) {
            listeners = new ArrayList();
        }
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Each listener receives its own event object; an exception from one listener is logged and
     * does not stop delivery to the rest.
     */
    private void dispatchPlayerEvent(int type, Object object) {
        if (listeners != null) {
            int length = listeners.size();
            for (int i=0; i<length; i++) {
                IQTPlayerEventListener listener = (IQTPlayerEventListener) listeners.get(i);
                if (listener != null) {
                    try {
                        listener.onQingTingEvent(new QTPlayerEvent(type, object));
                    } catch (Exception e) {
                        Log.e("QTPlayer", "dispatchEvent exception");
                    }
                }
            }

        }
    }

    /**
     * Cancelling and purging the switch timer here keeps a pending ProgramSwitchTask from
     * restreaming after another source has been chosen.
     */
    private void clearLiveState() {
        this.mLiveChannel = null;
        this.mLiveProgramList = null;
        this.mLiveProgramIndex = 0;
        if (this.mLiveProgramTimer != null) {
            mLiveProgramTimer.cancel();
            mLiveProgramTimer.purge();
            mLiveProgramTimer = null;
        }
    }

    /**
     * Play On-demand program.
     *
     * @param program
     * @param quality
     * @throws QtException
     */
    public synchronized void playProgram(ProgramInfo program, int quality,
                                         boolean download) throws QtException {
        // Dropping live state first means a later schedule callback or switch timer cannot replace
        // this on-demand stream.
        this.clearLiveState();
        mStreamType = STREAM_ONDEMAND;
        synchronized (mLockUserIntention) {
            mUserIntention = QTPlayer.USER_INTENTION_PLAY;
        }
        String playUrl = null;
        // With download set, an existing file for the program id is played from disk; if the path
        // is known but the file is missing, the program URL is queued instead.
        if (download) {// need download
            String filePath = DownloadPaths.getFilePath(DownloadPaths.getDownloadDir(), program.getId());
            if (filePath != null) {
                // play from cache
                if (!playCache(filePath)) {
                    // cache file does not exist
                    playUrl = program.getPlayUrl(mContext, quality);
                    this.play(playUrl);
                    playerLog.logPlay(program.getId(), "", playUrl);
                } else {
                    playerLog.logPlay(program.getId(), "", filePath);
                }
            } else {
                playUrl = program.getPlayUrl(mContext, quality);
                playerLog.logPlay(program.getId(), "", playUrl);
                if (NetworkMonitor.getInstance(mContext).isNetworkAvailable()) {
                    this.play(playUrl);
                } else {
                    // Without a network nothing is queued and listeners get event 8, the same
                    // event onNetworkEvent sends when the network is lost.
                    dispatchPlayerEvent(8, null);
                }
            }
        } else {// do not need download
            playUrl = program.getPlayUrl(mContext, quality);
            if (NetworkMonitor.getInstance(mContext).isNetworkAvailable()) {
                this.play(playUrl);
            } else {
                dispatchPlayerEvent(8, null);
            }
            playerLog.logPlay(program.getId(), "", playUrl);
        }
    }

    /**
     * Play a cached program file.
     *
     * @param program
     * @param filePath
     * @throws QtException
     */
    public void playCachedFile(ProgramInfo program, String filePath)
            throws QtException {
        // Plays without checking the network; if the file is missing, playCache returns false and
        // nothing is queued or dispatched.
        this.clearLiveState();
        mStreamType = STREAM_ONDEMAND;
        synchronized (mLockUserIntention) {
            mUserIntention = QTPlayer.USER_INTENTION_PLAY;
        }
        playerLog.logPlay(program.getId(), "", filePath);
        // play from cache
        playCache(filePath);
    }

    /**
     * Play live radio channel.
     *
     * @param channel
     * @throws QtException
     */
    public synchronized void playLiveRadio(LiveChannelInfo channel, int bitrate)
            throws QtException {
        // Like the other play methods, this clears live state first, so any previous schedule
        // and switch timer are dropped.
        this.clearLiveState();
        // Only the channel is stored here; the live program schedule is filled later by
        // onQTCallback or by play().
        mStreamType = STREAM_LIVE;
        this.mLiveChannel = channel;
        synchronized (mLockUserIntention) {
            mUserIntention = QTPlayer.USER_INTENTION_PLAY;
        }
        String playUrl = channel.getLivePlayUrl(mContext, bitrate);
        playerLog.logLive(Integer.toString(channel.getmMediaInfo().getmId()), "",
                playUrl);

        if (!NetworkMonitor.getInstance(mContext).isNetworkAvailable()) {
            dispatchPlayerEvent(8, null);
        } else {
            Log.d("QTPlayer", ">>>>Play URL: " + playUrl);
            this.play(playUrl);
        }
    }


    /**
     * Play live radio, replay program
     *
     * @param channel
     * @param program
     * @param bitrate
     * @throws QtException
     */
    public synchronized void replayRadio(LiveChannelInfo channel,
                                         LiveProgramInfo program, int startAddSeconds, int endAddSeconds,
                                         int durationSeconds, int bitrate) throws QtException {
        this.clearLiveState();
        mStreamType = STREAM_REPLAY;
        synchronized (mLockUserIntention) {
            mUserIntention = QTPlayer.USER_INTENTION_PLAY;
        }
        // With a null channel or program, the intention is still set to PLAY but nothing is
        // queued.
        if (channel != null && program != null) {
            int mediaId = program.getMediaId();
            // The channel's media id is overwritten with the program's, so later URLs built from
            // this channel use the replayed program's media.
            channel.getmMediaInfo().setmId(mediaId);
            String playUrl = channel
                    .getReplayUrl(mContext, bitrate, startAddSeconds, endAddSeconds, durationSeconds,
                            program.getStartTime(), program.getEndTime());
            playerLog.logReplay(Integer.toString(channel.getmMediaInfo().getmId()), "", playUrl);
            if (!NetworkMonitor.getInstance(mContext).isNetworkAvailable()) {
                dispatchPlayerEvent(8, null);
            } else {
                this.play(playUrl);
            }
        }
    }

    /**
     * Rejects null, empty and "NO_PLAY_URL" in any letter case before queueing, so the consumer
     * thread only receives non-empty URLs.
     */
    private void play(String url) throws QtException {
        Log.d("QTPlayer", "QTPlayer.play url: " + url);
        if (url == null || url.equals("") || url.equalsIgnoreCase("NO_PLAY_URL")) {
            throw new QtException("Audio url missed.");
        }
        enqueue(url);
    }

    public void enqueue(String url) {
        synchronized (this) {
            mPlayQueue.add(url);
        }
    }

    /**
     * Queues the file path itself as the data source and reports whether the file was found.
     */
    private boolean playCache(String filePath) throws QtException {
        String cacheFile = filePath;
        File file = new File(cacheFile);
        if (file.exists()) {
            this.play(cacheFile);
            return true;
        } else {
            return false;
        }
    }

    // Used by the native player to create its audio output track
    private AudioTrack getAudioTrack(int sampleRate, int channels, String sampleFormat) {
        // The sample rate is clamped to 4000..48000; for example 44100 stays, 96000 becomes 48000
        // and 2000 becomes 4000.
        int rate = 4000;
        int channelConfig = 12;
        if (sampleRate >= 4000) {
            if (sampleRate > 48000) {
                rate = 48000;
            } else {
                rate = sampleRate;
            }
        }
        // One channel selects config value 4; any other count keeps 12.
        if (channels == 1) {
            channelConfig = 4;
        }
        int encoding = 2;
        // The "u8" sample format selects encoding 3; any other format, or null, keeps 2.
        if (sampleFormat != null && sampleFormat.equals("u8")) {
            encoding = 3;
        }
        int minBufferSize = AudioTrack.getMinBufferSize(rate, channelConfig, encoding);
        // A new track is built on each call, with a buffer of the minimum size the platform
        // reports for these settings.
        return new AudioTrack(STREAM_TYPE, rate, channelConfig, encoding, minBufferSize, 1);
    }

    /**
     * Reflects the user's intention, not native state, so it is true right after a play request
     * even before audio starts.
     */
    public boolean isPlaying() {
        return this.mUserIntention == QTPlayer.USER_INTENTION_PLAY;
    }

    private native void native_release();

    /**
     * Frees the native player and clears the singleton. The position timer and the consumer thread
     * are stopped here; the network listener is not.
     */
    public void release() {
        stopWorkers();
        native_release();
        // Clearing the singleton makes the next getInstance build a fresh player, which needs init
        // again.
        instance = null;
    }

    /** Stops the position timer and the consumer thread that an earlier init started. */
    private void stopWorkers() {
        // The consumer thread ends on interrupt because consume returns from its sleep's
        // InterruptedException.
        if (mUpdateHeadTimer != null) {
            mUpdateHeadTimer.cancel();
        }
        if (mConsumerThread != null) {
            mConsumerThread.interrupt();
        }
    }

    /**
     * 接收播放器所有事件, 并分发到对应的interface
     *
     * @param mediaplayer_ref
     * @param what
     * @param extra
     */
    private static void postEventFromNative(Object mediaplayer_ref, int what,
                                            int extra, String debugmessage) {
        // The weak reference lets the player be collected even while the native side still holds
        // it; a collected player just logs and returns.
        QTPlayer player = (QTPlayer) ((WeakReference) mediaplayer_ref).get();
        Log.d("QTPlayer", "postEventFromNative errorType: "+extra+", errorMsg: "+debugmessage);
        if (player == null) {
            Log.e("QTPlayer", "postEventFromNative");
            return;
        }
        if (player.mNativeEventHandler == null) {
            return;
        } else {
            // Moves the event onto the handler's looper thread; the extra value travels as
            // msg.obj, while the debug message is only logged.
            Message msg = player.mNativeEventHandler.obtainMessage(what, extra);
            player.mNativeEventHandler.sendMessage(msg);
        }

    }

    private native void native_setup(Object mediaScanner_this);

    private native void native_setDataSource(String uri);
    
    private native void native_setLooping(boolean looping);

    private native boolean native_isLooping();

    private native boolean native_isPlaying();

    private native void native_start();

    private native void native_pause();

    private native void native_pause_read();

    private native void native_seekTo(int msec);

    private native String native_getDataSource();

    private native void native_addOption(String k, String v);

    private native void native_removeOption(String k);

    private native void native_removeAllOptions();

    private native int native_getCurrentPosition();

    private native int native_getDuration();

    private native void native_setTimeout(int open, int read, int write);

    /**
     * Offline, no download starts and event 8 is sent.
     */
    public void cachePreview(OnDemandProgramInfo program, int previewLength) {
        if (!NetworkMonitor.getInstance(mContext).isNetworkAvailable()) {
            dispatchPlayerEvent(8, null);
        } else {
            if (program != null) {
                DownloadRequest request = new DownloadRequest(program.getId(), program.getDownloadUrl(mContext, 1000));
                // The fraction defaults to the whole file; only a preview length in (0, duration]
                // narrows it and records that length on the request.
                double percent = 1.0f;
                double duration = program.getDuration();
                if (previewLength > 0 && previewLength <= duration) {
                    percent = previewLength / program.getDuration();
                    request.setPreviewLength(previewLength);
                }
                // Every preview request is partial and reports to this player, so its progress
                // reaches listeners through onDownload.
                request.setIsPartial(true);
                request.setPrecent((float) percent);

                request.setOnDownloadListener(this);
                DownloadHelper.download(request);
            }
        }
    }

    /**
     * Cache on-demand program
     *
     * @param program
     * @param downloadListener
     * @param progressListener
     */
    public void cache(OnDemandProgramInfo program, DownloadHelper.IOnDownloadListener downloadListener, DownloadHelper.IOnProgressListener progressListener) {
        // Unlike cachePreview, download results go to the caller's listeners rather than
        // onDownload here; offline, event 8 is sent instead.
        if (!NetworkMonitor.getInstance(mContext).isNetworkAvailable()) {
            dispatchPlayerEvent(8, null);
        } else {
            DownloadRequest request = new DownloadRequest(program.getId(),
                    program.getDownloadUrl(mContext, 1000));
            request.setOnDownloadListener(downloadListener);
            request.setOnProgressListener(progressListener);
            DownloadHelper.download(request);
        }
    }

    /**
     * Clear all downloads data
     */
    public void clear() {
        // Deletes the whole download directory; failures are only printed.
        try {
            DownloadHelper.delete(DownloadPaths.getFilePath(DownloadPaths.getDownloadDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(OnDemandProgramInfo program) {
        DownloadHelper.delete(DownloadPaths.getFilePath(DownloadPaths.getDownloadDir(), program.getId()));
    }

    public void delete(String downloadId) {
        DownloadHelper.delete(downloadId);
    }

    public void deletePreview(OnDemandProgramInfo program, int duration) {
        // The preview file is looked up by program id together with duration, separate from the
        // full download deleted by delete(program).
        String filePath = DownloadPaths.getFilePath(DownloadPaths.getDownloadDir(), program.getId(), duration);
        DownloadHelper.delete(filePath);
    }

    @Override
    public void onDownload(DownloadResponse response) {
        if (response != null) {
            // Download states 1 to 4 map to listener events 13, 12, 11 and 14; any other state is
            // ignored.
            switch (response.getDownloadState()) {
                case 1:
                    dispatchPlayerEvent(13, response);
                    break;
                case 2:
                    dispatchPlayerEvent(12, response);
                    break;
                case 3:
                    dispatchPlayerEvent(11, response);
                    break;
                case 4:
                    dispatchPlayerEvent(14, response);
                    break;
            }
        }
    }

    public void pauseNetworkRead() {
        synchronized (mLockUserIntention) {
            // With this intention the prepared handler does not start playback and isPlaying
            // returns false, but a later playing event is still reported to listeners.
            this.mUserIntention = QTPlayer.USER_INTENTION_PAUSE_NETWORK;
        }
        native_pause_read();
    }

    public synchronized void pause() {
        synchronized (mLockUserIntention) {
            this.mUserIntention = QTPlayer.USER_INTENTION_PAUSE;
        }
        // Native pause is called only while playing; in other states only the intention is stored,
        // and the playing-event handler pauses once the stream starts.
        switch (this.mStreamState) {
            case STATE_PLAYING:
                native_pause();
                break;
        }

    }

    public void play() {
        synchronized (mLockUserIntention) {
            this.mUserIntention = QTPlayer.USER_INTENTION_PLAY;
        }
        // For live radio the schedule is checked again first; if that switched to a different
        // program's stream, the new URL is already queued and the native start is skipped.
        if (this.mStreamType == STREAM_LIVE && mLiveChannel != null) {
            if (updateLiveProgramSchedule(this.mLiveProgramList)) {
                return;
            }
        }

        // Only a paused stream is restarted here; a stream still opening starts through the
        // prepared-event handler because the intention is now PLAY.
        switch (this.mStreamState) {
            case STATE_PAUSED:
                native_start();
                break;
        }

    }

    public synchronized void stop() {
        // Live state is cleared before pausing so no switch timer can restream during the stop.
        this.clearLiveState();
        this.pause();
        this.mStreamType = QTPlayer.STREAM_NONE;
        synchronized (mLockUserIntention) {
            this.mUserIntention = QTPlayer.USER_INTENTION_STOP;
        }
        // The listener receives state code 3 after the intention is already STOP.
        if (playStateListener != null)
            playStateListener.onPlayStateChange(3);
    }

    public boolean seek(int msec) {
        boolean result = false;
        // Seeking is allowed only while playing or paused, never for live streams, and never while
        // an earlier seek is pending.
        switch (this.mStreamState) {
            case STATE_PLAYING:
            case STATE_PAUSED:
                if (mIsSeeking) {
                    return false;
                }
                if (isPlayingLive()) {
                    break;
                }
                // The target must lie within [0, getDuration()]; for example with a duration of
                // 300000, seek(400000) returns false and sets nothing.
                if (msec >= 0 && msec <= this.getDuration()) {
                    mIsSeeking = true;
                    native_seekTo(msec);
                    result = true;
                }
                break;
        }
        return result;
    }

    private boolean isPlayingLive() {
        return mStreamType == STREAM_LIVE;
    }

    public boolean isReady() {
        // True from init until a native error event, because STATE_INIT is left in init and only
        // the error case sets STATE_ERROR.
        return mStreamState != STATE_INIT && mStreamState != STATE_ERROR;
    }

    public boolean isLive() {
        return mStreamType == STREAM_LIVE;
    }

    public void setTimeout(int open, int read, int write) {
        native_setTimeout(open, read, write);
    }

    public void onNetworkEvent(int status, Object network) {
        Log.d("QTPlayer", "QTPlayer.onNetworkEvent event: "
                + status + ", networkType: " + network + "detectNetworkChange:" + QTPlayerAgent.detectNetworkChange);
        // Status 0 resumes playback only if the user still wants it and detection is enabled, then
        // always notifies listeners with event 9.
        if (status == 0) {// available
            if (this.mUserIntention == QTPlayer.USER_INTENTION_PLAY && QTPlayerAgent.detectNetworkChange) {
                this.play();
            }
            dispatchPlayerEvent(9, network);// Notify the User
        } else if (status == 1) {// not available
            // Pausing would record the PAUSE intention, so PLAY is written back afterwards; that
            // way the next status 0 resumes playback.
            if (QTPlayerAgent.detectNetworkChange && isPlaying()) {
                this.pause();
                this.mUserIntention = QTPlayer.USER_INTENTION_PLAY;
            }
            dispatchPlayerEvent(8, network);// Notify the User
        } else if (status == 2) {
            // Status 2 resumes only when a network object is given; listeners get event 10 either
            // way. Other status values are ignored.
            if (QTPlayerAgent.detectNetworkChange && network != null
                    && this.mUserIntention == QTPlayer.USER_INTENTION_PLAY) {
                this.play();
            }
            dispatchPlayerEvent(10, network);// Notify the User
        }
    }

    @Override
    public void onQTCallback(QTResponse response) {
        Log.d("QTPlayer", "QTPlayer.onQTCallback");
        QTRequest request = response.getRequest();
        // A successful access request is reported as event 1; failures dispatch nothing.
        if (request.getRequestType() == QTRequest.RequestType.GET_ACCESS) {
            if (response.getResultCode() == QTResponse.ResultCode.SUCCESS) {
                Log.d("QTPlayer", "QTPlayer.onQTCallback get access success");
                dispatchPlayerEvent(1, null);
            }
        } else if (request.getRequestType() == QTRequest.RequestType.GET_LIVE_PROGRAMS
                && mStreamType == QTPlayer.STREAM_LIVE && mLiveChannel != null) {
            if (response.getResultCode() == QTResponse.ResultCode.SUCCESS) {
                if (response.getRequest() != null) {
                    // "today" replaces the schedule and may switch the stream, while "tomorrow" is
                    // appended after today's programs; a result that is not a list is silently
                    // dropped.
                    if ("today".equalsIgnoreCase(response.getRequest().getRequestId())) {
                        try {
                            ArrayList programs = (ArrayList) response
                                    .getResult();
                            updateLiveProgramSchedule(programs);
                        } catch (Exception e) {
                        }
                    } else if ("tomorrow".equalsIgnoreCase(response
                            .getRequest().getRequestId())) {
                        try {
                            ArrayList programs = (ArrayList) response
                                    .getResult();
                            appendLiveProgramSchedule(programs);
                        } catch (Exception e) {
                        }
                    }
                }

            }
        } else {
            //ignore request type here
            Log.d("QTPlayer", "other request ignored");
        }
    }

    /**
     * Tomorrow's programs are kept only if a today list already exists; otherwise they are
     * dropped.
     */
    private void appendLiveProgramSchedule(ArrayList programs) {
        if (mLiveProgramList != null) {
            mLiveProgramList.addAll(programs);
        }
    }

    /**
     * Returns true only when the matching program's media differs from the one playing and a new
     * URL was queued.
     */
    private boolean updateLiveProgramSchedule(ArrayList programs) {
        boolean programChanged = false;
        if (programs != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The current time is expressed in minutes since midnight, and start and end times are
            // read the same way from "HH:mm...".
            int currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 60
                    + calendar.get(Calendar.MINUTE);
            LiveProgramInfo newProgram = null;
            // The given list becomes the live schedule before searching, even if no program
            // matches.
            mLiveProgramList = programs;
            for (int i = 0; i < programs.size(); i++) {
                LiveProgramInfo p = (LiveProgramInfo) programs.get(i);
                String startTime = p.getStartTime();
                int start = Integer.parseInt(startTime.split(":")[0]);
                int startMin = Integer.parseInt(startTime.split(":")[1]);
                String endTime = p.getEndTime();
                int end = Integer.parseInt(endTime.split(":")[0]);
                int endMin = Integer.parseInt(endTime.split(":")[1]);
                // A program matches when it started at or before now and either has not ended or
                // ends before it starts, crossing midnight; for example at 23:30 (1410), a program
                // from 23:00 (1380) to 01:00 (60) matches.
                if (startMin + start * 60 <= currentTime
                        && (end * 60 + endMin >= currentTime
                        || end * 60 + endMin < startMin + start * 60)) {
                    newProgram = p;
                    this.mLiveProgramIndex = i;
                    // The first match becomes the current index and is announced as event 15
                    // before any restream.
                    dispatchPlayerEvent(15, p);
                    break;
                }
            }
            if (newProgram != null) {
                // A timer to the match's end is set even when no restream was needed.
                programChanged = reStream(newProgram.getMediaId());
                reSchedule(newProgram);
            }

            // The following day's schedule is requested on every call, with the day of week
            // wrapping from 7 to 1, and its reply is appended by onQTCallback.
            QTRequest request = new QTRequest(
                    QTRequest.RequestType.GET_LIVE_PROGRAMS, this);
            request.setRequestId("tomorrow");
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) + 1;
            request.setLiveDayOfWeek(dayOfWeek > 7 ? 1 : dayOfWeek);
            QTAPI.getInstance().request(request);
        }
        return programChanged;
    }

    /*
     * Switch the live stream to another media id
     * */
    private boolean reStream(int mediaId) {
        // Only an active live stream that the user wants playing is switched, and only to a
        // different media id.
        if (isPlayingLive() && mUserIntention == QTPlayer.USER_INTENTION_PLAY) {
            if (mLiveChannel != null
                    && mediaId != mLiveChannel.getmMediaInfo().getmId()) {
                try {
                    mLiveChannel.getmMediaInfo().setmId(mediaId);
                    // The channel's media id is changed before building the URL, so the URL points
                    // at the new program, always with bitrate argument 1000.
                    String playUrl = mLiveChannel.getLivePlayUrl(mContext, 1000);
                    this.play(playUrl);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /*
     * 某一个节目播出完，如果没有收到新的节目表,如何处理自动调度
     * */
    private void reSchedule(LiveProgramInfo item) {
        // Computes the program's end time on its own day of week and arms ProgramSwitchTask for
        // that moment.
        if (isPlayingLive() && item != null) {
            String endTime = item.getEndTime();
            try {
                int end = Integer.parseInt(endTime.split(":")[0]);
                int endMin = Integer.parseInt(endTime.split(":")[1]);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(new Date());
                endCalendar.set(Calendar.DAY_OF_WEEK, item.getDayOfWeek());
                endCalendar.set(Calendar.HOUR_OF_DAY, end);
                endCalendar.set(Calendar.MINUTE, endMin);
                endCalendar.set(Calendar.SECOND, 0);

                String startTime = item.getStartTime();
                int start = Integer.parseInt(startTime.split(":")[0]);
                // A start hour after the end hour means the program crosses midnight, so the end
                // moves to the next day; for example 23:00–01:00 on day 3 fires at 01:00 on day 4,
                // and day 7 wraps to 1.
                if (start > end) {
                    int comingDayOfWeek = endCalendar.get(Calendar.DAY_OF_WEEK) + 1;
                    endCalendar.set(Calendar.DAY_OF_WEEK, comingDayOfWeek > 7 ? 1
                            : comingDayOfWeek);
                }
                // The previous switch timer is cancelled first, so only one switch is ever
                // pending.
                if (this.mLiveProgramTimer != null) {
                    this.mLiveProgramTimer.cancel();
                    this.mLiveProgramTimer.purge();
                }
                this.mLiveProgramTimer = new Timer();
                mLiveProgramTimer.schedule(new ProgramSwitchTask(),
                        endCalendar.getTime());
            } catch (Exception e) {
                Log.d("QTPLAYER", "re-schedule exception: " + e.getMessage());
            }
        }
    }

    public void setPlayStatusListener(QTPlayerAgent.OnPlayStateChangeListener listener) {
        this.playStateListener = listener;
    }

    public String getProxyHost() {
        return mProxyHost;
    }

    public String getProxyHeaderName() {
        return mProxyHeaderName;
    }
}
