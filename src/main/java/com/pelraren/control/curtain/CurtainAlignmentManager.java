/*
 * Singleton front end for curtain alignment. Starting an alignment registers the result callback
 * with CmdHandler and navigates through ARouter to the camera route with funcType "visible" and
 * the device mode. Progress events are relayed as JSON strings to an ActionCallback. The finish
 * listener fires at most once per registration, and only while CAMERA_ACTIVITY_STARTED is true.
 * The native library loads when the class is first initialized.
 */
package com.pelraren.control.curtain;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelraren.control.bean.ControlCallbackBean;
import com.pelraren.control.callback.ActionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CurtainAlignmentManager {

    static {
        // Runs once at class initialization; if the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown on first use of this class.
        System.loadLibrary("native-lib");
    }

    public static String INTENT_KEY_DEVICE_MODE = "deviceMode";

    public static CurtainAlignmentManager mCurtainAlignmentManager;
    public boolean CAMERA_ACTIVITY_STARTED = false;
    private CurtainAlignmentManager() {
    }

    /**
     * Creates the instance on the first call, with a second null check inside the lock so
     * concurrent first callers share one object.
     */
    public static CurtainAlignmentManager getInstance() {
        if (mCurtainAlignmentManager == null) {
            synchronized (CurtainAlignmentManager.class) {
                if (mCurtainAlignmentManager == null) {
                    mCurtainAlignmentManager = new CurtainAlignmentManager();
                }
            }
        }
        return mCurtainAlignmentManager;
    }

    /**
     * A null context returns before the callback is registered; any navigation exception is only
     * printed.
     */
    public void StartCurtainAlignment(Context context, Callback callback, String deviceMode) {
        if (context == null) {
            return;
        }
        try {
            CmdHandler.setFinishCurtainAlignmentListener(callback);
            ARouter.getInstance().build("/DEVICES/device_curtain_camera")
                    .withString("funcType", "visible")
                    .withString(INTENT_KEY_DEVICE_MODE, deviceMode)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActionCallback<String> curtainAlignmentCallback;

    public void setCurtainAlignmentCallback(ActionCallback<String> callback) {
        curtainAlignmentCallback = callback;
    }

    /**
     * 校准过程中事件统计
     */
    public void handleCurtainStatistic(String action, int cmd) {
        if (curtainAlignmentCallback != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("action", action);
                if ("toast".equals(action)) {
                    data.put("state", cmd);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ControlCallbackBean<String> bean = new ControlCallbackBean<>(
                    "",
                    0,
                    data.toString());
            curtainAlignmentCallback.onActionCallback(bean);
        }
    }

    public void destroyCurtainAlignmentListener() {
        CmdHandler.destroyCurtainAlignmentListener();
    }

    /**
     * Any exception from resetKST is printed, not rethrown.
     */
    public void recoverCurtainAlignmentState() {
        try {
            CmdHandler.resetKST();
        } catch (Exception message) {
            message.printStackTrace();
        }
    }


    private FinishActivityListener mFinishActivityListener;

    interface FinishActivityListener {
        void finishActivity(Object obj);
    }

    public void setFinishActivityListener(FinishActivityListener mListener) {
        mFinishActivityListener = mListener;
    }

    /**
     * The listener is dropped after one call, so a new one must be set before the next finish.
     */
    public void finshActivty(Object obj) {
        if (CAMERA_ACTIVITY_STARTED) {//only finish if camera activity is live.
            if (mFinishActivityListener != null) {
                mFinishActivityListener.finishActivity(obj);
                mFinishActivityListener = null;
            }

        }

    }

}
