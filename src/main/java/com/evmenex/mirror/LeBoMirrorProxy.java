/*
 * Wraps the Lelink source SDK to find receivers on the local network, choose one to mirror to,
 * start and stop screen mirroring, and report the outcome through MirrorProxy listeners.
 * initMirror binds the SDK at most once until release, and a successful bind callback starts
 * browsing; each accepted browse result is copied into dataList. startLeboMirror matches dataList
 * against the connected device's IP, and startLeboMirrorByNfc matches it by uid; both look for a
 * receiver whose package name ends with NEED_MIRROR_TARGET_PACKAGE_NAME. A match is posted as a
 * START_LEBO_MIRROR message to a main-looper handler, which builds the player settings and calls
 * startMirror. Static state such as mStopSearchDevice, hasInitSdk and sLelinkServiceInfo is shared
 * between these paths and the SDK callbacks, and startSearchLeBoMirrorDevice must create the
 * handler before any message can be posted.
 */
package com.evmenex.mirror;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.evmenex.mirror.gimicast.CastDataReport;
import com.pelraren.api.compat.util.LogUtils;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.R;
import com.pelraren.control.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐播方案管理类
 *
 * @desc 管理乐播相关的工作
 */
public class LeBoMirrorProxy {

    private static final String TAG = "LeBoMirrorProxy";

    /**
     * Singleton holder, null until the first getInstance call creates it.
     */
    public static LeBoMirrorProxy sMLeBoMirrorProxy;
    /**
     * App id and secret handed to bindSdk in initMirror.
     */
    private static final String APP_ID = "YOUR_APP_ID";

    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * 是否已初始化乐播sdk
     */
    public static boolean hasInitSdk = false;

    /**
     * Reset to false each time startSearchLeBoMirrorDevice creates a new handler.
     */
    static boolean hasStop;
    /**
     * 乐播镜像的分辨率等级与码率等级，由 setMirrorQuality 设置
     */
    public static int CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;
    /**
     * Bit-rate level sent with the resolution level in startLeBoMirror; the defaults 2 and 0x04
     * are the same pair that setMirrorQuality(200) selects.
     */
    public static int CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 0x04;
    /**
     * 启动镜像相关
     */

    private static final int START_LEBO_MIRROR = 4000;
    /**
     * Passed as the state argument of mirrorStateV2 when the SDK reports that playback started.
     */
    private static final int MIRROR_START = 1;
    /**
     * Message whose obj carries the error text built in onError; the handler shows it as a toast
     * only when it is non-empty.
     */
    private static final int MIRROR_ERROR = 6000;
    /**
     * The handler only logs this message.
     */
    private static final int STOP_SEARCH_DEVICE = 300;
    /**
     * startLeBoMirror passes FULLSCREEN_ON for a few device models; for the rest setFullScreen is
     * not called and the player keeps its own default.
     */
    public static final int FULLSCREEN_AUTO = 0;
    public static final int FULLSCREEN_ON = 1;
    public static final int FULLSCREEN_OFF = 2;

    /**
     * Gate on device search: while true, sendSearchDeviceList drops new browse lists and
     * reSearchDevice refuses to restart browsing unless forced. It is set when a connection
     * attempt begins or a target is found, and cleared on failure, stop, error and in the
     * handler's stopMirror.
     */
    public static volatile boolean mStopSearchDevice;

    /**
     * Told when mirroring starts (mirrorStateV2) and when it ends (onTvOffMirrorListener via
     * notifyMirrorEnd).
     */
    public static MirrorProxy.TvOffMirrorListener mTvOffMirrorListener;

    /**
     * Lets stopMirror run the SDK stop call on the main looper through the handler.
     */
    private static final int STOP_MIRROR = 2000;

    /**
     * Empty until initHarCode loads it from resources during initMirror.
     */
    public static String NOT_GRANT_SCREEN_SHOT_PERMISSION = "";
    /**
     * Matches the value notifyMirrorEnd receives when onError needs a permission request, so
     * checkNotGrandMirrorPermission(1) returns true for that callback.
     */
    public static final int NOT_GRANTED_MIRROR_PERMISSION = 1;

    /**
     * Receiver saved by startConnectLeBo and cleared by the handler's stopMirror; playback
     * callbacks turn it into a MirrorDevice, and convertDevice copes with it being null.
     */
    public static LelinkServiceInfo sLelinkServiceInfo;
    /**
     * Null until startSearchLeBoMirrorDevice runs and again after release; every post in this
     * class checks for null first and silently skips when it is.
     */
    private static MyHandler mHandler;

