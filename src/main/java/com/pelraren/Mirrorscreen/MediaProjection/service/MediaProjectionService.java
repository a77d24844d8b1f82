/*
 * Runs screen mirroring as a bound service. A client binds, passes a server address to startTcp,
 * then hands the screen-capture permission result to createProxyVirtualDisplay. That call builds
 * the MediaProjection, the video and stream controllers and the TCP senders, then starts video
 * streaming, and audio streaming too when the Intent asks for it. The static helpers push status
 * codes and strings to every registered IServiceCallBack, and all of them share one
 * RemoteCallbackList and one lock. A receiver turns network-quality and screen-lock intents into a
 * lowered resolution value or status codes. Teardown comes from the client, from unbinding, from
 * service destruction or from the projection's stop callback.
 */
package com.pelraren.Mirrorscreen.MediaProjection.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.tencent.mmkv.MMKV;
import com.pelraren.Mirrorscreen.IServiceAidlInterface;
import com.pelraren.Mirrorscreen.IServiceCallBack;
import com.pelraren.Mirrorscreen.MediaProjection.interfaces.MediaProjectionNotificationEngine;
import com.pelraren.Mirrorscreen.MediaProjection.utils.Logger;
import com.evmenex.droidsender_DEMO.R;
import com.pelraren.Mirrorscreen.constant.Constant;
import com.pelraren.Mirrorscreen.controller.ScreenVideoVideoController;
import com.pelraren.Mirrorscreen.controller.StreamController;
import com.pelraren.Mirrorscreen.entity.PCMPacket;
import com.pelraren.Mirrorscreen.mediacodec.VideoMediaCodec;
import com.pelraren.Mirrorscreen.record.AudioFrameCallBack;
import com.pelraren.Mirrorscreen.record.AudioRecorder;
import com.pelraren.Mirrorscreen.record.PtsHelper;
import com.pelraren.Mirrorscreen.sender.AudioTcpSender;
import com.pelraren.Mirrorscreen.sender.Sender;
import com.pelraren.Mirrorscreen.sender.TcpSender;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Also acts as the AudioFrameCallBack handed to the audio recorder, so captured PCM packets arrive
 * in onAudioFrame and go on to the audio TCP sender.
 */
public class MediaProjectionService extends Service implements AudioFrameCallBack {

    private static final String TAG = "MediaProjectionService";
    private static final int ID_MEDIA_PROJECTION = 10086; // 不可取0，前台服务的推送不会显示。另外，需要和startForeground的传参一致。
    /**
     * Static, so the static broadcast helpers can reach it without a service reference.
     * RemoteCallbackList drops clients whose process has died, so each broadcast sees only live
     * listeners.
     */
    private static RemoteCallbackList<IServiceCallBack> mListener = new RemoteCallbackList<IServiceCallBack>();
    /**
     * Serializes every beginBroadcast/finishBroadcast pair below. RemoteCallbackList throws if a
     * second broadcast begins while one is still open on the same list.
     */
    private static Lock mLock = new ReentrantLock();

    // 快速同步音视频的帧
    public PtsHelper ptsHelper;
    /**
     * Set in onBind together with mService. createVirtualDisplay passes both to the TcpSender, so
     * a bind must happen before the projection result is handed in.
     */
    public Context mContext;
    /**
     * Boolean and int extras read from the projection result Intent in createVirtualDisplay. When
     * the port extra is missing, audioServerPort keeps its current value.
     */
    public static final String INTENT_PARAM_SUPPORT_AUDIO = "support_audio";
    public static final String INTENT_PARAM_AUDIO_TCP_SERVER_PORT = "audio_tcp_server_port";
    private MediaProjectionManager mediaProjectionManager;
    /**
     * Tracks whether mediaProjectionCallback is attached, so it is registered at most once and
     * unregistered only while attached.
     */
    private boolean mediaProjectionCallbackRegistered = false;
    private MediaProjection mediaProjection;
    private MediaProjection.Callback mediaProjectionCallback;
    private VirtualDisplay virtualDisplayMediaRecorder;
    private MediaProjectionNotificationEngine notificationEngine; // 由使用者填充消息，不能为空，否则不能显示
    //控制媒体资源
    public ScreenVideoVideoController videoController;
    public AudioRecorder audioRecorder;
    public AudioTcpSender audioTcpSender;
    private TcpSender videoTcpSender;
    public StreamController mStreamController;

