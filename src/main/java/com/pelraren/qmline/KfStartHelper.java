/*
 * Starts the IMChatManager customer-service chat SDK and reports the result to callbacks held by
 * QMManager. The constructor keeps the application context and initialises MoorUtils. initSdkChat
 * stores the user identity and, only when the network is connected, calls startKFService. That
 * method registers the init listener before calling init, so the listener is in place when the
 * result arrives. Success invokes the login-success callback and failure invokes the login-error
 * callback, each with an empty JSONObject. setReceiverAction affects only init calls made after
 * it.
 */
package com.pelraren.qmline;

import android.app.Application;
import android.content.Context;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.listener.InitListener;
import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.utils.MoorUtils;

import org.json.JSONObject;

public class KfStartHelper {

    private Context context;
    private String accessId;
    private String userName;
    private String userId;

    private String receiverAction = "com.m7.imkf.KEFU_NEW_MSG";

    public KfStartHelper(Application application) {
        context = application.getApplicationContext();
        IMChatManager.setUSE_ForegroundService(false);
        //init your application
        MoorUtils.init(application);
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        // While an init is already running, it returns at once and keeps the earlier arguments.
        if (IMChatManager.getInstance().isIniting) {
            return;
        }
        this.accessId = accessId;
        this.userName = userName;
        this.userId = userId;
        // Without a connection the values are stored but init is not started, and this call
        // reports neither success nor failure.
        if (MoorUtils.isNetWorkConnected(context)) {
            startKFService();
        }
    }

    /**
     * 启动客服服务
     */
    private void startKFService() {
        IMChatManager.setUSE_ForegroundService(false);
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            @Override
            public void oninitSuccess() {
                LogUtils.dTag("QMLineSDK", "sdk初始化成功");
                onQmLineInitSuccess();
            }

            @Override
            public void onInitFailed(int code) {
                // initfail
                LogUtils.dTag("QMLineSDK", "sdk初始化失败:" + code);
                // Clearing the flag and quitting the SDK means a later initSdkChat call is not
                // stopped by the isIniting check.
                IMChatManager.getInstance().isIniting = false;
                IMChatManager.getInstance().quitSDk();
                onQmLineInitFailed();
            }
        });

        IMChatManager.getInstance().init(context, receiverAction, accessId, userName, userId);
    }

    public void onQmLineInitSuccess() {
        JSCallback callback = QMManager.getInstance().getLoginSuccessCallback();
        if (callback != null) {
            callback.invoke(new JSONObject());
        }
    }

    public void onQmLineInitFailed() {
        JSCallback callback = QMManager.getInstance().getLoginErrorCallback();
        if (callback != null) {
            callback.invoke(new JSONObject());
        }
    }

    public void closeLog() {
        LogUtils.sLogSwitch = false;
    }

    public void openLog() {
        LogUtils.sLogSwitch = true;
    }

    public void setSaveMsgType(int type) {
        IMChatManager.getInstance().setSaveMsgType(type);
    }

    public void setReceiverAction(String action) {
        receiverAction = action;
    }

    public void setUSE_ForegroundService(boolean isForeground) {
        IMChatManager.setUSE_ForegroundService(isForeground);
    }

}
