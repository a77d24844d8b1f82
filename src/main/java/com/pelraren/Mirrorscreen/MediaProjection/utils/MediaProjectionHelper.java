/*
 * Drives a screen-mirroring session from the sending side. A ping socket on pingPort tells the
 * caller whether the target accepts mirroring, and can optionally negotiate a ServerConfig.
 * startService binds MediaProjectionService and asks the user for capture permission.
 * createVirtualDisplay and startMediaRecorder then forward work to the bound service over AIDL,
 * through one single-thread executor. The service reports status back as integer codes, which
 * mainHandler turns into OnMirrorListener callbacks and bitrate changes. A receive thread answers
 * each length-prefixed frame from the target and applies resolution or frame-rate requests to
 * stored settings and to the service.
 */
package com.pelraren.Mirrorscreen.MediaProjection.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lzf.easyfloat.EasyFloat;
import com.tencent.mmkv.MMKV;
import com.pelraren.Mirrorscreen.IServiceAidlInterface;
import com.pelraren.Mirrorscreen.IServiceCallBack;
import com.pelraren.Mirrorscreen.MediaProjection.interfaces.MediaProjectionNotificationEngine;
import com.pelraren.Mirrorscreen.MediaProjection.negotiation.CastConfigHelper;
import com.pelraren.Mirrorscreen.MediaProjection.negotiation.Negotiator;
import com.pelraren.Mirrorscreen.MediaProjection.service.ConfigurationChangedService;
import com.pelraren.Mirrorscreen.MediaProjection.service.MediaProjectionService;
import com.pelraren.Mirrorscreen.api.PelrarenMirrorClientApi;
import com.pelraren.Mirrorscreen.constant.Constant;
import com.pelraren.Mirrorscreen.entity.ServerConfig;
import com.pelraren.Mirrorscreen.mediacodec.VideoMediaCodec;
import com.pelraren.Mirrorscreen.sender.OnMirrorListener;
import com.pelraren.Mirrorscreen.sender.OnTcpReadListener;
import com.pelraren.Mirrorscreen.sender.TcpSender;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Process-wide singleton reached through getInstance. Most of its fields are shared, without
 * synchronization, between the main thread, the socket threads, the executor and binder callbacks.
 */
public class MediaProjectionHelper implements PelrarenMirrorClientApi {
    private static final String TAG = "MediaProjectionHelper";
    /**
     * Milliseconds, both the idle time before a heartbeat is sent and the delay between checks.
     */
    private static final long HEART_BEAT_RATE = 10000L;
    public static final int REQUEST_CODE = 10086;
    /**
     * Same value as Activity.RESULT_OK, which createVirtualDisplay compares against the permission
     * result.
     */
    public static final int RESULT_OK = -1;
    /**
     * Request code passed with the screen-capture permission intent in startService.
     */
    public static final int VIRTUAL_DISPLAY_INTENT_REQUEST_CODE = 120;
    private MediaProjectionManager mMediaProjectionManage = null;




    public String initIp;//要连接的ip地址

    public Activity mContext;
    public OnTcpReadListener isPelrarenListen;
    private Socket socket;
    /**
     * Keeps the receive loop in receiveSocketData running; initSocketMirror sets it and
     * stopMediaRecorder clears it.
     */
    private boolean isAccept = true;
    /**
     * Guards startService against overlapping starts and makes stopMirrorActivity wait for a start
     * in progress.
     */
    private ReentrantLock startLock = new ReentrantLock();

    public Activity mActivity;
    public OnMirrorListener mListener;//投屏状态监听

    private DisplayMetrics displayMetrics;
    private ServiceConnection serviceConnection;
    public IServiceAidlInterface mediaProjectionServiceProxy;
    /**
     * These codes arrive as msg.what, either from the service through setHandlelisten or from
     * initSocketMirror, and select a branch of mainHandler.
     */
    public final static int ISNOTXGIMIMIRROR = 0;//不是极米镜像
    public final static int ISXGIMIMIRROR = 1;//是极米镜像
    public final static int ONDISCONNECTED = 2;//断开连接
    public final static int ONDISCONNECTING = 3;//正在连接
    public final static int ONCONNECTED = 4;//打开连接
    public final static int ONNETBAD = 5;//网速差
    public final static int ONNETGOOD = 6;//网速好
    public final static int ONNETERROR = 7;//网络错误

    public final static int ONCODECERROR = 8;//编解码错误
    public final static int ONBLACKMIRROR = 9;//黑屏
    public final static int ONSCREENOFF = 10;//息屏
    public final static int ONSCREENON = 11;//亮屏
    public final static int ONCONNECTED_NO_AUDIO = 12;//打开连接但没有音频