    //方向监听Receiver
    private OrientationReciver mOrientationReciver;
    /**
     * True while mOrientationReciver is registered. Each teardown path clears it before
     * unregistering, so a later teardown skips the unregister.
     */
    private boolean mReceiverTag = false;
    /**
     * Holds either "portrait" or "landscape". onSetonConfigurationChanged compares against it so
     * video restarts only on a real change, and getmLandRightOrientation returns it to clients.
     */
    public String mIsLandRightOrientation = "portrait";
    public MediaProjectionService mService;
    private AtomicBoolean needStartTcp = new AtomicBoolean(false);
    /**
     * Set only by startTcp. While it is null both start helpers return early, so startTcp has to
     * be called before createProxyVirtualDisplay for anything to stream.
     */
    private String serverIp = null;
    /**
     * Same value as the platform's not-exported receiver flag. It is passed to the four-argument
     * registerReceiver on Android 13 and later.
     */
    private static final int RECEIVER_NOT_EXPORTED = 0x00000004;
    /**
     * Opened in onCreate on the MirrorConfig preferences file. The configuration-change handler
     * and the receiver read MirrorResolv and MirrorFps from it.
     */
    private SharedPreferences msp_read;
    /**
     * Reread from preferences before each use. When the keys are unset the values fall back to
     * Constant.AuQuality and Constant.VIDEO_FPS.
     */
    private int resl;
    private int fps;
    /**
     * Default audio port. createVirtualDisplay replaces it with the Intent extra only when audio
     * is enabled.
     */
    private int audioServerPort = 12585;

