/*
 * Chooses and drives the mirroring back end: a built-in cast through GimiCastHelper, or a
 * third-party session through LeBoMirrorProxy, with cable state and activity callbacks delegated
 * to LaYuMirrorProxy. chooseMirrorService checks the whitelist first. Whitelisted devices go
 * straight to the third-party path, while others try the built-in cast, whose callback may fall
 * back to it. Results reach MirrorManager through MirrorStateListener, and the static
 * CURRENT_SELECT_MIRROR_SERVICE and LE_BO_NO_WINDOW_PERMISSION tell it the chosen service and
 * whether overlay permission is missing. initMirror must run before chooseMirrorService or
 * stopMirror, because both use the stored activity proxy.
 */
package com.evmenex.mirror;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.evmenex.mirror.gimicast.CastDataReport;
import com.evmenex.mirror.gimicast.GimiCastHelper;
import com.evmenex.mirror.gimicast.MirrorConfig;
import com.evmenex.mirror.gimicast.MirrorWhiteList;
import com.evmenex.mirror.gimicast.PelrarenMirrorView;
import com.pelraren.api.compat.util.LogUtils;
import com.pelraren.api.util.SPUtils;
import com.pelraren.control.AppContext;
import com.pelraren.control.http.LogUtil;
import com.pelraren.control.utils.XGIMILOG;

public class MirrorProxy {
    private static final String TAG = "MirrorProxy";
    public static MirrorProxy sMMirrorProxy;
    /**
     * Service ids held in CURRENT_SELECT_MIRROR_SERVICE. -100 means no service chosen and is
     * restored by stopMirror, destroyMirrorService and each chooseMirrorService.
     */
    public static final int N0_MIRROR_SERVICE = -100;
    public static final int LA_YU_MIRROR_SERVICE = 20000;
    public static final int LEBO_MIRROR_SERVICE = 10000;
    public static int CURRENT_SELECT_MIRROR_SERVICE = N0_MIRROR_SERVICE;
    private LaYuMirrorProxy.MainActivityProxy mMainActivityProxy;
    /**
     * Set true by useThirdCast when overlay drawing is not allowed, and unconditionally after a
     * connect below Android M; MirrorManager.changeState reads it to report code 1. Each
     * chooseMirrorService resets it.
     */
    public static boolean LE_BO_NO_WINDOW_PERMISSION = false;
    /**
     * Starts true. The built-in cast callback overwrites it and useThirdCast sets it false, where
     * it stays until the next such callback; stopMirror and MirrorManager's retry logic read it.
     */
    private boolean isUseGimiCast = true; //默认使用GimiCast
    //是否在白名单中，默认否
    private boolean isInWhiteList = false;

    private MirrorProxy() {
    }

    /**
     * Lazily creates the single shared instance with double-checked locking on the class object.
     */
    public static MirrorProxy getInstance() {
        if (sMMirrorProxy == null) {
            synchronized (MirrorProxy.class) {
                if (sMMirrorProxy == null) {
                    sMMirrorProxy = new MirrorProxy();
                }
            }
        }
        return sMMirrorProxy;
    }

    public void preInitMirror(Context context) {
        LogUtil.d(TAG, "preInitMirror CAN USER LEBO " + true);
        // Initializes only the third-party back end, with the given context.
        LeBoMirrorProxy.getInstance().initMirror(context);
    }

