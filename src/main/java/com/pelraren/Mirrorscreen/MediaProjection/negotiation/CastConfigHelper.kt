/*
 * Holds the client-side cast settings used during negotiation. These are a lazily built client
 * config describing this device and its features, resolution and FPS choices persisted in a
 * multi-process MMKV store, and an audio flag and audio port kept only in memory. Negotiator
 * writes the server's answer in through the save and set methods, and other code reads it back
 * through the getters. setDeviceInfo must run before clientConfig is first read, because the
 * config is built once and keeps whatever appVersion held at that moment.
 */
package com.pelraren.Mirrorscreen.MediaProjection.negotiation

import android.os.Build
import android.util.Log
import com.tencent.mmkv.MMKV
import com.pelraren.Mirrorscreen.entity.CastFPS
import com.pelraren.Mirrorscreen.entity.CastFeature
import com.pelraren.Mirrorscreen.entity.CastResolution
import com.pelraren.Mirrorscreen.entity.ClientConfig
import kotlin.jvm.JvmStatic

/**
 * 投屏配置辅助类
 */
object CastConfigHelper {

    private const val TAG = "CastConfigHelper"

    // 音频数据服务端默认连接端口
    const val DEFAULT_AUDIO_SERVER_PORT = 12585

    // OS操作系统类型-安卓
    private const val OS_TYPE_ANDROID = "Android"

    // MMKV中用于保存分辨率的Key
    private const val MMKV_KEY_RESOLUTION = "MMKV_KEY_RESOLUTION"

    // MMKV中用于保存FPS的Key
    private const val MMKV_KEY_FPS = "MMKV_KEY_FPS"

    // APP版本号，比如"4.2.3"，为null表示取默认值
    private var appVersion: String? = null


    // 跨进程MMKV对象
    private val crossProcessMMKV: MMKV by lazy {
        // Multi-process mode lets other processes of the app read the resolution and FPS saved
        // here; the store is opened on first use.
        MMKV.mmkvWithID(
            "PelrarenMirror_CastConfigHelper",
            MMKV.MULTI_PROCESS_MODE
        )
    }

    /**
     * 服务端是否支持音频传输功能
     */
    private var supportAudio: Boolean = false

    /**
     * 音频数据服务端连接端口
     */
    private var audioServerPort: Int = DEFAULT_AUDIO_SERVER_PORT

    /**
     * 客户端配置
     */
    val clientConfig: ClientConfig by lazy {
        // Built only on first access, so a later setDeviceInfo call no longer changes the version
        // it reports.
        initClientInfo()
    }

    /**
     * 初始化客户端信息
     */
    private fun initClientInfo(): ClientConfig {
        // Only two of the four CastFeatureEnum entries are advertised; NEGOTIATE and
        // STATIC_FPS_AND_RESOLUTION are never added to this list.
        return ClientConfig(
            appVersion = appVersion ?: "4.10.17",
            sdkVersion = "mirrorsdk_v1.7.5_pause_202606301741",
            osVersion = Build.VERSION.SDK_INT.toString(),
            osType = OS_TYPE_ANDROID,
            deviceName = Build.DEVICE,
            deviceManufacture = Build.MANUFACTURER,
            arrayListOf(
                CastFeature(
                    CastFeatureEnum.REAL_TIME_FPS_AND_RESOLUTION.key,
                    isSupportRealTimeResolutionAndFps(),
                    CastFeatureEnum.REAL_TIME_FPS_AND_RESOLUTION.desc
                ),
                CastFeature(
                    CastFeatureEnum.AUDIO.key,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, // 安卓10以上才支持音频传输
                    CastFeatureEnum.AUDIO.desc
                )
            )
        )
    }

