/*
 * Runs the app's one-time startup setup on the IntentService worker thread when the service is
 * started with the init action. onHandleIntent checks the action and then the process-wide INIT
 * flag, so handleAction runs at most once per process however often the service is started.
 * handleAction calls crash reporting, analytics, auth, WeChat, push, the remote-config syncs,
 * Wi-Fi listening, a local broadcast and map privacy setup in a fixed order. The sync methods only
 * issue ApiExt.request calls, and their results are stored in success callbacks, so nothing here
 * waits for them.
 */
package com.pelraren.zhushou

import android.app.IntentService
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amap.api.maps.MapsInitializer
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.pelraren.api.ApiConfig
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.config.InviteCommentData
import com.pelraren.auth.AuthManager
import com.pelraren.control.receive.WiFiChangeUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.database.manager.SpuConfigManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.jpush.JPushUtil
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.launchIO
import com.pelraren.wechat.WechatManager
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.MainScope

/**
 * 应用启动时的初始化服务
 */
class InitializeService : IntentService("InitializeService") {
    private val mTAG = "dev>>InitializeService"

    override fun onHandleIntent(intent: Intent?) {
        Log.d(mTAG, "---->>onHandleIntent->${intent?.action}")
        //初始化相关服务 action
        if (ACTION_INIT_WHEN_APP_CREATE == intent?.action) {
            // compareAndSet flips false to true atomically, so only the first matching intent runs
            // handleAction and every later one is logged and dropped. INIT sits in the companion
            // object, so the guard outlives any single service instance.
            if (INIT.compareAndSet(false, true)) {
                handleAction()
            } else {
                Log.d(mTAG, "-->初始化已执行，忽略重复请求")
            }
        }
    }

