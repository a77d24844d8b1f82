/*
 * Keeps the ceiling light's switch, mode, brightness and colour temperature as observable values,
 * and sends control commands through Cp02LightUtil. The obv methods take incoming JSON state.
 * getLightStatus asks Cp02LightUtil for a status and maps each reply key onto the matching value,
 * so both paths feed the same four holders. Commands go through selectMode, which reads switchData
 * to decide whether to turn the light on first, so the switch state should be observed before a
 * mode, brightness or colour change is issued. Mode buttons are built from DeviceManager's feature
 * list, each paired with strings, drawables and ranges parsed from its category.
 */
package com.pelraren.zhushou.devices.cp02light

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket.SendCmdDealBean
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.R

class Cp02Manager private constructor() {
    companion object {
        /**
         * Single shared instance, created on first access under a lock; the private constructor
         * makes this the only way to get one.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Cp02Manager()
        }

        /**
         * Status selectors for getLightStatus; the calls below pass the same strings as literals,
         * e.g. "0" for the switch and "2" and "1" for brightness and colour temperature.
         */
        const val LIGHT_SWITCH = "0"
        const val LIGHT_COLOR_TEMPERATURE = "1"
        const val LIGHT_BRIGHTNESS = "2"
        const val LIGHT_MODE = "3"

        /**
         * Feature keys of the modes; getButtonRes matches these same strings as literals.
         */
        const val MODE_READ = "ceilingLampModeRead" // 阅读
        const val MODE_WORK = "ceilingLampModeWork" // 工作
        const val MODE_CUSTOM = "ceilingLampModeLightCustom" // 自定义
        const val MODE_NIGHT = "ceilingLampModeNightLight" // 夜灯
        const val MODE_MOVIE = "ceilingLampModeViewing" // 影院
        const val MODE_RELAX = "ceilingLampModeRelax" // 放松
        const val MODE_RHYTHMIC = "ceilingLampModeBiological" // 节律

        /**
         * Keys of the map that getCustomRange builds and transferToButton reads.
         */
        const val lightColorTemp_min = "lightColorTemp_min"
        const val lightColorTemp_max = "lightColorTemp_max"
        const val lightBrightness_min = "lightBrightness_min"
        const val lightBrightness_max = "lightBrightness_max"
    }

    /**
     * Buttons for the modes known to both DeviceManager and getButtonRes, posted by getLightModes.
     */
    var lightModeMenus = NewLiveData<MutableList<ModeButton>>()

    /**
     * Last reported state, fed by both the obv methods and the getLightStatus callbacks;
     * selectMode reads switchData to decide whether to switch on first.
     */
    var switchData = NewLiveData<Boolean>()
    var modeData = NewLiveData<String>()
    var brightnessData = NewLiveData<String>()
    var colorTempData = NewLiveData<String>()

    // region obv
    fun obvOnOff(jsonObj: JSONObject?) {
        // Null or empty payloads are ignored, so the held values stay unchanged.
        if (jsonObj != null && !jsonObj.isEmpty()) {
            // Only "1" counts as on; any other string or a missing value posts false.
            var on = jsonObj.get("value") as String?
            switchData.postValue(on == "1")
        }
    }

    fun obvMode(jsonObj: JSONObject?) {
        if (jsonObj != null && !jsonObj.isEmpty()) {
            // A missing curChildItem posts an empty mode rather than keeping the old one.
            val mode = jsonObj?.get("curChildItem") as String? ?: ""
            modeData.postValue(mode)

            //主动请求开关状态
            getLightStatus("0")

            // postValue applies asynchronously, so this checks the posted mode itself rather than
            // the value held by modeData.
            if (mode == "0") {
                // Only for mode "0" are brightness and colour temperature requested as well; other
                // modes get just the switch refresh above.
                getLightStatus("2")
                getLightStatus("1")
            }
        }
    }

    fun obvBrightness(jsonObj: JSONObject?) {
        if (jsonObj != null && !jsonObj.isEmpty()) {
            // Null or empty values are dropped, so an empty reply never clears the held
            // brightness.
            var bright = jsonObj.get("value") as String?
            if (!bright.isNullOrEmpty()) {
                brightnessData.postValue(bright)
                LogUtils.eTag("灯的observe亮度50023", bright)
            }
        }
    }

    fun obvColorTemp(jsonObj: JSONObject?) {
        if (jsonObj != null && !jsonObj.isEmpty()) {
            // As with brightness, only non-empty values are posted.
            var colorTemp = jsonObj.get("value") as String?
            if (!colorTemp.isNullOrEmpty()) {
                colorTempData.postValue(colorTemp)
            }
        }
    }