    /**
     * Written by mainHandler and read by the receive thread. A pending black-screen flag is sent
     * once to the target and then cleared, unless the screen is off.
     */
    public boolean blackmirror = false;
    public boolean screenoff = false;
    /**
     * Counts ONNETBAD messages since the last ONNETGOOD.
     */
    private int onNetBadContinueCount = 0;

    private MediaProjectionNotificationEngine notificationEngine;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, so the
     * first getInstance call must be made on a thread with a Looper. Every branch runs on that
     * thread.
     */
    public Handler mainHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case ISNOTXGIMIMIRROR:
                    // isPelrarenListen is set only by pingPelrarenMirror, which must run before
                    // any ping result is posted.
                    isPelrarenListen.isNotPelrarenMirror();

                    EasyFloat.dismiss("pelraren_mirror",true);
                    Logger.e("isNotPelrarenMirror");
                    break;
                case ISXGIMIMIRROR:
                    boolean isSupportAudio = false;
                    if (null != serverConfig) {
                        isSupportAudio = serverConfig.isSupportAudio();
                    }
                    isPelrarenListen.isPelrarenMirror(isSupportAudio);
                    Logger.i("isPelrarenMirror");
                    break;
                case ONDISCONNECTED:
                    if(mListener!=null) {
                        mListener.onDisConnected();
                    }
                    EasyFloat.dismiss("pelraren_mirror",true);
                    if (mActivity!=null) {
                        stopMirrorActivity(mActivity);
                    }
                    Logger.e("onDisConnected");
                    break;
                case ONDISCONNECTING:
                    if(mListener!=null){
                        mListener.onConnecting();
                    }
                    Logger.i("onConnecting");
                    break;
                case ONCONNECTED:
                    if(mListener!=null){
                        mListener.onConnected(true);
                    }
                    break;
                case ONCONNECTED_NO_AUDIO:
                    if(mListener!=null){
                        mListener.onConnected(false);
                    }
                    break;

                case ONNETBAD:
                    onNetBadContinueCount++;
                    Logger.e("onNetBad,onNetBadContinueCount=" + onNetBadContinueCount);
                    // Only the fourth and later bad reports in a row act. For example, bad, bad,
                    // bad does nothing, and the fourth lowers the rate and calls onNetBad. Each
                    // later bad report calls onNetBad again but skips the service call, because
                    // mCurrentBps is already 1024.
                    if (onNetBadContinueCount > 3) {
                        //连续多次网速差，降低码率
                        Logger.e("onNetBad 4 times, set low bitrate");
                        if (mCurrentBps != 1024&&mediaProjectionServiceProxy!=null) {
                            try {
                                mediaProjectionServiceProxy.onStreamController(0, 1024);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            mCurrentBps = 1024;
                            mMirrorstatus.setCoding_rate("1024Kb");
                            if (mListener != null) {
                                mListener.onMediaBps("1024Kb");

                            }
                        }
                        if(mListener!=null) {
                            mListener.onNetBad();
                        }
                        Logger.e("onNetBad");
                    }
                    break;
                case ONNETGOOD:
                    onNetBadContinueCount = 0;

                    // Stays 0 when the service is unbound or the call fails, which makes the Kb
                    // value below 0 too.
                    int mCurrentMastBps=0;

                    try {
                        if (mediaProjectionServiceProxy != null) {
                            mCurrentMastBps = mediaProjectionServiceProxy.getCurrentBitrate();
                        }
                    }catch (Exception e){
                        Log.e(TAG, "handleMessage_ONNETGOOD: " ,e);
                    }

                    Log.d(TAG, "handleMessage: mCurrentMastBps="+mCurrentMastBps +",mCuBitrate=" + VideoMediaCodec.mCuBitrate + ", mCurrentBps=" + mCurrentBps);
                    // The first good report after a reset adopts the service's rate, so no change
                    // is sent. For example, a service rate of 2097152 gives 2048 Kb.
                    if (mCurrentBps == 0) {
                        mCurrentBps = mCurrentMastBps / 1024;
                    }
                    // Restores the service's own rate after a drop. For example, mCurrentBps 1024
                    // against 2048 sends onStreamController(0, 2048) and updates the status and
                    // listener.
                    if (mCurrentBps != mCurrentMastBps / 1024&&mediaProjectionServiceProxy!=null) {
                        try {
                            mediaProjectionServiceProxy.onStreamController(0, mCurrentMastBps / 1024);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        mCurrentBps = mCurrentMastBps / 1024;
                        mMirrorstatus.setCoding_rate(mCurrentBps + "Kb");
                        if (mListener != null) {
                            mListener.onMediaBps(mCurrentBps + "Kb");
                        }
                    }
                    if(mListener!=null) {
                        mListener.onNetGood();
                    }
                    Logger.i("onNetGood");
                    break;
                case ONNETERROR:
                    // A network error forces 500 Kb once; repeated errors still report
                    // ERROR_CODE_BADNET each time.
                    if (mCurrentBps != 500&&mediaProjectionServiceProxy!=null) {
                        try {
                            mediaProjectionServiceProxy.onStreamController(0, 500);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        mCurrentBps = 500;
                        mMirrorstatus.setCoding_rate("500Kb");
                        if (mListener != null) {
                            mListener.onMediaBps("500Kb");
                        }
                    }
                    mMirrorstatus.setErrorcode(Constant.ERROR_CODE_BADNET);
                    if(mListener!=null) {
                        mListener.onErrorCode(mMirrorstatus);
                    }
                    Logger.e("onNetError");
                    break;
                case ONCODECERROR:
                    mMirrorstatus.setErrorcode(Constant.ERROR_CODE_CODEC);
                    if (mListener!=null) {
                        mListener.onErrorCode(mMirrorstatus);
                    }
                    Logger.e("onCodecError");
                    // After a codec error the proxy is dropped, so later forwarding methods return
                    // early until startService binds again.
                    if (mediaProjectionServiceProxy!=null) {
                        //如果编解码失败，则直接退出
                        Logger.e("code is error mediaProjectionService destroy");
                        stopMediaRecorder();//只需要停止录屏
                        mediaProjectionServiceProxy=null;
                    }
                    break;
                case ONBLACKMIRROR:
                    // Only sets the flag; the receive thread sends the notice with its next "OK"
                    // reply.
                    blackmirror=true;
                    break;
                case ONSCREENOFF:
                    screenoff=true;
                    break;
                case ONSCREENON:
                    screenoff=false;
                    break;
            }
        }
    };

