/*
 * Drives phone-to-projector screen mirroring for the UI through one shared instance that wraps
 * MirrorProxy. initMirror must run first: it caches the localized messages, hooks the
 * permission-state callback and starts device search. openMirror refreshes the whitelist from the
 * remote config, debounces, and rejects the request when cable mirroring is running or no device
 * is connected. Otherwise mirrorControl(0) installs a TV-off listener and asks MirrorProxy to
 * choose a service. Results come back through changeState, which sends string error codes to the
 * page's MirrorCallBack and may retry once after three seconds. closeMirror and mirrorControl(1)
 * stop mirroring, and state is shared through public static flags such as mIsPlayingMirrorOnDevice
 * and sMirrorPath.
 */
package com.evmenex.mirror;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lzf.easyfloat.EasyFloat;
import com.evmenex.mirror.gimicast.CastDataReport;
import com.evmenex.mirror.gimicast.MirrorConfig;
import com.evmenex.mirror.gimicast.MirrorWhiteList;
import com.evmenex.mirror.gimicast.PelrarenMirrorView;
import com.pelraren.api.compat.util.LogUtils;
import com.pelraren.control.AppContext;
import com.pelraren.control.CommonUtils;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.ToastUtil;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.database.bean.config.ApolloConfig;
import com.pelraren.frame.base.application.App;
import com.pelraren.frame.base.viewmodel.GlobalViewModel;
import com.pelraren.zhushou.res.R;

/**
 * 手机投屏管理类
 */
public class MirrorManager {

    public static final String TAG = "MirrorManager";

    /**
     * Error codes passed to MirrorCallBack as decimal strings; for example CABLE_MIRROR_IS_RUNNING
     * + "" becomes "6".
     */
    public static final int NOT_GRAND_MIRROR_PERMISSION = 0;
    public static final int NOT_GRAD_WINDOW_PERMISSION = 1;
    public static final int NOT_FIND_MIRROR_DEVICE = 2;
    public static final int NEED_MIRROR_PASSWORD = 3;
    public static final int CLOSE_MIRROR = 4;
    public static final int AP_NOT_SUPPORT_MIRROR = 5;
    public static final int CABLE_MIRROR_IS_RUNNING = 6;
    public static final int TV_NOT_SUPPORT_MIRROR = 7;
    public static final int DEVICE_NOT_CONNECTED = 8;

    /**
     * Set true by sendMirrorToTV and cleared at the start of each mirrorControl call, for open and
     * close alike.
     */
    public static boolean mStartMirror = false;

    // 上一次被双击的时间
    private static long oneSecondLastClickTime = 0;
    /**
     * 连续点击的时间间隔, 单位 毫秒
     */
    private static final int CLICK_DUPLICATION_TIME_ONE_SECOND = 1000;
    /**
     * -1 when closed and 0 once sendMirrorToTV starts the TV path; closeMirror sets it back to -1
     * even when nothing is playing.
     */
    public static int sMirrorPath = -1;
    /**
     * Filled from string resources by initHardCode, so it only holds text after initMirror has
     * run.
     */
    public static String MIRROR_FAIL_TRY_AGAIN_LATER = "";
    /**
     * True once a service reports success. closeMirror only stops mirroring when this is true, and
     * mirrorControl(1) clears it.
     */
    public static boolean mIsPlayingMirrorOnDevice = false;
    public static String WIFI_AP_NOT_SUPPORT_MIRROR = "";
    public static boolean IS_TV_WIFI_AP_ENABLE = false;
    public static String DEVICE_NAME = "";
    public static String PLEASE_CLOSE_MIRROR = "";