    /**
     * Asks Cp02LightUtil for the status chosen by value and dispatches each reply by its key. Keys
     * outside the four handled ones are ignored, and empty values never overwrite held state.
     */
    fun getLightStatus(value: String) {
        Cp02LightUtil.getLightStatus(value) {
            when (it.key) {
                "lightSwitch" -> {
                    if (!it.value.isNullOrEmpty()) {
                        switchData.postValue(it.value == "1")
                    }
                }

                "lightColorTemp" -> {
                    if (!it.value.isNullOrEmpty()) {
                        colorTempData.postValue(it.value)
                    }
                }

                "lightBrightness" -> {
                    if (!it.value.isNullOrEmpty()) {
                        brightnessData.postValue(it.value)
                        LogUtils.eTag("灯的observe亮度50040", it.value)
                    }
                }

                "ceilingLampMode" -> {
                    // The mode comes from curChildItem rather than value, matching what obvMode
                    // reads.
                    if (!it.curChildItem.isNullOrEmpty()) {
                        val mode = it.curChildItem ?: ""
                        modeData.postValue(mode)
                        // As in obvMode, the check uses the posted mode rather than the value held
                        // by modeData.
                        if (mode == "0") {
                            // Same follow-up as obvMode, except the switch status is not requested
                            // again here.
                            getLightStatus("2")
                            getLightStatus("1")
                        }
                    }
                }
            }
        }

    }
    //endregion

    fun switchLight(isOn: Boolean, func: (SendCmdDealBean) -> Unit) {
        // The switch command sends "1" for on and "0" for off, and the reply bean goes straight to
        // func.
        Cp02LightUtil.switchLight(if (isOn) "1" else "0") { it ->
            func.invoke(it)
        }
    }

    fun selectMode(mode: String?, func: (SendCmdDealBean) -> Unit) {
        // When the light is not known to be on (false or not yet set), it is switched on first and
        // the mode command is sent from that reply callback, so the two commands go out in order.
        if (switchData.value == true) {
            Cp02LightUtil.selectMode(mode) { it ->
                func.invoke(it)
            }
        } else {
            switchLight(true) { it ->
                Cp02LightUtil.selectMode(mode) { it ->
                    func.invoke(it)
                }
            }
        }
    }

    /**
     * The mode is selected (switching on if needed) before the colour temperature is sent; the
     * reply to the colour command is not passed on.
     */
    fun setColorTemperature(mode: String, value: String) {
        selectMode(mode) {
            Cp02LightUtil.setColorTemperature(value) {

            }
        }
    }

    /**
     * Brightness follows the same order as colour temperature: mode first, then the value inside
     * the selectMode callback; the result is only logged.
     */
    fun setBrightness(mode: String, value: String) {
        selectMode(mode) {
            Cp02LightUtil.setBrightness(value) { it ->
                LogUtils.eTag("灯的setBrightness", "设置亮度:$mode , 成功:$value")

            }
        }
    }

    /**
     * Builds and posts the mode buttons; with no modes it returns without posting, so observers
     * keep the previous list.
     */
    fun getLightModes(mContext: Context) {
        var modes = DeviceManager.getCp02LightMode()
        if (modes.isNullOrEmpty()) {
            return
        }
        var menus = mutableListOf<ModeButton>()
        // Features whose key has no resources in getButtonRes are dropped, so the list can be
        // shorter than modes.
        for (menu in modes) {
            transferToButton(mContext, menu)?.apply {
                menus.add(this)
            }
        }
        lightModeMenus.postValue(menus)
    }

    /**
     * Parses the mode data JSON from DeviceManager and returns the first entry whose modeValue
     * matches. Returns null if there is no data, if parsing yields null or if nothing matches.
     */
    fun getModeData(modeValue: String): LightModeData? {
        var modes = DeviceManager.getCp02ModeData()
        if (modes.isNullOrEmpty()) {
            return null
        }
        var config = GsonUtils.fromJson<LightModeConfig>(modes, LightModeConfig::class.java)
        if (config != null) {
            var data = config.lightModeData?.find { it.modeValue == modeValue }
            return data
        }
        return null
    }

    fun transferToButton(mContext: Context, featureItem: FeatureItem): ModeButton? {
        // A non-empty category marks the mode as editable, which swaps in the edit icon for the
        // selected state and is also where getCustomRange finds the ranges.
        val res = getButtonRes(mContext, featureItem.key, !featureItem.category.isNullOrEmpty())
        if (res != null) {
            var btn = ModeButton()
            btn.category = featureItem.category
            btn.value = featureItem.value
            btn.valueType = featureItem.valueType
            btn.key = featureItem.key
            btn.name = featureItem.name
            btn.res = res
            val range = getCustomRange(featureItem)
            // If only one of the two ranges is present, the missing map lookups set the other pair
            // of fields to null.
            if (range.isNotEmpty()) {
                btn.brightnessMax = range[lightBrightness_max]
                btn.brightnessMin = range[lightBrightness_min]
                btn.colorTempMin = range[lightColorTemp_min]
                btn.colorTempMax = range[lightColorTemp_max]
            }
            return btn
        } else {
            return null
        }
    }