    /**
     * super.onStartCommand still queues the intent for onHandleIntent, and its return value is
     * replaced by START_NOT_STICKY, so a killed process does not get the service restarted with a
     * null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d(mTAG, "-->onStartCommand")
        return START_NOT_STICKY
    }

    /**
     * 初始化
     */
    private fun handleAction() {
        Log.d(mTAG, "-->初始化")
        // Set before any step below, so the flag is already true even if a later step throws.
        App.isStartInitService = true
        initBugly()
        Log.d(mTAG, "-->initBugly")
        // Besides analytics, this sets ApiConfig's publish flag and initializes XGIMILOG and KLog,
        // so every later step runs with those settled.
        initSensorSdk()
        Log.d(mTAG, "-->initSensorSdk")
        AuthManager.getInstance().initSDK(applicationContext)
        Log.d(mTAG, "-->AuthManager.initSDK")
        WechatManager.initWechat(App.instance)
        Log.d(mTAG, "-->initWechat")
        val mobileUUID = UniqueIDUtils.getMobileUUID(App.instance)
        // The device id is set before initJPush and before any ApiExt.request call below is
        // issued.
        ApiConfig.setDeviceId(mobileUUID)
        initJPush()
        Log.d(mTAG, "-->initJPush")
        syncSpuConfig()
        Log.d(mTAG, "-->syncSpuConfig")
        syncWebConfig()
        Log.d(mTAG, "-->syncWebConfig")
        syncSuggestionConfig()
        Log.d(mTAG, "-->syncSuggestionConfig")
        AppConfigManager.getAllConfig()
        Log.d(mTAG, "-->getAllConfig")
        WiFiChangeUtil.registerWiFiBroadcast(App.instance)
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // this action get it.
        val intent = Intent("PELRAREN_PRIVACY_ACTION")
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent)
        Log.d(mTAG, "-->LocalBroadcastManager.sendBroadcast")
        initAMap()
        Log.d(mTAG, "-->initAMap")
    }

    private fun initJPush() {
        val s = JPushUtil.initJPush(App.instance)
        // Whatever initJPush returns overwrites the previous App.registrationId.
        App.registrationId = s
        Log.d("dev>>initJPush", "-->JPushUtil.initJPush")
    }

    private fun initSensorSdk() {
        // Production builds append a project query parameter; any other build uses the bare path.
        val sensorsDataURL =
            if (ApiConfig.isProd) "https://sensors.example:8080/sa?project=production" else "https://sensors.example:8080/sa"
        val options =
            SAConfigOptions(sensorsDataURL)
        Log.e("dev>>initSensorSdk", "------->>SAConfigOptions")

        // 开启全部自动采集事件类型
        options.setAutoTrackEventType(15)
            .enableJavaScriptBridge(false).enableLog(false)
        Log.e("dev>>initSensorSdk", "------->>setAutoTrackEventType")

        SensorsDataAPI.sharedInstance().enableDataCollect()
        // options is still being changed here, before startWithConfigOptions, so the orientation
        // setting is part of the started config.
        options.enableTrackScreenOrientation(true)
        SensorsDataAPI.startWithConfigOptions(this, options)
        Log.e("dev>>initSensorSdk", "------->>startWithConfigOptions")

        val channel = channel
        // Any channel other than "default" counts as published. A missing channel also becomes
        // "default", so it gives setPublish(false), and then initTag(true) and KLog.init(true).
        ApiConfig.setPublish("default" != channel)
        XGIMILOG.initTag(!ApiConfig.isPublish())
        KLog.init(!ApiConfig.isPublish())

        Log.e("dev>>initSensorSdk", "------->>$channel")

        // Only JSONException is caught; if a put fails, the rest of the block is skipped, so super
        // properties or the install event may not be sent although the SDK is already started.
        try {
            val properties = JSONObject().apply {
                put("app_name", "sampleApp");
                put("platform_type", "Android")
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
            Log.e("dev>>initSensorSdk", "------->>registerSuperProperties")

            val installEventProperties = JSONObject();
            installEventProperties.put("DownloadChannel", channel);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", installEventProperties);
            Log.e("dev>>initSensorSdk", "------->>trackInstallation")

        } catch (e: JSONException) {
            e.printStackTrace();
            Log.e("dev>>initSensorSdk", "JSONException--------->>${e.message}")
        }
    }

    private val channel: String
        get() = ChannelReaderUtil.getChannel(App.instance) ?: "default"


    private fun syncSpuConfig() {
        // Only a response with a non-null version replaces the stored SPU config; a null version
        // leaves it unchanged.
        ApiExt.request(ApiService.INSTANCE.getSpuConfig(), success = {
            val version = it.version
            if (version != null) {
                Log.e("dev>>syncSpuConfig", "getSpuConfig--------->>$version")
                SpuConfigManager.updateSpuConfig(App.instance, version, it.list);
            }
        })
    }

    //APP配置
    private fun syncWebConfig() {

        // Each of the three requests passes its own result to updateApolloConfig; nothing here
        // orders them or makes one depend on another.
        ApiExt.request(ApiService.INSTANCE.getApolloConfig("m-web-config", "appConfig"), success = {
            Log.e("Apollo配置", "appConfig--------->>${it}")
            LogUtils.v("Apollo配置", "appConfig--------->>${it}")

            App.getGlobalInstance().updateApolloConfig(it)
        })
        ApiExt.request(ApiService.INSTANCE.getApolloConfig("app-feature-config", "device_config"), success = {
            Log.e("Apollo配置", "device_config--------->>${it}")
            LogUtils.v("Apollo配置", "device_config--------->>${it}")
            App.getGlobalInstance().updateApolloConfig(it)
        })
        ApiExt.request(ApiService.INSTANCE.getApolloConfig("app-feature-config", "gmax_xgiminames"), success = {
            Log.e("Apollo配置", "gmax_xgiminames--------->>${it}")
            LogUtils.v("Apollo配置", "gmax_xgiminames--------->>${it}")
            App.getGlobalInstance().updateApolloConfig(it)
        })
    }


    // 邀评弹窗
    private fun syncSuggestionConfig() {
        ApiExt.request(ApiService.INSTANCE.getSuggestionConfig(), success = {
            Log.e("dev>>邀评弹窗", "getSuggestionConfig--------->>${it}")
            MainScope().launchIO {
                InviteCommentDataUtils.putInviteCommentConfig(App.instance, it)
                Log.e("dev>>邀评弹窗", "putInviteCommentConfig")
                // The config is always stored first. The invite-comment state is reset only when
                // the version changes: saved 3 and new 4 resets it and saves 4, while a later run
                // that gets 4 again returns after storing the config.
                val newVersion = it.version
                val suggestionVersion = InviteCommentDataUtils.getSuggestionVersion(App.instance)
                if (newVersion == suggestionVersion)
                    return@launchIO
                InviteCommentDataUtils.putInviteComment(App.instance, InviteCommentData())
                Log.e("dev>>邀评弹窗", "putInviteComment")
                InviteCommentDataUtils.putSuggestionVersion(App.instance, it.version)
                Log.e("dev>>邀评弹窗", "putSuggestionVersion")
            }
        })
    }

    /**
     * 声明隐私合规生效
     */
    private fun initAMap() {
        // Both calls pass true unconditionally, with the show call made before the agree call.
        MapsInitializer.updatePrivacyShow(App.instance, true, true)
        Log.e("dev>>initAMap", "--------->>updatePrivacyShow")
        MapsInitializer.updatePrivacyAgree(App.instance, true)
        Log.e("dev>>initAMap", "--------->>updatePrivacyAgree")
    }

    /**
     * 初始化异常捕获
     */
    private fun initBugly() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        Log.e("dev>>initBugly", "------->>initCrashReport")
        CrashReport.setIsDevelopmentDevice(applicationContext, false)
        Log.e("dev>>initBugly", "------->>setIsDevelopmentDevice")

    }

    companion object {
        /**
         * Private, so code that starts the service must use this same literal action;
         * onHandleIntent ignores any other action.
         */
        private const val ACTION_INIT_WHEN_APP_CREATE: String = "com.pelraren.superapp.services.action.init"

        private val INIT = AtomicBoolean(false)

    }
}
