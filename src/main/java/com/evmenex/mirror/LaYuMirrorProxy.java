/*
 * Drives wired USB screen mirroring for a host activity, which it reaches only through the
 * MainActivityProxy callbacks. initUsbMirror captures the host once, builds a main-thread handler
 * and calls startLineMirror. startLineMirror fills static fields of SenderService,
 * SenderApplication and Global, then polls for a USB device every 500 ms. Handler messages request
 * the screen-capture permission, parse connection parameters or tear everything down through
 * stopLineMirror. The host must forward onActivityResult and onSaveInstanceState here.
 * initLineMirrorServer keeps start and stop from running twice.
 */
package com.evmenex.mirror;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.evmenex.droidsender.SenderApplication;
import com.evmenex.droidsender.SenderService;
import com.evmenex.droidsender.delegate.Global;
import com.evmenex.droidsender.delegate.MediaMeta;
import com.pelraren.control.AppContext;
import com.pelraren.control.http.LogUtil;
import com.pelraren.zhushou.res.R;

import java.io.File;

public class LaYuMirrorProxy {
    private static final String TAG = "LaYuMirrorProxy";
    private MainActivityProxy mMainActivityProxy;
    /**
     * Shared main-looper handler, created in initHandlerMessage and also published as
     * SenderApplication.HomeTabActivityHandler; it is null until the first initUsbMirror call.
     */
    public static Handler mainHandler;
    public Activity mActivity;
    private UsbManager mUsbManager;
    private MirrorProxy.MirrorStateChangeListener mMirrorStateChangeListener;
    private MirrorProxy.MirrorStateListener mMirrorStateListener;
    public String mBluetoothName;
    public String mBluetoothMac;

    /**
     * True from a startLineMirror until the next stopLineMirror; both methods check it, so
     * repeated calls do nothing.
     */
    public boolean initLineMirrorServer = false;
    /**
     * Incremented before each capture request, so from the starting value 3 the first request uses
     * 4, and onActivityResult only matches the latest request.
     */
    public static int REQUEST_MEDIA_PROJECTION = 3;
    private BroadcastReceiver usbReceiver;

    private static LaYuMirrorProxy sMLaYuMirrorProxy;

    private LaYuMirrorProxy() {

    }

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static LaYuMirrorProxy getInstance() {
        if (sMLaYuMirrorProxy == null) {
            synchronized (LaYuMirrorProxy.class) {
                if (sMLaYuMirrorProxy == null) {
                    sMLaYuMirrorProxy = new LaYuMirrorProxy();
                }
            }
        }
        return sMLaYuMirrorProxy;
    }

    // 初始化usb镜像
    public void initUsbMirror(MainActivityProxy mainActivityProxy) {
        Log.i(Global.LOGTAG, "serviceExiting " + SenderService.serviceExiting);
        // Host state is captured only when missing, so on later calls the argument is ignored and
        // the stored proxy is used. After release clears mMainActivityProxy, the next call
        // captures the new host and builds a fresh handler.
        if (mActivity == null || mMainActivityProxy == null) {
            this.mMainActivityProxy = mainActivityProxy;
            mActivity = (Activity) mainActivityProxy.getContext();
            mUsbManager = (UsbManager) mainActivityProxy.getContext().getSystemService(Context.USB_SERVICE);
            initHandlerMessage();
        }
        startLineMirror(mMainActivityProxy);
    }