    /**
     * Default texts; initHarCode replaces most of them with localized resources, but
     * MIRROR_NEED_RETRY and MIRROR_SETUP_ERROR keep the built-in text.
     */
    public static String MIRROR_NEED_RETRY = "请重试";
    public static String MIRROR_SETUP_ERROR = "协议交互出错";
    public static String EXIT_PLAY_NO_RESPONSE = "退出播放无响应";
    public static String PLAY_NO_RESPONSE = "播放无响应";
    public static String RESET_NO_RESPONSE = "恢复无响应";
    public static String NO_RESPONSE = "暂停无响应";
    public static String NOT_SUPPOERT_MIRROR = "手机不支持镜像";
    public static String DEVICE_NOT_SUPPOT_MIRROR = "设备不支持镜像";
    public static String PLEASE_INPUT_TOU_PING_CODE = "请输入投屏码";
    public static String PLEASE_GRANT_WINDOW_PERMISSION = "";
    public static String GET_MIRROR_MESSAGE_ERROR = "获取镜像信息出错";
    public static String GET_MIRROR_PORT_ERROR = "获取镜像端口出错";
    /**
     * These three stay null until initHarCode runs during initMirror.
     */
    public static String DISCONNECT;
    public static String CONNECT_fail;
    public static String MIRROR_FAIL_TRY_AGAIN_LATER;
    /**
     * Final, so these onError texts are never replaced by localized resources.
     */
    public static final String NETWORK_BROKEN_MIRROR = "镜像网络断开";
    public static final String PREEMPT_STOP_MIRROR = "镜像被抢占";//镜像播放强制被停止
    public static final String RELEVANCE_DATA_UNSUPPORTED_MIRROR = "老乐联不支持数据透传,请升级接收端的版本！";
    public static final String PREEMPT_UNSUPPORTED_MIRROR = "投屏码模式不支持抢占";
    public static final String REVIVE_FORCE_STOP = "接收端断开";

    public static String CLOSE_MIRROR = "";
    private static String SEARCH_MIRROR_DEVICE_FAIL = "";
    private static String NO_FLOAT_PERMISSION = "";
    /**
     * Writes a static field, so the most recent registration replaces any earlier one.
     */
    public void setTvOffMirrorListener(MirrorProxy.TvOffMirrorListener tvOffMirrorListener) {
        mTvOffMirrorListener = tvOffMirrorListener;
    }


    /**
     * Result of the bindSdk callback; reSearchDevice only restarts browsing while it is true, and
     * release resets it.
     */
    public static boolean leboServiceStartSuccess = false;
    /**
     * Fallback code used by connectWidthQrcode when no browsed receiver matches; set through
     * setLeboQrcode.
     */
    private String leboQrcode;
    /**
     * Uid waiting for an NFC match; while it is non-empty, each accepted browse list retries the
     * match, and it is cleared once a match is found or on release.
     */
    private String mUid;
    /**
     * Replaced by a new list on every accepted browse result instead of being changed in place, so
     * a loop that has started over one list keeps iterating that same list.
     */
    volatile List<LelinkServiceInfo> dataList = new ArrayList<>();

    /**
     * Private so instances come only from getInstance.
     */
    private LeBoMirrorProxy() {
    }

    /**
     * Creates the instance on the first call inside a class lock, checking again inside it so two
     * racing callers still build only one; later calls skip the lock.
     */
    public static LeBoMirrorProxy getInstance() {
        if (null == sMLeBoMirrorProxy) {
            synchronized (LeBoMirrorProxy.class) {
                if (null == sMLeBoMirrorProxy) {
                    sMLeBoMirrorProxy = new LeBoMirrorProxy();
                }
            }
        }
        return sMLeBoMirrorProxy;
    }

    /**
     * 启动乐播服务
     */
    public LeBoMirrorProxy initMirror(Context context) {
        // Captured so the bind callback can log the bind duration in whole seconds (1500 ms logs
        // as 1 because of integer division).
        long startTime = System.currentTimeMillis();
        LogUtils.w(TAG, "<MIRROR> initMirror LEBO hasInitSdk: " + hasInitSdk + "  start time: " + startTime);
        LogUtils.w(TAG, "<MIRROR> initMirror LEBO hasInitSdk: " + hasInitSdk + "  leboQrcode: " + leboQrcode);
        // The flag is set before the asynchronous bind completes, so a second call made while
        // binding is in progress returns without binding again.
        if (hasInitSdk) {
            return this;
        }
        hasInitSdk = true;
        // The callback stores the bind result and starts browsing only on success; after a failed
        // bind, reSearchDevice does nothing until release and a new initMirror.
        LelinkSourceSDK.getInstance().bindSdk(context, APP_ID, APP_SECRET, isSuccess -> {
            long endTime = System.currentTimeMillis();
            LogUtils.w(TAG, "<MIRROR> LEBO bindSdk  onBindCallback isSuccess: " + isSuccess + " end time: " + endTime + " use time： " + (endTime - startTime) / 1000);
            leboServiceStartSuccess = isSuccess;
            if (isSuccess) {
                startSearchLeboDeviceByAuth();
            }
        });
        // Play and connect listeners are registered right after bindSdk is called, whatever the
        // bind result turns out to be.
        setPlayMirrorListener();
        setConnectListener();
        LogUtils.d(TAG, "<MIRROR> initMirror LEBO mirror ");
        initHarCode(context);
        return this;
    }

