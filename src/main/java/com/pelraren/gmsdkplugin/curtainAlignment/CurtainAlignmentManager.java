/*
 * Singleton that starts the camera screen for alignment and relays its outcome. It registers the
 * caller's callback with CmdHandler, launches CameraActivity with function type "visible" and the
 * device mode, forwards status events to a JS callback, and closes the activity once through a
 * one-shot listener. The native library is loaded when the class is first initialised, before any
 * instance exists.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.pelraren.controlfordemo.CameraActivity;
import com.taobao.weex.bridge.JSCallback;
import com.pelraren.gmsdkplugin.utils.CommonUtils;

public class CurtainAlignmentManager {

    public static String INTENT_KEY_DEVICE_MODE = "deviceMode";

    static {
        // An UnsatisfiedLinkError here fails class initialisation, so every later use of the class
        // fails too.
        System.loadLibrary("native-lib");
    }
    public static CurtainAlignmentManager mCurtainAlignmentManager = null;

    private CurtainAlignmentManager() {
    }

    public static CurtainAlignmentManager getInstance() {
        // The null check is repeated inside the lock so two threads arriving together create only
        // one instance.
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
     * A null context does nothing. The listener is registered before the launch and stays
     * registered if starting the activity throws.
     */
    public void StartCurtainAlignment(Context context, Callback callback, String deviceMode){
        if (context != null) {
            try {
                CmdHandler.setFinishCurtainAlignmentListener(callback);
                Intent i = new Intent(context, CameraActivity.class);
                i.putExtra("funcType", "visible");
                i.putExtra(INTENT_KEY_DEVICE_MODE,deviceMode);
                context.startActivity(i);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private JSCallback curtainAlignmentCallback;
    public void setCurtainAlignmentCallback(JSCallback callback){
        this.curtainAlignmentCallback = callback;
    }

    /**
     * Without a JS callback the event is dropped; only the "toast" action carries a state value,
     * where 0 means success and negatives are the CmdHandler failure codes.
     */
    public void handleCurtainStatistic(String key, int value){
        if(curtainAlignmentCallback != null){
            JSONObject data = new JSONObject();
            data.put("action",key);
            if("toast".equals(key)){
                data.put("state",value);
            }
            CommonUtils.callBackCommon(true,null , data, curtainAlignmentCallback);
        }
    }

    /**
     * Set outside this class; finshActivty acts only while it is true.
     */
    public boolean CAMERA_ACTIVITY_STARTED = false;
    public void destroyCurtainAlignmentListener(){
        CmdHandler.destroyCurtainAlignmentListener();
    }

    public void recoverCurtainAlignmentState() {
        try {
            CmdHandler.resetKST();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFinishActivityListener(FinishActivityListener finishActivityListener) {
        this.mFinishActivityListener = finishActivityListener;
    }

    public interface FinishActivityListener{
        void finishActivity(Object result);
    }

    private FinishActivityListener mFinishActivityListener;

    /**
     * One-shot: the listener is cleared after use, so a second call does nothing until a new one
     * is set.
     */
    public void finshActivty(Object result){
        if(CAMERA_ACTIVITY_STARTED && mFinishActivityListener != null){
            mFinishActivityListener.finishActivity(result);
            mFinishActivityListener = null;
        }
    }
}