    private void startLineMirror(MainActivityProxy mainActivityProxy) {
        Log.i(Global.LOGTAG, "initLineMirrorServer " + initLineMirrorServer);
        // Returning here keeps a second call from resetting state and queuing a second polling
        // loop.
        if (initLineMirrorServer) {
            Log.i(Global.LOGTAG, "return is not stop");
            return;
        }
        initLineMirrorServer = true;
        // Drops polling or exit messages left from an earlier run.
        mainHandler.removeCallbacksAndMessages(null);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SenderService.serviceExiting = false;
        SenderService.preset_ScreenCapture(mainActivityProxy.getContext(), null);
        try {
            // If the application or its files directory is unavailable, Global.SYSPATH keeps its
            // previous value.
            if (AppContext.mApplication != null && AppContext.mApplication.getFilesDir() != null) {
                Global.SYSPATH = AppContext.mApplication.getFilesDir().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File xpath = new File(Global.SYSPATH);
            // Only a directory created here gets do_chmod; an existing one is left as it is.
            if (!xpath.exists()) {
                xpath.mkdir();
                Global.do_chmod(Global.SYSPATH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Global.mDebugLevel = 2;
        Global.sdcardPath = Global.SYSPATH;

        if (Global.mediaMetas == null) {
            Global.mediaMetas = new MediaMeta(mainActivityProxy.getContext());
        }
        // Publishes the host context and handler as static globals for SenderService and
        // SenderApplication; stopLineMirror clears the contexts again.
        SenderApplication.HomeTabActivityCtx = mainActivityProxy.getContext();
        SenderApplication.HomeTabActivityHandler = mainHandler;
        SenderService.mainActivityDestroyed = false;
        SenderService.mUsbEnabled = true; //激活 USB 数据口

        Global._display = mainActivityProxy.getWindowManagerProxy().getDefaultDisplay();
        // The array holds width, height and density DPI at indices 0, 1 and 2.
        int[] size = Global.getRealScreenSize(mainActivityProxy.getContext(), true);
        SenderService.mScreenWidth = size[0];//由主界面获得
        SenderService.mScreenHeight = size[1];//由主界面获得
        SenderService.mDensityDPI = size[2];
        // Without a display the previous SenderService rotation stays.
        if (Global._display != null) {
            SenderService.mScreenRotation = Global._display.getRotation();
        }
        Global.RES_service_notify_info = mainActivityProxy.getContext().getString(R.string.app_name_release_wupinghushou_running);
        Global.RES_service_notify_name = mainActivityProxy.getContext().getString(R.string.app_name_release_wupinghushou);
        Global.RES_app_name = mainActivityProxy.getContext().getString(R.string.app_name_release_wupinghushou);
        Global.RES_app_icon = com.pelraren.zhushou.splash.R.drawable.ic_pelraren_launcher;

        SenderApplication.mContext = mainActivityProxy.getContext();
        // Message 20486 is posted to the application handler after 100 ms; the log line names it
        // as the USB state detection step.
        SenderApplication.getInstance().mainHandler.sendEmptyMessageDelayed(20486, 100);
        Log.i(Global.LOGTAG, "sendEmptyMessage SG_USB_STATE_DETECT ");

        // 开始轮询检测USB设备
        mainHandler.sendEmptyMessage(24594);
        initLineMirrorServer = true;
    }

    // 主线程消息处理：权限请求、USB设备检测与退出
    private void initHandlerMessage() {
        // Bound to the main looper, so each case runs on the UI thread in the order its messages
        // were sent.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 24592: // MSG_START_MEDIAPROJECTION2
                        Log.i(Global.LOGTAG, "MSG_START_MEDIAPROJECTION2 ");
                        requestScreenCapture();
                        break;
                    case 23: // START_AUDIOPERM
                        Log.i(Global.LOGTAG, "START_AUDIOPERM ");
                        break;
                    case 24581: // MSG_REQ_PROC_EXIT
                        Log.i(Global.LOGTAG, "MSG_REQ_PROC_EXIT ");
                        stopLineMirror();
                        break;
                    // msg.obj carries the connection parameter string. The listener is notified
                    // even when the object is not a String, in which case the previous name and
                    // MAC stay.
                    case 21: // START_BTPERM
                        Log.i(Global.LOGTAG, "START_BTPERM ");
                        dealUsbParams(msg.obj);
                        onMirrorStateChange();
                        break;
                    case 24594: {
                        // 检测USB设备，未连通时继续轮询
                        SenderService.detectUsbDevice(mMainActivityProxy.getContext());
                        // Polling ends once SenderService reports USB data running; stopLineMirror
                        // also ends it by removing all messages.
                        if (!SenderService.mUsbDataRunning) {
                            mainHandler.sendEmptyMessageDelayed(24594, 500);
                        }
                    }
                    break;
                    case 24595:
                        stopLineMirror();
                        break;
                }
            }
        };
    }

    /**
     * True only when USB setup is done, the host context is published and both the media
     * projection and the virtual display exist.
     */
    public boolean isUsbMirrorRunning() {
        return SenderService.mUsbInitDone && SenderApplication.HomeTabActivityCtx != null && SenderService.mMediaProjection != null && SenderService.mVirtualDisplay != null;
    }

    /**
     * Sends the name and the MAC, in that order, as a two-element array; either may be an empty
     * string.
     */
    private void onMirrorStateChange() {
        if (mMirrorStateChangeListener != null)
            mMirrorStateChangeListener.stateChange(new String[]{mBluetoothName, mBluetoothMac});
        LogUtil.w(TAG, "有线同屏被拉起传入的参数 mBluetoothName: " + mBluetoothName + "   mBluetoothMac: " + mBluetoothMac);
    }

    private void dealUsbParams(Object object) {
        if (object instanceof String) {
            LogUtil.w(TAG, "有线同屏被拉起传入的参数 obj: " + object);
            String bluetoothParam = (String) object;
            // Both fields are reset first, so a malformed string leaves them empty rather than
            // holding the last values.
            mBluetoothName = "";
            mBluetoothMac = "";
            // split drops trailing empty pieces, so "Name@" gives ["Name"] and sets only the name.
            // "Name@Mac" sets both. "Name" or "a@b@c" sets neither, and "@" gives an empty array,
            // which leaves the name empty.
            String[] split = bluetoothParam.split("@");
            if (bluetoothParam.endsWith("@")) {
                if (split.length >= 1 && split[0] != null) {
                    mBluetoothName = split[0];
                }
            } else {
                if (split.length == 2) {
                    mBluetoothName = split[0];
                    mBluetoothMac = split[1];
                }
            }
        }
    }


    //设注意关联activity在这里后才能拿到结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, including earlier capture requests, are ignored.
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            checkIsUserGrantedScreenShotPermission(requestCode, resultCode);
            // A refused or cancelled request notifies the state listener once with (false, true)
            // and clears it. It then queues the exit message, which runs stopLineMirror.
            if (resultCode != Activity.RESULT_OK) {
                if (mMirrorStateListener != null) {
                    mMirrorStateListener.state(false, true);
                    mMirrorStateListener = null;
                }
                // MSG_REQ_PROC_EXIT
                mainHandler.sendEmptyMessage(24581);
                return;
            }
            SenderService.confirm_ScreenCapture(resultCode, data);
        }
    }

    /**
     * Stores the user's answer in the static MirrorManager flag: true only for RESULT_OK.
     */
    private void checkIsUserGrantedScreenShotPermission(int requestCode, int resultCode) {
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            try {
                if (resultCode != Activity.RESULT_OK) {
                    MirrorManager.SCREEN_SHOT_PERMISSION_GRANTED = false;
                } else {
                    MirrorManager.SCREEN_SHOT_PERMISSION_GRANTED = true;
                }
            } catch (Throwable e) {
                LogUtil.w(TAG, "授权截屏异常：" + e.getMessage());
            }
        }
    }

    // activity需要关联
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.w(TAG, "onSaveInstanceState：  outState: " + outState);
        SenderService.save_ScreenCapture(outState);
    }

    private void requestScreenCapture() {
        try {
            REQUEST_MEDIA_PROJECTION++;
            // Any Throwable while building or launching the intent is only printed, and no result
            // comes back.
            mMainActivityProxy.startActivityForResultProxy(((MediaProjectionManager) SenderService.mMediaProjectionManager).createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止USB镜像
     */
    public void stopLineMirror() {
        // The flag is cleared first, so a second call does nothing until the next start.
        if (initLineMirrorServer) {
            initLineMirrorServer = false;
            // Removing all pending messages also stops the USB polling loop.
            if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
            if (mActivity != null && mActivity.getWindow() != null)
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Log.i(Global.LOGTAG, "stopLineMirror serviceExiting " + SenderService.serviceExiting);
            SenderService.serviceExiting = true;
            if (SenderService.mirrorServStarted && Global.jni2Loaded) {
                SenderService.mirrorServStarted = false;
                SenderService.msp(1);
            }
            // The service is stopped and the static contexts are cleared only if the service was
            // marked started. This reads mMainActivityProxy, so it must still be set.
            if (SenderService.servStarted) {
                SenderService.servStarted = false;
                mMainActivityProxy.getContext().stopService(new Intent(mMainActivityProxy.getContext(), SenderService.class));

                SenderApplication.mContext = null;
                SenderApplication.SettingActivityCtx = null;
                SenderApplication.Home2Ctx = null;
                SenderApplication.Home1Ctx = null;
                SenderApplication.HomeCtx = null;
                SenderApplication.HomeTabActivityCtx = null;
            }
            Log.i(Global.LOGTAG, "stopLineMirror serviceExiting " + SenderService.serviceExiting);
            Log.i(Global.LOGTAG, "MSG_REQ_PROC_EXIT END 888");

            if (mActivity != null)
                mActivity.finish();

            Global.SelfRestart(100, null);
        }
    }

    public void release() {
        Log.i(Global.LOGTAG, "release ------------- ");
        // Stops first while mMainActivityProxy is still set, because stopLineMirror uses it to
        // stop SenderService. Nulling it afterwards lets the next initUsbMirror capture a new
        // host.
        stopLineMirror();
        mMainActivityProxy = null;
        SenderService.mainActivityDestroyed = true;
    }

    public void onResume() {
        if (!SenderService.serviceExiting) {
        }
    }

    /**
     * The listener gets the parsed name and MAC each time connection parameters arrive; with null,
     * nothing is notified.
     */
    public void setMirrorStateChangeListener(MirrorProxy.MirrorStateChangeListener listener) {
        mMirrorStateChangeListener = listener;
    }

    /**
     * The host activity implements these callbacks so that this class can read its context, launch
     * an activity for a result and reach its window manager.
     */
    public interface MainActivityProxy {
        Context getContext();

        void startActivityForResultProxy(Intent intent, int requestCode);

        WindowManager getWindowManagerProxy();
    }
}
