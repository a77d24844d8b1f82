/*
 * Drives screen mirroring through the Lelink source SDK as one shared instance. initMirror binds
 * the SDK and loads localized messages, and a browse listener fills the shared dataList with
 * discovered receivers. startLeboMirror or startLeboMirrorByNfc then picks the receiver whose IP
 * or uid matches and whose package name ends with the target package, and posts a connect message
 * to MyHandler on the main looper. The connect callback posts a second message that starts
 * mirroring with the current quality levels. Most state is static and shared: mStopSearchDevice
 * freezes list refreshes while a receiver is in use, and without the handler from
 * startSearchLeBoMirrorDevice every connect, start and stop request is dropped.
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
 * Only reachable through getInstance, since the constructor is private; the instance itself holds
 * just mActivity, mUid and the browse listener, while everything else is static.
 */
public class LeBoMirrorProxyCopy {
    private static final String TAG = "LeBoMirrorProxy";
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Message what values dispatched by MyHandler.handleMessage; the ones used as case labels must
     * stay distinct or the switch will not compile.
     */
    private static final int REFRESH_SEARCH_DEVICE_LIST = 11;
    private static final int MIRROR_START = 1;
    private static final int START_CONNECT_LEBO = 12;
    private static final int STOP_MIRROR = 2000;
    private static final int START_LEBO_MIRROR = 4000;
    private static final int MIRROR_ERROR = 6000;
    /**
     * A discovered receiver qualifies only if its package name ends with this string, checked the
     * same way in startLeboMirror and startLeboMirrorByNfc.
     */
    private static final String NEED_MIRROR_TARGET_PACKAGE_NAME = "com.pelraren.wirelessscreen";

    private static final int STOP_SEARCH_DEVICE = 300;
    /**
     * True while a receiver is being matched or has been matched; while set, browse results no
     * longer replace dataList, reSearchDevice does nothing and startNfcMirror does not try a
     * match. Mirroring stop or error resets it to false.
     */
    public static volatile boolean mStopSearchDevice = false;
    /**
     * Created by startSearchLeBoMirrorDevice and cleared by release; every post checks it for
     * null, so requests made before the search starts or after release are dropped.
     */
    private static MyHandler mHandler;
    /**
     * This class never assigns it; while it is null only the SDK-level browse runs in
     * startSearchLeboDeviceByAuth.
     */
    public static ILelinkServiceManager mLelinkServiceManager;

    /**
     * Stays null until initHarCode runs, as do DISCONNECT and CONNECT_fail; the other message
     * fields start with a Chinese or empty default that initHarCode overwrites.
     */
    public static String MIRROR_FAIL_TRY_AGAIN_LATER; //镜像失败 请稍后重试
    private static String SEARCH_MIRROR_DEVICE_FAIL = "";//搜索镜像设备失败
    private static String NO_FLOAT_PERMISSION = "";//需要悬浮窗 权限
    public static String NOT_GRANT_SCREEN_SHOT_PERMISSION = "";//未授权 截屏权限
    public static String NOT_SUPPOERT_MIRROR = "手机不支持镜像";// 手机不支持镜像
    public static String DEVICE_NOT_SUPPOT_MIRROR = "设备不支持镜像";// 设备不支持镜像
    public static String PLEASE_INPUT_TOU_PING_CODE = "请输入投屏码";// 请输入投屏码
    public static String GET_MIRROR_MESSAGE_ERROR = "获取镜像信息出错";// 获取镜像信息出错
    public static String GET_MIRROR_PORT_ERROR = "获取镜像端口出错";// 获取镜像端口出错
    public static String PLAY_NO_RESPONSE = "播放无响应";// 播放无响应
    public static String EXIT_PLAY_NO_RESPONSE = "退出播放无响应";// 退出播放无响应
    public static String NO_RESPONSE = "暂停无响应";// 暂停无响应
    public static String RESET_NO_RESPONSE = "恢复无响应";// 恢复无响应
    public static String MIRROR_NEED_RETRY = "请重试";
    public static String MIRROR_SETUP_ERROR = "协议交互出错";
    public static String DISCONNECT;   //断开连接
    public static String CONNECT_fail; //连接失败
    public static String CLOSE_MIRROR = ""; //关闭屏幕镜像

