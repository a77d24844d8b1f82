/*
 * Wraps one process-wide LinkKit MQTT session for a Weex plugin. connect builds the device and
 * MQTT configuration, registers notifyListener and starts LinkKit; disConnect tears the session
 * down on a worker thread. publish AES-encrypts outgoing payloads, and notifyListener decrypts
 * incoming ones with the same key and vector, so setAESKeyAndVector must be called before any
 * traffic flows. Results go back to JavaScript through JSCallback objects: subscribe and publish
 * take a callback per call, while connection state and topic messages use two stored callbacks.
 * notifyListener also answers RRPC requests by publishing a fixed reply with code 200.
 */
package com.pelraren.gmsdkplugin.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.IoTDMConfig;
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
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
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.id2.Id2ItlsSdk;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.log.IDGenerater;
import com.taobao.weex.bridge.JSCallback;
import com.pelraren.control.utils.AESCBCUtil;
import com.pelraren.gmsdkplugin.utils.CommonUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 类的用途：单例，Mqtt连接管理类
 */
public class MqttManager {
    /**
     * Created lazily by getInstance and kept for the life of the process, together with the
     * Context passed on the first call.
     */
    private static MqttManager INSTANCE;
    private final String TAG = "MqttManager";
    private Context mContext;
    /**
     * Optional. When it is null, onNotify still decrypts each message and answers RRPC requests,
     * but reports nothing to JavaScript.
     */
    private JSCallback topicNotifyCallback;
    private JSCallback connectStatusCallback;
    /**
     * Only setAESKeyAndVector assigns these, and both publish and onNotify read them, so they stay
     * null until that call is made.
     */
    private String aesKey, aesVector;

    /**
     * Of these public fields, only productKey and deviceName are read in this class, to build the
     * system RRPC and broadcast topic prefixes in onNotify. connect does not assign them from its
     * arguments.
     */
    public String productKey = null;
    public String deviceName = null;
    public String deviceSecret = null;
    public String productSecret = null;
    public String password = null;
    public String username = null;
    public String clientId = null;
    public String deviceToken = null;

    private MqttManager(Context context) {
        this.mContext = context;
    }

