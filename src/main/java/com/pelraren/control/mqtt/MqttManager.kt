/*
 * Keeps one process-wide MQTT session to the cloud through LinkKit, along with the device identity
 * and AES settings it needs. connect stores the ids, and initLink builds the device, MQTT and DM
 * configuration before starting init. Once init succeeds, connectListener publishes a login report
 * and subscribes to the user down topic. publish encrypts every outgoing payload with the key and
 * vector from setAESKeyAndVector. Incoming messages and connection states are posted to
 * mqttMessageLivedate, and notifyListener answers rrpc requests on its own.
 */
package com.pelraren.control.mqtt

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.dm.api.DeviceInfo
import com.aliyun.alink.dm.api.IoTApiClientConfig
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener
import com.aliyun.alink.linkkit.api.IoTDMConfig
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig
import com.aliyun.alink.linkkit.api.LinkKit
import com.aliyun.alink.linkkit.api.LinkKitInitParams
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest
import com.aliyun.alink.linksdk.cmp.core.base.AMessage
import com.aliyun.alink.linksdk.cmp.core.base.ARequest
import com.aliyun.alink.linksdk.cmp.core.base.AResponse
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener
import com.aliyun.alink.linksdk.id2.Id2ItlsSdk
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper
import com.aliyun.alink.linksdk.tools.AError
import com.aliyun.alink.linksdk.tools.log.IDGenerater
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.utils.AESCBCUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData

import java.util.Date
import java.util.HashMap

object MqttManager {
    /**
     * Observers get two kinds of text on this one stream: the string form of each incoming
     * AMessage from onNotify, and connection state names from onConnectStateChange. Consumers must
     * tell them apart by content.
     */
    var mqttMessageLivedate: SameLiveData<String> = SameLiveData()

    private const val TAG = "MQTT"
    private var aesKey: String? = null
    private var aesVector: String? = null
    var deviceName: String? = null
    var productKey: String? = null
    var password: String? = null
    var username: String? = null
    /**
     * Stored by connect and sent as the openid field of the login report built in onInitDone.
     */
    private var uid = ""

    /**
     * publish reads both fields on every call, so a new key and vector take effect from the next
     * publish onward.
     */
    fun setAESKeyAndVector(deviceAesVector: String, deviceAesKey: String?) {
        aesKey = deviceAesKey
        aesVector = deviceAesVector
    }

    /**
     * Guards connect. It is true from the moment connect starts init until onError or disConnect,
     * so it does not confirm that a link is live.
     */
    private var isConnected: Boolean = false
    /**
     * Any exception thrown while building or sending the request is swallowed without a log. The
     * SDK's result is reported only through the logs in subscribe.
     */
    private fun subscribeTopic(topic: String, qos: Int, isSubscribe: Boolean) {
        try {
            val mqttSubscribeRequest = MqttSubscribeRequest()
            mqttSubscribeRequest.isSubscribe = isSubscribe
            mqttSubscribeRequest.topic = topic
            mqttSubscribeRequest.qos = qos
            subscribe(mqttSubscribeRequest)
        } catch (e: Exception) {
        }
    }

    /**
     * isSubscribe decides between subscribe and unsubscribe. The unsubscribe callbacks ignore both
     * results.
     */
    private fun subscribe(subscribeRequest: MqttSubscribeRequest) {
        LogUtils.d(TAG, "---subscribe ")
        if (subscribeRequest.isSubscribe) {
            LinkKit.getInstance().subscribe(subscribeRequest, object : IConnectSubscribeListener {
                override fun onFailure(aError: AError?) {
                    LogUtils.d(TAG, "---onFailure>")
                }

                override fun onSuccess() {
                    LogUtils.d(TAG, "---onSuccess>")
                }
            })
        } else {
            LinkKit.getInstance().unsubscribe(subscribeRequest, object : IConnectUnscribeListener {
                override fun onFailure(error: AError?) {}
                override fun onSuccess() {}
            })
        }
    }

    /**
     * Encrypts requestParam with AESCBCUtil using the current key and vector, then sends the
     * ciphertext as the payload. The outcome reaches connectSendListener, which only logs it.
     * Exceptions are caught and logged, so the caller never learns that a publish failed.
     */
    fun publish(topic: String, qos: Int, requestParam: String?) {
        LogUtils.d(TAG, "---publish ")
        try {
            //加密上行数据
            val password: String = AESCBCUtil.encrypt(
                requestParam ?: "", aesKey ?: "",
                aesVector ?: ""
            )
            val request = MqttPublishRequest()
            request.qos = qos
            request.isRPC = false
            request.topic = topic
            // Each publish gets a fresh message id from IDGenerater.
            request.msgId = IDGenerater.generateId().toString()
            request.payloadObj = password
            LinkKit.getInstance().publish(request, connectSendListener)
        } catch (exception: Exception) {
            LogUtils.d(TAG, "---Exception>")
        }
    }

