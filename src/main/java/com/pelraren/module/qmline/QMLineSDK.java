package com.pelraren.module.qmline;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lxj.matisse.R;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.QMManager;
import com.m7.imkfsdk.utils.FileUtils;
import com.moor.imkf.IMChat;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.IMMessage;
import com.moor.imkf.event.TcpBreakEvent;
import com.moor.imkf.listener.ChatListener;
import com.moor.imkf.listener.GetGlobleConfigListen;
import com.moor.imkf.listener.GetPeersListener;
import com.moor.imkf.listener.OnSessionBeginListener;
import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.service.TcpManager;
import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.websocket.WebSocketHandler;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.pelraren.matisse.cameralibrary.util.LogUtil;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Weex module that bridges JS calls to the 7moor IM SDK. The manager is created lazily by most
 * entry points, so any method may run before startChat has been called.
 */
public class QMLineSDK extends WXModule {
    private final String TAG = "QMLineSDK";
    private KfStartHelper helper;
    private QMManager manager;

    private Gson gson = new Gson();


    /**
     * A null options map is ignored without any callback. The module context is cast to Activity,
     * so this module only works when the Weex instance is hosted in an Activity.
     */
    @JSMethod(uiThread = true)
    public void startChat(JSONObject options) {
        if (options == null) {
            return;
        }
        LogUtils.dTag(TAG, "开启七陌聊天" + options.toString());
        manager = QMManager.getInstance((Activity) mWXSDKInstance.getContext());
        helper = QMManager.getInstance((Activity) mWXSDKInstance.getContext()).getHelper();
        // The request base and the foreground-service flag are set before initSdkChat, so that the
        // init call picks them up.
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        helper.setUSE_ForegroundService(false);
        helper.initSdkChat("YOUR_ACCESS_ID", options.getString("userName"), options.getString("userId"));
    }

    /**
     * Registers one JS callback per event name, and a later registration replaces the earlier one.
     * Unknown event names are silently ignored. A null event would throw, because switch on a
     * String calls hashCode.
     */
    @JSMethod(uiThread = true)
    public void on(String event, JSCallback callback) {
        LogUtils.dTag(TAG, "注册事件" + event);
        if (manager == null) {
            manager = QMManager.getInstance((Activity) mWXSDKInstance.getContext());
        }
        switch (event) {
            case "QIMO.EVENT.INVESTIGATE":
                manager.setInvestigateCallback(callback);
                break;

            case "QIMO.EVENT.MESSAGE_WITHDRAW":
                manager.setWithdrawMsgCallback(callback);
                break;
            case "QIMO.EVENT.LOGIN_ERROR":
                manager.setLoginErrorCallback(callback);
                break;
            case "QIMO.EVENT.LOGIN_SUCCEED":
                manager.setLoginSuccessCallback(callback);
                break;
            case "QIMO.EVENT.FINISH":
                manager.setFinishCallback(callback);
                break;
            case "QIMO.EVENT.MESSAGE_RECEIVED":
                manager.setReceiveNewMsgCallback(callback);
                break;
            case "QIMO.EVENT.CUSTOM_ONLINE":
                manager.setOnlineCallback(callback);
                break;
            case "QIMO.EVENT.CUSTOM_OFFLINE":
                manager.setOfflineCallback(callback);
                break;
            case "QIMO.EVENT.QUEUE_NUM":
                manager.setQueueNumCallback(callback);
                break;
        }
    }