    /**
     * Later calls ignore their context argument and return the first instance, so the first
     * caller's context is the one used for toasts and for LinkKit init.
     */
    public static MqttManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MqttManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MqttManager(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 加密参数由native设置,用于加解密数据
     *
     * @param aesVector
     * @param aesKey
     */
    public void setAESKeyAndVector(String aesVector, String aesKey) {
        // Note the argument order: the vector comes first, then the key.
        this.aesKey = aesKey;
        this.aesVector = aesVector;
    }

    /**
     * 保存连接状态回调
     *
     * @param jsCallback
     */
    public void setConnectStatusCallback(JSCallback jsCallback) {
        this.connectStatusCallback = jsCallback;
    }

    /**
     * 保存topic收到消息回调，上报给native
     *
     * @param jsCallback
     */
    public void setTopicNotifyCallback(JSCallback jsCallback) {
        this.topicNotifyCallback = jsCallback;
    }


    /**
     * 类的用途：监听某个TOPIC发来的消息
     * onNotify：接收到消息 : 解密--->上报给native(如果设置过回调的话)--->回复RRPC
     * onConnectStateChange：监听连接状态
     * shouldHandle 是否监听TOPIC
     */
    private IConnectNotifyListener notifyListener = new IConnectNotifyListener() {
        @Override
        public boolean shouldHandle(String connectId, String topic) {
            // Because this accepts every topic, onNotify sees all pushes on every connection, and
            // the connectId checks inside onNotify decide which messages get an answer.
            return true;
        }

        /**
         * 1.接收TOPIC消息给native
         * 2.检查是否为RPC,是则回复
         */
        @Override
        public void onNotify(String connectId, String topic, AMessage aMessage) {
            // Every incoming payload is decrypted with the AES key and vector last set by
            // setAESKeyAndVector. The plaintext is then parsed as JSON before it is reported, so
            // it must be a JSON object for the report to carry data. A null or non-byte payload
            // carries nothing to decrypt and is skipped.
            if (!(aMessage.data instanceof byte[])) {
                return;
            }
            String aesData = AESCBCUtil.decrypt(new String((byte[]) aMessage.data), aesKey, aesVector);
            //topic消息上报给native
            if (topicNotifyCallback != null) {
                JSONObject notifyJo = new JSONObject();
                // A plaintext that fastjson cannot parse as JSON throws here, which also skips the
                // RRPC reply further down.
                notifyJo.put("notifyData", JSONObject.parseObject(aesData));
                notifyJo.put("topic", topic);
                CommonUtils.callBackCommon(true, null, notifyJo, topicNotifyCallback);
            }
            //云端自定义RRPC，返回“200”
            if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic)
                    && topic.startsWith("/ext/rrpc/")) {
                showToast("收到云端自定义RRPC下行：topic=" + topic + ",data=" + aesData);
                LogUtil.d(TAG, "receice Message=" + new String((byte[]) aMessage.data));

                // A custom RRPC reply goes back on the same topic, with the id taken from the
                // fourth '/' segment. For example, "/ext/rrpc/77/a/b" splits to ["", "ext",
                // "rrpc", "77", ...], which gives msgId "77".
                MqttPublishRequest request = new MqttPublishRequest();
                request.isRPC = false;
                request.topic = topic;
                request.msgId = topic.split("/")[3];
                // The reply payload is plain JSON and is not AES-encrypted as publish payloads
                // are. Both send-listener callbacks ignore the outcome.
                request.payloadObj = "{\"id\":\"" + request.msgId + "\", \"code\":\"200\",\"data\":{} }";

                LinkKit.getInstance().publish(request, new IConnectSendListener() {
                    @Override
                    public void onResponse(ARequest aRequest, AResponse aResponse) {
                    }

                    @Override
                    public void onFailure(ARequest aRequest, AError aError) {
                    }
                });
            }
            //云端系统RRPC，返回“200”
            else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic)
                    && topic.startsWith("/sys/" + productKey + "/" + deviceName + "/rrpc/request/")) {
                showToast("收到云端系统RRPC下行：topic=" + topic + ",data=" + aesData);
                LogUtil.d(TAG, "receice Message=" + new String((byte[]) aMessage.data));

                MqttPublishRequest request = new MqttPublishRequest();
                request.isRPC = false;
                // For example, "/sys/pk/dn/rrpc/request/456" becomes
                // "/sys/pk/dn/rrpc/response/456", and split index 6 gives msgId "456". replace
                // changes every "request" substring anywhere in the topic.
                request.topic = topic.replace("request", "response");
                request.msgId = topic.split("/")[6];
                request.payloadObj = "{\"id\":\"" + request.msgId + "\", \"code\":\"200\",\"data\":{} }";

                LinkKit.getInstance().publish(request, new IConnectSendListener() {
                    @Override
                    public void onResponse(ARequest aRequest, AResponse aResponse) {
                    }

                    @Override
                    public void onFailure(ARequest aRequest, AError aError) {
                    }
                });
            }
            //云端系统广播，不做处理
            else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic)
                    && topic.startsWith("/sys/" + productKey + "/" + deviceName + "/broadcast/request/")) {
            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic)
                    && topic.startsWith("/broadcast/" + productKey)) {
            }
        }

        /**
         * 接收连接状态，并回调上报给native
         */
        @Override
        public void onConnectStateChange(String connectId, ConnectState connectState) {
            LogUtil.d(TAG, "onConnectStateChange() called with: connectId = [" + connectId + "], connectState = [" + connectState + "]");
            // CONNECTFAIL is never reported, and nothing is reported at all while no status
            // callback is stored.
            if (connectStatusCallback == null || connectState == ConnectState.CONNECTFAIL) {
                return;
            }
            // This is the fallback for any state not listed below. The three listed states get the
            // fixed codes 1, 2 and 3, and code 1 matches the state that onInitDone reports.
            int nativeState = connectState.ordinal() + 1;
            switch (connectState) {
                case CONNECTED:
                    nativeState = 1;
                    break;
                case DISCONNECTED:
                    nativeState = 2;
                    break;
                case CONNECTING:
                    nativeState = 3;
                    break;
            }
            JSONObject jo = new JSONObject();
            jo.put("state", nativeState);
            CommonUtils.callBackCommon(true, null, jo, connectStatusCallback);
        }
    };

    private void showToast(String tip) {
        // Builds the toast from the application context of the Context stored by the singleton.
        Toast.makeText(mContext.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取消订阅TOPIC
     */
    public void unSubscribeTopic(String topic, String qos, JSCallback jsCallback) {
        // Shares validation and sending with subscribeTopic; only the isSubscribe flag differs.
        subscribeTopic(topic, qos, false, jsCallback);
    }

    /**
     * 订阅TOPIC
     */
    public void subscribeTopic(String topic, String qos, JSCallback jsCallback) {
        subscribeTopic(topic, qos, true, jsCallback);
    }

    /**
     * 订阅/取消订阅TOPIC
     */
    private void subscribeTopic(String topic, String qosStr, boolean isSubscribe, JSCallback jsCallback) {
        // The outer catch turns any unexpected exception into a "数据异常" toast plus a generic
        // failure on jsCallback.
        try {
            if (TextUtils.isEmpty(topic)) {
                CommonUtils.callBackCommonFail("topic不能为空", jsCallback);
                return;
            }
            if ((TextUtils.isEmpty(qosStr))) {
                CommonUtils.callBackCommonFail("qos不能为空", jsCallback);
                return;
            }
            int qos = 0;
            try {
                // Only "0" and "1" pass. For example, "2" fails the range check and "x" throws
                // NumberFormatException, and both report the same message.
                qos = Integer.parseInt(qosStr);
                if (qos != 0 && qos != 1) {
                    CommonUtils.callBackCommonFail("qos值非法，请设置为0或1", jsCallback);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.callBackCommonFail("qos值非法，请设置为0或1", jsCallback);
                return;
            }
            MqttSubscribeRequest mqttSubRequest = new MqttSubscribeRequest();
            mqttSubRequest.isSubscribe = isSubscribe;
            mqttSubRequest.topic = topic;
            mqttSubRequest.qos = qos;
            subscribe(mqttSubRequest, jsCallback);
        } catch (Exception e) {
            showToast("数据异常");
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 取消订阅RRPC
     */
    public void unSubscribeRPCTopic(String topic, JSCallback jsCallback) {
        subscribeRPCTopic(topic, false, jsCallback);
    }

    /**
     * 订阅RRPC
     */
    public void subscribeRPCTopic(String topic, JSCallback jsCallback) {
        subscribeRPCTopic(topic, true, jsCallback);
    }

    /**
     * 订阅/取消订阅RRPC
     */
    private void subscribeRPCTopic(String topic, boolean isSubscribe, JSCallback jsCallback) {
        if (TextUtils.isEmpty(topic)) {
            CommonUtils.callBackCommonFail("topic不能为空", jsCallback);
            return;
        }
        // No qos is set here, so the request keeps its default value; unlike subscribeTopic, there
        // is no qos argument to validate.
        MqttSubscribeRequest mqttSubRequest = new MqttSubscribeRequest();
        mqttSubRequest.isSubscribe = isSubscribe;
        mqttSubRequest.topic = topic;
        subscribe(mqttSubRequest, jsCallback);
    }

    /**
     * 调用LinkKit的订阅和取消订阅TOPIC相关方法 : 公共方法
     */
    private void subscribe(MqttSubscribeRequest request, JSCallback jsCallback) {
        // Both branches report asynchronously: success carries no data, and failure carries the
        // AError serialized by getAErrorString.
        if (request.isSubscribe) {
            LinkKit.getInstance().subscribe(request, new IConnectSubscribeListener() {
                @Override
                public void onSuccess() {
                    CommonUtils.callBackCommonSuccess(jsCallback);
                }

                @Override
                public void onFailure(AError aError) {
                    CommonUtils.callBackCommonFail(getAErrorString(aError), jsCallback);
                }
            });
        } else {
            LinkKit.getInstance().unsubscribe(request, new IConnectUnscribeListener() {
                @Override
                public void onSuccess() {
                    CommonUtils.callBackCommonSuccess(jsCallback);
                }

                @Override
                public void onFailure(AError aError) {
                    CommonUtils.callBackCommonFail(getAErrorString(aError), jsCallback);
                }
            });
        }

    }

    /**
     * topic发送数据
     */
    public void publish(String mTopic, String qosStr, String msg, JSCallback jsCallback) {
        // Validation failures in publish show a toast and also report the failure to jsCallback,
        // as subscribeTopic does.
        try {
            if (TextUtils.isEmpty(mTopic)) {
                showToast("格式不合法，topic不能为空");
                CommonUtils.callBackCommonFail("topic不能为空", jsCallback);
                return;
            }
            if ((TextUtils.isEmpty(qosStr))) {
                showToast("格式不合法，qos不能为空");
                CommonUtils.callBackCommonFail("qos不能为空", jsCallback);
                return;
            }
            int qos = 0;
            try {
                qos = Integer.parseInt(qosStr);
                if (qos != 0 && qos != 1) {
                    showToast("qos值非法，设置为0或1");
                    CommonUtils.callBackCommonFail("qos值非法，请设置为0或1", jsCallback);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("qos值非法，请设置为0或1");
                CommonUtils.callBackCommonFail("qos值非法，请设置为0或1", jsCallback);
                return;
            }
            // Encrypts the message with the stored key and vector, the counterpart of the
            // decryption in onNotify, so a null key or vector reaches AESCBCUtil unchanged.
            String encryptData = AESCBCUtil.encrypt(msg, aesKey, aesVector);
            MqttPublishRequest mqttPublishRequest = new MqttPublishRequest();
            mqttPublishRequest.qos = qos;
            mqttPublishRequest.isRPC = false;
            mqttPublishRequest.topic = mTopic;
            mqttPublishRequest.msgId = String.valueOf(IDGenerater.generateId());
            mqttPublishRequest.payloadObj = encryptData;
            LinkKit.getInstance().publish(mqttPublishRequest, new IConnectSendListener() {
                @Override
                public void onResponse(ARequest aRequest, AResponse aResponse) {
                    // The response is serialized to JSON text and parsed back, so that it can be
                    // passed on as a JSONObject.
                    CommonUtils.callBackCommon(true, null,
                            JSONObject.parseObject(JSONObject.toJSONString(aResponse)), jsCallback);
                }

                @Override
                public void onFailure(ARequest aRequest, AError aError) {
                    CommonUtils.callBackCommonFail(getAErrorString(aError), jsCallback);
                }
            });
        } catch (Exception ec) {
            // Any unexpected exception in this method is reported as a generic failure, without a
            // toast.
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 连接阿里云MQTT、初始化LinkKit
     * productSecret写死为""
     */
    public void connect(String productKey, String deviceName, String deviceSecret, String channelHost) {
        /*初始化MQTT*/
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = productKey;
        deviceInfo.deviceName = deviceName;
        deviceInfo.deviceSecret = deviceSecret;
        deviceInfo.productSecret = "";
        IoTApiClientConfig userData = new IoTApiClientConfig();
        Map<String, ValueWrapper> propertyValues = new HashMap<>();
        LinkKitInitParams params = new LinkKitInitParams();
        params.deviceInfo = deviceInfo;
        params.propertyValues = propertyValues;
        params.connectConfig = userData;
        Id2ItlsSdk.init(mContext);
        IoTMqttClientConfig clientConfig = new IoTMqttClientConfig(productKey,
                deviceName, deviceSecret);
        clientConfig.receiveOfflineMsg = true;
        clientConfig.receiveOfflineMsg = false;
        // channelHost is used only when deviceSecret is the literal "itls_secret", and that branch
        // also clears productSecret and sets secureMode to 8. In every other case the channelHost
        // argument is ignored.
        if ("itls_secret".equals(deviceSecret)) {
            clientConfig.channelHost = channelHost;
            clientConfig.productSecret = "";
            clientConfig.secureMode = 8;
        }
        params.mqttClientConfig = clientConfig;

        /* 物模型 固定值*/
        IoTDMConfig ioTDMConfig = new IoTDMConfig();
        // Thing model, gateway, local communication and log push are all switched off for this
        // session.
        ioTDMConfig.enableLocalCommunication = false;
        ioTDMConfig.enableThingModel = false;
        ioTDMConfig.enableGateway = false;
        ioTDMConfig.enableLogPush = false;
        params.ioTDMConfig = ioTDMConfig;

        /* 注册监听 */
        LinkKit.getInstance().registerOnPushListener(notifyListener);

        /* 开始初始化LinkKit*/
        LinkKit.getInstance().init(mContext, params, new ILinkKitConnectListener() {
            @Override
            public void onError(AError aError) {
                // Init errors reach connectStatusCallback as a failure carrying the serialized
                // AError, not as a state code.
                LogUtil.d(TAG, "onError() called with: error = [" + getAErrorString(aError) + "]");
                if (connectStatusCallback != null) {
                    CommonUtils.callBackCommonFail(getAErrorString(aError), connectStatusCallback);
                }
            }

            @Override
            public void onInitDone(Object o) {
                LogUtil.d(TAG, "onInitDone() called with: data = [" + o + "]");
                if (connectStatusCallback != null) {
                    JSONObject jo = new JSONObject();
                    // Successful init reports state 1, the same code onConnectStateChange uses for
                    // CONNECTED.
                    jo.put("state", 1);
                    CommonUtils.callBackCommon(true, null, jo, connectStatusCallback);
                }
            }
        });
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        LogUtil.d(TAG, "deinit");
        // deinit runs on a new thread, so disConnect returns at once and gives no completion
        // signal to its caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LinkKit.getInstance().deinit();
            }
        }).start();
    }

    /**
     * 方法用途：AError转换成String
     */
    public String getAErrorString(AError aerror) {
        // A null input gives a null result; any other error is serialized to JSON text with
        // fastjson.
        if (aerror == null) return null;
        return JSONObject.toJSONString(aerror);
    }
}
