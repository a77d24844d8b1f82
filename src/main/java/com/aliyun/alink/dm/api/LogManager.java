/*
 * Forwards SDK log output and caller-supplied log records to the cloud over MQTT, gated by a
 * cloud-controlled on/off switch and a minimum level. The singleton starts its own HandlerThread.
 * init installs an ALog dispatcher that queues qualifying lines to that thread, where MyHandler
 * turns each into a RecLog and publishes it to the log-post topic. init also sends a config-get
 * RPC. Its reply (iConnectSendListener) and later pushes on the config-push topic
 * (iConnectNotifyListener) set cloudLevel and logSwitch. Until one of them sets logSwitch to true,
 * postLog rejects or drops every record.
 */
package com.aliyun.alink.dm.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aliyun.alink.dm.topic.TopicTemplates;
import com.aliyun.alink.dm.connect.ConnectNotifyRegistry;
import com.aliyun.alink.dm.model.RequestModel;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.linksdk.tools.log.IDGenerater;
import com.aliyun.alink.linksdk.tools.log.ILogDispatcher;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class LogManager {
    private static final String TAG = LogManager.class.getSimpleName();
    /**
     * Double-checked locking in getInstance needs volatile so no thread sees a partly built
     * instance.
     */
    private volatile static LogManager INSTANCE;   // volatile 禁止重排序
    /**
     * Minimum logcat level forwarded; 5 maps to "WARN". It is written by the cloud listeners and
     * read by the ALog dispatcher and the handler thread, hence volatile.
     */
    private volatile int cloudLevel = 5;
    /**
     * Starts off and is changed only by a cloud reply or push, or reset by deinit, so nothing is
     * posted before the cloud enables it.
     */
    private volatile boolean logSwitch = false;
    /**
     * Supplies productKey and deviceName for every topic template; when null, nothing is
     * published.
     */
    private BaseInfo mBaseInfo = null;
    /**
     * Tag that MyHandler checks; other message codes are ignored.
     */
    private final static int SEND_SDK_LOG_MESSAGE = 9;   // SDK 日志转发到日志线程
    private MyHandler handler = null;
    /**
     * Request template for the log config RPC; configGet replaces the placeholder id with a
     * generated one on each call.
     */
    private String configGet = "{" +
            "  \"id\": 123," +
            "  \"version\": \"1.0\"," +
            "  \"params\": {" +
            "\"configScope\": \"device\"," +
            "\"getType\": \"content\"" +
            "  }," +
            "  \"method\": \"thing.config.log.get\"" +
            "}";

    /**
     * Publishing runs on this dedicated looper, so the thread that wrote the log line never blocks
     * on the network.
     */
    private LogManager(BaseInfo baseInfo){
        this.mBaseInfo = baseInfo;
        HandlerThread handlerThread = new HandlerThread("sdk_log_thread");
        handlerThread.start();
        handler = new MyHandler(this,handlerThread.getLooper());
    }

    /**
     * Only the first call's baseInfo is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static LogManager getInstance(BaseInfo baseInfo) {

        if (INSTANCE == null) {
            synchronized (LogManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogManager(baseInfo);
                }
            }
        }

        return INSTANCE;
    }

    public void init(DMConfigParams params){
        // Resets any level set earlier, until the cloud reply arrives.
        cloudLevel = 5;
        // Replaces the process-wide ALog dispatcher, so every SDK log call passes through this
        // filter.
        ALog.setLogDispatcher(new ILogDispatcher() {
            @Override
            public void log(int level, String tag, String message) {
                // Level is checked here and again on the handler thread, because cloudLevel can
                // change while a message waits in the queue.
                if(params != null && params.enableSDKLogPush &&level >= cloudLevel && handler!=null){
                    try{
                        Message msg = Message.obtain();
                        msg.what = SEND_SDK_LOG_MESSAGE;
                        // Separator is a full-width colon, e.g. tag "MQTT" and message "up" become
                        // "MQTT：up".
                        msg.obj = tag + "：" + message;
                        msg.arg1 = level;
                        // Failures are swallowed so a log call can never throw back into the code
                        // that logged.
                        handler.sendMessage(msg);
                    }catch(Exception e){

                    }
                }
            }
        });

        // Fetching config first and then registering for pushes means both the initial reply and
        // later changes update the same two fields.
        configGet();
        ConnectNotifyRegistry.getInstance().registerNotifyListener(iConnectNotifyListener);
    }

    /**
     * Sends the config request as an RPC with QoS 1; the reply reaches iConnectSendListener, which
     * recognises it by the "/thing/config/log/get" topic.
     */
    private void configGet(){
        if(mBaseInfo==null){
            return;
        }

        // The template is parsed fresh each time, so the stored string is never modified.
        RequestModel requestModel = JSONObject.parseObject(configGet, new TypeReference<RequestModel<Map>>(){}.getType());
        // Payload id and MQTT msgId come from two separate generateId calls and can differ.
        requestModel.id = String.valueOf(IDGenerater.generateId());

        String topic = TopicTemplates.CONFIG_LOG_GET.replace("{productKey}", mBaseInfo.productKey).
                replace("{deviceName}", mBaseInfo.deviceName);
        MqttPublishRequest mqttRequest = new MqttPublishRequest();
        mqttRequest.topic = topic;
        mqttRequest.msgId = String.valueOf(IDGenerater.generateId());
        mqttRequest.qos = 1;
        mqttRequest.payloadObj = requestModel.toString();
        mqttRequest.isRPC = true;
        ConnectSDK.getInstance().send(mqttRequest, iConnectSendListener);
    }

    /**
     * 发送日志信息给服务端
     *
     * @param recLog
     * @param listener 发送日志执行成功或者失败的回调
     */
    public void postLog(RecLog recLog,IConnectSendListener listener) {
        // Checks run in order: switch off gives 200401, null or empty msg gives 1102002, missing
        // base info gives 1102002. An exception is only printed, and the listener is not told.
        try {
            if (!logSwitch) {
                if (listener != null) {
                    listener.onFailure(null, DMErrorCode.getErrorCode(200401, 0, "log post switch is off."));
                }
                return;
            } else {
                if (recLog == null || TextUtils.isEmpty(recLog.msg)) {
                    if (listener != null) {
                        listener.onFailure(null, DMErrorCode.getErrorCode(1102002, 0, "post log data is empty."));
                    }
                    return;
                }
            }

            if (mBaseInfo != null) {
                MqttPublishRequest mqttRequest = new MqttPublishRequest();
                mqttRequest.qos = 0;
                mqttRequest.isRPC = false;
                mqttRequest.topic = TopicTemplates.LOG_POST.replace("{productKey}", mBaseInfo.productKey).
                        replace("{deviceName}", mBaseInfo.deviceName);
                mqttRequest.msgId = String.valueOf(IDGenerater.generateId());

                // Each post carries a one-entry params array with a fixed module "ALK-LK" and an
                // empty code; traceContext is left null.
                Param param = new Param();
                String level = levelTranslate2String(recLog.logLevel);
                // Formatted in the device's default time zone as "yyyy-MM-dd HH:mm:ss".
                String utcTime = getStringDate();
                param.utcTime = utcTime;
                param.logLevel = level;
                param.module = "ALK-LK";
                param.code = "";
                param.logContent = recLog.msg;
                ArrayList<Param> params = new ArrayList<>();
                params.add(param);

                RequestModel requestModel = new RequestModel<>();
                requestModel.method = "thing.log.post";
                // Here the payload id reuses the MQTT msgId.
                requestModel.id = mqttRequest.msgId;
                requestModel.version = "1.0";
                requestModel.params = params;

                mqttRequest.payloadObj = requestModel.toString();
                ConnectSDK.getInstance().send(mqttRequest, listener);
            } else {
                if (listener != null) {
                    listener.onFailure(null, DMErrorCode.getErrorCode(1102002, 0, "post log failed, init base info is empty."));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Publishes a prebuilt RequestModel's string unchanged; when the switch is off it returns
     * without calling the listener.
     */
    private void postLog(RequestModel requestModel,IConnectSendListener listener) {
        try {
            if (!logSwitch) {
                return;
            }

            if (mBaseInfo != null) {
                MqttPublishRequest mqttRequest = new MqttPublishRequest();
                mqttRequest.qos = 0;
                mqttRequest.isRPC = false;
                mqttRequest.topic = TopicTemplates.LOG_POST.replace("{productKey}", mBaseInfo.productKey).
                        replace("{deviceName}", mBaseInfo.deviceName);
                mqttRequest.msgId = String.valueOf(IDGenerater.generateId());
                mqttRequest.payloadObj = requestModel.toString();
                ConnectSDK.getInstance().send(mqttRequest, listener);
            } else {
                if (listener != null) {
                    listener.onFailure(null, DMErrorCode.getErrorCode(1102002, 0, "post log failed, init base info is empty."));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Subscribes to config pushes on the persistent connection; matching messages then reach
     * iConnectNotifyListener through ConnectNotifyRegistry.
     */
    protected void subscribe(IConnectSubscribeListener listener) {
        if(mBaseInfo==null){
            // A missing base info is reported to iConnectSendListener, whose onFailure only logs
            // it; the passed listener gets no callback.
            if (iConnectSendListener != null) {
                iConnectSendListener.onFailure(null, DMErrorCode.getErrorCode(1102002, 0, "post log failed, init base info is empty."));
            }
            return;
        }

        MqttSubscribeRequest mqttSubscribeRequest = new MqttSubscribeRequest();
        mqttSubscribeRequest.isSubscribe = true;
        mqttSubscribeRequest.topic = TopicTemplates.CONFIG_LOG_PUSH.replace("{productKey}", mBaseInfo.productKey).
                replace("{deviceName}", mBaseInfo.deviceName);
        mqttSubscribeRequest.qos = 1;
        ConnectSDK.getInstance().subscribe(ConnectSDK.getInstance().getPersistentConnectId(),
                mqttSubscribeRequest, listener);
    }

    //logcat中的级别转换为字符串
    private String levelTranslate2String(int level) {

        if (level <= 3) {
            return "DEBUG";
        } else if (level == 4) {
            return "INFO";
        } else if (level == 5) {
            return "WARN";
        } else if(level == 6){
            return "ERROR";
        } else {
            return "FATAL";
        }
    }
    //从云端发来的信息的级别转换为logcat中的级别
    private int levelTranslate2Int(String level) {

            if ("DEBUG".equals(level)) {
                return 3;
            } else if ("INFO".equals(level)) {
                return 4;
            } else if ("WARN".equals(level)) {
                return 5;
            } else if ("ERROR".equals(level)) {
                return 6;
            } else if ("FATAL".equals(level)) {
                return 7;
            } else {
                return 6;
            }
    }

    private static String getStringDate() {
            Date currentTime = new Date();
            // A new formatter on each call, because SimpleDateFormat is not thread-safe and this
            // runs on the handler thread as well as caller threads.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(currentTime);
            return dateString;
    }

    /**
     * Holds only until the next cloud reply, push, init or deinit overwrites it.
     */
    public void setCloudLevel(int cloudLevel){
        this.cloudLevel = cloudLevel;
    }

    /**
     * A log record in logcat level numbers; postLog rejects it if msg is null or empty.
     */
    public static class RecLog {
        private int logLevel;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getLogLevel() {
            return logLevel;
        }

        public void setLogLevel(int logLevel) {
            this.logLevel = logLevel;
        }
    }

    /**
     * One element of the params array in a "thing.log.post" payload.
     */
    class Param implements Serializable{
        private String utcTime;
        private String logLevel;
        private String module;
        private String code;
        private String traceContext;
        private String logContent;

        public String getUtcTime() {
            return utcTime;
        }

        public void setUtcTime(String utcTime) {
            this.utcTime = utcTime;
        }

        public String getLogLevel() {
            return logLevel;
        }

        public void setLogLevel(String logLevel) {
            this.logLevel = logLevel;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTraceContext() {
            return traceContext;
        }

        public void setTraceContext(String traceContext) {
            this.traceContext = traceContext;
        }

        public String getLogContent() {
            return logContent;
        }

        public void setLogContent(String logContent) {
            this.logContent = logContent;
        }
    }

    /**
     * Drops queued lines not yet published. The ALog dispatcher and the notify listener stay
     * installed, so a later cloud push can turn posting back on.
     */
    public void deinit() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            logSwitch = false;
            cloudLevel = 5;
        }catch (Exception e){
        }
    }

    /**
     * Static, holding only a weak reference, so queued messages do not keep the LogManager
     * reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<LogManager> mWeakReference;
        public MyHandler(LogManager logManager,Looper looper){
            super(looper);
            mWeakReference = new WeakReference<LogManager>(logManager);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogManager logManager = mWeakReference.get();
            if(msg!=null&& msg.what == SEND_SDK_LOG_MESSAGE && logManager!=null){
                String message = (String) msg.obj;
                int level = msg.arg1;
                // Re-checks the level against its current value, since a cloud update may have
                // raised it after the line was queued.
                if (level >= logManager.cloudLevel) {
                    RecLog recLog = new RecLog();
                    recLog.setMsg(message);
                    recLog.setLogLevel(level);
                    // With a null listener, rejections such as the switch being off pass silently.
                    logManager.postLog(recLog, null);
                }
            }

        }
    }
    private IConnectNotifyListener iConnectNotifyListener = new IConnectNotifyListener() {
        @Override
        public void onNotify(String connectId, String topic, AMessage message) {
            // Handles config pushes sent after init; the payload is decoded before any filtering.
            if (message != null) {
                String deliveryData = "";

                try {
                    // Decoding happens before the connection and topic checks. A null or non-byte
                    // payload leaves deliveryData empty.
                    if (message.data instanceof byte[]) {
                        deliveryData = new String((byte[]) message.data, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Messages from any other connection are ignored.
                if (!ConnectSDK.getInstance().getPersistentConnectId().equals(connectId)) {
                    return;
                }

                // Substring match, so any topic containing this path counts, whatever the product
                // and device.
                if (!TextUtils.isEmpty(topic) && topic.contains("/thing/config/log/push")) {
                    // Stops on a null payload; a non-byte payload leaves deliveryData empty and
                    // goes no further in practice.
                    if (message.data == null) {
                        return;
                    }

                    try {
                        JSONObject jsonObject = JSON.parseObject(deliveryData);
                        if (jsonObject == null) {
                            return;
                        }

                        JSONObject params = jsonObject.getJSONObject("params");
                        if (params == null) {
                            return;
                        }

                        JSONObject content = params.getJSONObject("content");

                        if (content == null) {
                            return;
                        }

                        // Expected shape: {"params":{"content":{"logLevel":"WARN","mode":1}}}. If
                        // mode is missing, unboxing throws before logLevel is applied, so neither
                        // field changes and a warning is logged.
                        String logLevel = content.getString("logLevel");
                        int mode = content.getInteger("mode");
                        if (logLevel != null) {
                            cloudLevel = levelTranslate2Int(logLevel);
                        }
                        // Only 0 disables; any other value, e.g. 2, enables posting.
                        if (mode == 0) {
                            ALog.i(TAG, "update log post switch from cloud result: disabled.");
                            logSwitch = false;
                        } else {
                            ALog.i(TAG, "update log post switch from cloud result: enabled.");
                            logSwitch = true;
                        }
                    } catch (Exception exception) {
                        ALog.w(TAG, "/thing/config/log/push downstream data invalid.");
                    }
                }

            }
        }

        @Override
        public void onConnectStateChange(String connectId, ConnectState connectState) {

        }

        // Accepts every topic; the filtering happens in onNotify.
        @Override
        public boolean shouldHandle(String connectId, String topic) {
            return true;
        }
    };

        /**
         * Receives the config-get reply and also serves as the failure sink for subscribe. Only
         * publish requests on the config-get topic are parsed.
         */
        private IConnectSendListener iConnectSendListener = new IConnectSendListener() {
            @Override
            public void onResponse(ARequest aRequest, AResponse aResponse) {
                if (aRequest instanceof MqttPublishRequest) {
                    MqttPublishRequest mqttPublishRequest = (MqttPublishRequest) aRequest;
                    if (mqttPublishRequest.topic != null &&mqttPublishRequest.topic.contains("/thing/config/log/get")) {
                        if (aResponse == null || aResponse.data == null) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = JSON.parseObject(aResponse.data.toString());
                            if (jsonObject == null) {
                                return;
                            }

                            // The reply nests content under "data", e.g.
                            // {"data":{"content":{"logLevel":"INFO","mode":1}}}, whereas pushes
                            // nest it under "params".
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data == null) {
                                return;
                            }

                            JSONObject content = data.getJSONObject("content");
                            if (content == null) {
                                return;
                            }
                            String logLevel = content.getString("logLevel");
                            // As with pushes, a missing mode throws before logLevel is applied,
                            // leaving both fields unchanged.
                            int mode = content.getInteger("mode");
                            if (logLevel != null) {
                                cloudLevel = levelTranslate2Int(logLevel);
                            }
                            if (mode == 0) {
                                ALog.i(TAG, "get log post switch result: disabled.");
                                logSwitch = false;
                            } else {
                                ALog.i(TAG, "get log post switch result: enabled.");
                                logSwitch = true;
                            }
                        } catch (Exception e) {
                            ALog.w(TAG, "/thing/config/log/get_reply downstream data invalid.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(ARequest aRequest, AError aError) {
                // Only logs; after a failed config request logSwitch keeps its value (false after
                // init) until a push arrives.
                ALog.e(TAG, "onFailure() called with: aRequest = [" + aRequest + "], aError = [" + aError + "]");
            }
        };


}