    /**
     * 发送消息
     */
    @JSMethod(uiThread = true)
    public void send(JSONObject options, final JSCallback jsCallback) {
        LogUtils.dTag(TAG, "发送消息" + options.toJSONString());
        if (manager == null) {
            manager = QMManager.getInstance((Activity) mWXSDKInstance.getContext());
        }
        if (IMChatManager.USE_TCP) {
            {
                // Any TCP status other than LOGINED counts as disconnected. The status is forced
                // to NONET so that later checks see the break.
                if (!TcpManager.TcpStatus.LOGINED.equals(

                        TcpManager.getInstance(IMChatManager.getInstance().getAppContext())
                                .getTcpStatus())) {
                    LogUtils.aTag("TCP 断连了");
                    TcpManager.getInstance(IMChatManager.getInstance().getAppContext())
                            .setTcpStatus(TcpManager.TcpStatus.NONET);
                    IMChatManager.getInstance().quitSDk();
                    manager.getHelper().onQmLineInitFailed();
                    showReInitDialog(options, jsCallback);
                    return;
                }
            }
        } else {
            if (!WebSocketHandler.getDefault().isConnect()) {
                LogUtils.aTag("webSocket  断连了");
                IMChatManager.getInstance().quitSDk();
                manager.getHelper().onQmLineInitFailed();
                showReInitDialog(options, jsCallback);
                return;
            }
        }

        FromToMessage ta = null;

        // A null or missing "type" throws here, because switch on a null String fails. Unknown
        // types send an empty text message.
        switch (options.getString("type")) {
            case "text":
                ta = IMMessage.createTxtMessage(options.getJSONObject("content").getString("text"));
                break;
            case "audio":
                ta = IMMessage.createAudioMessage(options.getJSONObject("content").getFloat("duration"), options.getJSONObject("content").getString("fileName"));
                break;
            case "image":
                String picUrl = options.getJSONObject("content").getString("picUrl");
                if (TextUtils.isEmpty(picUrl)) {
                    LogUtils.dTag(TAG, "图片地址出错");
                    jsCallback.invoke(false);
                    return;
                }
                ta = IMMessage.createImageMessage(picUrl.replace("file://", ""));
                break;
            case "file":
                String path = options.getJSONObject("content").getString("path");
                if (TextUtils.isEmpty(path)) {
                    LogUtils.dTag(TAG, "视频地址出错");
                    jsCallback.invoke(false);
                    return;
                }
                path = path.replace("file://", "");

                // File messages need the file on disk to read its length. For example, a 2048-byte
                // file gets a size string from FileUtils.formatFileLength(2048).
                File file = new File(path);
                if (file.exists()) {
                    String size = FileUtils.formatFileLength(file.length());
                    ta = IMMessage.createFileMessage(path, file.getName(), size);
                } else {
                    LogUtils.dTag(TAG, "视频文件出错");
                    jsCallback.invoke(false);
                    return;
                }

                break;
            default:
                ta = IMMessage.createTxtMessage("");
        }
        // jsCallback is reused for progress (kept alive) and then for the final result, which
        // releases it. Progress arrives as 0..100 and is passed on as 0..1; for example, 50
        // becomes 0.5.
        IMChat.getInstance().sendMessage(ta, new ChatListener() {
            @Override
            public void onSuccess(String result) {
                LogUtils.dTag(TAG, "发送成功");

                jsCallback.invoke(true);
                // An empty object is pushed to the message-received listener after a successful
                // send, so the JS side can refresh the list.
                if (manager != null && manager.getReceiveNewMsgCallback() != null) {
                    manager.getReceiveNewMsgCallback().invokeAndKeepAlive(new JSONObject());
                }
            }

            @Override
            public void onFailed(String result) {
                jsCallback.invoke(false);
                LogUtils.dTag(TAG, "发送失败");

            }

            @Override
            public void onProgress(int progress) {
                float proText = (float) progress / 100;
                jsCallback.invokeAndKeepAlive(proText);
                LogUtils.dTag(TAG, "发送进度" + proText);

            }
        });
    }

