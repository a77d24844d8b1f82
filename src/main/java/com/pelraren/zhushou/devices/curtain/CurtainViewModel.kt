/*
 * Locates the curtain among DeviceManager's IoT parts, the entries with device type 6, and turns
 * UI actions into commands for it. Each command looks up the curtain's feature action by key and
 * splices its parameters into that action's URL before ";end". It then passes the action type and
 * URL to ToolManager.sendOpenAppCmd. initData fills detailLiveData, while updateCurtainState
 * reposts the current entry on curtainStateLiveData. Every caller passes an empty callback, so
 * command replies are not used.
 */
package com.pelraren.zhushou.devices.curtain

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.frame.base.livedata.EasyLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class CurtainViewModel : BaseViewModel<CurtainViewModel.ViewData>() {
    override fun createViewData(): ViewData = ViewData()

    class ViewData : BaseViewData() {
        val detailLiveData = EasyLiveData<DeviceStateBean.StateIotItemBean>()

        val curtainStateLiveData = SameLiveData<DeviceStateBean.StateIotItemBean>()
    }

    fun initData() {
        // When several parts have type 6, each is posted in list order.
        DeviceManager.getIotParts().forEach {
            // device type 6 is the curtain
            if (it.deviceType == 6) {
                mViewData.detailLiveData.postValue(it)
            }
        }
    }

    fun updateCurtainState() {
        DeviceManager.getIotParts().forEach {
            if (it.deviceType == 6) {
                mViewData.curtainStateLiveData.postValue(it)
            }
        }
    }


    fun rise() {
        // The serial number comes from the loaded detail entry, or an empty string if none has
        // been set yet.
        sendCmd(CURTAIN_RISE_DESCEND, mapOf(
            "S.operateAction" to "curtainRise",
            "S.serialNumber" to (mViewData.detailLiveData.value?.serialNumber ?: "")
        )) { }
    }

    fun descend() {
        sendCmd(CURTAIN_RISE_DESCEND, mapOf(
            "S.operateAction" to "curtainDescend",
            "S.serialNumber" to (mViewData.detailLiveData.value?.serialNumber ?: "")
        )) { }
    }

    fun pause() {
        sendCmd(CURTAIN_RISE_DESCEND, mapOf(
            "S.operateAction" to "curtainPause",
            "S.serialNumber" to (mViewData.detailLiveData.value?.serialNumber ?: "")
        )) { }
    }

    fun openAnim() {
        sendCmd(CURTAIN_ANIM_OPEN_CLOSE, mapOf(
            "S.operateAction" to "openAnim",
        )) { }
    }

    fun closeAnim() {
        sendCmd(CURTAIN_ANIM_OPEN_CLOSE, mapOf(
            "S.operateAction" to "closeAnim",
        )) { }
    }

    fun versionUpdate() {
        // The address and version come from the detail entry, with empty strings used before it is
        // set.
        sendCmd(CURTAIN_VERSION_UPDATE, mapOf(
            "S.EXTRA_RC_MAC" to (mViewData.detailLiveData.value?.bluetoothAddress ?: ""),
            "S.EXTRA_RC_VERSION" to (mViewData.detailLiveData.value?.systemVersion ?: ""),
            "B.EXTRA_CHECK_VERSION_IN_SERVICE" to true
        )) { }
    }

    private fun sendCmd(
        key: String,
        params: Map<String, Any> = emptyMap(),
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        val iot = getActionBean(key)

        // When no action matches the key, nothing is sent and func is never called.
        iot?.let {
            ToolManager.sendOpenAppCmd(iot.actionType.toString(), appendUrl(iot.url, params), func)
        }
    }

    /**
     * Returns the first action with this key, scanning type-6 parts in order and skipping parts
     * whose feature list is null.
     */
    private fun getActionBean(key: String) : DeviceStateBean.StateIotItemBean.FeatureListActionBean? {
        DeviceManager.getIotParts().forEach {
            if (it.deviceType == 6) {
                it.featureListActionBeanList?.forEach { featureListActionBean ->
                    if (featureListActionBean.actionKey == key) {
                        return featureListActionBean
                    }
                }
            }
        }
        return null
    }

    /**
     * Each pair is inserted before ";end", in map order. For example, "u;end" with a=1 then b=2
     * gives "u;a=1;end" and then "u;a=1;b=2;end". A URL without ";end" comes back unchanged, and
     * every ";end" present is replaced.
     */
    private fun appendUrl(url: String, params: Map<String, Any>): String {
        var result = url
        params.forEach {
            result = result.replace(";end", ";${it.key}=${it.value};end")
        }
        return result
    }

    /**
     * Checks the current part list on each call, so it turns false as soon as the curtain drops
     * out of DeviceManager.
     */
    fun hasCurtain() : Boolean {
        DeviceManager.getIotParts().forEach {
            if (it.deviceType == 6) {
                return true
            }
        }
        return false
    }

    companion object {
        const val CURTAIN_RISE_DESCEND = "CURTAIN_RISE_DESCEND"

        const val CURTAIN_ANIM_OPEN_CLOSE = "CURTAIN_ANIM_OPEN_CLOSE"

        const val CURTAIN_VERSION_UPDATE = "CURTAIN_VERSION_UPDATE"
    }
}
