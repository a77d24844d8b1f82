/*
 * Wraps the LelinkSourceSDK screen-mirroring client behind a lazily created singleton whose state
 * is almost all static, so it is shared by the instance, MyHandler and the SDK callbacks.
 * initMirror binds the SDK once, registers the play and connect listeners and loads localized
 * messages. The bind callback starts browsing while authSuccess is still false, and each non-empty
 * browse result replaces dataList unless mStopSearchDevice is set. startLeboMirror or
 * startLeboMirrorByNfc picks a device from dataList by IP or uid plus package suffix and posts
 * START_LEBO_MIRROR to a main-looper handler, which starts the mirror with the current quality
 * levels. startSearchLeBoMirrorDevice must run first, because the handler only exists after it;
 * release undoes initialization.
 */
package com.evmenex.mirror;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.ILelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.pelraren.gmsdk.connect.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.utils.CommonUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances come only from getInstance, and nearly every field is static, so every caller shares
 * one set of listeners, flags and device lists.
 */
public class LeBoMirrorProxyUpdate {

    private static final String TAG = "LeBoMirrorProxy";
    /**
     * Set by startSearchLeBoMirrorDevice; release clears it only when a handler existed.
     */
    public Activity mActivity;
    public static LeBoMirrorProxyUpdate sMLeBoMirrorProxy;

    /**
     * Created in startSearchLeBoMirrorDevice and cleared in release. Every sender checks it for
     * null, so messages posted before the first call or after release are dropped silently.
     */
    private static MyHandler mHandler;
    /**
     * Receives mirrorState(1, true) when mirroring starts, and onTvOffMirrorListener with a quit
     * reason when it stops or fails.
     */
    public static MirrorProxy.TvOffMirrorListener mTvOffMirrorListener;

    /**
     * 开始播放镜像
     */
    private static final int MIRROR_START = 1;

    /**
     * 播放镜像错误
     */
    private static final int MIRROR_ERROR = 6000;

    /**
     * Sent by the outer stopMirror, so MyHandler.stopMirror calls stopPlay on the main looper.
     */
    private static final int STOP_MIRROR = 2000;
    private static final int REFRESH_SEARCH_DEVICE_LIST = 11;
    /**
     * Handled by connecting to the LelinkServiceInfo carried in msg.obj.
     */
    private static final int START_CONNECT_LEBO = 12;

    /**
     * 开始镜像
     */
    private static final int START_LEBO_MIRROR = 4000;
    /**
     * When non-null, startSearchLeboDeviceByAuth also browses on this manager, in addition to the
     * SDK's own browse.
     */
    public static ILelinkServiceManager mLelinkServiceManager;
    /**
     * initHarCode overwrites most of these defaults with string resources, but MIRROR_NEED_RETRY
     * and MIRROR_SETUP_ERROR keep their literal values. Until initMirror runs, onError shows the
     * defaults.
     */
    public static String NOT_SUPPOERT_MIRROR = "手机不支持镜像";
    public static String DEVICE_NOT_SUPPOT_MIRROR = "设备不支持镜像";
    public static String PLEASE_INPUT_TOU_PING_CODE = "请输入投屏码";
    public static String GET_MIRROR_MESSAGE_ERROR = "获取镜像信息出错";
    public static String GET_MIRROR_PORT_ERROR = "获取镜像端口出错";
    public static String PLAY_NO_RESPONSE = "播放无响应";
    public static String EXIT_PLAY_NO_RESPONSE = "退出播放无响应";
    public static String NO_RESPONSE = "暂停无响应";
    public static String RESET_NO_RESPONSE = "恢复无响应";
    public static String MIRROR_NEED_RETRY = "请重试"; // 211017
    public static String MIRROR_SETUP_ERROR = "协议交互出错"; // 211022
    public static String CLOSE_MIRROR = "";

    /**
     * These stay null until initHarCode runs. onDisconnect shows DISCONNECT and CONNECT_fail, and
     * a failed startMirror shows MIRROR_FAIL_TRY_AGAIN_LATER.
     */
    public static String MIRROR_FAIL_TRY_AGAIN_LATER;
    public static String DISCONNECT;
    public static String CONNECT_fail;