    /**
     * Sends a resolution string to each registered client. A RemoteException from one client is
     * printed and the loop moves on to the next, and the lock is released in finally whatever is
     * thrown.
     */
    public static void onCallBackonMediaResolutionlistener(String value) {
        mLock.lock();
        try {
            int listenerSize = mListener.beginBroadcast();
            for (int i = 0; i < listenerSize; i++) {
                IServiceCallBack mCallBack = mListener.getBroadcastItem(i);
                if (mCallBack != null) {
                    try {
                        mCallBack.onCallBackonMediaResolution(value);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            mListener.finishBroadcast();
        } catch (Exception mE) {
            mE.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Instance method rather than static, because it reads audioRecorder. Value 4 is passed
     * through only when audioRecorder exists and getIsCreateSucceed returns true, otherwise 12
     * goes out instead. For example, 4 with audio disabled reaches clients as 12, and 7 reaches
     * them as 7.
     */
    public void onHandleListenInService(int value) {
        mLock.lock();
        try {
            int listenerSize = mListener.beginBroadcast();
            for (int i = 0; i < listenerSize; i++) {
                IServiceCallBack mCallBack = mListener.getBroadcastItem(i);
                if (mCallBack != null) {
                    try {
                        if (value == 4) {
                            boolean isGetLatestAudioData = false;
                            if (audioRecorder != null) {
                                isGetLatestAudioData = audioRecorder.getIsCreateSucceed();
                            }
                            if (isGetLatestAudioData) {
                                mCallBack.setHandlelisten(value);
                            } else {
                                mCallBack.setHandlelisten(12);
                            }
                        } else {
                            mCallBack.setHandlelisten(value);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            mListener.finishBroadcast();
        } catch (Exception mE) {
            mE.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Static, so it can be called without a service reference. It delivers the same integer
     * unchanged to every client through setHandlelisten; the receiver below uses it for 10 and 11.
     */
    public static void OnsetHandlelisten(int value) {
        mLock.lock();
        try {
            int listenerSize = mListener.beginBroadcast();
            for (int i = 0; i < listenerSize; i++) {
                IServiceCallBack mCallBack = mListener.getBroadcastItem(i);
                if (mCallBack != null) {
                    try {
                        mCallBack.setHandlelisten(value);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            mListener.finishBroadcast();
        } catch (Exception mE) {
            mE.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Forwards a string to each client's onaidlMediaCodec, with the same locking and per-client
     * RemoteException handling as the other helpers.
     */
    public static void OnMediaBpslisten(String value) {
        mLock.lock();
        try {
            int listenerSize = mListener.beginBroadcast();
            for (int i = 0; i < listenerSize; i++) {
                IServiceCallBack mCallBack = mListener.getBroadcastItem(i);
                if (mCallBack != null) {
                    try {
                        mCallBack.onaidlMediaCodec(value);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            mListener.finishBroadcast();
        } catch (Exception mE) {
            mE.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Forwards a string to each client's onaidlNetBitrate under mLock. A client that throws
     * RemoteException is skipped and the rest are still called.
     */
    public static void OnNetBitratelisten(String value) {
        mLock.lock();
        try {
            int listenerSize = mListener.beginBroadcast();
            for (int i = 0; i < listenerSize; i++) {
                IServiceCallBack mCallBack = mListener.getBroadcastItem(i);
                if (mCallBack != null) {
                    try {
                        mCallBack.onaidlNetBitrate(value);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            mListener.finishBroadcast();
        } catch (Exception mE) {
            mE.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }


    /**
     * BIND_AUTO_CREATE creates the service if it is not running, so onCreate has finished before
     * onBind returns the binder.
     */
    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, MediaProjectionService.class);
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * Once the last client unbinds, the system calls onUnbind, which runs the full teardown and
     * ends the process.
     */
    public static void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    /**
     * The IServiceAidlInterface implementation handed to clients in onBind. Its methods read and
     * replace the same fields that the receiver and the projection callback use.
     */
    private Binder mBinder = new IServiceAidlInterface.Stub() {

        @Override
        public void showNotification() throws RemoteException {

            // Does nothing until setNotificationEngine has supplied an engine.
            if (notificationEngine == null) return;
            Notification notification = notificationEngine.getNotification();
            // From Android Q the media-projection foreground type is passed along. Older releases
            // only have the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(ID_MEDIA_PROJECTION, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(ID_MEDIA_PROJECTION, notification);
            }
        }


        // createVirtualDisplay must run first, because it builds the projection, PtsHelper,
        // recorders and senders that both start helpers check. If any of them is null, or serverIp
        // is unset, that start is skipped with only a log line.
        @Override
        public void createProxyVirtualDisplay(int resultCode, Intent data) throws RemoteException {
            Log.d(TAG, "createProxyVirtualDisplay: resultCode = [" + resultCode + "], data = [" + data + "]");
            createVirtualDisplay(resultCode, data);
            startAudioRecord(serverIp, "createProxyVirtualDisplay");
            startVideoRecord(serverIp, "createProxyVirtualDisplay");
        }

        @Override
        public void startRecording() {

        }

        // Needs serverIp, audioRecorder, audioTcpSender and ptsHelper. The recorder and sender
        // exist only when the Intent set support_audio, so without that flag audio is skipped.
        // Below API 29 nothing starts even when all are present.
        private void startAudioRecord(String serverIp, String why) {
            Log.d(TAG, "startAudioRecord: serverIp = [" + serverIp + "] why = [" + why + "]");
            Log.i(TAG, "startAudioRecord: audioServerPort=" + audioServerPort);
            Log.i(TAG, "startAudioRecord: audioRecorder=" + audioRecorder + " audioTcpSender=" + audioTcpSender + " ptsHelper=" + ptsHelper);
            if (serverIp == null || audioRecorder == null || audioTcpSender == null || ptsHelper == null) {
                Log.d(TAG, "startAudioRecord: skip");
                return;
            }

            Log.d(TAG, "startAudioRecord: 4");
            // audio record must api29 or high
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Passes this service as the frame callback, along with the same ptsHelper the
                // video controller received. Recording starts before the sender is initialised
                // with the address and port.
                audioRecorder.startAudioRecord(mediaProjection, MediaProjectionService.this, ptsHelper);
                audioTcpSender.init(serverIp, audioServerPort);
                Log.d(TAG, "startAudioRecord: end");
            }
        }

        // Full teardown: streams are stopped, the receiver is unregistered, and the projection
        // callback is detached before the projection is stopped, so its onStop does not run a
        // second teardown. The service then leaves the foreground and its process is killed.
        @Override
        public void destroy() throws RemoteException {
            stopMediaRecorder();
            // Each step sits in its own try so that a failure in one still lets the later steps
            // run.
            try {
                if (mReceiverTag) {
                    mReceiverTag = false;
                    unregisterReceiver(mOrientationReciver);
                }
            } catch (Exception e) {
                Logger.e(e.toString());
            }
            try {
                if (mediaProjection != null) {
                    unregisterMediaProjectionCallback();
                    mediaProjection.stop();
                    mediaProjection = null;
                }
            } catch (Exception e) {
                Logger.e(e.toString());
            }
            if (mediaProjectionManager != null) {
                mediaProjectionManager = null;
            }
            stopForeground(true);

            // Ends the process hosting this service, together with every thread in it.
            Process.killProcess(Process.myPid());
        }

        // Only stores the address. Connections are opened later, by startVideoRecord on
        // Constant.port and by startAudioRecord on audioServerPort.
        @Override
        public void startTcp(String startip) throws RemoteException {
            Log.d(TAG, "startTcp() called with: startip = [" + startip + "]");
            serverIp = startip;
        }

        // Initialises videoTcpSender with serverIp and Constant.port and installs it as the stream
        // controller's sender. The controller is then started on the current projection, so the
        // sender is already in place when start is called.
        private void startVideoRecord(String serverIp, String why) throws RemoteException {
            Log.i(TAG, "startVideoRecord serverIp=" + serverIp + " why=" + why + ", mStreamController=" + mStreamController);
            if (serverIp == null || mStreamController == null || videoTcpSender == null) {
                Log.d(TAG, "startVideoRecord skip");
                return;
            }
            Log.i(TAG, "startVideoRecord init videoTcpSender");
            videoTcpSender.init(serverIp, Constant.port);
            setRecordSender(videoTcpSender);
            startRecording();
            Log.i(TAG, "startVideoRecord startRecording");
            mStreamController.start(mediaProjection);

            Log.d(TAG, "startVideoRecord: end");
        }

        // Calls destroy, then stops and clears videoTcpSender if it is still set.
        // stopVideoRecorder inside destroy normally stops and nulls it already.
        @Override
        public void stopTcp() throws RemoteException {
            destroy();
            try {
                if (videoTcpSender != null) {
                    videoTcpSender.stop();
                    videoTcpSender = null;
                }
            } catch (Exception mE) {
                Logger.e("tcpSender.stop()" + mE);
            }
        }

        @Override
        public void registerListener(IServiceCallBack aidlListener) throws RemoteException {
            mListener.register(aidlListener);
            emptyBroadcast();
        }

        /**
         * Register and unregister open and close an empty broadcast without calling any client,
         * under mLock as the other broadcasts are.
         */
        private void emptyBroadcast() {
            mLock.lock();
            try {
                mListener.beginBroadcast();
                mListener.finishBroadcast();
            } finally {
                mLock.unlock();
            }
        }

        @Override
        public void unRegisterListener(IServiceCallBack aidlListener) throws RemoteException {
            mListener.unregister(aidlListener);
            emptyBroadcast();
        }

        // Returns the orientation last recorded by onSetonConfigurationChanged, which starts as
        // "portrait".
        @Override
        public String getmLandRightOrientation() throws RemoteException {
            return mIsLandRightOrientation;
        }

        @Override
        public void OrientationReciver() throws RemoteException {

        }

        // Lets the client push encoded video bytes straight to the TCP sender. The data is dropped
        // when no sender exists, that is, before createVirtualDisplay or after teardown.
        @Override
        public void onDataVideoCodec(byte[] bytes, int byteSize) throws RemoteException {
            if (videoTcpSender != null) {
                videoTcpSender.onData(bytes, byteSize);
            }
        }

        // Trigger 0 sets the video bitrate to value and trigger 1 stops the stream controller; any
        // other trigger does nothing. For example, (0, 2000000) calls setVideoBps(2000000). Before
        // createVirtualDisplay every call is ignored.
        @Override
        public void onStreamController(int trigger, int value) throws RemoteException {
            if (mStreamController != null) {
                if (trigger == 0) {
                    mStreamController.setVideoBps(value);
                } else if (trigger == 1) {
                    mStreamController.stop();
                }
            }
        }

        // Returns a static field of VideoMediaCodec, so the value is whatever that class last
        // stored.
        @Override
        public int getCurrentBitrate() throws RemoteException {
            return VideoMediaCodec.mCuBitrate;
        }

        // Pauses video and audio together. Each part is skipped if it was never created or has
        // been torn down.
        @Override
        public void pauseReceiverCastPlayer() throws RemoteException {
            if (videoController != null) {
                videoController.pause();
            }
            if (audioRecorder != null) {
                audioRecorder.pause();
            }
        }

        // Mirror of pauseReceiverCastPlayer: it resumes the video controller and audio recorder
        // that exist.
        @Override
        public void resumeReceiverCastPlayer() throws RemoteException {
            if (videoController != null) {
                videoController.resume();
            }
            if (audioRecorder != null) {
                audioRecorder.resume();
            }
        }

        // Restarts video with the resolution and fps the client supplies, keeping the current
        // orientation. These values are not written to the preferences, so the next configuration
        // change rereads the stored ones.
        @Override
        public void onStreamControllerstart(int resl, int fps) throws RemoteException {
            if (videoController != null) {
                videoController.restart(resl, fps, getmLandRightOrientation(), "onStreamControllerstart_user_action");
            }
        }

        // Orientation 1 counts as portrait and 2 as landscape; any other value changes nothing.
        // Resolution and fps are reread each time, and a restart happens only on an actual change,
        // so two calls with 2 in a row restart once.
        @Override
        public void onSetonConfigurationChanged(final int orientation) throws RemoteException {
            resl = msp_read.getInt("MirrorResolv", Constant.AuQuality);
            fps = msp_read.getInt("MirrorFps", Constant.VIDEO_FPS);
            Log.i(TAG, "service1resl=" + resl + "fps=" + fps);
            if (orientation == 1) {
                Log.i(TAG, "当前是竖屏");
                if (!("portrait".equals(mIsLandRightOrientation))) {
                    mIsLandRightOrientation = "portrait";
                    if (videoController != null) {
                        videoController.restart(resl, fps, "portrait", "onSetonConfigurationChanged");
                    }
                }
            } else if (orientation == 2) {
                Log.i(TAG, "当前是横屏");
                if (!("landscape".equals(mIsLandRightOrientation))) {
                    mIsLandRightOrientation = "landscape";
                    if (videoController != null) {
                        videoController.restart(resl, fps, "landscape", "onSetonConfigurationChanged");
                    }
                }
            }
        }
    };

    /**
     * Every bind returns the same binder object. mService and mContext are set here rather than in
     * onCreate, and createVirtualDisplay relies on them.
     */
    @Override
    public IBinder onBind(Intent intent) {
        mService = this;
        mContext = this;
        return mBinder;
    }

    /**
     * Runs the same teardown as destroy. Returning false means onRebind will not be called for
     * later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onunbind!!!!");
        stopMediaRecorder();
        try {
            if (mReceiverTag) {
                mReceiverTag = false;
                unregisterReceiver(mOrientationReciver);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        try {
            if (mediaProjection != null) {
                unregisterMediaProjectionCallback();
                mediaProjection.stop();
                mediaProjection = null;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        if (mediaProjectionManager != null) {
            mediaProjectionManager = null;
        }
        stopForeground(true);

        Process.killProcess(Process.myPid());
        return false;
    }

    /**
     * Same teardown sequence as destroy and onUnbind. Fields already cleared by an earlier
     * teardown are skipped by their null and flag checks.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "Media onDestroy");
        stopMediaRecorder();
        try {
            if (mReceiverTag) {
                mReceiverTag = false;
                unregisterReceiver(mOrientationReciver);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        try {
            if (mediaProjection != null) {
                unregisterMediaProjectionCallback();
                mediaProjection.stop();
                mediaProjection = null;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        if (mediaProjectionManager != null) {
            mediaProjectionManager = null;
        }
        stopForeground(true);

        Process.killProcess(Process.myPid());
        super.onDestroy();
    }


    /**
     * The receiver registers with no handler, so its callbacks run on the main thread, the same
     * thread as onCreate. msp_read is therefore assigned before any onReceive can read it, even
     * though registration comes first.
     */
    @Override
    public void onCreate() {
        MMKV.initialize(getApplicationContext());
        addOrientationListener();
        msp_read = getSharedPreferences("MirrorConfig", Context.MODE_PRIVATE);
        super.onCreate();
        Log.d(TAG, "onCreate: version=202606301741");
    }

    /**
     * Stops video, then audio, then releases the virtual display if one is set. Every part checks
     * its field and nulls it, so a repeated call does nothing more.
     */
    private void stopMediaRecorder() {
        stopVideoRecorder();
        stopAudioRecorder();
        if (virtualDisplayMediaRecorder != null) {
            virtualDisplayMediaRecorder.release();
            virtualDisplayMediaRecorder = null;
        }
    }

    /**
     * Acts only when both audio objects exist, which happens only when audio was enabled.
     * Recording is stopped before the sender is closed and released.
     */
    private void stopAudioRecorder() {

        if (audioRecorder != null && audioTcpSender != null) {
            audioRecorder.stopRecording("stopAudioRecorder");
            audioTcpSender.close("stopAudioRecorder");
            audioTcpSender.release();
            audioRecorder = null;
            audioTcpSender = null;
        }
    }

    /**
     * Stops the stream controller before the TCP sender. If the sender's stop throws, the error is
     * logged and the field is still cleared. videoController is only dropped here, not stopped.
     */
    private void stopVideoRecorder() {
        if (mStreamController != null) {
            mStreamController.stop();
            mStreamController = null;
        }
        if (videoTcpSender != null) {
            try {
                videoTcpSender.stop();
            } catch (Exception mE) {
                Logger.e("videoTcpSender.stop()" + mE);
            }
            videoTcpSender = null;
        }
        videoController = null;
    }

    /**
     * Attaches at most one stop callback, dispatched on the main looper. When projection ends from
     * outside, onStop stops the streams, leaves the foreground and calls stopSelf instead of
     * killing the process.
     */
    private void registerMediaProjectionCallback() {

        if (mediaProjection != null && !mediaProjectionCallbackRegistered) {
            mediaProjectionCallback = new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    Log.i(TAG, "MediaProjection.Callback onStop");
                    // Cleared first because the projection has already stopped, so the callback no
                    // longer needs unregistering.
                    mediaProjectionCallbackRegistered = false;
                    stopMediaRecorder();
                    mediaProjection = null;
                    mediaProjectionManager = null;
                    stopForeground(true);
                    stopSelf();
                }
            };
            mediaProjection.registerCallback(mediaProjectionCallback, new Handler(Looper.getMainLooper()));
            mediaProjectionCallbackRegistered = true;
        }

    }

    /**
     * Both branches clear the flag and the callback field, so they end up reset even when nothing
     * was attached.
     */
    private void unregisterMediaProjectionCallback() {
        if (mediaProjection == null || mediaProjectionCallback == null || !mediaProjectionCallbackRegistered) {
            mediaProjectionCallbackRegistered = false;
            mediaProjectionCallback = null;
            return;
        }
        try {
            mediaProjection.unregisterCallback(mediaProjectionCallback);
        } catch (Exception mE) {
            Logger.e("mediaProjection.unregisterCallback()" + mE);
        }
        mediaProjectionCallbackRegistered = false;
        mediaProjectionCallback = null;
    }

    /**
     * The only place notificationEngine is set. Until it is called, the binder's showNotification
     * does nothing.
     */
    public void setNotificationEngine(MediaProjectionNotificationEngine engine) {
        this.notificationEngine = engine;
    }

    /**
     * Builds its own ongoing notification and, on Android O and later, creates the low-importance
     * channel. It then enters the foreground with the media-projection type on Q and later.
     * createVirtualDisplay calls it before getMediaProjection, because recent Android releases
     * require that foreground service to be running first.
     */
    private void showNotification() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        //设置不可手动清除
        mBuilder.setOngoing(true);
        //设置状态栏的标题
        mBuilder.setTicker("开始投屏");
        //设置通知内容
        mBuilder.setContentText("开始投屏");
        //设置显示通知时的默认的发声、震动、Light效果
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        //设置通知小ICON(接收通知人的手机上面的图标)
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        //设置通知大ICON
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the channel id created below, or on Android O and later the notification
            // has no channel to post to.
            mBuilder.setChannelId("notification_id");
        }
        Notification notification = mBuilder.build();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists only updates it, so repeated calls do not
            // add channels.
            NotificationChannel channel = new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(ID_MEDIA_PROJECTION, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(ID_MEDIA_PROJECTION, notification);
        }
    }

    /**
     * Stops the service and returns if data is null or no MediaProjectionManager is available.
     * Otherwise it enters the foreground, obtains the projection and builds one PtsHelper shared
     * by video and audio. The audio objects are created only when support_audio is true.
     */
    public void createVirtualDisplay(int resultCode, Intent data) {
        Log.i(TAG, "createVirtualDisplay");
        if (data == null) {
            Log.i(TAG, "createVirtualDisplay data=null");
            MediaProjectionService.this.stopSelf();
            return;
        }

        Log.i(TAG, "showNotification");
        showNotification();

        mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager == null) {
            Log.i(TAG, "createVirtualDisplay mediaProjectionManager=null");
            MediaProjectionService.this.stopSelf();
            return;
        }
        Log.i(TAG, "mediaProjectionManager");

        // Returns null when resultCode is not a granted result. registerMediaProjectionCallback
        // then skips because the projection is null.
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        registerMediaProjectionCallback();
        ptsHelper = new PtsHelper();
        boolean supportAudio = data.getBooleanExtra(INTENT_PARAM_SUPPORT_AUDIO, false);
        videoController = new ScreenVideoVideoController(this, resultCode, data, ptsHelper, supportAudio);
        Log.i(TAG, "createVirtualDisplay: supportAudio=" + supportAudio);
        if (supportAudio) {
            // For example, with support_audio true and no port extra, audioServerPort stays 12585.
            audioServerPort = data.getIntExtra(INTENT_PARAM_AUDIO_TCP_SERVER_PORT, audioServerPort);
            audioRecorder = new AudioRecorder();
            audioTcpSender = new AudioTcpSender();
        }
        mStreamController = new StreamController(videoController);
        // Relies on mContext and mService, which only onBind assigns.
        videoTcpSender = new TcpSender(mContext, mService);
        Log.i(TAG, "createVirtualDisplay end");
    }

    /**
     * Has no effect before createVirtualDisplay builds the stream controller, or after teardown
     * has cleared it.
     */
    public void setRecordSender(Sender sender) {
        if (mStreamController != null) {
            mStreamController.setSender(sender);
        }
    }

    /**
     * mReceiverTag guards against registering a second receiver. The filter covers three
     * app-defined TcpSender quality actions plus screen-off and user-present.
     */
    private void addOrientationListener() {
        if (!mReceiverTag) {
            mOrientationReciver = new OrientationReciver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.TcpSender.bad.action.check");
            filter.addAction("com.TcpSender.middle.action.check");
            filter.addAction("com.TcpSender.netbadbad.action.check");
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiverCompat(mOrientationReciver, filter);
            mReceiverTag = true;
        }
    }

    /**
     * On Android 13 and later, the flags overload is looked up by reflection and called with
     * RECEIVER_NOT_EXPORTED. Other apps then cannot send to the receiver, while system broadcasts
     * such as screen-off still arrive. If the lookup fails, an IllegalStateException propagates
     * out of onCreate.
     */
    private void registerReceiverCompat(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                Method registerReceiverMethod = Context.class.getMethod(
                        "registerReceiver",
                        BroadcastReceiver.class,
                        IntentFilter.class,
                        int.class
                );
                registerReceiverMethod.invoke(this, receiver, filter, RECEIVER_NOT_EXPORTED);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("registerReceiver with flags is unavailable on Android 13+", e);
            }
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Receives packets through the callback registered in startAudioRecord. Packets are dropped
     * once stopAudioRecorder has nulled the sender.
     */
    @Override
    public void onAudioFrame(PCMPacket packet) {
        if (audioTcpSender != null) {
            audioTcpSender.sendAudio(packet);
        }
    }

    /**
     * Handles network-quality and screen-lock intents. Despite its name, it does not watch
     * orientation.
     */
    public class OrientationReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: " + intent.getAction());
            // Rereads the stored values on every intent, so each decision starts from the saved
            // preference rather than an earlier adjustment.
            resl = msp_read.getInt("MirrorResolv", Constant.AuQuality);
            fps = msp_read.getInt("MirrorFps", Constant.VIDEO_FPS);
            Logger.i("serviceresl=" + resl + "fps=" + fps);
            if (intent.getAction().equals("com.TcpSender.bad.action.check")) {
                // Lowers the value only when the stored resolution equals Constant.AuQuality. The
                // result is written to the resl field and is not saved back to preferences.
                if (resl == Constant.AuQuality && resl != Constant.StdQuality) {
                    Log.i(TAG, "onReceive size: 720,fps 30");
                    resl = Constant.StdQuality;
                }
            } else if (intent.getAction().equals("com.TcpSender.netbadbad.action.check")) {
                // For example, a stored MirrorResolv equal to Constant.AuQuality, hit by
                // netbadbad, leaves resl at Constant.GenQuality. Any other stored value is kept.
                if (resl == Constant.AuQuality && resl != Constant.GenQuality) {
                    Log.i(TAG, "onReceive size: 540,fps 30");
                    resl = Constant.GenQuality;
                }
            } else if (intent.getAction().equals("com.TcpSender.middle.action.check")) {
                if (resl == Constant.AuQuality && resl != Constant.StdQuality) {
                    Log.i(TAG, "onReceive size: 720,fps 30");
                    resl = Constant.StdQuality;
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // Screen-off sends code 10 and user-present sends code 11 to every registered
                // client.
                OnsetHandlelisten(10);
            } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                OnsetHandlelisten(11);
            }
        }
    }

}