    /**
     * Compared against error objects by checkNotGrandMirrorPermission; it equals the endCode 1
     * that onError passes to notifyMirrorEnd for the screenshot-permission case.
     */
    public final static int NOT_GRANTED_MIRROR_PERMISSION = 1; //未授权镜像权限
    /**
     * Unlike the non-final messages, these five are never replaced by localized resources.
     */
    public final static String PREEMPT_STOP_MIRROR = "镜像被抢占"; //镜像被抢占 211030
    public final static String PREEMPT_UNSUPPORTED_MIRROR = "投屏码模式不支持抢占"; //投屏码模式不支持抢占 211027
    public final static String REVIVE_FORCE_STOP = "接收端断开"; //接收端断开 211031
    public final static String NETWORK_BROKEN_MIRROR = "镜像网络断开"; //镜像网络断开 211036
    public final static String RELEVANCE_DATA_UNSUPPORTED_MIRROR = "老乐联不支持数据透传,请升级接收端的版本！"; //接收端版本需要升级 22100
    /**
     * Told about mirroring start through mirrorState and about every stop or error through
     * notifyMirrorEnd; set by setTvOffMirrorListener.
     */
    public static MirrorProxy.TvOffMirrorListener mTvOffMirrorListener;
    /**
     * Receives MirrorDevice snapshots on connect, disconnect, start, stop and error; set only by
     * startNfcMirror and cleared by release.
     */
    private static MirrorProxy.SearchMirrorDeviceListener mSearchMirrorDeviceListener;
    public Activity mActivity;
    /**
     * Receiver uid waiting to be matched; set by startNfcMirror and reset to empty once matched or
     * on release. While it is non-empty, each browse refresh retries the match.
     */
    private String mUid;

    /**
     * Replaced as a whole by each non-empty browse result unless mStopSearchDevice is set, and
     * emptied when a search starts; both matching methods iterate it.
     */
    static volatile List<LelinkServiceInfo> dataList = new ArrayList<>();//扫描到的设备列表

    private LeBoMirrorProxyCopy() {
    }

    /**
     * Receiver chosen for connection; set when the connect message is handled and cleared by
     * MyHandler.stopMirror. convertDevice returns a state-only MirrorDevice while it is null.
     */
    public static LelinkServiceInfo sLelinkServiceInfo; //待连接的乐播设备
    public static LeBoMirrorProxyCopy sMLeBoMirrorProxy;

    /**
     * Receiver reported by onConnect; startLeBoMirror hands it to the player info, so mirroring
     * targets whichever receiver connected last.
     */
    public static LelinkServiceInfo sCurrentConnectedLelinkServiceInfo; //乐播连接相应 连接的设备

    /**
     * Creates the single instance on the first call under the class lock and returns that same
     * instance on every later call.
     */
    public static LeBoMirrorProxyCopy getInstance() {
        if (sMLeBoMirrorProxy == null) {
            synchronized (LeBoMirrorProxyCopy.class) {
                if (sMLeBoMirrorProxy == null) {
                    sMLeBoMirrorProxy = new LeBoMirrorProxyCopy();
                }
            }
        }
        return sMLeBoMirrorProxy;
    }

    /**
     * Passed as the second argument of mirrorState when the player reports start.
     */
    public final static boolean START_LEBO = true;
    /**
     * Guards initMirror so the SDK is bound once; release resets it so a later initMirror binds
     * again.
     */
    public static boolean hasInitSdk;

    /**
     * Binds the SDK once and returns this for chaining. The flag is set before the bind callback
     * arrives, so a second call made in between does nothing. initHarCode runs right after the
     * bind request, not after its callback.
     */
    public LeBoMirrorProxyCopy initMirror(Context context) {
            if (!hasInitSdk) {
                hasInitSdk = true;
                LelinkSourceSDK.getInstance().bindSdk(context, APP_ID, APP_SECRET, new IBindSdkListener() {
                    @Override
                    public void onBindCallback(boolean b) {
                        // Browsing starts whenever authSuccess is still false, which holds on the
                        // first bind and after release, whatever the result b is; authSuccess
                        // takes b only afterwards.
                        if (authSuccess == false) {
                            startSearchLeboDeviceByAuth();
                        }
                        LogUtil.w(TAG, "初始化乐播 onBindCallback isSuccess: " + b + " authSuccess: " + authSuccess);
                        authSuccess = b;

                    }
                });
                LogUtil.w(TAG, "初始化乐播");
                initHarCode(context);
            }
            return this;
    }