    /**
     * page is the number of pages to load, starting from page 0, and the pages are concatenated.
     * Loading stops at the first empty page. A page value of 0 or less yields an empty list.
     */
    @JSMethod(uiThread = true)
    public void getChatList(int page, JSCallback callback) {
        List<FromToMessage> msgList = new ArrayList<FromToMessage>();

        for (int i = 0; i < page; i++) {
            List<FromToMessage> messages = IMChatManager.getInstance().getMessages(i);
            if (messages.size() > 0) {
                msgList.addAll(messages);
            } else {
                break;
            }
        }
        JSONArray list = new JSONArray();
        for (FromToMessage message : msgList) {
            // getMessageData builds a new object on each call, so every kept message is converted
            // twice.
            if (getMessageData(message) != null) {
                list.add(getMessageData(message));
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        LogUtils.dTag(TAG, "获取聊天列表" + page + list.toJSONString());

        callback.invoke(data);
    }

    /**
     * Converts a stored message to the JS shape. Returns null for messages whose sendState is
     * "false" and for unsupported types, and callers drop those messages. userType "0" is rendered
     * on the right; every other value is rendered on the left. isRead is the string "1" when
     * dealMsg is false.
     */
    private JSONObject getMessageData(FromToMessage message) {
        JSONObject jsonMessage = new JSONObject();
        JSONObject content = new JSONObject();
        jsonMessage.put("_id", message._id);
        jsonMessage.put("position", message.userType.equals("0") ? "right" : "left");
        jsonMessage.put("createdAt", message.when);
        jsonMessage.put("isRead", !message.dealMsg ? "1" : "0");
        // Withdrawn messages are returned before the sendState check, so they are always listed,
        // even if sending had failed.
        if (message.withDrawStatus) {
            content.put("text", "对方撤回了一条消息");
            jsonMessage.put("content", content);
            jsonMessage.put("type", "withdrawMessage");
            return jsonMessage;
        }
        if ("false".equals(message.sendState)) {
            return null;
        }

        switch (message.msgType) {
            case "text":
                content.put("text", message.message);
                jsonMessage.put("content", content);
                jsonMessage.put("type", "text");
                break;
            case "voice":
                // NumberFormat uses the default locale, so the duration is a localized string with
                // at most two decimals. For example, 3.456 becomes "3.46", and some locales use a
                // comma as the separator.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMaximumFractionDigits(2);
                content.put("duration", numberFormat.format(message.recordTime));
                content.put("audioUrl", message.message);
                jsonMessage.put("content", content);
                jsonMessage.put("type", "audio");
                break;
            case "file":
                content.put("fileName", message.fileName);
                content.put("fileSize", message.fileSize);
                if (message.sendState.equals("true")) {
                    content.put("fileUrl", message.message);
                } else {
                    content.put("fileUrl", "file://" + message.filePath);
                }
                jsonMessage.put("content", content);
                jsonMessage.put("type", "file");
                break;
            case "image":
                content.put("picUrl", message.message);
                jsonMessage.put("content", content);
                jsonMessage.put("type", "image");
                break;
            default:
                return null;


        }
        return jsonMessage;

    }

    @JSMethod(uiThread = true)
    public void getWebchatGlobleConfig(final JSCallback jsCallback) {
        IMChatManager.getInstance().getWebchatScheduleConfig(new GetGlobleConfigListen() {
            @Override
            public void getSchedule(ScheduleConfig scheduleConfig) {
                // The config is serialized with Gson and reparsed with fastjson so that the JS
                // side receives a plain map.
                JSONObject config = JSONObject.parseObject(gson.toJson(scheduleConfig));
                jsCallback.invoke(config);
            }

            @Override
            public void getPeers() {

            }
        });
    }

    @JSMethod(uiThread = true)
    public void getPeers(final JSCallback jsCallback) {


        // On failure, jsCallback receives an empty array.
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(List<Peer> peers) {
                JSONArray array = JSONObject.parseArray(gson.toJson(peers));
                jsCallback.invoke(array);
            }

            @Override
            public void onFailed() {
                jsCallback.invoke(new JSONArray());
            }
        });
    }

    @JSMethod(uiThread = true)
    public void startChatSession(String ScheduleId, final JSCallback successCallback, final JSCallback failureCallback) {
        LogUtils.dTag(TAG, "开始聊天");
        IMChatManager.getInstance().beginSession(ScheduleId, new OnSessionBeginListener() {
            @Override
            public void onSuccess() {
                successCallback.invoke(new JSONObject());
            }

            @Override
            public void onFailed() {
                failureCallback.invoke(new JSONObject());
            }

        });
    }

    //    开启录音回调
    @JSMethod(uiThread = true)
    public void startAudioRecord(JSONObject config, JSCallback callback) {
        LogUtils.dTag(TAG, "开始录音" + config.toString());
        if (manager == null) {
            manager = QMManager.getInstance((Activity) mWXSDKInstance.getContext());
        }
        manager.setRecordCallback(callback);
        // A missing maxDuration yields a null Integer, which throws if startRecord takes an int.
        manager.startRecord(config.getInteger("maxDuration"));
    }

    //    结束录音
    @JSMethod(uiThread = true)
    public void stopAudioRecord() {
        LogUtils.dTag(TAG, "结束录音");
        if (manager == null) {
            manager = QMManager.getInstance((Activity) mWXSDKInstance.getContext());
        }
        manager.completeRecord();
    }