    /**
     * Empty until initHarCode runs. An empty text reaches MyHandler as an empty message, and
     * MyHandler shows no toast for it.
     */
    public static String NOT_GRANT_SCREEN_SHOT_PERMISSION = "";
    /**
     * onError passes this value to notifyMirrorEnd when screen capture is refused.
     * checkNotGrandMirrorPermission tests for the same value.
     */
    public static final int NOT_GRANTED_MIRROR_PERMISSION = 1;
    /**
     * These final texts are never localized and are shown exactly as written.
     */
    public static final String RELEVANCE_DATA_UNSUPPORTED_MIRROR = "老乐联不支持数据透传,请升级接收端的版本！";
    public static final String REVIVE_FORCE_STOP = "接收端断开";
    public static final String PREEMPT_STOP_MIRROR = "镜像被抢占";
    public static final String PREEMPT_UNSUPPORTED_MIRROR = "投屏码模式不支持抢占";
    public static final String NETWORK_BROKEN_MIRROR = "镜像网络断开";

    private static String NO_FLOAT_PERMISSION = "";
    private static String SEARCH_MIRROR_DEVICE_FAIL = "";
    public static String PLEASE_GRANT_WINDOW_PERMISSION = "";

    // 是否停止搜索设备
    public static volatile boolean mStopSearchDevice = false;

    private static final int STOP_SEARCH_DEVICE = 300;
    /**
     * The credential pair passed to bindSdk in initMirror.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * sendSearchDeviceList replaces the list object instead of editing it, so a loop already
     * running over the old list is not disturbed. volatile makes the new reference visible to the
     * threads that run the match methods. startSearchLeBoMirrorDevice is the only place that
     * empties it in place.
     */
    static volatile List<LelinkServiceInfo> dataList = new ArrayList<>();

    /**
     * Set by MyHandler.startConnectLeBo and cleared by MyHandler.stopMirror. onStart, onStop and
     * onError report it through convertDevice, so they carry device details only while it is set.
     */
    public static LelinkServiceInfo sLelinkServiceInfo;
    // 是否开启研究院镜像
    public static final boolean START_LEBO = true;

    static boolean hasStop = false;

    /**
     * 需要镜像的目标包名
     */
    private static final String NEED_MIRROR_TARGET_PACKAGE_NAME = "com.pelraren.wirelessscreen";

    // 当前连接上的研究院设备
    public static LelinkServiceInfo sCurrentConnectedLelinkServiceInfo;

    // sdk是否初始化完成
    public static boolean hasInitSdk = false;

    // 授权是否成功
    public static boolean authSuccess = false;

    /**
     * The uid waiting to be matched, set by startNfcMirror. While it is non-empty, each accepted
     * browse result retries the match. A successful match and release both reset it to an empty
     * string.
     */
    private String mUid;

    /**
     * 当前选中的镜像清晰度 1-流畅  2-高清  3-中等画质  4-纯净画质
     */
    public static int CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;

    /**
     * 当前选中的镜像清晰度所对应的的码率 1-自动  2-低( <3M) 3-中(3~5M) 4-高(5~8M) 6-极高(>8M)
     */
    public static int CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 4;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private LeBoMirrorProxyUpdate() {
    }

    /**
     * The null check is repeated inside the class lock so that two threads racing on the first
     * call still create only one instance.
     */
    public static LeBoMirrorProxyUpdate getInstance() {
        if (sMLeBoMirrorProxy == null) {
            synchronized (LeBoMirrorProxyUpdate.class) {
                if (sMLeBoMirrorProxy == null) {
                    sMLeBoMirrorProxy = new LeBoMirrorProxyUpdate();
                }
            }
        }
        return sMLeBoMirrorProxy;
    }

    /**
     * hasInitSdk is set before binding, so repeat calls do nothing until release resets the flag.
     * The method returns this so calls can be chained.
     */
    public LeBoMirrorProxyUpdate initMirror(Context context) {
        if (!hasInitSdk) {
            hasInitSdk = true;
            LelinkSourceSDK.getInstance().bindSdk(context, APP_ID,
                    APP_SECRET, new IBindSdkListener() {
                        @Override
                        public void onBindCallback(boolean isSuccess) {
                            // The check runs before authSuccess is updated, so browsing starts on
                            // the first bind callback after initMirror or release, and authSuccess
                            // then records the result.
                            if (!authSuccess) {
                                startSearchLeboDeviceByAuth();
                            }
                            LogUtil.w(TAG, "初始化乐播 onBindCallback isSuccess: " + isSuccess+" authSuccess: "+authSuccess);
                            authSuccess = isSuccess;
                        }
                    });
            // Both listeners are registered once per initialization. They read static fields, so
            // listeners assigned later are still picked up.
            setPlayMirrorListener();
            setConnectListener();
            LogUtil.w(TAG, "初始化乐播");
            // Runs last and needs the context's resources. Until it runs, the message constants
            // keep their defaults.
            initHarCode(context);
        }
        return this;
    }