    /**
     * 是否安卓14以上
     */
    private fun isOverOrEqualAndroid14(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /**
     * 外部在投屏前，需要先调用此方法设置APP版本号，否则APP版本号是默认值
     *
     * @param appVersion APP版本号，比如"4.2.3"
     */
    @JvmStatic
    fun setDeviceInfo(appVersion: String?) {
        CastConfigHelper.appVersion = appVersion
    }


    /**
     * 是否支持实时分辨率和FPS修改功能，安卓14以下才支持
     */
    @JvmStatic
    fun isSupportRealTimeResolutionAndFps(): Boolean = !isOverOrEqualAndroid14()


    /**
     * 保存分辨率选项
     *
     * @param resolution 分辨率
     */
    @JvmStatic
    fun saveResolution(resolution: CastResolution) {
        Log.d(TAG, "saveResolution() called with: resolution = $resolution")
        crossProcessMMKV.putInt(MMKV_KEY_RESOLUTION, resolution.key)
    }

    @JvmStatic
    fun saveResolution(key: Int) {
        Log.d(TAG, "saveResolution() called with: key = $key")
        // Stores the raw key unchecked; getResolution turns a key that matches no CastResolution
        // back into RESOLUTION_AUTO.
        crossProcessMMKV.putInt(MMKV_KEY_RESOLUTION, key)
    }

    /**
     * 获取分辨率选项
     *
     * @return 分辨率选项，默认返回自适应
     */
    @JvmStatic
    fun getResolution(): CastResolution {
        // When nothing is stored, the default read is RESOLUTION_AUTO's key, and a stored key that
        // matches no constant also falls back to RESOLUTION_AUTO.
        return crossProcessMMKV.getInt(MMKV_KEY_RESOLUTION, CastResolution.RESOLUTION_AUTO.key)
            .let { mmkvKey ->
                CastResolution.values().find { mmkvKey == it?.key }
            } ?: CastResolution.RESOLUTION_AUTO
    }

    /**
     * 保存FPS选项
     *
     * @param fps FPS选项
     */
    @JvmStatic
    fun saveFPS(fps: CastFPS) {
        Log.d(TAG, "saveFPS() called with: fps = $fps")
        crossProcessMMKV.putInt(MMKV_KEY_FPS, fps.key)
    }

    @JvmStatic
    fun saveFPS(key: Int) {
        Log.d(TAG, "saveFPS() called with: key = $key")
        // Like the int overload of saveResolution, the key is stored without checking it.
        crossProcessMMKV.putInt(MMKV_KEY_FPS, key)
    }

    /**
     * 获取FPS选项
     *
     * @return FPS选项，默认返回60
     */
    @JvmStatic
    fun getFPS(): CastFPS {
        // A stored key that matches no CastFPS constant yields FPS60, the same as when nothing is
        // stored.
        return crossProcessMMKV.getInt(MMKV_KEY_FPS, CastFPS.FPS60.key).let { mmkvKey ->
            CastFPS.values().find { mmkvKey == it?.key }
        } ?: CastFPS.FPS60
    }

    /**
     * 服务端是否支持音频传输功能
     */
    @JvmStatic
    fun getSupportAudio(): Boolean {
        Log.d(TAG, "getSupportAudio() returned: $supportAudio")
        // Held only in memory, so it is false in a fresh process until setSupportAudio runs.
        return this.supportAudio
    }

    /**
     * isServerSupport 服务端是否支持音频传输功能
     */
    @JvmStatic
    fun setSupportAudio(isServerSupport: Boolean) {
        Log.d(
            TAG,
            "setSupportAudio: isServerSupport = $isServerSupport, isClientSupport = ${clientConfig.isSupportAudio()}"
        )
        // Audio is enabled only when both sides support it; a server that supports audio is
        // ignored if the client config says this device does not.
        this.supportAudio = isServerSupport && clientConfig.isSupportAudio()
    }

    /**
     * 返回音频数据服务端连接端口，默认返回12585
     */
    @JvmStatic
    fun getAudioServerPort(): Int {
        // Like supportAudio, the port lives only in memory and starts at
        // DEFAULT_AUDIO_SERVER_PORT.
        return this.audioServerPort
    }

    @JvmStatic
    fun setAudioServerPort(port: Int) {
        this.audioServerPort = port
    }
}