    /**
     * Page callback from the latest openMirror. changeState and the TV-off listener call it
     * without a null check, so openMirror must run before any service result arrives.
     */
    private MirrorCallBack mMirrorCallBack;
    private MirrorStateCallBack mMirrorStateCallBack;
    private static MirrorManager sMirrorManager;
    /**
     * Allows a single automatic retry in changeState. Every openMirror clears it, and it is set
     * when the retry is scheduled.
     */
    private boolean mirrorRetry = false;
    /**
     * Counts open attempts since the last success. mirrorTv increments it, and a success in
     * changeState or in the TV-off listener's mirrorState resets it to 0. mirrorOnResume acts only
     * when it equals 1.
     */
    public static int mIsFirstClickMirror = 0;
    /**
     * Retry task that changeState posts on the main handler; openMirror and releaseMirrorSource
     * remove it.
     */
    public Runnable mResearch;
    /**
     * Read by mirrorOnResume to decide whether to toast a missing screen-capture permission; this
     * class never changes it.
     */
    public static boolean SCREEN_SHOT_PERMISSION_GRANTED = true;

    private MirrorManager() {
    }

    /**
     * Lazily creates the single shared instance with double-checked locking on the class object.
     */
    public static MirrorManager getInstance() {
        if (sMirrorManager == null) {
            synchronized (MirrorManager.class) {
                if (sMirrorManager == null) {
                    sMirrorManager = new MirrorManager();
                }
            }
        }
        return sMirrorManager;
    }

    /**
     * Must run before openMirror: it fills the message strings that changeState toasts, and
     * through MirrorProxy it stores the activity proxy later used for context.
     */
    public void initMirror(LaYuMirrorProxy.MainActivityProxy mainActivityProxy, MirrorStateCallBack mirrorStateCallBack) {
        mMirrorStateCallBack = mirrorStateCallBack;
        initHardCode();
        registerMirrorStateChangeListener(mMirrorStateCallBack);
        MirrorProxy.getInstance().initMirror(mainActivityProxy);
    }

    /**
     * Forwards NFC-started mirroring to MirrorProxy and relays each found device to the caller;
     * with a null listener the results are dropped.
     */
    public void startNfcMirror(String info, SearchMirrorDeviceCallBack searchMirrorDeviceListener) {
        MirrorProxy.getInstance().startNfcMirror(info, new MirrorProxy.SearchMirrorDeviceListener() {
            @Override
            public void findDevice(MirrorDevice mirrorDevice) {
                if (searchMirrorDeviceListener != null) {
                    searchMirrorDeviceListener.findDevice(mirrorDevice);
                }
            }
        });
    }

    /**
     * Wraps the caller's callback so that MirrorProxy's permission-state events reach it; with a
     * null callback the events do nothing.
     */
    private void registerMirrorStateChangeListener(MirrorStateCallBack mirrorStateCallBack) {
        MirrorProxy.getInstance().setMirrorStateChangeListener(new MirrorProxy.MirrorStateChangeListener() {
            @Override
            public void stateChange(Object mirrorState) {
                if (mirrorStateCallBack != null) {
                    mirrorStateCallBack.state(mirrorState);
                }
            }
        });
    }

    /**
     * Uses getApplicationContext(), which returns AppContext.mApplication, so that field must
     * already be set.
     */
    private void initHardCode() {
        WIFI_AP_NOT_SUPPORT_MIRROR = getApplicationContext().getString(R.string.yi_kai_qi_re_dian_bu_zhi_chi_jing_xiang);
        MIRROR_FAIL_TRY_AGAIN_LATER = getApplicationContext().getString(com.pelraren.control.R.string.jing_xiang_shi_bai_qing_shou_hou_chong_shi);
        PLEASE_CLOSE_MIRROR = getApplicationContext().getString(com.pelraren.control.R.string.please_close_mirror);
    }

    public static Context getApplicationContext() {
        return AppContext.mApplication;
    }

    public void closeMirror() {
        // Shares one timestamp with openMirror's debounce, so a close within a second of an open
        // or of another close is ignored.
        if (isFastDoubleClickOneSecond()) {
            LogUtils.d(TAG, "<MIRROR> is Fast Double Click");
            return;
        }
        sMirrorPath = -1;
        LogUtils.dTag(TAG, " 关闭镜像 mIsPlayingMirrorOnDevice: " + mIsPlayingMirrorOnDevice);
        if (mIsPlayingMirrorOnDevice) {
            mirrorControl(1, null, null);
        }
    }