    /**
     * Returns true only when code is an Integer equal to NOT_GRANTED_MIRROR_PERMISSION; null or
     * any other type gives false, because instanceof is false for them.
     */
    public static boolean checkNotGrandMirrorPermission(Object code) {
        if (code instanceof Integer) {
            int notGrandMirrorPermissionCode;
            try {
                notGrandMirrorPermissionCode = (int) code;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
            return NOT_GRANTED_MIRROR_PERMISSION == notGrandMirrorPermissionCode;
        }
        return false;
    }

    /**
     * Copies localized texts into the static message fields; since they are static, every later
     * toast and error mapping uses these values.
     */
    private void initHarCode(Context context) {

        NOT_SUPPOERT_MIRROR = context.getString(R.string.not_suppoert_mirror);
        DEVICE_NOT_SUPPOT_MIRROR = context.getString(R.string.device_not_suppot_mirror);
        PLEASE_INPUT_TOU_PING_CODE = context.getString(R.string.please_input_tou_ping_code);
        GET_MIRROR_MESSAGE_ERROR = context.getString(R.string.get_mirror_message_error);
        GET_MIRROR_PORT_ERROR = context.getString(R.string.get_mirror_port_error);
        PLAY_NO_RESPONSE = context.getString(R.string.play_no_response);
        EXIT_PLAY_NO_RESPONSE = context.getString(R.string.exit_play_no_response);
        NO_RESPONSE = context.getString(R.string.no_response);
        RESET_NO_RESPONSE = context.getString(R.string.reset_no_response);
        DISCONNECT = context.getResources().getString(R.string.she_bei_duan_kai_lian_jie);
        CONNECT_fail = context.getResources().getString(R.string.lian_jie_shi_bai);
        MIRROR_FAIL_TRY_AGAIN_LATER = context.getResources().getString(R.string.jing_xiang_shi_bai_qing_shou_hou_chong_shi);
        NOT_GRANT_SCREEN_SHOT_PERMISSION = context.getString(R.string.wei_shou_quan_jie_ping_quan_xian);
        NO_FLOAT_PERMISSION = context.getString(R.string.need_float_permission);
        SEARCH_MIRROR_DEVICE_FAIL = context.getString(R.string.search_mirror_device_fail);
        PLEASE_GRANT_WINDOW_PERMISSION = context.getString(R.string.please_grant_window_permission);
        CLOSE_MIRROR = context.getString(R.string.guan_bi_ping_mu_jing_xiang);
    }

    /**
     * Does not browse by itself; it creates the main-looper handler that every START, STOP and
     * ERROR message needs, replacing any earlier handler.
     */
    public void startSearchLeBoMirrorDevice() {
        try {
            hasStop = false;
            mHandler = new MyHandler();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索局域网中相同授权包名下所有支持乐播的设备列表
     */
    private IBrowseListener browserListener = new IBrowseListener() {
        // Receives each browse result; a failure code still shows a toast, and a non-empty list is
        // then processed normally.
        @Override
        public void onBrowse(int i, List<LelinkServiceInfo> list) {

            // A result code of -1 shows a toast but does not stop the list below from being
            // handled.
            if (-1 == i) {
                ToastUtil.INSTANCE.showToast("搜索设备失败",Toast.LENGTH_SHORT);
            }

            // An empty list leaves the previous dataList in place.
            if (list.size() == 0) {
                return;
            }
            //获取所有正常在线设备
            sendSearchDeviceList(list);
        }

        // Synchronized on the listener object, so overlapping browse callbacks replace dataList
        // one at a time.
        private synchronized void sendSearchDeviceList(List<LelinkServiceInfo> list) {
            try {
                // While a connection attempt holds the gate, new results are only logged, so the
                // list being matched is not swapped out.
                if (!mStopSearchDevice) {
                    mStopSearchDevice = false;
                    dataList = new ArrayList<>(list);
                    //NFC 投屏时按 uid 匹配设备
                    if (!TextUtils.isEmpty(mUid)) {
                        // Retries the pending NFC match against the fresh list;
                        // startLeboMirrorByNfc leaves mStopSearchDevice equal to its result, so a
                        // miss keeps later results flowing in.
                        startLeboMirrorByNfc(mUid);
                    }
                } else {

                    LogUtils.e( "mStopSearchDevice is :"+mStopSearchDevice);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Registers browserListener before startBrowse so the browse results are delivered to it.
     */
    private void startSearchLeboDeviceByAuth() {
        LogUtils.d(TAG, "<MIRROR> startSearchLeboDeviceByAuth");
        LelinkSourceSDK.getInstance().setBrowseResultListener(browserListener);
        LelinkSourceSDK.getInstance().startBrowse();

    }

    /**
     * 开启局域网中相同授权包名下所有支持乐播的设备列表的搜索
     * 搜索到的设备列表在browserListener中接收
     */
    public void reSearchDevice(boolean fourceSearch) {
        LogUtils.d(TAG, "<MIRROR>  ----reSearchDevice authSuccess: " + leboServiceStartSuccess + " mStopSearchDevice: " + mStopSearchDevice + " fourceSearch: " + fourceSearch);
        // While a connection holds the gate, only a forced call may restart browsing.
        if (mStopSearchDevice && !fourceSearch) {
            return;
        }

        // Stopping and starting again restarts the browse from scratch; before a successful bind
        // nothing happens.
        if (leboServiceStartSuccess) {
            LelinkSourceSDK.getInstance().stopBrowse();
            LelinkSourceSDK.getInstance().startBrowse();
        }
    }


    /**
     * 停止镜像
     */
    public void stopMirror() {
        // The stop is posted to the main looper; with no handler (before
        // startSearchLeBoMirrorDevice or after release) the call does nothing.
        if (null != mHandler) {
            mHandler.sendEmptyMessage(STOP_MIRROR);
        }
    }

    /**
     * 连接乐播设备
     */
    public void startLeboMirror(LeboConnectListener listener) {
        // The target IP comes from the currently connected device; if that lookup throws and a
        // listener is given, failure is reported and the method returns.
        String ip = "";
        try {
            ip = GMDeviceProxyFactory.INSTANCE.createDeviceProxy().getConnectedDevice().getIp();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                LogUtils.v("镜像失败，Exception:", e.getMessage());
                listener.startConnect(false);
                return;
            }
        }
        // Closing the gate before scanning keeps browse callbacks from replacing dataList during
        // the match.
        mStopSearchDevice = true;
        LogUtils.d("<MIRROR> " + "current connect device for lebo ip:" + ip);
        try {
            // The first receiver whose IP equals the connected device's IP and whose package name
            // ends with NEED_MIRROR_TARGET_PACKAGE_NAME wins; an empty or unmatched list falls
            // through to the QR code path.
            if (dataList != null && dataList.size() > 0) {
                LogUtils.d("<MIRROR> lebo search result size:" + dataList.size());
                for (LelinkServiceInfo serviceInfo : dataList) {
                    String targetIp = serviceInfo.getIp();
                    String packName = serviceInfo.getPackageName();
                    LogUtils.d("<MIRROR> lebo loop data list item:" + serviceInfo.getName());
                    if (TextUtils.equals(targetIp, ip) && !TextUtils.isEmpty(packName) && packName.endsWith(NEED_MIRROR_TARGET_PACKAGE_NAME)) {
                        if (mHandler != null) {
                            Message message = Message.obtain();
                            message.what = START_LEBO_MIRROR;
                            message.obj = serviceInfo;
                            // Any start still pending is dropped before the new one is queued 200
                            // ms later, so repeated calls within that window start mirroring once.
                            mHandler.removeMessages(START_LEBO_MIRROR);
                            mHandler.sendMessageDelayed(message, 200);
                        }
                        LogUtils.d("<MIRROR> lebo loop find target device:" + targetIp + " " + packName);
                        // The listener hears true as soon as the start is queued; the real outcome
                        // arrives later through onStart or onError.
                        if (listener != null) {
                            mStopSearchDevice = true;
                            listener.startConnect(true);
                        }
                        return;
                    }
                }
                LogUtils.e("<MIRROR> start Lebo Mirror but no find " + ip);
                // No receiver matched the IP, so the stored QR code is tried instead.
                connectWidthQrcode(listener, ip);
            } else {
                LogUtils.e( "<MIRROR> start Lebo Mirror but search list is null!!!");
                connectWidthQrcode(listener, ip);
            }
        } catch (Exception e) {
            // Any failure while scanning is reported to the listener as false.
            e.printStackTrace();
            if (listener != null) {
                LogUtils.v("镜像失败，Exception:", e.getMessage());
                listener.startConnect(false);
            }
        }
    }

    /**
     * Asks the SDK to resolve leboQrcode into a receiver and starts mirroring only if it has the
     * expected IP and package suffix. Without a listener it does nothing; with an empty code it
     * reports false and reopens the search gate.
     */
    private void connectWidthQrcode(LeboConnectListener listener, String targetIp) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(leboQrcode)) {
            LogUtils.d("<MIRROR>  lebo qrcode is null!!!");
            listener.startConnect(false);
            mStopSearchDevice = false;
            return;
        }

        LogUtils.d("<MIRROR> lebo qrcode try to find device " + "leboQrcode:" + leboQrcode);
        LelinkSourceSDK.getInstance().addQRCodeToLelinkServiceInfo(leboQrcode, (i, lelinkServiceInfo) -> {
            // A result code of 1 is treated as success; any other code reports false and reopens
            // the gate.
            if (i == 1) {
                LogUtils.d("<MIRROR> lebo qrcode find device suc");
                if (mHandler != null && lelinkServiceInfo != null) {
                    String ip = lelinkServiceInfo.getIp();
                    String packName = lelinkServiceInfo.getPackageName();
                    // Uses the same IP and package-suffix test as the browse match, but posts the
                    // start at once without the 200 ms delay or the removal of pending starts.
                    if (TextUtils.equals(ip, targetIp) && !TextUtils.isEmpty(packName) && packName.endsWith(NEED_MIRROR_TARGET_PACKAGE_NAME)) {
                        Message message = Message.obtain();
                        message.what = START_LEBO_MIRROR;
                        message.obj = lelinkServiceInfo;
                        mHandler.sendMessage(message);
                        LogUtils.d("<MIRROR> lebo qrcode find device content:" + lelinkServiceInfo);
                        mStopSearchDevice = true;
                        listener.startConnect(true);
                    } else {
                        LogUtils.d("<MIRROR> lebo  qrcode find device not match");
                        listener.startConnect(false);
                        mStopSearchDevice = false;
                    }
                }
            } else {
                LogUtils.d("<MIRROR> lebo  qrcode find device failed!!!");
                listener.startConnect(false);
                mStopSearchDevice = false;
            }
        });
        // Logged once the request is handed to the SDK, before the resolve callback has answered.
        LogUtils.d("<MIRROR> lebo qrcode add suc");
    }

    /**
     * 按 uid 匹配搜索到的设备并开启镜像，返回是否找到设备
     */
    public boolean startLeboMirrorByNfc(String uid) {

        boolean found;
        boolean istrue;
        try {
            found = true;
            // The gate is closed during the scan and then set to the return value: true keeps it
            // closed after a match, false reopens it so browse results keep arriving.
            mStopSearchDevice = true;
            LogUtils.w(TAG, "<MIRROR> 。。。。。。。。。。。。。。。。。。。。。。乐播连接设备的uid : " + uid);
            if (dataList != null && dataList.size() > 0) {
                for (LelinkServiceInfo lelinkServiceInfo : dataList) {
                    String foundUid = lelinkServiceInfo.getUid();
                    String packName = lelinkServiceInfo.getPackageName();
                    LogUtils.w(TAG, "<MIRROR>  。。。。。。。。。。。。。。。。。。。。。。乐播搜索的设备的uid : " + foundUid + "  包名：" + packName + "  lelinkServiceInfo: " + lelinkServiceInfo.toString());
                    // Needs a non-empty package and uid, an exact uid match and the package
                    // suffix; for example, uid "a1" does not match a receiver whose uid is "A1".
                    if (!TextUtils.isEmpty(packName) && !TextUtils.isEmpty(foundUid)
                            && foundUid.equals(uid) && packName.endsWith(NEED_MIRROR_TARGET_PACKAGE_NAME)) {
                        try {
                            // Clearing mUid stops later browse results from starting the same
                            // device again.
                            mUid = "";
                            if (mHandler != null) {
                                Message message = Message.obtain();
                                message.what = START_LEBO_MIRROR;
                                message.obj = lelinkServiceInfo;
                                mHandler.sendMessage(message);
                            }
                            LogUtils.w(TAG, "<MIRROR> 。。。。。。。。。。。。。。。。。。。。。。找到设备");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        found = true;
                        mStopSearchDevice = found;
                        return found;
                    }
                }
                found = false;
                mStopSearchDevice = found;
                return found;
            } else {
                found = false;
                mStopSearchDevice = found;
                return found;
            }
        } catch (Exception e) {
            // An unexpected exception counts as not found and reopens the gate.
            e.printStackTrace();
            istrue = false;
            mStopSearchDevice = istrue;
            return istrue;
        }
    }
    /**
     * Stores the uid and the search listener (a static field shared by all paths) and tries a
     * match right away only while the search gate is open; otherwise the match waits until the
     * gate reopens and a browse result arrives.
     */
    public void startNfcMirror(String uid, MirrorProxy.SearchMirrorDeviceListener listener){
        mUid = uid;
        mSearchMirrorDeviceListener = listener;
        LogUtils.w(TAG, "searMirrorDevice uid: " + uid);
        if (!TextUtils.isEmpty(mUid) && !mStopSearchDevice) {
            startLeboMirrorByNfc(mUid);
        }
    }
    /**
     * Receives true when a target was found and its start was queued, and false when no target
     * could be found or resolved.
     */
    interface LeboConnectListener {
        void startConnect(boolean result);
    }

    public static final boolean START_LEBO = true;

    /**
     * Exceptions from the SDK are swallowed, so a failed debug-mode change is silent.
     */
    public void setDebugMode(boolean b) {
        if(LelinkSourceSDK.getInstance()!= null){
            try {
                LelinkSourceSDK.getInstance().setDebugMode(b);
            }catch (Exception e){
            }
        }
    }

    private void setConnectListener() {
        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {
            // A successful connection is reported to the search listener as CONNECT_SUCCESS
            // together with the receiver's details.
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                LogUtils.d(TAG, "<MIRROR> setConnectListener onConnect");
                if(mSearchMirrorDeviceListener != null){
                    mSearchMirrorDeviceListener.findDevice(convertDevice(lelinkServiceInfo,MirrorDevice.CONNECT_SUCCESS));
                }
            }


            // Every disconnect ends mirroring through notifyMirrorEnd(0); only codes 212000 and
            // 212010 also show a toast and send a device state, and other codes only notify the
            // end.
            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int code, int conetentId) {
                LogUtils.d(TAG, "<MIRROR> setConnectListener onDisconnect ");
                notifyMirrorEnd(0);
                if (212000 == code) {
                    ToastUtil.INSTANCE.showToast(DISCONNECT, Toast.LENGTH_SHORT);
                    if(mSearchMirrorDeviceListener != null){
                        mSearchMirrorDeviceListener.findDevice(convertDevice(lelinkServiceInfo,MirrorDevice.CONNECT_INFO_DISCONNECT));
                    }
                } else if (212010 == code) {
                    ToastUtil.INSTANCE.showToast(CONNECT_fail, Toast.LENGTH_SHORT);
                    if(mSearchMirrorDeviceListener != null){
                        mSearchMirrorDeviceListener.findDevice(convertDevice(lelinkServiceInfo,MirrorDevice.CONNECT_ERROR_FAILED));
                    }
                }
            }
        });
    }

    /**
     * Without a service info only the state is carried; otherwise uid, package, IP, name, alias
     * and the connect and online flags are copied.
     */
    private MirrorDevice convertDevice(LelinkServiceInfo serviceInfo,int state){
        if(serviceInfo == null){
            return new MirrorDevice(state);
        }
        return new MirrorDevice(serviceInfo.getUid(),serviceInfo.getPackageName(),serviceInfo.getIp(),serviceInfo.getName(),serviceInfo.getAlias(),serviceInfo.isConnect(),serviceInfo.isOnLine(),state);
    }

    /**
     * Bound to the main looper, so toasts and the SDK start and stop calls it makes run on the
     * main thread; being a static nested class, it holds no reference to the proxy.
     */
    private static class MyHandler extends Handler {

        public MyHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (null != msg) {
                    if (msg.what == START_LEBO_MIRROR) {
                        try {
                            Object object = msg.obj;
                            if (object instanceof LelinkServiceInfo) {
                                startLeBoMirror((LelinkServiceInfo) object);
                                LogUtils.d("<MIRROR>  MyHandler: start mirror");
                            }
                        } catch (Throwable e) {
                            LogUtils.e("<MIRROR>  error:" + e.getLocalizedMessage());
                        }
                    } else if (msg.what == MIRROR_ERROR) {
                        try {
                            // onError always posts a String, which may be empty; an empty one
                            // skips the toast but is still logged.
                            String errorMessage = (String) msg.obj;
                            if (!TextUtils.isEmpty(errorMessage)) {
                                ToastUtil.INSTANCE.showToast(errorMessage, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.e(TAG, "<MIRROR> MIRROR_ERROR");
                    } else if (msg.what == STOP_SEARCH_DEVICE) {
                        LogUtils.d("<MIRROR>  MyHandler: stop search");
                    } else if (msg.what == STOP_MIRROR) {
                        // This resolves to the handler's own stopMirror, not the outer one, so
                        // handling STOP_MIRROR does not post another message.
                        stopMirror();
                        LogUtils.d("<MIRROR>  MyHandler: stop mirror");
                    } else if (msg.what == START_CONNECT_LEBO) {
                        Object object = msg.obj;
                        startConnectLeBo(object);
                        LogUtils.d(TAG, "<MIRROR> start connect device");
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        private void startConnectLeBo(Object object) {
            if (object != null) {
                try {
                    // An obj of another type throws ClassCastException here, which the catch below
                    // absorbs.
                    sLelinkServiceInfo = (LelinkServiceInfo) object;
                    LelinkSourceSDK.getInstance().connect(sLelinkServiceInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 开始乐播镜像
         */
        private void startLeBoMirror(LelinkServiceInfo serviceInfo) {
            try {
                LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
                playerInfo.setType(2);

                // Full screen is forced for three model checks: two also require a matching
                // manufacturer, the third tests only the model, and all three are skipped when
                // either string is empty.
                String model = Build.MODEL;
                String mFrom = Build.MANUFACTURER;
                LogUtils.d("<MIRROR> hideMirrorOnMeiZuPhone", " 手机型号 ： " + model + " 产商：" + mFrom);
                if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(mFrom)) {
                    if ("Xiaomi".equals(mFrom) && model.contains("MI 8")) {
                        playerInfo.setFullScreen(FULLSCREEN_ON);
                    }
                    if ("HUAWEI".equals(mFrom) && model.contains("MRX-W09")) {
                        playerInfo.setFullScreen(FULLSCREEN_ON);
                    }
                    if (model.contains("SM-G9730")) {
                        playerInfo.setFullScreen(FULLSCREEN_ON);
                    }
                }
                playerInfo.setLelinkServiceInfo(serviceInfo);
                // Audio is not mirrored, and the quality levels are read when mirroring starts, so
                // setMirrorQuality only affects the next start.
                playerInfo.setMirrorAudioEnable(false);
                playerInfo.setResolutionLevel(CURRENT_SELECTED_MIRROR_QUALITY_LEBO);
                playerInfo.setBitRateLevel(CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO);
                LelinkSourceSDK.getInstance().startMirror(playerInfo);
                LogUtils.d("<MIRROR> real start lebo mirror");

            } catch (Exception e) {
                // A failure to start is shown to the user as MIRROR_FAIL_TRY_AGAIN_LATER.
                e.printStackTrace();
                LogUtils.v("LeBoMirrorProxy", "镜像失败，请稍后再试,或者重新进入应用");
                ToastUtil.INSTANCE.showToast(MIRROR_FAIL_TRY_AGAIN_LATER, Toast.LENGTH_SHORT);
            }
        }

        public void stopMirror() {
            try {
                // After stopping playback the search gate reopens and the remembered receiver is
                // cleared, so the next match starts fresh.
                LelinkSourceSDK.getInstance().stopPlay();
                mStopSearchDevice = false;
                sLelinkServiceInfo = null;
                LogUtils.d(TAG, "<MIRROR> LelinkSourceSDK stopPlay");
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.d(TAG, "<MIRROR> LelinkSourceSDK stopPlay ERR");

            }
        }


    }

    /**
     * 注册镜像播放状态回调
     */
    private void setPlayMirrorListener() {
        // Playback callbacks update the search listener with raw states 3, 4 and 5 (start, stop
        // and error) and tell the TV-off listener when mirroring begins and ends.
        LelinkSourceSDK.getInstance().setNewPlayListener(new INewPlayerListener() {
            @Override
            public void onLoading(CastBean castBean) {
                LogUtils.d(TAG, "<MIRROR> setNewPlayListener onLoading ");
            }

            // sLelinkServiceInfo is only set on the connect path, so after a direct startMirror
            // convertDevice may receive null and build a state-only device.
            @Override
            public void onStart(CastBean castBean) {
                LogUtils.d(TAG, "<MIRROR> setNewPlayListener onStart ");
                if (mTvOffMirrorListener != null) {
                    mTvOffMirrorListener.mirrorStateV2(MIRROR_START, true, CastDataReport.buildBean("lebo", MirrorProxy.getInstance().isInWhiteList()));
                }

                if(mSearchMirrorDeviceListener != null){
                    mSearchMirrorDeviceListener.findDevice(convertDevice(sLelinkServiceInfo,3));
                }
            }

            @Override
            public void onPositionUpdate(CastBean castBean, long l, long l1) {
            }

            @Override
            public void onCompletion(CastBean castBean, int i) {
                LogUtils.w(TAG, "镜像 mirror  onCompletion........");
            }

            // Reopens the search gate and reports the end with no permission request.
            @Override
            public void onStop(CastBean castBean) {
                if(mSearchMirrorDeviceListener != null){
                    mSearchMirrorDeviceListener.findDevice(convertDevice(sLelinkServiceInfo,4));
                }
                mStopSearchDevice = false;
                notifyMirrorEnd(0);
                LogUtils.w(TAG, "镜像  onStop mirror  监听到TV断开镜像11111111111111");
            }

            // Maps the error and extra codes to a message: for example 211000 with 211002 selects
            // NOT_GRANT_SCREEN_SHOT_PERMISSION and sets shouldRequestPermission, giving
            // notifyMirrorEnd(1). An unlisted pair leaves the message empty, so no toast appears.
            @Override
            public void onError(CastBean castBean, int errorCode, int extraCode) {
                mStopSearchDevice = false;
                if(mSearchMirrorDeviceListener != null){
                    mSearchMirrorDeviceListener.findDevice(convertDevice(sLelinkServiceInfo,5));
                }
                String mirrorErrorMessage = "";
                boolean shouldRequestPermission = false;
                // 按错误码与附加码转换为提示文案
                switch (errorCode) {
                    case 211000:
                        if (extraCode == 211001) {
                            mirrorErrorMessage = NOT_SUPPOERT_MIRROR;
                        } else if (extraCode == 211002) {
                            mirrorErrorMessage = NOT_GRANT_SCREEN_SHOT_PERMISSION;
                            shouldRequestPermission = true;
                        } else if (extraCode == 211004) {
                            mirrorErrorMessage = DEVICE_NOT_SUPPOT_MIRROR;
                        } else if (extraCode == 211026) {
                            mirrorErrorMessage = PLEASE_INPUT_TOU_PING_CODE;
                        }
                        break;
                    case 211010:
                        if (extraCode == 211012) {
                            mirrorErrorMessage = GET_MIRROR_MESSAGE_ERROR;
                        } else if (extraCode == 211011) {
                            mirrorErrorMessage = GET_MIRROR_PORT_ERROR;
                        } else if (extraCode == 211026) {
                            mirrorErrorMessage = PLEASE_INPUT_TOU_PING_CODE;
                        }
                        break;
                    case 210010:
                        if (extraCode == 210012) {
                            mirrorErrorMessage = PLAY_NO_RESPONSE;
                        } else if (extraCode == 22100) {
                            mirrorErrorMessage = RELEVANCE_DATA_UNSUPPORTED_MIRROR;
                        } else if (extraCode == 211027) {
                            mirrorErrorMessage = PREEMPT_UNSUPPORTED_MIRROR;
                        }
                        break;
                    case 210030:
                        if (extraCode == 210012) {
                            mirrorErrorMessage = EXIT_PLAY_NO_RESPONSE;
                        }
                        break;
                    case 210020:
                        if (extraCode == 210012) {
                            mirrorErrorMessage = NO_RESPONSE;
                        } else if (extraCode == 211026) {
                            mirrorErrorMessage = PLEASE_INPUT_TOU_PING_CODE;
                        }
                        break;
                    case 210040:
                        if (extraCode == 210012) {
                            mirrorErrorMessage = RESET_NO_RESPONSE;
                        }
                        break;
                    case 211017:
                        mirrorErrorMessage = MIRROR_NEED_RETRY;
                        break;
                    case 211022:
                        mirrorErrorMessage = MIRROR_SETUP_ERROR;
                        break;
                    case 211005:
                        if (extraCode == 211031) {
                            mirrorErrorMessage = REVIVE_FORCE_STOP;
                        } else if (extraCode == 211030) {
                            mirrorErrorMessage = PREEMPT_STOP_MIRROR;
                        }
                        break;
                    case 211020:
                        if (extraCode == 211036) {
                            mirrorErrorMessage = NETWORK_BROKEN_MIRROR;
                        }
                        break;
                    default:
                }
                // The end is reported before the toast is queued, and the 1/0 value tells the
                // listener whether a permission request is needed.
                notifyMirrorEnd(shouldRequestPermission ? 1 : 0);
                Message message = Message.obtain();
                message.obj = mirrorErrorMessage;
                message.what = MIRROR_ERROR;
                // The toast is skipped when no handler exists; the error is still logged.
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
                LogUtils.w(TAG, "镜像  mirror onError:  " + mirrorErrorMessage);
            }

            @Override
            public void onInfo(CastBean castBean, int i, int i1) {

            }

            @Override
            public void onInfo(CastBean castBean, int i, String s) {

            }

            @Override
            public void onPause(CastBean castBean) {

            }

            @Override
            public void onSeekComplete(CastBean castBean, int i) {

            }

            @Override
            public void onVolumeChanged(CastBean castBean, float v) {

            }
        });

    }

    /**
     * Static so the play and connect callbacks can use it; it does nothing when no TV-off listener
     * is registered.
     */
    private static void notifyMirrorEnd(int shouldRequestPermission) {
        if (mTvOffMirrorListener != null) {
            mTvOffMirrorListener.onTvOffMirrorListener(shouldRequestPermission);
            LogUtils.w("MirrorProxy", "  乐播   监听到TV断开镜像  lebo mirror error ");
        }
    }

    /**
     * Message code the handler maps to startConnectLeBo.
     */
    private static final int START_CONNECT_LEBO = 12;
    /**
     * Receivers qualify only when their package name ends with this value, in the browse, NFC and
     * QR code matches alike.
     */
    private static final String NEED_MIRROR_TARGET_PACKAGE_NAME = "com.pelraren.wirelessscreen";
    private static final int REFRESH_SEARCH_DEVICE_LIST = 11;

    /**
     * Set by startNfcMirror, cleared by release, and read by the connect and play callbacks.
     */
    private static MirrorProxy.SearchMirrorDeviceListener mSearchMirrorDeviceListener;

    public void setMirrorQuality(int mirrorQuality) {
        // Values other than 100, 200 or 300 leave the current levels unchanged.
        switch (mirrorQuality) {
            // 100 gives resolution 1 with bit rate 0x04, 200 gives 2 with 0x04, and 300 keeps
            // resolution 2 but raises the bit-rate level to 0x06.
            case 100:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 1;
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 0x04;
                LogUtils.w("MirrorProxy", "  乐播   画质优先");
                break;
            case 200:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 0x04;
                LogUtils.w("MirrorProxy", "  乐播   中等画质");
                break;
            case 300:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 0x06;
                LogUtils.w("MirrorProxy", "  乐播   流畅优先");
                break;
            default:
        }
    }

    /**
     * Drops the handler and its pending messages and resets the init flags, so a later initMirror
     * binds again; the SDK then stops playback and browsing and unbinds. mTvOffMirrorListener,
     * dataList and mStopSearchDevice keep their values.
     */
    public void release() {
        try {
            LogUtils.e(TAG, "释放乐播资源  start ");
            if (null != mHandler) {
                // A null token removes every pending message, including a queued
                // START_LEBO_MIRROR.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            hasInitSdk = false;
            leboServiceStartSuccess = false;
            mSearchMirrorDeviceListener = null;
            mUid = "";
            LelinkSourceSDK.getInstance().stopPlay();
            LelinkSourceSDK.getInstance().stopBrowse();
            LelinkSourceSDK.getInstance().unBindSdk();
            LogUtils.d(TAG, "释放乐播资源 release resource  lebo end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before startLeboMirror for the QR code fallback to have a code to resolve.
     */
    public void setLeboQrcode(String str) {
        LogUtils.d("<MIRROR> set lebo qrcode:" + str);
        this.leboQrcode = str;
    }

    public String getLeboQrcode() {
        return leboQrcode;
    }
}