    /**
     * Stores uid, productKey and deviceName before init, because onInitDone and onNotify build
     * their topics and the login report from these fields.
     */
    fun connect(
        uid: String, productKey: String, deviceName: String, deviceSecret: String,
        channelHost: String
    ) {
        // The flag is set before init completes and is cleared on onError, so a failed init can be
        // retried by calling connect again.
        if (isConnected) return
        this.uid = uid
        this.productKey = productKey
        this.deviceName = deviceName
        isConnected = true
        initLink(
            App.getInstance().applicationContext, productKey, deviceName,
            deviceSecret, channelHost
        )
    }

    /**
     * Assembles the init parameters and registers notifyListener before init is started, so the
     * push listener is already in place when the connection comes up. The result of init arrives
     * later in connectListener.
     */
    private fun initLink(
        context: Context?, productKey: String?, deviceName: String?, deviceSecret: String,
        channelHost: String
    ) {
        val deviceInfo = DeviceInfo()
        deviceInfo.productKey = productKey
        deviceInfo.deviceName = deviceName
        deviceInfo.deviceSecret = deviceSecret
        deviceInfo.productSecret = ""
        val ioTApiClientConfig = IoTApiClientConfig()
        //物模型属性初始值
        val deviceModel: MutableMap<String, ValueWrapper> = HashMap()
        val linkKitInitParams = LinkKitInitParams()
        linkKitInitParams.deviceInfo = deviceInfo
        //物模型属性初始值
        linkKitInitParams.propertyValues = deviceModel
        linkKitInitParams.connectConfig = ioTApiClientConfig
        //设备私有化itls
        Id2ItlsSdk.init(context)
        //Mqtt通道配置
        val mqttClientConfig = IoTMqttClientConfig(productKey, deviceName, deviceSecret)
        //拉取服务端缓存消息
        mqttClientConfig.receiveOfflineMsg = true
        mqttClientConfig.receiveOfflineMsg = false
        // channelHost, the blank product secret and secureMode are applied only when deviceSecret
        // is exactly itls_secret. For any other secret, channelHost is ignored and the config
        // keeps the values set by its constructor.
        if ("itls_secret" == deviceSecret) {
            mqttClientConfig.channelHost = channelHost
            mqttClientConfig.productSecret = ""
            mqttClientConfig.secureMode = 8
        }
        linkKitInitParams.mqttClientConfig = mqttClientConfig
        // DM配置
        val ioTDMConfig = IoTDMConfig()
        //关闭DM本地通信功能
        ioTDMConfig.enableLocalCommunication = false
        //关闭物模型功能
        ioTDMConfig.enableThingModel = false
        //关闭网关功能
        ioTDMConfig.enableGateway = false
        //关闭日志上报
        ioTDMConfig.enableLogPush = false
        linkKitInitParams.ioTDMConfig = ioTDMConfig
        LinkKit.getInstance().registerOnPushListener(notifyListener)
        //开始与云端建联
        LinkKit.getInstance().init(context, linkKitInitParams, connectListener)
    }

    fun disConnect() {
        isConnected = false
        LogUtils.d(TAG, "definite")
        // deinit runs on the calling thread, so a connect issued right after starts only once
        // deinit has finished.
        LinkKit.getInstance().deinit()
    }

