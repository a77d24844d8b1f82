/*
 * Sends speaker-setup commands to the connected sound device. Each step method goes through
 * sendCmd. sendCmd finds the action entry whose actionKey matches a fixed key in DeviceManager's
 * sound data, inserts parameters into that entry's intent URL, and sends it with
 * ToolManager.sendOpenAppCmd. When the data or the key is missing, nothing is sent and no callback
 * runs. featureUpdate skips the lookup and sends a fixed URL. isInConfig is shared state that the
 * exit dialog clears once the user confirms.
 */
package com.pelraren.zhushou.devices.sound

import androidx.fragment.app.Fragment

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.devices.R

object SoundManager {
    /**
     * Each key must equal an actionKey in the device's feature action list, or the matching step
     * method sends nothing.
     */
    private const val SPEAKER_START_CONFIG = "SPEAKER_START_CONFIG"//启动XGIMI Sound配置
    private const val SPEAKER_CONFIG_BACK = "SPEAKER_CONFIG_BACK"//返回上一步
    private const val SPEAKER_CONFIG_CHANNEL = "SPEAKER_CONFIG_CHANNEL"//下一步
    private const val SPEAKER_CONFIG_STOP = "SPEAKER_CONFIG_STOP"//停止
    private const val SPEAKER_CONFIG_EFFECTS = "SPEAKER_CONFIG_EFFECTS"//设置定制专属音效
    private const val SPEAKER_CONFIG_COMPLETE = "SPEAKER_CONFIG_COMPLETE"//完成
    private const val SPEAKER_EFFECTS_MODE = "SPEAKER_EFFECTS_MODE"//设置音效模式
    private const val SPEAKER_VERSION_UPDATE = "SPEAKER_VERSION_UPDATE"//版本更新

    /**
     * Reset to false only after the user confirms in showExitDialog.
     */
    var isInConfig = false

    /**
     * Any unlisted value, including an empty string, falls back to the same label as LEFT_CHANNEL.
     */
    fun getChannelName(channel: String): String {
        return when (channel) {
            "LEFT_CHANNEL" -> "左声道 (L)"
            "RIGHT_CHANNEL" -> "右声道 (R)"
            "LEFT_SURROUND_CHANNEL" -> "左环绕 (LS)"
            "RIGHT_SURROUND_CHANNEL" -> "右环绕 (RS)"
            "L_R_CHANNEL" -> "左右声道"
            "UNSET_CHANNEL" -> "未配置"
            else -> "左声道 (L)"
        }
    }

    private fun sendCmd(
        key: String,
        params: Map<String, Any> = emptyMap(),
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        // A null lookup skips the send entirely, so func is never invoked.
        getActionBean(key)?.let {
            ToolManager.sendOpenAppCmd(
                "${it.actionType}", appendUrl(it.url, params), func
            )
        }
    }

    private fun getActionBean(key: String): DeviceStateBean.StateIotItemBean.FeatureListActionBean? {
        // Linear scan where the first matching entry wins if keys repeat. The result is null when
        // the sound data or its list is null.
        DeviceManager.getSoundData()?.featureListActionBeanList?.forEach {
            if (it.actionKey == key) {
                return it
            }
        }
        return null
    }

    /**
     * 拼接url
     */
    private fun appendUrl(url: String, params: Map<String, Any>): String {
        // Each parameter is placed before the ";end" marker. For example, "#Intent;action=a;end"
        // with S.channel=LEFT_CHANNEL becomes "#Intent;action=a;S.channel=LEFT_CHANNEL;end". A URL
        // without ";end" comes back unchanged.
        var resultUrl = url
        params.forEach {
            val key = it.key
            val value = it.value
            // Each pass inserts before the current ";end", so parameters keep map order: "a;end"
            // becomes "a;k1=v1;k2=v2;end". Values are written with toString, so booleans appear as
            // true or false.
            resultUrl = resultUrl.replace(";end", ";$key=$value;end")
        }

        return resultUrl
    }

    fun featureUpdate(update: () -> Unit) {
        // The fixed "1" goes in the action-type position, since no lookup supplies one here.
        val key = "1"
        ToolManager.sendOpenAppCmd(
            key,
            "#Intent;action=com.pelraren.xgimiiotserver.iot_server_feature_update;package=com.pelraren.xgimiiotserver;end"
        ) {
            // Runs whenever the send callback fires; the reply is not inspected.
            update()
        }
    }

    fun startConfig() {
        sendCmd(SPEAKER_START_CONFIG) {
        }
    }

    fun previousConfig() {
        sendCmd(SPEAKER_CONFIG_BACK) {
        }
    }

    fun nextConfig(channel: String) {
        // The channel string is sent unchanged as the S.channel parameter.
        sendCmd(SPEAKER_CONFIG_CHANNEL, mapOf("S.channel" to channel)) {
        }
    }

    fun stopConfig() {
        sendCmd(SPEAKER_CONFIG_STOP) {
        }
    }

    fun setConfigEffects(effect: String, enable: Boolean) {
        sendCmd(SPEAKER_CONFIG_EFFECTS, mapOf("S.effects" to effect, "B.enable" to enable)) {
        }
    }

    fun completeConfig() {
        sendCmd(SPEAKER_CONFIG_COMPLETE) {
        }
    }

    /**
     * This is the only step whose callback does work: the mode switch is uploaded after the reply.
     * It is skipped if the action entry is missing.
     */
    fun setEffectMode(effect: String) {
        sendCmd(SPEAKER_EFFECTS_MODE, mapOf("S.effects" to effect)) {
            // 上报模式切换
            TaskSystemUpload.uploadSwitchMode()
        }
    }

    /**
     * The MAC is sent together with a check-version flag that is always true.
     */
    fun versionUpdate(mac: String) {
        sendCmd(
            SPEAKER_VERSION_UPDATE,
            mapOf("S.extra_macAddr" to mac,"B.EXTRA_CHECK_VERSION_IN_SERVICE" to true)
        ) {
        }
    }

    fun showExitDialog(
        fragment: Fragment,
        title: String = "",
        callback: () -> Unit,
    ) {
        // An empty title is replaced with the default exit message, which is shown as the second
        // text.
        val dialog = fragment.showAlertDialog(
            "退出 PELRAREN Sound 配置？",
            title.ifEmpty { "退出后将无法保留当前配置信息，以后可在“爱机 > PELRAREN Sound”重新配置" },
            "退出"
        )
        // The red button color and the listener are attached only when the returned dialog is an
        // AlertDialogFragment; otherwise confirming never runs callback.
        if (dialog is AlertDialogFragment) {
            dialog.setRightColor(R.color.common_red_dot)
            dialog.alertDialogListener = object : AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    // callback runs before isInConfig is cleared. Cancel changes nothing.
                    callback()
                    isInConfig = false
                }

                override fun onCancelClicked() {

                }

            }
        }
    }

}