    /**
     * 是否为未授权镜像权限
     *
     * @param object 错误码
     * @return 错误码为未授权镜像权限时返回 true
     */
    public static boolean checkNotGrandMirrorPermission(Object object) {
        // Only an Integer equal to NOT_GRANTED_MIRROR_PERMISSION returns true; null, other types
        // and other numbers return false. For example, Integer 1 gives true and the String "1"
        // gives false.
        if (object instanceof Integer) {
            try {
                int code = (int) object;
                if (NOT_GRANTED_MIRROR_PERMISSION == code) {
                    return true;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Must run before any toast uses DISCONNECT, CONNECT_fail or MIRROR_FAIL_TRY_AGAIN_LATER,
     * which are null until here; every other message it sets is replaced with the context's
     * localized text.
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
        CLOSE_MIRROR= context.getString(R.string.guan_bi_ping_mu_jing_xiang);

    }

    /**
     * Runs every SDK step on the main looper, so connect, start and stop calls happen on one
     * thread in the order their messages were posted. It holds the activity weakly, and once the
     * activity is collected every message is ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            // Bound to the main looper whatever thread builds it, so SDK callbacks that post here
            // get back to the UI thread, where toasts are shown.
            super(Looper.getMainLooper());
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            try {
                final Activity activity = mActivity.get();
                LogUtil.w(TAG, "dataList MyHandler: ");
                // A cleared activity reference makes the handler drop the message; the activity is
                // not used for anything else.
                if (activity != null) {
                    if (msg != null) {
                        switch (msg.what) {
                            case START_CONNECT_LEBO:
                                startConnectLeBo(msg.obj);
                                LogUtil.w(TAG, "dataList MyHandler: 开始连接设备");
                                break;
                            // Only logs; searching is not stopped here.
                            case STOP_SEARCH_DEVICE:
                                LogUtil.w(TAG, "dataList MyHandler: 停止搜索");
                                //停止搜索
                                break;
                            case STOP_MIRROR:
                                stopMirror();
                                LogUtil.w(TAG, "dataList MyHandler: 停止镜像");
                                break;
                            case START_LEBO_MIRROR:
                                startLeBoMirror();
                                LogUtil.w(TAG, "dataList MyHandler: 开始镜像");
                                break;
                            // msg.obj is the text built in onError; an empty string marks an error
                            // code that is not shown, so no toast appears.
                            case MIRROR_ERROR:
                                try {
                                    final String error = (String) msg.obj;
                                    if (!TextUtils.isEmpty(error)) {
                                        CommonUtils.showToast(error);
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                                try {
                                    LogUtil.w(TAG, "dataList MyHandler: 开始连接设备");
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Remembers the chosen receiver, asks the SDK to connect, then installs the connect
         * listener; all of this runs inside one main-looper message, and a cast or SDK exception
         * is only printed.
         */
        private void startConnectLeBo(Object obj) {
            if (obj != null) {
                try {
                    sLelinkServiceInfo = (LelinkServiceInfo) obj;
                    LelinkSourceSDK.getInstance().connect(sLelinkServiceInfo);
                    LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {
                        @Override
                        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                            // Stored before START_LEBO_MIRROR is posted, so startLeBoMirror reads
                            // this receiver when it builds the player info.
                            sCurrentConnectedLelinkServiceInfo = lelinkServiceInfo;
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(START_LEBO_MIRROR);
                            }
                            if (mSearchMirrorDeviceListener != null) {
                                MirrorDevice device = convertDevice(lelinkServiceInfo, MirrorDevice.CONNECT_SUCCESS);
                                mSearchMirrorDeviceListener.findDevice(device);
                            }
                            LogUtil.w(TAG, "dataList 连接设备");
                        }

                        @Override
                        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
                            // Only codes 212000 and 212010 produce a toast and a listener
                            // snapshot; any other value of i, and the extra code i1, are ignored.
                            if (212000 == i) { //断开 连接
                                CommonUtils.showToast(DISCONNECT);
                                if (mSearchMirrorDeviceListener != null) {
                                    MirrorDevice device = convertDevice(lelinkServiceInfo, MirrorDevice.CONNECT_INFO_DISCONNECT);
                                    mSearchMirrorDeviceListener.findDevice(device);
                                }
                            } else if (212010 == i) {
                                //连接失败
                                CommonUtils.showToast(CONNECT_fail);
                                if (mSearchMirrorDeviceListener != null) {
                                    MirrorDevice device = convertDevice(lelinkServiceInfo, MirrorDevice.CONNECT_ERROR_FAILED);
                                    mSearchMirrorDeviceListener.findDevice(device);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns a MirrorDevice carrying only connectState when no receiver is pending in
         * sLelinkServiceInfo, for instance after stopMirror cleared it; otherwise it copies uid,
         * package, IP, name, alias and the connect and online flags from lelinkServiceInfo.
         */
        private MirrorDevice convertDevice(LelinkServiceInfo lelinkServiceInfo, int connectState) {
            MirrorDevice mirrorDevice;
            if (sLelinkServiceInfo == null) {
                return new MirrorDevice(connectState);
            }
            mirrorDevice = new MirrorDevice(lelinkServiceInfo.getUid(), lelinkServiceInfo.getPackageName(), lelinkServiceInfo.getIp(), lelinkServiceInfo.getName(), lelinkServiceInfo.getAlias(), lelinkServiceInfo.isConnect(), lelinkServiceInfo.isOnLine(), connectState
            );
            return mirrorDevice;
        }

        /**
         * Installs the player listener first, so start, stop and error callbacks from this session
         * are caught, then starts mirroring to the last connected receiver. Any exception shows
         * the generic try-again toast instead.
         */
        private void startLeBoMirror() {
            try {
                //开始镜像播放
                LelinkSourceSDK.getInstance().setPlayListener(new ILelinkPlayerListener() {
                    @Override
                    public void onCompletion() {
                        LogUtil.w(TAG, "镜像  onCompletion");

                    }

                    @Override
                    public void onInfo(int i, int i1) {

                    }

                    @Override
                    public void onInfo(int i, String s) {

                    }

                    @Override
                    public void onLoading() {
                        LogUtil.w(TAG, "镜像  onLoading");
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onPositionUpdate(long l, long l1) {

                    }

                    @Override
                    public void onSeekComplete(int i) {

                    }

                    @Override
                    public void onStart() {
                        //乐播 开始
                        if (mTvOffMirrorListener != null) {
                            // First argument 1 together with START_LEBO, which is true, reports
                            // that mirroring started.
                            mTvOffMirrorListener.mirrorState(1, START_LEBO);
                        }
                        if (mSearchMirrorDeviceListener != null) {
                            // The search listener gets state 3 on start; onStop sends 4 and
                            // onError sends 5.
                            MirrorDevice device = convertDevice(sLelinkServiceInfo, 3);
                            mSearchMirrorDeviceListener.findDevice(device);
                        }

                        LogUtil.w(TAG, "镜像  onStart:............... " + MirrorProxy.mIsPlayingMirrorOnDevice);

                    }

                    @Override
                    public void onStop() {
                        if (mSearchMirrorDeviceListener != null) {
                            MirrorDevice device = convertDevice(sLelinkServiceInfo, 4);
                            mSearchMirrorDeviceListener.findDevice(device);
                        }
                        // Cleared so browse results refresh dataList again and reSearchDevice may
                        // run; notifyMirrorEnd(0) then reports a normal end to the TV-off
                        // listener.
                        mStopSearchDevice = false;
                        notifyMirrorEnd(0);
                        LogUtil.w(TAG, "镜像  onStop");
                        LogUtil.w("MirrorProxy", "  乐播   监听到TV断开镜像11111111111111");

                    }

                    @Override
                    public void onError(int errorCode, int extra) {
                        mStopSearchDevice = false;
                        if (mSearchMirrorDeviceListener != null) {
                            MirrorDevice device = convertDevice(sLelinkServiceInfo, 5);
                            mSearchMirrorDeviceListener.findDevice(device);
                        }
                        // error stays empty for codes that are not shown, which suppresses the
                        // toast, and endCode becomes 1 only for errorCode 211000 with extra
                        // 211002. Example: errorCode 211005 with extra 211030 yields
                        // PREEMPT_STOP_MIRROR and endCode 0, while errorCode 210000 yields no text
                        // at all.
                        String error = "";
                        int endCode = 0;
                        if (errorCode == 210000) {
                            // 不提示
                        } else if (errorCode == 211000) {
                            if (extra == 211001) {
                                error = NOT_SUPPOERT_MIRROR; //手机不支持镜像 211001
                            } else if (extra == 211002) {
                                error = NOT_GRANT_SCREEN_SHOT_PERMISSION; //未授权 截屏权限 211002
                                endCode = 1;
                            } else if (extra == 211004) {
                                error = DEVICE_NOT_SUPPOT_MIRROR; //设备不支持镜像 211004
                            } else if (extra == 211026) {
                                error = PLEASE_INPUT_TOU_PING_CODE; //要求输入投屏码 211026
                            }

                        } else if (errorCode == 211010) {
                            if (extra == 211012) {
                                error = GET_MIRROR_MESSAGE_ERROR; //获取镜像信息出错 211012
                            } else if (extra == 211011) {
                                error = GET_MIRROR_PORT_ERROR; //获取镜像端口出错 211011
                            } else if (extra == 211026) {
                                error = PLEASE_INPUT_TOU_PING_CODE; //要求输入投屏码 211026
                            }

                        } else if (errorCode == 210010) {
                            if (extra == 210012) {
                                error = PLAY_NO_RESPONSE; //播放无响应 210012
                            } else if (extra == 211026) {
                                // 不提示
                            } else if (extra == 22100) {
                                error = RELEVANCE_DATA_UNSUPPORTED_MIRROR; //老乐联不支持数据透传,请升级接收端的版本！ 22100
                            } else if (extra == 211027) {
                                error = PREEMPT_UNSUPPORTED_MIRROR; //投屏码模式不支持抢占 211027
                            }
                        } else if (errorCode == 210030) {
                            if (extra == 210012) {  //直接退出屏幕镜像时无响应
                                error = EXIT_PLAY_NO_RESPONSE;
                            }
                        } else if (errorCode == 210020) {
                            if (extra == 210012) {
                                error = NO_RESPONSE; //暂停无响应 210012
                            } else if (extra == 211026) {
                                error = PLEASE_INPUT_TOU_PING_CODE; //要求输入投屏码 211026
                            }
                        } else if (errorCode == 210040) {
                            if (extra == 210012) {
                                error = RESET_NO_RESPONSE; //恢复无响应 210012
                            }
                        } else if (errorCode == 211017) {
                            error = MIRROR_NEED_RETRY; //请重试 211017
                        } else if (errorCode == 211022) {
                            error = MIRROR_SETUP_ERROR; //协议交互出错 211022
                        } else if (errorCode == 211005) {
                            if (extra == 211031) {
                                error = REVIVE_FORCE_STOP; //接收端断开 211031
                            } else if (extra == 211030) {
                                error = PREEMPT_STOP_MIRROR; //镜像被抢占 211030
                            }
                        } else if (errorCode == 211020) {
                            if (extra == 211036) {
                                error = NETWORK_BROKEN_MIRROR; // 211036 镜像网络断开
                            }
                        }
                        // The end is reported for every error, silent ones included, before the
                        // toast message is queued.
                        notifyMirrorEnd(endCode);
                        // The text goes through the handler so the toast shows on the main looper;
                        // when the handler is null, for example after release, the text is
                        // dropped.
                        Message obtain = Message.obtain();
                        obtain.obj = error;
                        obtain.what = MIRROR_ERROR;
                        if (mHandler != null) {
                            mHandler.sendMessage(obtain);
                        }
                        LogUtil.w(TAG, "镜像  onError:  " + error);
                    }

                });
                LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                // Type 2 selects mirroring. The quality fields are read at this moment, so a
                // setMirrorQuality call only affects the next start.
                lelinkPlayerInfo.setType(2); // 镜像
                lelinkPlayerInfo.setLelinkServiceInfo(sCurrentConnectedLelinkServiceInfo);
                lelinkPlayerInfo.setMirrorAudioEnable(false); // 不传音频
                lelinkPlayerInfo.setResolutionLevel(CURRENT_SELECTED_MIRROR_QUALITY_LEBO); // 设置分辨率
                lelinkPlayerInfo.setBitRateLevel(CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO); // 设置镜像码率
                LelinkSourceSDK.getInstance().startMirror(lelinkPlayerInfo);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast(MIRROR_FAIL_TRY_AGAIN_LATER);
            }
        }

        /**
         * Stops playback, clears the pending receiver so later snapshots carry only a state, and
         * lets browse refreshes through again; any throwable from the SDK is only logged.
         */
        public void stopMirror() {
            try {
                LelinkSourceSDK.getInstance().stopPlay();
                mStopSearchDevice = false;
                sLelinkServiceInfo = null;
                LogUtil.w(TAG, "=======================乐播关闭资源 停止镜像=======================：  " + "成功" + " isSuccess: ");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.w(TAG, "=======================乐播关闭资源异常限=======================：  " + throwable.getMessage());
            }
        }

    }

    static boolean hasStop = false;

    /**
     * Must be called before any connect or stop request, because it creates the handler bound to
     * this activity; it also empties dataList, while discovery itself is started by the bind
     * callback.
     */
    public void startSearchLeBoMirrorDevice(Activity activity) {
        try {
            hasStop = false;
            this.mActivity = activity;
            dataList.clear(); //清空扫描列表 使用全局扫描列表
            mHandler = new MyHandler(activity);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Holds the last bind callback result; reSearchDevice restarts browsing only while it is true,
     * and release resets it.
     */
    public static boolean authSuccess; //初始化成功

    /**
     * Shared by the service-manager browse and the SDK browse; browseCount is only ever
     * incremented.
     */
    private IBrowseListener browserListener = new IBrowseListener() {
        int browseCount = 0;

        @Override
        public void onBrowse(int i, List<LelinkServiceInfo> list) {
            LogUtil.w(TAG, "搜索设备回调：  " + i);
            LogUtil.w(TAG, "发送设备: 1111111111111111111 fffff     " + list.size() + "   datalIST： " + "大小  " + dataList.size());
            // A -1 result shows a fixed failure toast, but a non-empty list from the same callback
            // is still processed.
            if (-1 == i) {
                CommonUtils.showToast("搜索设备失败");
            }
            browseCount++;
            // An empty list leaves the previous dataList in place rather than clearing it.
            if (list.size() == 0) {
                return;
            }
            sendSearchDeviceList(list);
        }


        // Synchronized on the listener so overlapping browse callbacks cannot interleave their
        // clear and add steps.
        private synchronized void sendSearchDeviceList(List<LelinkServiceInfo> list) {
            try {
                // While a receiver is matched or connecting, the list is frozen and new results
                // are dropped.
                if (mStopSearchDevice != true) {
                    mStopSearchDevice = false;
                    dataList.clear();
                    for (LelinkServiceInfo lelinkServiceInfo : list) {
                        LogUtil.w(TAG, "搜索到设备  ：" + "getUid: " + lelinkServiceInfo.getUid() + " getName: " + lelinkServiceInfo.getName() + "  getIp: " + lelinkServiceInfo.getIp() + "  getPackageName: " + lelinkServiceInfo.getPackageName() + "  getAlias： " + lelinkServiceInfo.getAlias() + "  isConnect: " + lelinkServiceInfo.isConnect());
                        dataList.add(lelinkServiceInfo);
                    }
                    // A pending uid from startNfcMirror is retried on each refresh until a match
                    // clears mUid, so the receiver may appear after the request was made.
                    if (!TextUtils.isEmpty(mUid)) {
                        //有uid 则直接搜索该设备 并连接 镜像 通过NFC
                        startLeboMirrorByNfc(mUid);
                    }
                    LogUtil.w(TAG, "刷新设备  222222222222222222222222222: " + "集合大小： " + dataList.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registers the same listener with the service manager, when one is set, and with the SDK,
     * then starts both browses.
     */
    private void startSearchLeboDeviceByAuth() {
        LogUtil.w(TAG, "开始搜索设备 startSearchLeboDeviceByAuth");
        if (mLelinkServiceManager != null) {
            mLelinkServiceManager.setOnBrowseListener(browserListener);
            mLelinkServiceManager.browse(0);
            LogUtil.w(TAG, "开始搜索设备");
        }
        LelinkSourceSDK.getInstance().setBrowseResultListener(browserListener);
        LelinkSourceSDK.getInstance().startBrowse();// 开始搜索
    }

    /**
     * 重新搜索设备
     */
    public void reSearchDevice() {
        LogUtil.w(TAG, "----reSearchDevice authSuccess: " + authSuccess + " mStopSearchDevice: " + mStopSearchDevice);
        // Restarts the SDK browse by stopping it and starting it again; skipped before binding
        // succeeds or while a receiver is matched.
        if (authSuccess == true && mStopSearchDevice == false) {
            LelinkSourceSDK.getInstance().stopBrowse();
            LelinkSourceSDK.getInstance().startBrowse();
        }
    }


    /**
     * Posts instead of calling directly, so the stop runs on the main looper after any connect or
     * start message already queued.
     */
    public void stopMirror() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(STOP_MIRROR);
        }
    }

    /**
     * 连接 lebo
     */
    public boolean startLeboMirror(String ip) {
        try {
            // The ip argument is replaced by the IP of the device that GMDeviceProxyFactory
            // reports as connected; the caller's ip is used only if that lookup throws.
            ip = GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isSuccess = false;
        // Set up front so browse refreshes cannot clear dataList while it is iterated; at the end
        // the flag is kept only on a match.
        mStopSearchDevice = true;
        LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播连接设备的ip : " + ip);
        try {
            if (dataList != null && dataList.size() > 0) {
                LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播连接设备的dataList : " + dataList.size());
                for (LelinkServiceInfo lelinkServiceInfo : dataList) {
                    String ipSearch = lelinkServiceInfo.getIp();
                    String packageName = lelinkServiceInfo.getPackageName();
                    LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播搜索的设备的ip : " + ipSearch + "  包名：" + packageName + "  lelinkServiceInfo: " + lelinkServiceInfo.toString());
                    // A match needs a non-empty package name and IP, exact IP equality and a
                    // package ending in the target name; the first matching entry wins and stops
                    // the loop.
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(ipSearch) && ipSearch.equals(ip)) {
                        if (packageName.endsWith(NEED_MIRROR_TARGET_PACKAGE_NAME)) {
                            isSuccess = true;
                            if (mHandler != null) {
                                Message message = Message.obtain();
                                message.what = START_CONNECT_LEBO;
                                message.obj = lelinkServiceInfo;
                                mHandler.sendMessage(message);
                            }
                            LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。找到设备");
                            isSuccess = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A miss returns false and lets refreshes through again so a later browse can bring the
        // receiver; a hit keeps refreshes blocked until mirroring stops or fails.
        mStopSearchDevice = isSuccess;
        return isSuccess;
    }

    /**
     * Same matching as startLeboMirror but by uid; a hit clears mUid so later browse refreshes
     * stop retrying.
     */
    public boolean startLeboMirrorByNfc(String uid) {
        boolean isSuccess = false;
        mStopSearchDevice = true;
        LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播连接设备的uid : " + uid);
        try {
            if (dataList != null && dataList.size() > 0) {
                for (LelinkServiceInfo lelinkServiceInfo : dataList) {
                    String uidSearch = lelinkServiceInfo.getUid();
                    String packageName = lelinkServiceInfo.getPackageName();
                    LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。乐播搜索的设备的uid : " + uidSearch + "  包名：" + packageName + "  lelinkServiceInfo: " + lelinkServiceInfo.toString());
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(uidSearch) && uidSearch.equals(uid)) {
                        if (packageName.endsWith(NEED_MIRROR_TARGET_PACKAGE_NAME)) { //com.pelraren.wirelessscreen 需要连接的接收端
                            isSuccess = true;
                            mUid = "";
                            if (mHandler != null) {
                                Message message = Message.obtain();
                                message.what = START_CONNECT_LEBO;
                                message.obj = lelinkServiceInfo;
                                mHandler.sendMessage(message);
                            }
                            LogUtil.w(TAG, "。。。。。。。。。。。。。。。。。。。。。。找到设备");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStopSearchDevice = isSuccess;
        return isSuccess;
    }

    /**
     * 唯一标志标志获取搜索设备 镜像屏幕
     *
     * @param deviceid
     */
    public void startNfcMirror(String deviceid, MirrorProxy.SearchMirrorDeviceListener mirrorDeviceListener) {
        // Stores the uid and listener before trying, so if nothing matches now the next browse
        // refresh retries with them; no attempt is made while mStopSearchDevice is true.
        this.mUid = deviceid;
        mSearchMirrorDeviceListener = mirrorDeviceListener;
        LogUtil.w(TAG, "searMirrorDevice uid: " + deviceid);
        if (!TextUtils.isEmpty(this.mUid) && mStopSearchDevice != true) {
            startLeboMirrorByNfc(this.mUid);
        }
    }

    public void setDebugMode(boolean debug) {
        LelinkSourceSDK.getInstance().setDebugMode(debug);
    }

    /**
     * Reports only when a TV-off listener is set; endCode 0 follows onStop and most errors, and 1
     * follows the screenshot-permission error.
     */
    private static void notifyMirrorEnd(int endCode) {
        if (mTvOffMirrorListener != null) {
            mTvOffMirrorListener.onTvOffMirrorListener(endCode);
            LogUtil.w("MirrorProxy", "  乐播   监听到TV断开镜像");
        }
    }

    /**
     * Resolution and bitrate levels passed to the player info on each start; the defaults 2 and 4
     * equal what quality 200 sets.
     */
    public static int CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;
    public static int CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 4;

    /**
     * 设置  镜像画质, 按 MirrorConstants.CURRENT_SELECTED_MIRROR_QUALITY 取值
     *
     * @param quality  画质
     */
    public void setMirrorQuality(int quality) {
        // Values other than 100, 200 and 300 leave the current levels unchanged.
        switch (quality) {
            // Example: 100 lowers the resolution level to 1 with bitrate level 4, while 300 keeps
            // resolution level 2 and raises bitrate level to 6.
            case 100:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 1;//乐播画质优先
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 4;
                LogUtil.w("MirrorProxy", "  乐播   画质优先");
                break;
            case 200:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;//乐播画质中等
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 4;
                LogUtil.w("MirrorProxy", "  乐播   中等画质");
                break;
            case 300:
                CURRENT_SELECTED_MIRROR_QUALITY_LEBO = 2;//乐播流畅
                CURRENT_SELECTED_MIRROR_QUALITY_BI_TE_LV_LEBO = 6;
                LogUtil.w("MirrorProxy", "  乐播   流畅优先");
                break;
        }
    }

    /**
     * Writes a static field, so the listener is shared by all callers and replaces any earlier
     * one.
     */
    public void setTvOffMirrorListener(MirrorProxy.TvOffMirrorListener listener) {
        LeBoMirrorProxyCopy.mTvOffMirrorListener = listener;
    }

    /**
     * Filled by initHarCode together with the other messages.
     */
    public static String PLEASE_GRANT_WINDOW_PERMISSION = "";//需要悬浮窗权限


    /**
     * Drops queued handler messages, resets the bind and auth flags so initMirror and the bind
     * callback start afresh, forgets the listener and uid, then stops playback and browsing and
     * unbinds. mActivity is cleared only when a handler existed, and mStopSearchDevice, dataList
     * and mTvOffMirrorListener keep their values.
     */
    public void release() {
        try {
            LogUtil.e(TAG, "释放乐播资源  start ");
            if (mHandler != null) {
                // Removes pending connect, start, stop and error messages so none of them runs
                // after release.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                mActivity = null;
            }
            hasInitSdk = false;
            authSuccess = false;
            mSearchMirrorDeviceListener = null;
            mUid = "";
            LelinkSourceSDK.getInstance().stopPlay(); //关闭屏幕镜像
            LelinkSourceSDK.getInstance().stopBrowse();
            LelinkSourceSDK.getInstance().unBindSdk();
            LogUtil.d(TAG, "释放乐播资源 end");
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
}