    /**
     * Reads min=max pairs from the category items: for key "lightBrightness" with value "10=100",
     * the map gets lightBrightness_min 10 and lightBrightness_max 100. Values without "=" are
     * skipped, parts beyond the second are ignored, and a later item with the same key overwrites
     * an earlier one.
     */
    private fun getCustomRange(featureItem: FeatureItem): Map<String, Int> {
        if (featureItem.category.isNullOrEmpty()) return emptyMap()
        val map: MutableMap<String, Int> = hashMapOf()
        featureItem.category?.let {
            for (key in it) {
                if (key.key == "lightBrightness" && !key.value.isNullOrEmpty()) {
                    val value = key.value?.split("=")
                    if (value != null && value.size > 1) {
                        map[lightBrightness_min] = value[0].toInt()
                        map[lightBrightness_max] = value[1].toInt()
                    }
                }

                if (key.key == "lightColorTemp" && !key.value.isNullOrEmpty()) {
                    val value = key.value?.split("=")
                    if (value != null && value.size > 1) {
                        map[lightColorTemp_min] = value[0].toInt()
                        map[lightColorTemp_max] = value[1].toInt()
                    }
                }
            }
        }
        return map
    }

    /**
     * Maps a mode key to its label and drawables, or returns null for any key not listed; with
     * supportEdit, every mode uses the same light_work_edit icon when selected.
     */
    private fun getButtonRes(mContext: Context, key: String?, supportEdit: Boolean): LightButtonRes? {
        return when (key) {
            "ceilingLampModeRead" -> LightButtonRes(
                desc = mContext.getString(R.string.cp02_light_read),
                iconOn = mContext.getDrawable(R.drawable.light_read_on),
                iconOff = mContext.getDrawable(R.drawable.light_read_off),
                iconSelect = if (supportEdit) mContext.getDrawable(R.drawable.light_work_edit) else mContext.getDrawable(
                    R.drawable.light_read_selected
                ),
            )

            "ceilingLampModeWork" -> LightButtonRes(
                desc = mContext.getString(R.string.cp02_light_work),
                iconOn = mContext.getDrawable(R.drawable.light_work_on),
                iconOff = mContext.getDrawable(R.drawable.light_work_off),
                iconSelect = if (supportEdit) mContext.getDrawable(R.drawable.light_work_edit) else mContext.getDrawable(
                    R.drawable.light_work_selected
                ),
            )

            "ceilingLampModeLightCustom" -> LightButtonRes(
                desc = mContext.getString(R.string.cp02_light_custom),
                iconOn = mContext.getDrawable(R.drawable.light_custome_on),
                iconOff = mContext.getDrawable(R.drawable.light_custome_off),
                iconSelect = if (supportEdit) mContext.getDrawable(R.drawable.light_work_edit) else mContext.getDrawable(
                    R.drawable.light_custome_selected
                ),
            )

            "ceilingLampModeNightLight" -> LightButtonRes(
                desc = mContext.getString(R.string.cp02_light_night),
                iconOn = mContext.getDrawable(R.drawable.light_relax_on),
                iconOff = mContext.getDrawable(R.drawable.light_relax_off),
                iconSelect = if (supportEdit) mContext.getDrawable(R.drawable.light_work_edit) else mContext.getDrawable(
                    R.drawable.light_relax_selected
                ),
            )

            "ceilingLampModeViewing" -> LightButtonRes(
                desc = mContext.getString(R.string.cp02_light_movie),
                iconOn = mContext.getDrawable(R.drawable.light_movie_on),
                iconOff = mContext.getDrawable(R.drawable.light_movie_off),
                iconSelect = if (supportEdit) mContext.getDrawable(R.drawable.light_work_edit) else mContext.getDrawable(
                    R.drawable.light_movie_selected
                ),
            )

            "ceilingLampModeRelax" -> LightButtonRes(
                desc = mContext.getString(R.string.cp02_light_relax),
                iconOn = mContext.getDrawable(R.drawable.light_fs_on),
                iconOff = mContext.getDrawable(R.drawable.light_fs_off),
                iconSelect = if (supportEdit) mContext.getDrawable(R.drawable.light_work_edit) else mContext.getDrawable(
                    R.drawable.light_fs_selected
                ),
            )

            "ceilingLampModeBiological" -> LightButtonRes(
                desc = mContext.getString(R.string.cp02_light_rhythmic),
                iconOn = mContext.getDrawable(R.drawable.light_jlg_on),
                iconOff = mContext.getDrawable(R.drawable.light_jlg_off),
                iconSelect = if (supportEdit) mContext.getDrawable(R.drawable.light_work_edit) else mContext.getDrawable(
                    R.drawable.light_jlg_selected
                ),
            )

            else -> {
                null
            }
        }
    }
}