    /**
     * 投屏
     */
    public void openMirror(PelrarenMirrorView viewContainer,MirrorConfig config, MirrorCallBack mMirrorCallBack) {
        // Refreshes the mirror whitelist from the "mirrorConfig" object of the remote device
        // config and tags it with the current user id. Any exception here, such as unparsable
        // JSON, is only logged and the open continues.
        try {
            GlobalViewModel.ViewData viewData = App.globalInstance.getMViewData();
            ApolloConfig apolloConfig = viewData.getApolloDeviceLiveData().getValue();
            if (null != apolloConfig && apolloConfig.getJson() != null) {
                JSONObject mirrorConfigAndWhiteList = JSONObject.parseObject(apolloConfig.getJson()).getJSONObject("mirrorConfig");
                LogUtils.d(TAG, "<MIRROR>  mirrorConfig" + mirrorConfigAndWhiteList.toJSONString());
                MirrorWhiteList.INSTANCE.saveWhiteListInfo(mirrorConfigAndWhiteList);
                if (MirrorWhiteList.INSTANCE.getWhiteListData() != null) {
                    MirrorWhiteList.INSTANCE.getWhiteListData().setCurUid(App.globalInstance.getUser().getUid());
                }
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "<MIRROR>  mirrorConfig json err");
        }
        // The callback is replaced and any pending retry cancelled before the debounce check, so
        // even a rejected fast click has these effects.
        this.mMirrorCallBack = mMirrorCallBack;
        removeResearch();
        mirrorRetry = false;
        if (isFastDoubleClickOneSecond()) {
            return;
        }
        // Cable mirroring blocks wireless mirroring: the page gets "6" and nothing starts.
        if (MirrorProxy.getInstance().isUsbMirrorRunning()) {
            LogUtils.d(TAG, "<MIRROR>  isUsbMirrorRunning");
            mMirrorCallBack.mirrorState(CABLE_MIRROR_IS_RUNNING + "", false);
            return;
        }
        LogUtils.d(TAG, "<MIRROR>  openMirror " + mIsPlayingMirrorOnDevice);
        mirrorTv(viewContainer,config);
    }

    private void removeResearch() {
        if (mResearch != null) {
            CommonUtils.INSTANCE.getMainHandler().removeCallbacks(mResearch);
        }
    }

    public void mirrorOnResume() {
        // Meant for the page's resume step. It toasts only while exactly one open attempt is
        // pending and a callback exists.
        if (mMirrorCallBack != null && mIsFirstClickMirror == 1) {
            if (!SCREEN_SHOT_PERMISSION_GRANTED) {
                ToastUtil.INSTANCE.showToast(LeBoMirrorProxy.NOT_GRANT_SCREEN_SHOT_PERMISSION,  0);
            }
        }
    }