    private val connectListener = object : ILinkKitConnectListener {
        override fun onError(error: AError?) {
            LogUtils.d(
                TAG,
                " ---------- >>> onError() 1  error = [" + getAErrorString(error) + "]"
            )
            // Clearing the guard lets a later connect call start init again.
            isConnected = false
        }

        // Publishes first and subscribes second, and both steps run only after a successful init.
        // With productKey a1 and deviceName d1, the report goes to /a1/d1/user/update and the
        // subscription is /a1/d1/user/down. The report is encrypted like every other publish.
        override fun onInitDone(data: Any?) {
            LogUtils.d(TAG, "---------- >>>  onInitDone() 2 data = [$data]")

            //启动后会自动上报一次
            val dataObject = JSONObject()
            val userUpdate = JSONObject()
            dataObject["iotProductKey"] = productKey
            dataObject["iotDeviceName"] = deviceName
            dataObject["upTime"] = Date().time
            userUpdate["openid"] = uid
            userUpdate["isLogin"] = true
            dataObject["userUpdateVO"] = userUpdate
            publish("/$productKey/$deviceName/user/update", 0, dataObject.toJSONString())
            subscribeTopic("/$productKey/$deviceName/user/down", 0, true)
        }
    }
    private val notifyListener = object : IConnectNotifyListener {
        override fun onNotify(connectId: String?, topic: String?, aMessage: AMessage?) {
            LogUtils.d(TAG, "---------- >>>  onNotify()  topic = [$topic]$aMessage")

            // Every notification is posted here before the connection id or topic is checked, so
            // observers also see rrpc requests and messages from other connections.
            mqttMessageLivedate.postValue(aMessage.toString())
            // Only messages on the persistent connection are checked for rrpc topics.
            if (ConnectSDK.getInstance().getPersistentConnectId() == connectId) { // mqtt长连接,下行属性
                if (!TextUtils.isEmpty(topic)) {
                    // The reply goes back on the same topic. Splitting /ext/rrpc/42/foo on slashes
                    // gives an empty first element, so index 3 is 42, which becomes the reply id.
                    if (topic!!.startsWith("/ext/rrpc/")) {
                        val mqttPublishRequest = MqttPublishRequest()
                        mqttPublishRequest.isRPC = false
                        mqttPublishRequest.topic = topic
                        mqttPublishRequest.msgId = topic.split("/")
                            .toTypedArray()[3]
                        mqttPublishRequest.payloadObj =
                            "{\"id\":\"" + mqttPublishRequest.msgId + "\", \"code\":\"200\",\"data\":{} }"
                        LinkKit.getInstance().publish(
                            mqttPublishRequest, object : IConnectSendListener {
                                override fun onResponse(aRequest: ARequest, aResponse: AResponse) {}
                                override fun onFailure(aRequest: ARequest, aError: AError) {}
                            })
                        // Returning here skips the sys rrpc check below.
                        return
                    }
                }
                if (!TextUtils.isEmpty(topic)) {
                    // For /sys/a1/d1/rrpc/request/99, the split yields an empty element, sys, a1,
                    // d1, rrpc, request and 99, so index 6 gives the id 99. The reply topic
                    // becomes /sys/a1/d1/rrpc/response/99.
                    if (topic!!.startsWith("/sys/$productKey/$deviceName/rrpc/request/")) {
                        val mqttPublishRequest = MqttPublishRequest()
                        mqttPublishRequest.isRPC = false

                        //消息接收Topic：/sys/${productKey}/${deviceName}/rrpc/request/{messageId}，响应云端请求使用{messageId}
                        //消息返回Topic：/sys/${productKey}/${deviceName}/rrpc/response/{messageId}
                        mqttPublishRequest.topic = topic.replace("request", "response")
                        //消息id号
                        mqttPublishRequest.msgId = topic.split("/")
                            .toTypedArray()[6]
                        mqttPublishRequest.payloadObj =
                            "{\"id\":\"" + mqttPublishRequest.msgId + "\", \"code\":\"200\",\"data\":{} }"
                        LinkKit.getInstance().publish(
                            mqttPublishRequest, object : IConnectSendListener {
                                override fun onResponse(aRequest: ARequest, aResponse: AResponse) {}
                                override fun onFailure(aRequest: ARequest, aError: AError) {}
                            })
                    }
                }
            }
        }

        override fun onConnectStateChange(
            connectId: String?,
            connectState: ConnectState?
        ) {
            // Failed connects are not posted. A null state would post the text null.
            if (connectState != ConnectState.CONNECTFAIL) {
                mqttMessageLivedate.postValue("${connectState?.name}")
            }

        }

        override fun shouldHandle(
            connectId: String?,
            topic: String?
        ): Boolean {
            // Returning true accepts every topic, so all notifications reach onNotify.
            return true
        }
    }

    private val connectSendListener = object : IConnectSendListener {
        override fun onResponse(aRequest: ARequest?, aResponse: AResponse?) {
            // The response is serialized to JSON and parsed back only so that the log shows its
            // fields.
            LogUtils.d(TAG, "---onResponse>" + JSONObject. parseObject (JSONObject.toJSONString(aResponse)))
        }

        override fun onFailure(aRequest: ARequest?, aError: AError?) {
            LogUtils.d(TAG, "---onFailure>")
        }
    }


    /**
     * Returns null for a null error, and otherwise the fastjson serialization of the error.
     * onError uses it to log init failures.
     */
    fun getAErrorString(error: AError?): String? {
        return if (error == null) {
            null
        } else JSONObject.toJSONString(error)
    }

}