    //    取消录音
    @JSMethod(uiThread = true)
    public void cancelAudioRecord() {
        LogUtils.dTag(TAG, "取消录音");
        if (manager == null) {
            manager = QMManager.getInstance((Activity) mWXSDKInstance.getContext());
        }
        manager.cancelRecord();
    }

    /**
     * 获取未读消息
     */
    @JSMethod(uiThread = true)
    public void getUnReadMessage(JSONObject params, JSCallback callback) {

        LogUtils.dTag(TAG, "获取未读消息");
        callback.invoke(IMChatManager.getInstance().getMsgUnReadCount());
    }

    /**
     * 获取未读消息数
     */
    @JSMethod(uiThread = false)
    public int getUnReadCount() {

        LogUtils.dTag(TAG, "获取未读消息数量");
        return IMChatManager.getInstance().getMsgUnReadCount();
    }

    @JSMethod(uiThread = true)
    public void deleteMessage(String s) {

    }

    /**
     * 消息置为已读
     */
    @JSMethod(uiThread = true)
    public void resetUnReadMessage(JSONObject params) {

        LogUtils.dTag(TAG, "消息置为已读" + params.toString());
        IMChatManager.getInstance().resetMsgUnReadCount();
    }

    //    已读全部
    @JSMethod(uiThread = true)
    public void resetAllUnRead() {
        LogUtils.dTag(TAG, "消息全部置为已读");
        IMChatManager.getInstance().resetMsgUnReadCount();
        // This differs from resetUnReadMessage by also consuming pending messages in the manager.
        QMManager.getInstance((Activity) mWXSDKInstance.getContext()).consumerMessage();

    }

    @JSMethod(uiThread = true)
    public void submitInvestigate(JSONObject postData, JSCallback callback) {

    }

    @JSMethod(uiThread = true)
    public void getInvestigateConfig(JSCallback callback) {

        LogUtils.dTag(TAG, "获取评价配置");
        callback.invoke(JSONObject.parseArray(gson.toJson(IMChatManager.getInstance().getInvestigate())));
    }

    @JSMethod(uiThread = true)
    public void logout(JSCallback callback) {

        IMChatManager.getInstance().quitSDk();
        if (callback != null) {
            callback.invoke(new JSONObject());
        }
    }

    @JSMethod(uiThread = true)
    public void closeChat() {
        IMChat.getInstance().setCancel(true);
    }

    /**
     * The retry button calls send again with the same arguments, so the connection check repeats.
     * The dialog shows again each time the link is still down.
     */
    private void showReInitDialog(JSONObject options, JSCallback jsCallback) {
        new MaterialDialog.Builder(mWXSDKInstance.getContext()).title("发送失败").content("由于网络原因，当前消息可能未能发出，请点击重试").positiveText("重试").positiveColorRes(R.color.p5).negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        send(options, jsCallback);

                    }
                }).show();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        LogUtil.d(TAG, "onResume");
        if (IMChatManager.USE_TCP) {

            // The service is matched by fully qualified class name, so these strings must track
            // the SDK's service classes.
            if (!isServiceRunning(mWXSDKInstance.getContext(), "com.moor.imkf.service.IMService")) {
                IMChatManager.getInstance().quitSDk();
                if (manager != null) {
                    manager.getHelper().onQmLineInitFailed();
                }
            } else {
                if (!TcpManager.TcpStatus.LOGINED.equals(
                        TcpManager.getInstance(mWXSDKInstance.getContext()).getTcpStatus())) {
                    EventBus.getDefault().post(new TcpBreakEvent());
                }
            }
        } else {
            if (!isServiceRunning(mWXSDKInstance.getContext(), "com.moor.imkf.websocket.SocketService")) {
                IMChatManager.getInstance().quitSDk();
                if (manager != null) {
                    manager.getHelper().onQmLineInitFailed();
                }
            } else {
                if (!WebSocketHandler.getDefault().isConnect()) {
                    EventBus.getDefault().post(new TcpBreakEvent());
                }
            }
        }
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        if (TextUtils.isEmpty(ServiceName)) {
            LogUtils.aTag("runService", "服务名字是空的");
        }
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        if (runningService.size() <= 0) {
            LogUtils.aTag("runService", "服务数是0");
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

}