    //开始投屏
    private void mirrorTv(PelrarenMirrorView viewContainer, MirrorConfig config) {
        try {
            // Incremented before the connection check, so an attempt that fails with
            // DEVICE_NOT_CONNECTED ("8") still counts until a later success resets it. Exceptions,
            // such as a null callback, are only printed.
            mIsFirstClickMirror++;
            boolean isConnectTV = GMDeviceProxyFactory.INSTANCE.createDeviceProxy().isConnectedToDevice();
            if (isConnectTV) {
                LogUtils.d(TAG, "<MIRROR>  sendMirrorToTV");
                sendMirrorToTV(viewContainer,config);
            } else {
                LogUtils.d(TAG, "<MIRROR>  mirror TV " + MirrorManager.DEVICE_NOT_CONNECTED);
                mMirrorCallBack.mirrorState(MirrorManager.DEVICE_NOT_CONNECTED + "", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMirrorToTV(PelrarenMirrorView viewContainer, MirrorConfig config) {
        // sMirrorPath 0 marks the TV path. mStartMirror is cleared again at the start of
        // mirrorControl.
        mStartMirror = true;
        sMirrorPath = 0;
        if (mIsFirstClickMirror > 0) {
            mirrorControl(0, viewContainer,config);
        }
    }


    /**
     * 是否连续双击
     */
    public static boolean isFastDoubleClickOneSecond() {
        // Example with a 1000 ms window: calls at t=5000 and t=5600 differ by 600, so the second
        // call returns true and moves the stamp to 5600. A third call at t=6500 (a gap of 900) is
        // also rejected, so each rejected call extends the window.
        long time = System.currentTimeMillis();
        long timeD = time - oneSecondLastClickTime;
        if (timeD > CLICK_DUPLICATION_TIME_ONE_SECOND) {
            oneSecondLastClickTime = time;
            return false;
        } else {
            oneSecondLastClickTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * 手机投屏controler
     *
     * @param controlGroup control-0：打开，1：关闭
     */
    public void mirrorControl(int controlGroup, PelrarenMirrorView viewContainer,MirrorConfig config) {
        try {
            // Cleared for both branches, so the flag set by sendMirrorToTV does not last into the
            // service callbacks.
            mStartMirror = false;
            switch (controlGroup) {
                case 0:
                    LogUtils.d(TAG, "<MIRROR>  sendMirrorToTV");
                    // The TV-off listener is stored before chooseMirrorService runs, because
                    // useThirdCast hands the stored listener to the third-party session once it
                    // connects.
                    MirrorProxy.getInstance().setTvOffMirrorListener(new MirrorProxy.TvOffMirrorListener() {
                        @Override
                        public void onTvOffMirrorListener(Object o) {
                            // A TV-side stop caused by a missing capture permission reports "0"
                            // and keeps the session. Any other stop goes through closeMirror,
                            // which is itself debounced.
                            boolean isNotGrandMirrorPermission = MirrorProxy.getInstance().checkNotGrandMirrorPermission(o);
                            if (isNotGrandMirrorPermission) {
                                //没有获取手机录屏权限
                                LogUtils.d(TAG, "<MIRROR>  setTvOffMirrorListener check Not Grand Mirror Permission");
                                mMirrorCallBack.mirrorState(NOT_GRAND_MIRROR_PERMISSION + "", false);
                            } else {
                                LogUtils.d(TAG, "<MIRROR> setTvOffMirrorListener close Mirror");
                                closeMirror();
                            }

                        }

                        @Override
                        public void mirrorState(int error, boolean isSuccess) {
                            LogUtils.d(TAG, "<MIRROR> setTvOffMirrorListener mirror State " + error);
                            // Only success is acted on: the attempt counter is reset and mirroring
                            // is marked as playing. Failures are only logged, and mirrorStateV2
                            // below does not reset the counter.
                            mIsFirstClickMirror = 0;
                            String errorCode;
                            if (isSuccess) {
                                errorCode = "";
                                mIsPlayingMirrorOnDevice = true;
                                mMirrorCallBack.mirrorState(errorCode, true);
                            }
                        }

                        @Override
                        public void mirrorStateV2(int error, boolean isSuccess, CastDataReport report) {
                            LogUtils.v(TAG, "<MIRROR> setTvOffMirrorListener mirror State v2 " + error, "success = " + isSuccess);
                            if (isSuccess) {
                                mIsPlayingMirrorOnDevice = true;
                                mMirrorCallBack.mirrorStateV2("", true, report);
                            }
                        }
                    });
                    // Each service result is routed into changeState along with the same view and
                    // config, so that a retry can reopen with them.
                    MirrorProxy.getInstance().chooseMirrorService(new MirrorProxy.MirrorStateListener() {
                        @Override
                        public void state(boolean isSuccess, boolean isNotFind) {
                            changeState(false, isSuccess, isNotFind, null,viewContainer,config);
                        }

                        @Override
                        public void stateV2(boolean isSuccess, boolean isNotFind, CastDataReport report) {
                            changeState(true, isSuccess, isNotFind, report,viewContainer,config);
                        }

                        @Override
                        public void onWarning(String msg) {
                            Log.d(TAG, "onWarning() called with: msg = [" + msg + "]");
                        }
                    },viewContainer, config);
                    break;
                case 1:
                    // Close stops every back end, detaches the TV-off listener and resets the
                    // selected service to -100, the value of MirrorProxy.N0_MIRROR_SERVICE. The
                    // page is notified only if a callback exists.
                    LogUtils.d(TAG, "<MIRROR> stopMirror XXX XXX XXX");
                    MirrorProxy.getInstance().stopMirror();
                    mIsPlayingMirrorOnDevice = false;
                    //销毁停止监听
                    MirrorProxy.getInstance().unRegisterTvOffMirrorListener();
                    MirrorProxy.CURRENT_SELECT_MIRROR_SERVICE = -100;
                    mStartMirror = false;
                    if (null != mMirrorCallBack) {
                        mMirrorCallBack.closeMirror();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // Throwable is caught, so errors from the back ends are logged and never reach the
            // caller.
            XGIMILOG.D("error:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    public void changeState(boolean isV2,boolean isSuccess, boolean isNotFind, CastDataReport report,PelrarenMirrorView viewContainer,MirrorConfig config) {
        // Turns one service result into one page callback, using mirrorStateV2 when isV2 is set.
        // The logged "permissionRefused" is the isNotFind argument; the choice of error code is
        // made from MirrorProxy's static flag.
        LogUtils.d(TAG,"<MIRROR> chooseMirrorService isV2="+isV2+",isSuccess="+isSuccess+",permissionRefused="+isNotFind);
        int error = -1;
        String errorCode;
        if (isSuccess) {
            mIsFirstClickMirror = 0;
            errorCode = "";
            mIsPlayingMirrorOnDevice = true;
            if (isV2) {
                mMirrorCallBack.mirrorStateV2(errorCode, true, report);
            } else {
                mMirrorCallBack.mirrorState(errorCode, true);
            }
        } else {
            // Set by MirrorProxy.useThirdCast when overlay drawing is not allowed, which gives
            // code 1; any other failure gives code 2 plus a toast and closes the "set" floating
            // window on the main thread.
            if (MirrorProxy.LE_BO_NO_WINDOW_PERMISSION) {
                error = NOT_GRAD_WINDOW_PERMISSION;
                ToastUtil.INSTANCE.showToast(com.pelraren.control.R.string.please_grant_window_permission,0);
            } else {
                error = NOT_FIND_MIRROR_DEVICE;
                LogUtils.v(TAG, MIRROR_FAIL_TRY_AGAIN_LATER);
                ToastUtil.INSTANCE.showToast(MIRROR_FAIL_TRY_AGAIN_LATER,0);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (EasyFloat.isShow("set")) {
                        EasyFloat.dismiss("set");
                    }
                });
            }
            // Example: a first failure with code 2 on the third-party path and mirrorRetry false
            // starts a re-search, posts mResearch for 3000 ms and returns without telling the
            // page. After 3 s the task re-runs mirrorControl(0) unless the built-in cast has been
            // chosen meanwhile. A second failure finds mirrorRetry true and reports "2".
            if (NOT_FIND_MIRROR_DEVICE == error && !mirrorRetry) {
                if (!MirrorProxy.getInstance().isUseGimiCast()) {
                    mirrorRetry = true;
                    LogUtils.d(TAG, "<MIRROR> reSearchDevice LEBO ");
                    reSearchDevice(false);
                    mResearch = () -> {
                        if (!MirrorProxy.getInstance().isUseGimiCast()) {
                            LogUtils.d(TAG, "<MIRROR> reSearchDevice FAIL LEBO CLOSE MIRROR");
                            mirrorControl(0,viewContainer,config);
                        }
                    };
                    CommonUtils.INSTANCE.getMainHandler().postDelayed(mResearch, 3000);
                    return;
                }
            }
            // With the built-in cast every failure is reported as "4" (CLOSE_MIRROR), whatever
            // code was computed; otherwise the computed 1 or 2 is sent.
            if (MirrorProxy.getInstance().isUseGimiCast()) {
                LogUtils.d(TAG, "<MIRROR> isUseGimiCast CLOSE_MIRROR ");
                if (isV2) {
                    mMirrorCallBack.mirrorStateV2(CLOSE_MIRROR + "", false, report);
                } else {
                    mMirrorCallBack.mirrorState(CLOSE_MIRROR + "", false);
                }
            } else {
                LogUtils.d(TAG, "<MIRROR> isUseLeboCast CLOSE_MIRROR ");
                if (isV2) {
                    mMirrorCallBack.mirrorStateV2(error + "", false, report);
                } else {
                    mMirrorCallBack.mirrorState(error + "", false);
                }
            }
        }
    }


    /**
     * Page-side receiver of mirror results. In this class the boolean argument is true only with
     * an empty code on success, and false when an error code is sent.
     */
    public interface MirrorCallBack {
        /**
         * @param mirrorState 0-没有录屏权限,1-没有窗体读取权限,2-投屏失败，3-需要输入投屏密码
         */
        void mirrorState(String mirrorState, boolean isMirrorPasswordImplementer);

        void closeMirror();

        void needMirrorPassword(boolean isMirrorPasswordImplementer);

        /**
         * 新投屏状态回调默认不实现
         */
        default void mirrorStateV2(String mirrorState, boolean isMirrorPasswordImplementer, CastDataReport report) {
        }
    }

    /**
     * Tears down both back ends and drops any pending retry, so that a scheduled mirrorControl(0)
     * cannot run after release.
     */
    public void releaseMirrorSource() {
        MirrorProxy.getInstance().destroyMirrorService();
        removeResearch();
        mResearch = null;
    }

    public void preInitMirror(Context context) {
        LogUtils.d(TAG, "<MIRROR> preInitMirror ");
        MirrorProxy.getInstance().preInitMirror(context);
    }

    public static void setDeviceName(String deviceName) {
        DEVICE_NAME = deviceName;
    }

    public void startSearchDevice() {
        MirrorProxy.getInstance().startSearchDevice();
    }

    /**
     * Forwards the flag as given; changeState's retry calls this with false.
     */
    public void reSearchDevice(boolean isStartConnect) {
        MirrorProxy.getInstance().reSearchDevice(isStartConnect);
    }
    public interface MirrorStateCallBack {
        /**
         * mirror  录屏权限状态
         */
        void state(Object mirrorState);
    }

    public interface SearchMirrorDeviceCallBack {
        /**
         * 投屏nfc回调
         */
        void findDevice(MirrorDevice mirrorDevice);
    }

    /**
     * The mirroring of this version asks the projector for no password (the older plug-in's
     * setMirrorPassword): a password a page sets is not taken, and the answer says so (false).
     */
    public void setMirrorPassword(String password, MirrorPasswordCallBack callBack) {
        LogUtils.d(TAG, "<MIRROR> setMirrorPassword: mirroring takes no password");
        if (callBack != null) {
            callBack.state(false);
        }
    }

    public interface MirrorPasswordCallBack {
        /**
         * mirror   投屏密码
         */
        void state(boolean isSuccess);
    }

    private boolean isMirrorActivityFinish = false;

    public boolean isMirrorActivityFinish() {
        return isMirrorActivityFinish;
    }

    public void setMirrorActivityFinish(boolean mirrorActivityFinish) {
        isMirrorActivityFinish = mirrorActivityFinish;
    }

    protected boolean isMirror = false;

    public boolean isMirror() {
        return isMirror;
    }

    public void setMirror(boolean mirror) {
        isMirror = mirror;
    }
}