    /**
     * Returns true only for an Integer equal to 1. Null, any other type and any other number give
     * false. For example, the permission branch of onError uses quit reason 1, and this method
     * returns true for it.
     */
    public static boolean checkNotGrandMirrorPermission(Object object) {
        if (object instanceof Integer) {
            try {
                if (1 == ((Integer) object)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Replaces the static message texts with the context's string resources, so toasts follow the
     * app's locale. Texts not assigned here keep their literal values.
     */
    private void initHarCode(Context mContext) {
        NOT_SUPPOERT_MIRROR = mContext.getString(R.string.not_suppoert_mirror);
        DEVICE_NOT_SUPPOT_MIRROR = mContext.getString(R.string.device_not_suppot_mirror);
        PLEASE_INPUT_TOU_PING_CODE = mContext.getString(R.string.please_input_tou_ping_code);
        GET_MIRROR_MESSAGE_ERROR = mContext.getString(R.string.get_mirror_message_error);
        GET_MIRROR_PORT_ERROR = mContext.getString(R.string.get_mirror_port_error);
        PLAY_NO_RESPONSE = mContext.getString(R.string.play_no_response);
        EXIT_PLAY_NO_RESPONSE = mContext.getString(R.string.exit_play_no_response);
        NO_RESPONSE = mContext.getString(R.string.no_response);
        RESET_NO_RESPONSE = mContext.getString(R.string.reset_no_response);
        DISCONNECT = mContext.getResources().getString(R.string.she_bei_duan_kai_lian_jie);
        CONNECT_fail = mContext.getResources().getString(R.string.lian_jie_shi_bai);
        MIRROR_FAIL_TRY_AGAIN_LATER = mContext.getResources().getString(R.string.jing_xiang_shi_bai_qing_shou_hou_chong_shi);

        NOT_GRANT_SCREEN_SHOT_PERMISSION = mContext.getString(R.string.wei_shou_quan_jie_ping_quan_xian);
        NO_FLOAT_PERMISSION = mContext.getString(R.string.need_float_permission);
        SEARCH_MIRROR_DEVICE_FAIL = mContext.getString(R.string.search_mirror_device_fail);
        PLEASE_GRANT_WINDOW_PERMISSION = mContext.getString(R.string.please_grant_window_permission);
        CLOSE_MIRROR = mContext.getString(R.string.guan_bi_ping_mu_jing_xiang);
    }

    /**
     * Prepares a mirroring session but does not browse. It empties dataList and creates a new
     * main-looper handler that holds the activity weakly. Exceptions are printed and swallowed.
     */
    public void startSearchLeBoMirrorDevice(Activity activity) {
        try {
            hasStop = false;
            mActivity = activity;
            dataList.clear();
            mHandler = new MyHandler(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始搜索设备
     */
    private void startSearchLeboDeviceByAuth() {
        // Both browse paths deliver to browserListener, so results from the service manager and
        // from the SDK feed the same list.
        LogUtil.w(TAG, "开始搜索设备 startSearchLeboDeviceByAuth");
        if (mLelinkServiceManager != null) {
            mLelinkServiceManager.setOnBrowseListener(browserListener);
            mLelinkServiceManager.browse(0);
            LogUtil.w(TAG, "开始搜索设备");
        }
        LelinkSourceSDK.getInstance().setBrowseResultListener(browserListener);
        LelinkSourceSDK.getInstance().startBrowse();
    }

    /**
     * Receives browse results. browseCount only counts callbacks; nothing shown reads it.
     */
    private IBrowseListener browserListener = new IBrowseListener() {
        int browseCount = 0;

        /**
         * 搜索更新
         */
        @Override
        public void onBrowse(int type, List<LelinkServiceInfo> datas) {
                    /*
                    注意：
                    此回调搜索到的设备可用于连接
                    开发者只需要使用条件筛选，把搜索到的设备用于展示就行
                     */
            LogUtil.w(TAG, "搜索设备回调：  " + type);
            LogUtil.w(TAG, "发送设备: 1111111111111111111 fffff     " + datas.size() + "   datalIST： 大小  " + dataList.size());

            // 返回搜索异常
            if (-1 == type) {
                // A failed search shows a toast, but execution continues, so the datas list is
                // still counted and examined.
                CommonUtils.showToast("搜索设备失败");
            }

            ++browseCount;

            // An empty result returns before the list is replaced, so the last non-empty device
            // list survives an empty scan.
            if (datas.size() == 0) {
                return;
            }
            sendSearchDeviceList(datas);
        }

        // synchronized on the listener object, so overlapping callbacks replace dataList one at a
        // time. While mStopSearchDevice is true after a match, results are ignored, which keeps
        // the list the mirror was chosen from.
        private synchronized void sendSearchDeviceList(List<LelinkServiceInfo> datas) {
            try {
                if (!mStopSearchDevice) {
                    mStopSearchDevice = false;
                    // A fresh list is built and then swapped in, rather than clearing dataList and
                    // refilling it.
                    List<LelinkServiceInfo> list = new ArrayList<>();
                    for (LelinkServiceInfo lelinkServiceInfo : datas) {
                        LogUtil.w(TAG, "搜索到设备  ：getUid: " + lelinkServiceInfo.getUid() + " getName: " + lelinkServiceInfo.getName() + "  getIp: " + lelinkServiceInfo.getIp()
                                + "  getPackageName: " + lelinkServiceInfo.getPackageName() + "  getAlias： " + lelinkServiceInfo.getAlias()
                                + "  isConnect: " + lelinkServiceInfo.isConnect());
                        list.add(lelinkServiceInfo);
                    }
                    dataList = list;
                    // Retries a pending NFC match against each new list. A success clears mUid, so
                    // later refreshes stop retrying.
                    if (!TextUtils.isEmpty(mUid)) {
                        startLeboMirrorByNfc(mUid);
                    }
                    LogUtil.w(TAG, "刷新设备  222222222222222222222222222: 集合大小： " + dataList.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 重新搜索设备
     */
    public void reSearchDevice() {
        // Restarts the SDK browse with a stop followed by a start. It does this only after a
        // successful bind and while no match is holding the list.
        LogUtil.w(TAG, "----reSearchDevice authSuccess: "+authSuccess + " mStopSearchDevice: "+mStopSearchDevice);
        if (authSuccess && !mStopSearchDevice) {
            LelinkSourceSDK.getInstance().stopBrowse();
            LelinkSourceSDK.getInstance().startBrowse();
        }
    }

    /**
     * Posts the stop instead of calling it directly, so stopPlay runs on the main looper. Before
     * startSearchLeBoMirrorDevice or after release, it does nothing.
     */
    public void stopMirror() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(STOP_MIRROR);
        }
    }

    /**
     * The argument is replaced by the IP of the connected device from GMDeviceProxyFactory. If
     * that lookup throws, the passed value is kept. Returns true when the first entry whose IP and
     * package suffix match is found.
     */
    public boolean startLeboMirror(String appIP) {
        boolean isFindDevice = false;
        try {
            appIP = GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Raised during the scan so that browse results arriving meanwhile do not replace
        // dataList. At the end it holds isFindDevice: true keeps the list frozen until a stop or
        // error resets it, and false lets refreshes resume.
        mStopSearchDevice = true;
        LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播连接设备的ip : " + appIP);

        String searchIp = "";
        try {
            if (dataList != null && dataList.size() > 0) {
                LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播连接设备的dataList : " + dataList.size());
                for (LelinkServiceInfo lelinkServiceInfo : dataList) {
                    searchIp = lelinkServiceInfo.getIp();
                    String packageName = lelinkServiceInfo.getPackageName();
                    LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播搜索的设备的ip : " + searchIp+"  包名："+packageName+"  lelinkServiceInfo: "+lelinkServiceInfo.toString());
                    // Both fields must be non-empty. Because endsWith is used, any package whose
                    // name ends in the target name matches.
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(searchIp) && searchIp.equals(appIP) && packageName.endsWith(NEED_MIRROR_TARGET_PACKAGE_NAME)) {
                        isFindDevice = true;
                        // Without a handler the match still counts as found and the method returns
                        // true, but sCurrentConnectedLelinkServiceInfo is left unchanged and
                        // nothing is posted.
                        if (mHandler != null) {
                            // Stored before posting because MyHandler.startLeBoMirror reads this
                            // static field, not msg.obj.
                            sCurrentConnectedLelinkServiceInfo = lelinkServiceInfo;
                            Message message = Message.obtain();
                            message.what = START_LEBO_MIRROR;
                            message.obj = lelinkServiceInfo;
                            mHandler.sendMessage(message);
                        }
                        LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。找到设备");
                        isFindDevice = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStopSearchDevice = isFindDevice;
        return isFindDevice;
    }

    /**
     * Works like startLeboMirror but matches on uid, and it clears mUid on a match so browse
     * refreshes stop retrying.
     */
    public boolean startLeboMirrorByNfc(String targetUid) {
        boolean isFindDevice = false;
        mStopSearchDevice = true;
        LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播连接设备的uid : " + targetUid);

        String searchUid = "";
        try {
            if (dataList != null && dataList.size() > 0) {
                for (LelinkServiceInfo lelinkServiceInfo : dataList) {
                    searchUid = lelinkServiceInfo.getUid();
                    String packageName = lelinkServiceInfo.getPackageName();
                    LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播搜索的设备的uid : " + searchUid+"  包名："+packageName+"  lelinkServiceInfo: "+lelinkServiceInfo.toString());
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(searchUid) && searchUid.equals(targetUid) && packageName.endsWith(NEED_MIRROR_TARGET_PACKAGE_NAME)) {
                        isFindDevice = true;
                        mUid = "";
                        if (mHandler != null) {
                            sCurrentConnectedLelinkServiceInfo = lelinkServiceInfo;
                            Message message = Message.obtain();
                            message.what = START_LEBO_MIRROR;
                            message.obj = lelinkServiceInfo;
                            mHandler.sendMessage(message);
                        }
                        LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。找到设备");
                        isFindDevice = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStopSearchDevice = isFindDevice;
        return isFindDevice;
    }

    /**
     * Stores the uid and the status listener, then tries a match at once unless another match is
     * holding the list. If the device is not yet in dataList, later browse results retry through
     * sendSearchDeviceList.
     */
    public void startNfcMirror(String targetUid, MirrorProxy.SearchMirrorDeviceListener searchMirrorDeviceListener){
        mUid = targetUid;
        mSearchMirrorDeviceListener = searchMirrorDeviceListener;
        LogUtil.w(TAG, "searMirrorDevice uid: " + targetUid);
        if (!TextUtils.isEmpty(mUid) && !mStopSearchDevice) {
            startLeboMirrorByNfc(mUid);
        }
    }

    /**
     * Runs on the main looper. It holds the activity weakly, so it does not keep the activity
     * alive, and it ignores every message once the activity has been collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            this.mActivity = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(final Message msg) {
            try {
                final Activity activity = this.mActivity.get();
                LogUtil.w("LeBoMirrorProxy", "dataList MyHandler: ");
                // Nothing is handled after the activity is gone, including STOP_MIRROR, so
                // stopPlay is skipped in that case.
                if (activity == null || msg == null) {
                    return;
                }
                switch (msg.what) {
                    case START_LEBO_MIRROR:
                        startLeBoMirror();
                        LogUtil.w("LeBoMirrorProxy", "dataList MyHandler: 开始镜像");
                        break;
                    case START_CONNECT_LEBO:
                        startConnectLeBo(msg.obj);
                        LogUtil.w("LeBoMirrorProxy", "dataList MyHandler: 开始连接设备");
                        break;
                    case STOP_SEARCH_DEVICE:
                        LogUtil.w("LeBoMirrorProxy", "dataList MyHandler: 停止搜索");
                        break;
                    case STOP_MIRROR:
                        stopMirror();
                        LogUtil.w("LeBoMirrorProxy", "dataList MyHandler: 停止镜像");
                        break;
                    case MIRROR_ERROR:
                        try {
                            // onError always sends a String. An empty one, from an unmatched error
                            // pair or an unlocalized text, shows no toast.
                            String obj = (String) msg.obj;
                            if (!TextUtils.isEmpty(obj)) {
                                CommonUtils.showToast(obj);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            LogUtil.w("LeBoMirrorProxy", "dataList MyHandler: 开始连接设备");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A null object is ignored, and an object of the wrong type fails the cast and is caught.
         */
        private void startConnectLeBo(Object obj) {
            if (obj != null) {
                try {
                    // sLelinkServiceInfo is only assigned here.
                    sLelinkServiceInfo = (LelinkServiceInfo) obj;
                    LelinkSourceSDK.getInstance().connect(sLelinkServiceInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void startLeBoMirror() {
            try {
                LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                lelinkPlayerInfo.setType(2);
                LogUtil.w(TAG, "=======================开始镜像传入了 sCurrentConnectedLelinkServiceInfo： " + sCurrentConnectedLelinkServiceInfo);

                // Uses whichever device was stored last, either by a match method before posting
                // or by onConnect.
                lelinkPlayerInfo.setLelinkServiceInfo(sCurrentConnectedLelinkServiceInfo);
                // Only the screen is mirrored; device audio is disabled.
                lelinkPlayerInfo.setMirrorAudioEnable(false);

                // Both levels come from setMirrorQuality and default to 2 and 4.
                lelinkPlayerInfo.setResolutionLevel(CURRENT_SELECTED_MIRROR_QUALITY_LEBO); //  1-流畅  2-高清  3-中等画质  4-纯净画质
                lelinkPlayerInfo.setBitRateLevel(CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO); //1-自动  2-低( <3M) 3-中(3~5M) 4-高(5~8M) 6-极高(>8M)

                LelinkSourceSDK.getInstance().startMirror(lelinkPlayerInfo);
                LogUtil.w(TAG, "=======================开始镜像传入了lelinkPlayerInfo： " +
                        "" + lelinkPlayerInfo);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure to build or start the mirror is shown as a toast rather than rethrown.
                CommonUtils.showToast(MIRROR_FAIL_TRY_AGAIN_LATER);
            }
        }

        /**
         * Resetting mStopSearchDevice lets browse results refresh dataList again.
         */
        public void stopMirror() {
            try {
                LelinkSourceSDK.getInstance().stopPlay();
                mStopSearchDevice = false;
                // Clearing the device means later onStop and onError reports carry only their
                // state code.
                sLelinkServiceInfo = null;
                LogUtil.w(TAG, "=======================乐播关闭资源 停止镜像=======================：  成功 isSuccess: ");
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.w(TAG, "=======================乐播关闭资源异常限=======================：  " + e.getMessage());
            }
        }
    }

    // 是否debug
    public void setDebugMode(boolean isDebugMode) {
        // Passes the flag straight to the SDK.
        LelinkSourceSDK.getInstance().setDebugMode(isDebugMode);
    }

    // 镜像连接设备回调
    private static MirrorProxy.SearchMirrorDeviceListener mSearchMirrorDeviceListener;

    /**
     * onConnect stores the connected device and reports CONNECT_SUCCESS. onDisconnect handles two
     * error codes, and any other code produces no toast and no report.
     */
    private void setConnectListener() {
        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {

            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int state) {
                // 镜像连接设备回调
                sCurrentConnectedLelinkServiceInfo = lelinkServiceInfo;
                if (mSearchMirrorDeviceListener != null) {
                    mSearchMirrorDeviceListener.findDevice(convertDevice(lelinkServiceInfo, MirrorDevice.CONNECT_SUCCESS));
                }
                LogUtil.w(TAG, "dataList 连接设备");
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int errorCode, int extra) {
                // errorCode 212000 shows DISCONNECT and reports CONNECT_INFO_DISCONNECT; 212010
                // shows CONNECT_fail and reports CONNECT_ERROR_FAILED.
                if (212000 == errorCode) {
                    CommonUtils.showToast(DISCONNECT);
                    // 镜像连接设备回调
                    if (mSearchMirrorDeviceListener != null) {
                        mSearchMirrorDeviceListener.findDevice(convertDevice(lelinkServiceInfo, MirrorDevice.CONNECT_INFO_DISCONNECT));
                    }
                } else if (212010 == errorCode) {
                    CommonUtils.showToast(CONNECT_fail);
                    // 镜像连接设备回调
                    if (mSearchMirrorDeviceListener != null) {
                        mSearchMirrorDeviceListener.findDevice(convertDevice(lelinkServiceInfo, MirrorDevice.CONNECT_ERROR_FAILED));
                    }
                }
            }
        });
    }

    /**
     * Device details are copied from the argument when it is non-null. Otherwise only the state
     * is reported.
     */
    private MirrorDevice convertDevice(LelinkServiceInfo lelinkServiceInfo, int connectType) {
        if (lelinkServiceInfo == null) {
            return new MirrorDevice(connectType);
        }
        return new MirrorDevice(lelinkServiceInfo.getUid(), lelinkServiceInfo.getPackageName(),
                lelinkServiceInfo.getIp(), lelinkServiceInfo.getName(), lelinkServiceInfo.getAlias(),
                lelinkServiceInfo.isConnect(), lelinkServiceInfo.isOnLine(), connectType);
    }

    /**
     * onStart, onStop and onError report states 3, 4 and 5 through convertDevice with
     * sLelinkServiceInfo. onStop and onError also reopen device refresh and notify the TV-off
     * listener.
     */
    private void setPlayMirrorListener() {
        LelinkSourceSDK.getInstance().setPlayListener(new ILelinkPlayerListener() {

            @Override
            public void onInfo(int type, int extra) {

            }

            @Override
            public void onLoading() {
                LogUtil.w(TAG, "镜像  onLoading");
            }

            @Override
            public void onStart() {
                // Mirroring is marked active before the status listener hears about it.
                if (mTvOffMirrorListener != null) {
                    mTvOffMirrorListener.mirrorState(1, true);
                }
                // 镜像连接设备回调
                if (mSearchMirrorDeviceListener != null) {
                    mSearchMirrorDeviceListener.findDevice(convertDevice(sLelinkServiceInfo, 3));
                }
                LogUtil.w(TAG, "镜像  onStart:............... " + MirrorProxy.mIsPlayingMirrorOnDevice);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCompletion() {
                LogUtil.w(TAG, "镜像  onCompletion");
            }

            @Override
            public void onPositionUpdate(long position, long duration) {

            }

            @Override
            public void onStop() {
                // 镜像连接设备回调
                if (mSearchMirrorDeviceListener != null) {
                    mSearchMirrorDeviceListener.findDevice(convertDevice(sLelinkServiceInfo, 4));
                }

                // Resetting the flag lets browse results replace dataList again and lets new
                // matches run. Quit reason 0 marks a normal end.
                mStopSearchDevice = false;
                notifyMirrorEnd(0);
                LogUtil.w(TAG, "镜像  onStop");
                LogUtil.w("MirrorProxy", "  乐播   监听到TV断开镜像11111111111111");
            }

            @Override
            public void onError(int delayTime, int infoCode) {
                // Stays 0 unless the error is the refused screen-capture case, which sets it to 1.
                int mQuitReason = 0;
                mStopSearchDevice = false;

                // 镜像连接设备回调
                if (mSearchMirrorDeviceListener != null) {
                    mSearchMirrorDeviceListener.findDevice(convertDevice(sLelinkServiceInfo, 5));
                }

                String errorMessage = "";
                // The first argument picks a group and the second picks the message. Group 210000
                // and any unmatched pair leave errorMessage empty. For example, 211000 with 211002
                // gives NOT_GRANT_SCREEN_SHOT_PERMISSION and quit reason 1, while 211017 gives
                // MIRROR_NEED_RETRY whatever the second code is.
                if (delayTime == 210000) {
                } else if (delayTime == 211000) {
                    if (infoCode == 211001) { // 手机不支持镜像
                        errorMessage = NOT_SUPPOERT_MIRROR;
                    } else if (infoCode == 211002) { // 未授权截屏权限
                        errorMessage = NOT_GRANT_SCREEN_SHOT_PERMISSION;
                        mQuitReason = NOT_GRANTED_MIRROR_PERMISSION;
                    } else if (infoCode == 211004) { // 设备不支持镜像
                        errorMessage = DEVICE_NOT_SUPPOT_MIRROR;
                    } else if (infoCode == 211026) { // 请输入投屏码
                        errorMessage = PLEASE_INPUT_TOU_PING_CODE;
                    }
                } else if (delayTime == 211010) {
                    if (infoCode == 211012) { // 获取镜像信息出错
                        errorMessage = GET_MIRROR_MESSAGE_ERROR;
                    } else if (infoCode == 211011) { // 获取镜像端口出错
                        errorMessage = GET_MIRROR_PORT_ERROR;
                    } else if (infoCode == 211026) { // 请输入投屏码
                        errorMessage = PLEASE_INPUT_TOU_PING_CODE;
                    }
                } else if (delayTime == 210010) {
                    if (infoCode == 210012) { // 播放无响应
                        errorMessage = PLAY_NO_RESPONSE;
                    } else if (infoCode == 211026) { // 请输入投屏码
                        errorMessage = PLEASE_INPUT_TOU_PING_CODE;
                    } else if (infoCode == 22100) { // 不支持数据透传
                        errorMessage = RELEVANCE_DATA_UNSUPPORTED_MIRROR;
                    } else if (infoCode == 211027) { // 投屏码模式不支持抢占
                        errorMessage = PREEMPT_UNSUPPORTED_MIRROR;
                    }
                } else if (delayTime == 210030) {
                    if (infoCode == 210012) { // 退出播放无响应
                        errorMessage = EXIT_PLAY_NO_RESPONSE;
                    }
                } else if (delayTime == 210020) {
                    if (infoCode == 210012) { // 暂停无响应
                        errorMessage = NO_RESPONSE;
                    } else if (infoCode == 211026) { // 请输入投屏码
                        errorMessage = PLEASE_INPUT_TOU_PING_CODE;
                    }
                } else if (delayTime == 210040) {
                    if (infoCode == 210012) { // 恢复无响应
                        errorMessage = RESET_NO_RESPONSE;
                    }
                } else if (delayTime == 211017) {
                    errorMessage = MIRROR_NEED_RETRY;
                } else if (delayTime == 211022) {
                    errorMessage = MIRROR_SETUP_ERROR;
                } else if (delayTime == 211005) {
                    if (infoCode == 211031) {
                        errorMessage = REVIVE_FORCE_STOP;
                    } else if (infoCode == 211030) {
                        errorMessage = PREEMPT_STOP_MIRROR;
                    }
                } else if (delayTime == 211020 && infoCode == 211036) {
                    errorMessage = NETWORK_BROKEN_MIRROR;
                }
                // The end is reported at once. The toast goes through mHandler and is shown on the
                // main looper; with no handler, no toast appears.
                notifyMirrorEnd(mQuitReason);
                Message message = Message.obtain();
                message.obj = errorMessage;
                message.what = MIRROR_ERROR;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
                LogUtil.w(TAG, "镜像  onError:  " + errorMessage);
            }

            @Override
            public void onInfo(int type, String message) {

            }

            @Override
            public void onSeekComplete(int arg0) {

            }

            @Override
            public void onVolumeChanged(float percent) {

            }
        });
    }

    /**
     * Does nothing when no TV-off listener is set.
     */
    private static void notifyMirrorEnd(int mQuitReason) {
        if (mTvOffMirrorListener != null) {
            mTvOffMirrorListener.onTvOffMirrorListener(mQuitReason);
            LogUtil.w("MirrorProxy", "  乐播   监听到TV断开镜像");
        }
    }

    // 设置镜像清晰度
    public void setMirrorQuality(int currentMirrorQuality) {
        // For example, 100 gives resolution 1 with bitrate 4, 300 gives 2 with 6, and 200 gives 2
        // with 4. Any other value keeps the previous levels.
        switch (currentMirrorQuality) {
            case 100:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 1;
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 4;
                LogUtil.w("MirrorProxy", "  乐播   画质优先");
                break;
            case 300:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 6;
                LogUtil.w("MirrorProxy", "  乐播   流畅优先");
                break;
            case 200:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 4;
                LogUtil.w("MirrorProxy", "  乐播   中等画质");
                break;
            default:
                break;
        }
    }

    /**
     * Stored in a static field, so the listener is shared by all callers and survives release.
     */
    public void setTvOffMirrorListener(MirrorProxy.TvOffMirrorListener TvOffMirrorListener) {
        mTvOffMirrorListener = TvOffMirrorListener;
    }

    /**
     * Resets the init and auth flags so the next initMirror binds again, forgets the status
     * listener and the pending uid, then stops playback and browsing and unbinds the SDK.
     * mStopSearchDevice, dataList and mTvOffMirrorListener keep their values.
     */
    public void release() {
        try {
            LogUtil.e(TAG, "释放乐播资源  start ");
            if (mHandler != null) {
                // Pending messages are removed first, so a queued START_LEBO_MIRROR cannot start
                // mirroring after the SDK is unbound.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                this.mActivity = null;
            }
            hasInitSdk = false;
            authSuccess = false;
            mSearchMirrorDeviceListener = null;
            mUid = "";
            LelinkSourceSDK.getInstance().stopPlay();
            LelinkSourceSDK.getInstance().stopBrowse();
            LelinkSourceSDK.getInstance().unBindSdk();
            LogUtil.d(TAG, "释放乐播资源 end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