    public void initMirror(LaYuMirrorProxy.MainActivityProxy mainActivityProxy) {
        mMainActivityProxy = mainActivityProxy;
        try {
            //获取当前投屏 画质设置
            int qualityFromSharedPreference = (int) SPUtils.getInstance().getLong("current_selected_mirror_quality_key", -1);
            if (qualityFromSharedPreference != -1) {
                MirrorConstants.CURRENT_SELECTED_MIRROR_QUALITY = qualityFromSharedPreference;
            }
            // Device search starts here, so results can arrive before any mirror request;
            // exceptions are only printed.
            LeBoMirrorProxy.getInstance().startSearchLeBoMirrorDevice();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isUsbMirrorRunning() {
        return LaYuMirrorProxy.getInstance().isUsbMirrorRunning();
    }

    public void setMirrorStateChangeListener(MirrorStateChangeListener stateChangeListener) {
        LaYuMirrorProxy.getInstance().setMirrorStateChangeListener(stateChangeListener);

    }


    /**
     * 停止投屏
     */
    public void stopMirror() {
        // Stops the third-party session in every case, but stops the built-in recorder only when
        // it was the last chosen path. mMainActivityProxy must have been set by initMirror.
        CURRENT_SELECT_MIRROR_SERVICE = N0_MIRROR_SERVICE;
        LeBoMirrorProxy.getInstance().stopMirror();
        if (isUseGimiCast) {
            GimiCastHelper.INSTANCE.stopRecord(mMainActivityProxy.getContext());
        }
    }

    public void chooseMirrorService(MirrorStateListener mirrorStateListener,PelrarenMirrorView viewContainer, MirrorConfig config) {
        try {
            LE_BO_NO_WINDOW_PERMISSION = false;
            CURRENT_SELECT_MIRROR_SERVICE = N0_MIRROR_SERVICE;
            // The whitelist result is kept for isInWhiteList(); true skips the built-in cast
            // entirely.
            isInWhiteList = MirrorWhiteList.INSTANCE.inWhiteList();
            //镜像白名单
            if (!isInWhiteList) {
                LogUtils.d(TAG, "<MIRROR> isInWhiteList false");
                // The activity context is cast to FragmentActivity, so the proxy must supply one.
                // The lambda records which path is in use and starts the third-party cast when the
                // built-in one declines.
                GimiCastHelper.INSTANCE.startRecord((FragmentActivity) mMainActivityProxy.getContext(), viewContainer,mirrorStateListener,isUseGimiCast -> {
                    this.isUseGimiCast = isUseGimiCast;
                    //不使用GimiCast时改用第三方投屏
                    if (!isUseGimiCast) {
                        useThirdCast(mirrorStateListener);
                    } else {
                        LogUtils.d(TAG, "<MIRROR> setTvOffMirrorListener use GIMI cast ❤");
                    }
                }, config);
            } else {
                LogUtils.d(TAG, "<MIRROR> isInWhiteList true");
                useThirdCast(mirrorStateListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void useThirdCast(MirrorStateListener mirrorStateListener) {
        LogUtils.v(TAG, "<MIRROR> setTvOffMirrorListener  use THIRD cast ❤");
        isUseGimiCast = false;
        // On a successful connect the service id is stored and the TV-off listener registered
        // before the permission check. Without overlay permission the listener gets state(false,
        // true), which MirrorManager reports as code 1. A failed connect sends the same call with
        // the flag still false, which gives code 2. No success is reported through
        // mirrorStateListener here.
        LeBoMirrorProxy.getInstance().startLeboMirror(isConnectedSuccess -> {
            LogUtils.d(TAG, "<MIRROR> LEBO startConnect " + isConnectedSuccess);
            if (isConnectedSuccess) {
                CURRENT_SELECT_MIRROR_SERVICE = LEBO_MIRROR_SERVICE;
                setMirrorOffListener(); //投屏关闭监听
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 判断是否有权限
                    try {
                        // Settings.canDrawOverlays exists from API 23, hence the version check. If
                        // it throws, the exception is printed and the success path continues.
                        if (!Settings.canDrawOverlays(AppContext.mApplication)) {
                            LogUtils.e("<MIRROR> lebo no window permission");
                            LE_BO_NO_WINDOW_PERMISSION = true;
                            if (mirrorStateListener != null) {
                                mirrorStateListener.state(false, true);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.d("<MIRROR> lebo window permission:" + Settings.canDrawOverlays(AppContext.mApplication));
                } else {
                    // Below Android M the flag is set but no state is sent to the listener.
                    LE_BO_NO_WINDOW_PERMISSION = true;
                }
                LogUtils.d("<MIRROR> lebo mirror SUCCESS ❤");
            } else {
                if (mirrorStateListener != null) {
                    LogUtils.d("<MIRROR> lebo mirror FAIL");
                    mirrorStateListener.state(false, true);
                }
            }

        });
    }


    /**
     * 关闭sdk及service
     */
    public void destroyMirrorService() {
        // Releases both back ends, resetting the selected service to none between the two calls.
        LaYuMirrorProxy.getInstance().release();
        CURRENT_SELECT_MIRROR_SERVICE = N0_MIRROR_SERVICE;
        LogUtil.e("LeBoMirrorProxy", " destroyMirrorService");
        LeBoMirrorProxy.getInstance().release();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Activity state, results and resume are all forwarded to LaYuMirrorProxy.
        LaYuMirrorProxy.getInstance().onSaveInstanceState(outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LaYuMirrorProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    public void onResume() {
        LaYuMirrorProxy.getInstance().onResume();
    }


    private TvOffMirrorListener mTvOffMirrorListener;

    /**
     * tv异常关闭投屏监听
     */
    public void setTvOffMirrorListener(TvOffMirrorListener listener) {
        // Only stores the listener. It takes effect when useThirdCast connects and calls
        // setMirrorOffListener, so it must be set before chooseMirrorService, as
        // MirrorManager.mirrorControl does.
        mTvOffMirrorListener = listener;
        XGIMILOG.D(TAG, "setTvOffMirrorListener  CURRENT_SELECT_MIRROR_SERVICE:" + CURRENT_SELECT_MIRROR_SERVICE);
    }

    private void setMirrorOffListener() {
        // Hands the stored listener to the third-party session only when that session is the
        // selected service.
        if (CURRENT_SELECT_MIRROR_SERVICE == LEBO_MIRROR_SERVICE) {
            LeBoMirrorProxy.getInstance().setTvOffMirrorListener(mTvOffMirrorListener);
        }
    }

    public void unRegisterTvOffMirrorListener() {
        // Detaches the listener from the third-party session; mTvOffMirrorListener itself keeps
        // its value.
        LeBoMirrorProxy.getInstance().setTvOffMirrorListener(null);
    }

    public boolean checkNotGrandMirrorPermission(Object errorCode) {
        return LeBoMirrorProxy.checkNotGrandMirrorPermission(errorCode);
    }


    /**
     * 实现nfc投屏需实现
     */
    public void startNfcMirror(String tvType, SearchMirrorDeviceListener searchMirrorDeviceListener) {
        LeBoMirrorProxy.getInstance().startNfcMirror(tvType, searchMirrorDeviceListener);
    }

    public void startSearchDevice() {
        LeBoMirrorProxy.getInstance().startSearchLeBoMirrorDevice();
    }


    public void reSearchDevice(boolean isStartConnect) {
        LeBoMirrorProxy.getInstance().reSearchDevice(isStartConnect);
    }


    public boolean isUseGimiCast() {
        return isUseGimiCast;
    }

    public boolean isInWhiteList() {
        return isInWhiteList;
    }

    public interface MirrorStateChangeListener {
        /**
         * 镜像状态回调
         */
        void stateChange(Object mirrorState);
    }

    public interface MirrorPermissionGrantedListener {
        /**
         * 镜像权限状态回调
         */
        void onMirrorPermissionGrantedListener(Object mirrorPermissionState);
    }

    public interface MirrorStateListener {
        /**
         * The first argument is a success flag despite its name: MirrorManager.changeState treats
         * it as isSuccess.
         */
        void state(boolean errorCode, boolean isNotFind);
        default void stateV2(boolean errorCode, boolean isNotFind, CastDataReport report) {
        }

        /**
         * 用于反馈异常状况
         */
        void onWarning(String code);
    }

    public interface SearchMirrorDeviceListener {
        void findDevice(MirrorDevice mirrorDevice);
    }

    public interface TvOffMirrorListener {
        String RESTART = "RESTART";

        /**
         * 需要手机录屏权限回调
         */
        void onTvOffMirrorListener(Object nowMirrorPermission);

        /**
         * 投屏状态回调
         */
        void mirrorState(int errorCode, boolean isSuccess);

        /**
         * 新投屏状态回调默认不实现
         */
        default void mirrorStateV2(int errorCode, boolean isSuccess, CastDataReport report) {
        }

    }

}
