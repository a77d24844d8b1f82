/*
 * Serves configuration strings from the inherited gimiConfigManager. When
 * AIDLConnectHelper.checkVersionP() is true, it builds the HDMI signal list locally from Android's
 * TvInputManager. getHdmiJsonInfo collects HDMI inputs into a JSONArray. getHdmiInfo and both
 * getGlobalConfig overloads place that array under the "signal" key. Otherwise they return
 * gimiConfigManager.globalConfig as it is. User and pelraren configs pass straight through. Each
 * call is wrapped in simpleCatch or catchWithListener.
 */
package com.pelraren.gmuiapi.manager

import android.annotation.SuppressLint
import android.content.Context
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.util.Log
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiConfigManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("WrongConstant")
object GimiConfigManager : BaseGimiConfigManager() {

    /**
     * Type codes for getUserConfig. GimiCommonManager uses 0 for settings and 6 for system UI.
     */
    const val USER_TYPE_SETTINGS_CONFIG = 0

    const val USER_TYPE_MISCKEY_CONFIG = 1

    const val USER_TYPE_SYSWINDOW_CONFIG = 2

    const val USER_TYPE_ELECTORNIC_CONFIG = 3

    const val USER_TYPE_GLOBAL_CONFIG = 4

    const val USER_TYPE_FACTORY_CONFIG = 5

    const val USER_TYPE_SYSTEMUI_CONFIG = 6


    /**
     * 获取信号源
     */
    @SuppressLint("NewApi")
    internal fun getHdmiJsonInfo(): JSONArray? {
        // Gets TvInputManager through the application context of AIDLConnectHelper.mContext. The
        // whole scan runs inside simpleCatch.
        return simpleCatch(apiFun = {
            val mInputManager =
                AIDLConnectHelper.mContext.applicationContext.getSystemService(Context.TV_INPUT_SERVICE) as TvInputManager
            val tvInputList = mInputManager.tvInputList
            val signalArray = JSONArray()
            Log.d("Err", "tvInputList: $tvInputList")
            for (tvInputInfo in tvInputList) {
                // Keeps only HDMI inputs that have no parent, so inputs nested under another input
                // are skipped. If none match, an empty array is returned.
                if (tvInputInfo.type == TvInputInfo.TYPE_HDMI && tvInputInfo.parentId == null) {
                    Log.d("Err", "tvInputInfo.type == TvInputInfo.TYPE_HDMI: $tvInputInfo")
                    // Each entry has the form {name, source, sw}, where source and sw hold the
                    // same input id. For example, two HDMI ports give two such objects.
                    val temp = JSONObject().apply {
                        putAll(
                            Pair(
                                "name",
                                tvInputInfo.loadLabel(AIDLConnectHelper.mContext.applicationContext)
                                    .toString()
                            ),
                            Pair("source", tvInputInfo.id),
                            Pair("sw", tvInputInfo.id)
                        )
                    }
                    signalArray.put(temp)
                }
            }
            Log.d("Err", "signalArray: $signalArray")
            signalArray
        })
    }

    fun getHdmiInfo(): String? {
        // When checkVersionP is true, the result holds only the locally built "signal" array. If
        // the scan returns null, org.json's put drops the key and the result is "{}".
        return if (AIDLConnectHelper.checkVersionP()) {
            JSONObject().apply {
                put("signal", getHdmiJsonInfo())
            }.toString()
        } else {
            gimiConfigManager.globalConfig
        }
    }

    override fun getGlobalConfig(errorListener: IErrorCallBack): String? {
        return catchWithListener({
            if (AIDLConnectHelper.checkVersionP()) {
                Log.d("Err", "checkVersionP >= P")
                // A null globalConfig stays null. Otherwise the string is parsed and its "signal"
                // entry is replaced by the local HDMI array. A malformed string throws inside
                // catchWithListener.
                gimiConfigManager.globalConfig?.let {
                    JSONObject(it).put("signal", getHdmiJsonInfo()).toString()
                }
            } else {
                Log.d("Err", "checkVersionP < P")
                gimiConfigManager.globalConfig
            }
        }, errorListener)
    }

    override fun getUserConfig(type: Int?, errorListener: IErrorCallBack):String?{
        // A null type makes type!! throw inside the catchWithListener block, so
        // gimiConfigManager.getUserConfig is never called.
        return catchWithListener({gimiConfigManager.getUserConfig(type!!)}, errorListener)
    }

    override fun getPelrarenConfig(id: String?, errorListener: IErrorCallBack):String?{
        return catchWithListener({gimiConfigManager.getPelrarenConfig(id)}, errorListener)
    }

    /**
     * Uses the same version-dependent logic as the listener overload above, inside simpleCatch and
     * with no error callback.
     */
    override fun getGlobalConfig(): String? = simpleCatch(apiFun = {
        if (AIDLConnectHelper.checkVersionP()) {
            Log.d("Err", "checkVersionP >= P")
            gimiConfigManager.globalConfig?.let {
                JSONObject(it).put("signal", getHdmiJsonInfo()).toString()
            }
        } else {
            Log.d("Err", "checkVersionP < P")
            gimiConfigManager.globalConfig
        }
    })

    override fun getUserConfig(type: Int?): String?= simpleCatch(apiFun = {gimiConfigManager.getUserConfig(type!!)})

    override fun getPelrarenConfig(id: String?): String? = simpleCatch(apiFun = {gimiConfigManager.getPelrarenConfig(id)})


    /**
     * Puts the pairs in argument order, so a repeated key keeps its last value.
     */
    internal fun JSONObject.putAll(vararg keyValues: Pair<String, String>) {
        for ((key, value) in keyValues) {
            put(key, value)
        }
    }

}