    /**
     * AIDL callback the service calls after registerListener. Status codes hop onto mainHandler's
     * thread. The other three methods call mListener and update mMirrorstatus directly on the
     * thread that delivers the binder call.
     */
    private IServiceCallBack mIOnDataArrivedListener=new IServiceCallBack.Stub() {

        @Override
        public void setHandlelisten(int i) throws RemoteException {
            if (mainHandler!=null) {
                mainHandler.sendEmptyMessage(i);
            }
        }

        @Override
        public void onCallBackonMediaResolution(String result) throws RemoteException {
            if (mListener != null) {
                mListener.onMediaResolution(result);
            }
            if (mMirrorstatus!=null) {
                mMirrorstatus.setResolution(result);
            }
        }

        @Override
        public  void onaidlMediaCodec(String result) throws RemoteException{
            if (mListener != null) {
                mListener.onMediacodec(result);
            }
            // mMirrorstatus is created in startService, so these callbacks rely on that having run
            // first.
            mMirrorstatus.setCoding_method(result);
        }

        @Override
        public void onaidlNetBitrate(String result) throws RemoteException {

            if (mListener != null) {
                mListener.onNetBitrate(result);
            }
            // The service sends a bare number; the unit suffix is added here for the stored status
            // only.
            mMirrorstatus.setNetrate(result + "Kbps");
        }
    };

    private MediaProjectionManager mediaProjectionManager;
    //socket ping
    private  Thread receiveSocket;//接收服务端数据的线程
    public InputStream inputStream;
    public OutputStream outputStream;

    private Negotiator negotiator;
    private ServerConfig serverConfig;
    /**
     * Kept so the heartbeat reconnect repeats the ping with the same negotiation choice.
     */
    private boolean isServerSupportNegotiate = false;


    /**
     * Holder idiom: the instance is built on the first getInstance call, with class-loading giving
     * one-time construction.
     */
    private static class InstanceHolder {
        private static final MediaProjectionHelper instance = new MediaProjectionHelper();
    }

    private ServerSocket serverSocket;

    private ExecutorService crossProcessCmdExecutor;

    /**
     * Also bound to the constructing thread's Looper; it runs heartBeatRunnable.
     */
    private Handler mHandler = new Handler();

    //心跳：超过间隔未发送则发送一次，发送失败则重新连接
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends "xt" only when no message has gone out in the last 10 s, so recent traffic
            // counts as a heartbeat.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                boolean isSuccess = sendMsg("xt");
                if (!isSuccess) {
                    // removeCallbacks clears any queued copy before the reconnect. The postDelayed
                    // below still queues the next check, so one stays pending.
                    mHandler.removeCallbacks(heartBeatRunnable);
                    receiveSocket.interrupt();
                    releaseLastSocket(socket);
                    initSocketMirror(isServerSupportNegotiate);
                }
            }
            // Reposts itself on every run, success or failure, so the check repeats every 10 s
            // until removed.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private MediaProjectionHelper() {
        Log.d(TAG, "MediaProjectionHelper: versionName=202606301741 202606301741");
        // One worker thread makes all cross-process commands run in submission order, so
        // createVirtualDisplay finishes before a later startMediaRecorder.
        crossProcessCmdExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void init(Context applicationContext) {
        // Stores the app version for CastConfigHelper and sets up MMKV storage; must run before
        // MMKV is used elsewhere.
        String versionName = AppVersionUtil.getAppVersionName(applicationContext);
        MediaProjectionHelper.getInstance().setAppVersion(versionName);
        MMKV.initialize(applicationContext);
    }

    public static MediaProjectionHelper getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void setNotificationEngine(MediaProjectionNotificationEngine notificationEngine) {
        this.notificationEngine = notificationEngine;
    }

    /**
     * 屏幕反转
     */
    @Override
    public void setonConfigurationChanged(int rotation) {
        // Rotation changes are dropped while no service is bound.
        if (mediaProjectionServiceProxy==null){
            return;
        }
        try {
            mediaProjectionServiceProxy.onSetonConfigurationChanged(rotation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    private boolean isBindService = false;

    @Override
    public void startService(FragmentActivity activity,String targetIp, OnMirrorListener listener) {
        // Only one start may run at a time. The lock is held for the rest of this call and
        // released before it returns, so stopMirrorActivity can take it from any thread.
        if (!startLock.tryLock()) {
            if (listener != null) {
                // A refused start is reported to its own listener as a disconnect, leaving the
                // session that holds the lock alone.
                listener.onDisConnected();
            }
            Toast.makeText(mContext, "你操作太快了，请稍等下！！！", Toast.LENGTH_SHORT).show();

            return;
        }
        try {
        this.startip = targetIp;
        this.mListener = listener;
        this.mActivity = activity;
        Log.d(TAG, "player sdk version:202606301741");
        // The listener and activity fields are set after the lock check, so a refused call leaves
        // the running session's mListener in place.
        startConfigurationAndLiveService(activity);
        this.mContext = activity;
        mMirrorstatus = new MirrorStatus();

        // A repeat start first drops the old binding, so two connections never stay bound at once.
        if (mediaProjectionServiceProxy != null || (serviceConnection != null && isBindService)) {
            Log.e(TAG, "mediaProjectionService:is not null ,so destroy");
            if (serviceConnection != null && isBindService) {
                activity.unbindService(serviceConnection);
                isBindService = false;
                serviceConnection = null;
            }
            mediaProjectionServiceProxy = null;
        }

        displayMetrics = new DisplayMetrics();
        // Real metrics include system decorations; the result is kept in displayMetrics until
        // stopService clears it.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Binding is asynchronous, so the proxy is only usable after this runs.
                // createVirtualDisplay waits for it.
                mediaProjectionServiceProxy = IServiceAidlInterface.Stub.asInterface(service);
                Log.d(TAG, "onServiceConnected:");
                try {
                    mediaProjectionServiceProxy.registerListener(mIOnDataArrivedListener);
                    // Uses the listener passed to this start call, not mListener, so it reaches
                    // the caller even if mListener was cleared since.
                    listener.onCastServicePrepared();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e(TAG, "onServiceDisconnected");
                // An unexpected service death is reported as ERROR_CODE_SERVICE, and the proxy is
                // dropped so forwarding methods become no-ops.
                mMirrorstatus.setErrorcode(Constant.ERROR_CODE_SERVICE);
                if (mListener != null) {
                    mListener.onErrorCode(mMirrorstatus);
                }
                mediaProjectionServiceProxy = null;

            }
        };
        Intent mirrorIntent = new Intent(activity, MediaProjectionService.class);

        Log.d(TAG, "startService: bindService, serviceConnection=" + serviceConnection);
        // bindService returns whether binding was requested; the flag decides whether stopService
        // and the next start unbind.
        isBindService = activity.bindService(mirrorIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "startService: bindService, bindResult=" + isBindService);

        mMediaProjectionManage = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (null != mMediaProjectionManage) {
            Intent it = mMediaProjectionManage.createScreenCaptureIntent();
            // The permission result comes back to the activity with this request code;
            // createVirtualDisplay takes that resultCode and Intent.
            activity.startActivityForResult(it, VIRTUAL_DISPLAY_INTENT_REQUEST_CODE);
        } else {
            // Without the system service no capture is possible, so the binding just made is
            // released again.
            stopService(activity);
            Toast.makeText(activity, "请重新尝试,没有录屏权限!", Toast.LENGTH_LONG).show();
        }
        } finally {
            startLock.unlock();
        }
    }

    /**
     * Starts ConfigurationChangedService alongside the session; closeConfigurationAndLiveService
     * stops it in stopService.
     */
    private void startConfigurationAndLiveService(Context context) {
        Log.d(TAG, "startConfigurationAndLiveService() called with: context = [" + context + "]");
        Intent liveServiceCompatIntent = new Intent(context, ConfigurationChangedService.class);
        context.startService(liveServiceCompatIntent);
    }

    private void closeConfigurationAndLiveService(Context context) {
        Log.d(TAG, "closeConfigurationAndLiveService() called with: context = [" + context + "]");
        if (context != null) {
            Intent liveServiceCompatIntent = new Intent(context, ConfigurationChangedService.class);
            context.stopService(liveServiceCompatIntent);
        }
    }

    /**
     * 请求录屏权限成功
     */
    protected void requestRecordSuccess() {
        // Starting recording opens the target connection in the service with the IP stored by
        // startService.
        startRecord();
    }

    public void startRecord() {
        startMediaRecorder(mContext);
    }

    /**
     * In Kb, compared with the fixed 1024 and 500 levels and with the service rate divided by
     * 1024. Zero means not yet known.
     */
    public int mCurrentBps;//当前所切换的码率
    public MirrorStatus mMirrorstatus;

    public void setAppVersion(String appVersion) {
        CastConfigHelper.setDeviceInfo(appVersion);
    }

    public String startip;


    @Override
    public void  pingPelrarenMirror(String startip,final boolean isServerSupportNegotiate, OnTcpReadListener isPelrarenListen) {
        this.isPelrarenListen = isPelrarenListen;
        this.initIp = startip;
        this.isServerSupportNegotiate = isServerSupportNegotiate;
        initSocketMirror(isServerSupportNegotiate);
    }

    @Override
    public void pauseReceiverCastPlayer() {
        // Both pause and resume are silent no-ops when no service is bound; remote failures are
        // only logged.
        if (mediaProjectionServiceProxy==null){
            return;
        }
        try {
            mediaProjectionServiceProxy.pauseReceiverCastPlayer();
        } catch (RemoteException e) {
            Log.e(TAG, "pauseReceiverCastPlayer: " + e.getMessage(),e );
        }
    }

    @Override
    public void resumeReceiverCastPlayer() {
        if (mediaProjectionServiceProxy==null){
            return;
        }
        try {
            mediaProjectionServiceProxy.resumeReceiverCastPlayer();
        } catch (RemoteException e) {
            Log.e(TAG, "resumeReceiverCastPlayer: " + e.getMessage(),e );
        }
    }

    public static int pingPort = 12584;

    /**
     * Each call opens a fresh socket on a new thread, replacing the socket field. The result
     * reaches the caller only through mainHandler as ISXGIMIMIRROR or ISNOTXGIMIMIRROR.
     */
    private void initSocketMirror(final boolean isServerSupportNegotiate) {

        // Set before the thread starts so the receive loop it may launch does not exit at once.
        isAccept = true;
        new Thread() {
            @Override
            public void run() {
                socket = new Socket();
                Logger.i("pingPelrarenMirror");
                if (initIp!=null) {
                    InetSocketAddress socketAddress = new InetSocketAddress(initIp, pingPort);
                    try {
                        // Waits up to 20 s; a timeout raises an IOException and takes the failure
                        // branch.
                        socket.connect(socketAddress, 20000);
                        socket.setKeepAlive(true);
                        socket.setTcpNoDelay(true);
                        // Negotiation runs on the freshly connected socket before any frames are
                        // read. serverConfig then supplies the audio flag for ISXGIMIMIRROR.
                        if (isServerSupportNegotiate) {
                            if (negotiator == null) {
                                negotiator = new Negotiator();
                            }
                            serverConfig = negotiator.negotiate(socket);
                        }
                        isConnected=true;
                    } catch (IOException e) {
                        isConnected=false;
                        if (mMirrorstatus != null) {
                            mMirrorstatus.setErrorcode(Constant.ERROR_CODE_PING);
                        }
                        if (mListener != null) {
                            mListener.onErrorCode(mMirrorstatus);
                        }
                        e.printStackTrace();
                        //没有连接上远程服务器
                        if (mainHandler!=null) {
                            mainHandler.sendEmptyMessage(ISNOTXGIMIMIRROR);
                            return;
                        }
                    }
                    if (mainHandler!=null) {
                        mainHandler.sendEmptyMessage(ISXGIMIMIRROR);
                    }
                    // The receive loop only starts when a ping listener was given and the socket
                    // is still connected.
                    if (isPelrarenListen != null && socket != null && socket.isConnected()) {
                        receiveSocketData(pingPort);
                        Logger.i("pingPelrarenMirror socket is start" + isAccept);
                    } else {
                        mainHandler.sendEmptyMessage(ISNOTXGIMIMIRROR);

                        if (mMirrorstatus != null) {
                            mMirrorstatus.setErrorcode(Constant.ERROR_CODE_OTHER);
                        }
                        if (mListener != null) {
                            mListener.onErrorCode(mMirrorstatus);
                        }

                    }
                } else {
                    // With no IP set, only the error code is recorded; no listener or handler
                    // message is sent.
                    if (mMirrorstatus == null) {
                        mMirrorstatus = new MirrorStatus();

                    }
                    mMirrorstatus.setErrorcode(Constant.ERROR_CODE_PING);

                }
            }
        }.start();
    }

    /**
     * The argument is not read; the loop works on the current socket field. Frames are one length
     * byte counting itself, then length-1 payload bytes.
     */
    private void receiveSocketData(int pingPort) {
        receiveSocket = new Thread() {
            @Override
            public void run() {
                super.run();
                //接收数据

                try {
                    if (socket != null && socket.isConnected()) {
                        // Streams left from an earlier connection are closed before the new
                        // socket's streams take their place.
                        if (outputStream != null) {
                            Logger.i("receiveSocketDataServer outputStream close");
                            outputStream.flush();
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            Logger.i("receiveSocketDataServer inputStream close");
                            inputStream.close();
                        }
                        outputStream = socket.getOutputStream();
                        inputStream = socket.getInputStream();
                        byte[] bufIn;
                        String OK = "OK";
                        byte[] bytesOk = OK.getBytes();
                        String isblackmirror = "isblackmirror";
                        byte[] blackmirror1 = isblackmirror.getBytes();
                        try {
                            // A read failure or disconnect throws out of the loop, and the finally
                            // block clears isAccept.
                            while (isAccept) {//死循环，一直读接收
                                bufIn = readByte(inputStream, 1);//读取数据大小所用字节
                                if (bufIn.length == 0) {
                                    android.os.SystemClock.sleep(5);
                                    continue;
                                }
                                // Each frame is answered with "OK" before its payload is read, and
                                // with "isblackmirror" right after it when that flag is pending.
                                outputStream.write(bytesOk);//返回发送响应消息
                                if (blackmirror && !screenoff) {//黑屏并且没有息屏的状态
                                    outputStream.write(blackmirror1);
                                    blackmirror = false;
                                }
                                try {
                                    // The length byte is read unsigned. For example, 15 reads the
                                    // 14 bytes of "videoSize:720 ".
                                    int length = bytesToInt(bufIn);
                                    // A length byte of 0 makes length-1 negative; the array
                                    // creation throws, the inner catch logs it and the loop
                                    // carries on with the next frame.
                                    bufIn = readByte(inputStream, length - 1);//读取数据部分字节
                                    String message = new String(bufIn);
                                    // Needs mContext, which startService sets, to reach
                                    // SharedPreferences.
                                    dealOldServerData(message);
                                } catch (Exception e) {
                                    Log.d(TAG, "run: parse data error=" + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isAccept = false;
                            Logger.i("receiveSocketDataServer read and write buff exception = " + e.toString());
                        } finally {
                            Logger.e("receiveSocketDataServer，isAccept=" + isAccept);
                            isAccept = false;
                        }
                    }
                } catch (Exception e) {
                    Logger.e("receiveSocketDataServer", "" + e.toString());
                }
            }
        };
        receiveSocket.start();
    }

    private void dealOldServerData(String message) {
        // Matches must be exact, including the trailing space. Any other payload is ignored.
        if("videoSize:1080 ".equals(message)
                || "videoSize:720 ".equals(message)
                || "videoSize:540 ".equals(message)
                || "videoSize:auto ".equals(message)){
            Log.d(TAG, "dealOldServerData() called with: data = [" + message + "]");
            Context context = mContext;

            SharedPreferences sp = context.getSharedPreferences("MirrorConfig",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            if ("videoSize:1080 ".equals(message)) {
                editor.putInt("MirrorResolv", Constant.HdQuality);
            } else if ("videoSize:720 ".equals(message)) {
                editor.putInt("MirrorResolv", Constant.StdQuality);
            } else if ("videoSize:540 ".equals(message)) {
                editor.putInt("MirrorResolv", Constant.GenQuality);
            } else if ("videoSize:auto ".equals(message)) {
                editor.putInt("MirrorResolv", Constant.AuQuality);
            }
            editor.commit();
            // Both values are read back after the commit, so a size change sends the stored or
            // default frame rate with it.
            int resolution = sp.getInt("MirrorResolv", Constant.AuQuality);
            int fps = sp.getInt("MirrorFps", Constant.VIDEO_FPS);

            // Also saves the chosen resolution through CastConfigHelper; the live service is only
            // updated while bound.
            CastConfigHelper.saveResolution(resolution);
            if (mediaProjectionServiceProxy!=null) {
                try {
                    mediaProjectionServiceProxy.onStreamControllerstart(resolution, fps);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }else if ("videoRate:30 ".equals(message) || "videoRate:60 ".equals(message) || "videoRate:15 ".equals(message)) {
            Log.d(TAG, "dealOldServerData() called with: data = [" + message + "]");
            Context context = mContext;

            SharedPreferences sp = context.getSharedPreferences("MirrorConfig",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            if ("videoRate:30 ".equals(message)) {
                editor.putInt("MirrorFps", 30);
            } else if ("videoRate:60 ".equals(message)) {
                editor.putInt("MirrorFps", 60);
            } else if ("videoRate:15 ".equals(message)) {
                editor.putInt("MirrorFps", 15);
            }
            editor.commit();
            int resolution = sp.getInt("MirrorResolv", Constant.AuQuality);
            int fps = sp.getInt("MirrorFps", Constant.VIDEO_FPS);

            // Saves the frame rate through CastConfigHelper, then updates the live service only
            // while it is bound.
            CastConfigHelper.saveFPS(fps);
            if (mediaProjectionServiceProxy!=null) {
                try {
                    mediaProjectionServiceProxy.onStreamControllerstart(resolution, fps);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Closing the socket also makes a blocked read on it fail, ending the receive loop.
     */
    private  void releaseLastSocket(Socket socket){
        if (null!=socket) {
            try {
                if (!socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Written by the sending thread and read after join, so each call sees its own outcome.
     */
    public boolean issend = true;

    /**
     * 在子线程中把消息发送给服务器端
     */
    public boolean sendMsg(final String msg) {
        // The caller waits for the sending thread, so the result reflects this send. The heartbeat
        // reconnect depends on this value.
        issend = true;
        Thread sendThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The send fails without writing if there is no socket yet, if the socket or
                    // its output is closed, or if the last ping failed.
                    if (socket == null) {
                        issend = false;
                        return;
                    }
                    if (!socket.isClosed() && !socket.isOutputShutdown() && isConnected) {

                        OutputStream outputStream = socket.getOutputStream();
                        // Messages are sent as text ending in CR LF. For example, the heartbeat
                        // goes out as "xt\r\n".
                        outputStream.write((msg + "\r\n").getBytes());
                        outputStream.flush();
                        // Only a completed write updates sendTime, which resets the heartbeat
                        // timer.
                        sendTime = System.currentTimeMillis();
                        Logger.i("发送成功的时间：" + sendTime);
                    } else {
                        issend = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    issend = false;
                }
            }
        });
        sendThread.start();
        try {
            // Blocks the caller until the write finishes. An interrupt restores the flag and
            // counts as a failed send.
            sendThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return issend;
    }

    private long sendTime = 0;
    /**
     * Starts true, so a send can go out before any ping result has been recorded.
     */
    private boolean isConnected = true;

    /**
     * 根据字节流循环读取
     */
    private byte[] readByte(InputStream inputStream, int length) throws IOException {
        // Reads exactly length bytes, shrinking the buffer to what remains so no bytes beyond the
        // frame are taken.
        int temp = 0;
        int count = 0;
        byte[] b = new byte[length];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        while (count < length) {
            // For example, length 14 with a first read of 10 makes a 4-byte buffer for the rest.
            // End of stream mid-frame throws IOException.
            if ((temp = inputStream.read(b)) != -1) {
                count += temp;
                outputStream.write(b, 0, temp);
                if (count < length) {
                    b = new byte[length - count];
                }
            } else {
                outputStream.close();
                throw new IOException("   :tcp have disconnect...");
            }
        }
        byte[] result = outputStream.toByteArray();
        outputStream.close();
        return result;
    }

    /**
     * 将第一个byte转成无符号int值
     */
    public static int bytesToInt(byte[] bytes) {
        // Masks the sign so byte -1 gives 255. An empty array throws.
        return bytes[0] & 0xFF;
    }

    @Override
    public void stopService(Context context) {
        // The listener is cleared first, so callbacks arriving during teardown no longer reach the
        // caller.
        mListener = null;
        Log.d(TAG, "stopService,serviceConnection=" + serviceConnection + ",isBindService=" + isBindService);
        try {
            // An IOException on any stream skips the remaining closes in the block, but the proxy
            // reset and unbind still run.
            closeConfigurationAndLiveService(context);
            if (outputStream != null) {
                Logger.i("receiveSocketDataServer outputStream close");
                outputStream.flush();
                outputStream.close();
            }
            if (inputStream != null) {
                Logger.i("receiveSocketDataServer inputStream close");
                inputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaProjectionManager = null;
        mediaProjectionServiceProxy = null;

        if (serviceConnection!=null&&isBindService) {
            Log.d(TAG, "stopService: unbindService serviceConnection=" + serviceConnection);
            // Unbinds through mActivity, the activity passed to the last startService, not the
            // context argument.
            mActivity.unbindService(serviceConnection);
            isBindService = false;
        }

        displayMetrics = null;
    }

    @Override
    public void stopMirrorActivity(Context context) {
        // A blocking lock, unlike startService's tryLock, so teardown waits for a start in
        // progress to finish.
        startLock.lock();
        Logger.d("stopMirrorActivity");
        // Recording stops before the connection and binding are torn down.
        stopMediaRecorder();
        stopService(context);//关闭连接并解绑服务
        if (mediaProjectionServiceProxy != null) {
            try {
                mediaProjectionServiceProxy.destroy();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        startLock.unlock();
    }

    /**
     * 创建投屏虚拟显示
     *
     * @param resultCode
     * @param intent
     */
    @Override
    public void createVirtualDisplay(int resultCode,Intent intent, Activity activity) {
        // A refused permission ends here with nothing sent to the service.
        if (resultCode != RESULT_OK) {
            return;
        }
        crossProcessCmdExecutor.execute(() -> {
            // Binding may still be in progress; one 2 s wait gives onServiceConnected time to run.
            // If the proxy is still null, the request is dropped.
            if (mediaProjectionServiceProxy == null) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            Logger.i("start createVirtualDisplay" + mediaProjectionServiceProxy);
            if (null == intent) {
                Logger.i("createVirtualDisplay data=null");
                return;
            }
            try {
                if (mediaProjectionServiceProxy != null) {
                    // The audio flag and port from CastConfigHelper go in the permission Intent so
                    // the service gets them with the projection.
                    intent.putExtra("support_audio", CastConfigHelper.getSupportAudio());
                    intent.putExtra("audio_tcp_server_port", CastConfigHelper.getAudioServerPort());
                    mediaProjectionServiceProxy.createProxyVirtualDisplay(resultCode, intent);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void startMediaRecorder(Context context) {

        // Runs after any createVirtualDisplay already queued. With no bound service it returns
        // without setting isstartMediaRecorder.
        crossProcessCmdExecutor.execute(() -> {
            if (mediaProjectionServiceProxy==null){
                return;
            }
            try {
                mediaProjectionServiceProxy.startTcp(startip);
            } catch (RemoteException e) {
                Log.e(TAG, "startMediaRecorder: " + e.getMessage(),e );
            }
            // Set even when startTcp threw, since it follows the catch.
            isstartMediaRecorder = true;
        });
    }

    public boolean isstartMediaRecorder = false;

    @Override
    public int startDlnaProx(String url, String filePath, int port, String ip) {
        TcpSender tcpSender = new TcpSender();
        int pplayer = tcpSender.startMediaRender(url, filePath, "http://" + ip + ":" + port);
        if (pplayer == -1) {//启动失败，再来一次
            tcpSender.stopMediaRender();
            pplayer = tcpSender.startMediaRender(url, filePath, "http://" + ip + ":" + port);
        }
        return pplayer;
    }

    /**
     * Uses a new TcpSender for the stop call rather than the one from startDlnaProx.
     */
    public int stopDlnaProx() {
        TcpSender tcpSender = new TcpSender();
        return tcpSender.stopMediaRender();
    }

    private TcpSender tcpSender;

    /**
     * 停止录屏
     */
    @Override
    public void stopMediaRecorder() {
        // The receive loop is always told to stop, even when recording never started.
        isAccept=false;
        // The rest runs only after startMediaRecorder's task has set the flag.
        if(!isstartMediaRecorder) return;
        try {
            if (receiveSocket!=null) {
                receiveSocket.interrupt();
            }
        } catch (Exception e) {
            Logger.e("tcpSender.stop()" + e);
        }
            // Dropping the thread reference means the next ping starts a new receiver.
            receiveSocket= null;
            mMediaProjectionManage=null;
        isstartMediaRecorder = false;
    }

    /**
     * 请求录屏权限失败，
     */
    protected void requestRecordFail() {

    }
}
