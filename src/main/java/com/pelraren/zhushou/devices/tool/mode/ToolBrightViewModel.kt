/*
 * Builds two lists of items, light-mode tiles and brightness/RGB slider rows, from the device's
 * feature list, and sends mode and slider changes back to the device. updateColorGridList has to
 * run first. It records the active mode's value and key and the style. For every other feature it
 * records the range, supportSet and uiParent, and then builds the slider list from those maps.
 * setCurColorMode and setCurProgress send commands through ToolManager and report the outcome
 * through a callback; a successful slider change is stored in DeviceManager and rebuilds the
 * sliders with the cached mode key and style. Both lists also fill previous-value fields in
 * TrackManagerDevice.
 */
package com.pelraren.zhushou.devices.tool.mode

import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolBrightViewModel : BaseViewModel<ToolBrightViewModel.ViewData>() {

    companion object {
        const val TAG = "ToolBrightViewModel"
    }

    /**
     * Carries the two lists this view model posts, the mode tiles and the slider rows; each
     * refresh replaces a list whole.
     */
    class ViewData : BaseViewData(){
        var gridColorItemLiveData = SameLiveData<List<BaseItem<ColorItem>>>()

        var gridRgbItemLiveData = SameLiveData<List<BaseItem<RgbItem>>>()
    }

    override fun createViewData(): ViewData = ViewData()

    /**
     * Two-element array per feature key, from getRange; updateRgbGridList reads indexes 0 and 1
     * and falls back to 1 and 10 when a key has no entry.
     */
    private val progressMap = HashMap<String, Array<Int>>()

    /**
     * supportSet per feature key, stored as "" when the feature has none, so checkEnable and
     * checkHidden treat null and missing keys alike.
     */
    private val supportFeature = HashMap<String, String?>()

    /**
     * uiParent per feature key ("" when absent); only checkHidden reads it.
     */
    private val uiParentFeature = HashMap<String, String?>()

    /**
     * Cleared and refilled with up to four items on every refresh; the tracking code below
     * only reads its first four entries.
     */
    val tempRgbList = mutableListOf<BaseItem<RgbItem>>()

    /**
     * Value of the active lightMode category, taken from curChildItem and overwritten by a
     * successful setCurColorMode.
     */
    private var currentMode = ""

    /**
     * Key of the category whose value matched currentMode in the last updateColorGridList. It is
     * reassigned only on a match, so it keeps its earlier value when no category matches.
     * setCurProgress reuses it.
     */
    private var currentModeKey = ""

    /**
     * Style from the last updateColorGridList call; it is copied into every item and reused when
     * setCurProgress rebuilds the sliders.
     */
    private var style = ""

    /**
     * Everything runs inside the getFeatureValue callback, so the slider rebuild at the end reads
     * the maps filled by the same pass over the features.
     */
    fun updateColorGridList(mStyle:String){
        style = mStyle
        val list = mutableListOf<BaseItem<ColorItem>>()
        DeviceManager.getFeatureValue("lightMode") {
            currentMode = it?.curChildItem ?: ""

            DeviceManager.getLightModel()?.let { features ->
                for (item in features){
                    if(item.key == "lightMode"){
                        // Each category becomes one tile. The tile whose value equals currentMode
                        // is marked selected, and that category's key and name go to
                        // currentModeKey and the tracking field.
                        item.category?.forEach { category ->
                            if (currentMode == category.value){
                                currentModeKey = category.key
                            }
                            val key = category.key
                            // Category keys not in imageMaps fall back to the custom-mode icon.
                            list.add(BaseItem(ColorItem(imageMaps[key] ?: R.drawable.icn_device_light_custom,category.name ?: "",currentMode == category.value,style,category.value)))
                            if (currentMode == category.value){
                                TrackManagerDevice.trackChangeModePrevModeSetting = category.name ?: ""
                            }
                        }
                        // Posted once, after the whole category list is built.
                        mViewData.gridColorItemLiveData.value = list
                    }else{
                        // Every feature other than lightMode is indexed here so updateRgbGridList
                        // can look up its range, support list and parent.
                        progressMap[item.key] = getRange(item)
                        supportFeature[item.key] = item.supportSet ?: ""
                        uiParentFeature[item.key] = item.uiParent ?: ""
                    }
                }
            }
            updateRgbGridList(currentModeKey,style)
        }
    }

    /**
     * Returns [1, 10] unless valueType is 2. In that case an item.value in the form "min=max" sets
     * both entries, e.g. "0=100" gives [0, 100]. The stored feature value then replaces index 0,
     * so a current value "50" makes it [50, 100]. The callback writes into the returned array
     * itself, so the array kept in progressMap sees that write even if the callback fires later. A
     * non-numeric valueType or bound makes toInt throw.
     */
    private fun getRange(item: FeatureItem):Array<Int>{
        val integers = arrayOf(1,10)
        //int 或者 int = int
        item.valueType?.let { valueType ->
            if (valueType.isNotEmpty() && item.valueType?.toInt() == 2) {
                val list = item.value.split("=")
                if (list.size == 2) {
                    integers[0] = list[0].toInt()
                    integers[1] = list[1].toInt()
                }
                DeviceManager.getFeatureValue(item.key){
                    val value = it?.value
                    if (!value.isNullOrEmpty()){
                        integers[0] = value.toInt()
                    }
                }
            }
        }
        return integers
    }

    /**
     * Reports through func whether the device accepted the mode. On success only currentMode
     * changes; currentModeKey and both lists stay as they are until updateColorGridList runs
     * again. The upload task runs after func.
     */
    fun setCurColorMode(modeName:String,func:((Boolean) -> Unit)){
        KLog.d(TAG,"setCurColorMode:$modeName")
        ToolManager.sendBrightnessMode(modeName){
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS){
                currentMode = modeName
                func.invoke(true)
                TaskSystemUpload.uploadSwitchMode()
            }else {
                func.invoke(false)
            }
        }
    }

    /**
     * Sends the slider value as a string. On success the value is saved into DeviceManager first,
     * then the sliders are rebuilt with the cached mode key and style. In both outcomes func
     * receives the reply's message, or "" when the reply has none.
     */
    fun setCurProgress(key:String, progress:Int, func:((String) -> Unit)){
        KLog.d(TAG,"setCurColorMode:$key : $progress")
        ToolManager.sendBrightness(key,progress.toString()){
            if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS){
                DeviceManager.setFeatureValue(key, progress.toString())
                updateRgbGridList(currentModeKey,style)
                func.invoke((it.data as ReplySendCmdDealPacket.SendCmdDealBean?)?.msg ?: "")
            }else{
                func.invoke((it.data as ReplySendCmdDealPacket.SendCmdDealBean?)?.msg ?: "")
            }
        }
    }

    /**
     * Maps lightMode category keys to tile icons; built lazily on first lookup.
     */
    private val imageMaps : HashMap<String, Int> by lazy {
        hashMapOf(
            "lightModeStandard" to R.drawable.icn_device_light_standard,
            "lightModeLight" to R.drawable.icn_device_light_cold,
            "lightModeEye" to R.drawable.icn_device_light_eyecare,
            "lightModeUser" to R.drawable.icn_device_light_custom,
            "lightModeEnergySave" to R.drawable.icn_device_light_energysave,
            "lightModePerformance" to R.drawable.icn_device_light_performance,
            "imageModeBright" to R.drawable.icn_device_light_bright,
            "lightModeOffice" to R.drawable.icn_device_light_office,
        )
    }

    private val valueTypes : ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            add("pictureLight")
            add("pictureColorRed")
            add("pictureColorGreen")
            add("pictureColorBlue")
        }
    }

    /**
     * Rebuilds up to four slider rows in the fixed order brightness, red, green, blue, each only
     * if DeviceManager reports that feature. Only brightness also goes through checkHidden. Each
     * row gets the negation of checkEnable for its feature under the given mode key.
     */
    private fun updateRgbGridList(currentModeKey:String,style: String){
        val list = mutableListOf<BaseItem<RgbItem>>()
        tempRgbList.clear()
        if (DeviceManager.checkFeature("pictureLight") && !checkHidden("pictureLight")) {
            val item = BaseItem(
                RgbItem(
                    "亮度",
                    progressMap["pictureLight"]?.get(0) ?:1,
                    progressMap["pictureLight"]?.get(1) ?:10,
                    !checkEnable("pictureLight", currentModeKey),
                    style,"pictureLight"
                )
            )
            // Fixed ids 0–3 keep each channel's identity the same across rebuilds, whichever rows
            // are present.
            item.id = 0
            item.viewType = R.layout.tool_bright_rgb_item

            list.add(item)
            tempRgbList.add(item)
        }
        if (DeviceManager.checkFeature("pictureColorRed")) {
            val item = BaseItem(
                RgbItem(
                    "红",
                    progressMap["pictureColorRed"]?.get(0) ?:1,
                    progressMap["pictureColorRed"]?.get(1) ?:10,
                    !checkEnable("pictureColorRed", currentModeKey),
                    style,"pictureColorRed"
                )
            )
            item.id = 1
            item.viewType = R.layout.tool_bright_rgb_item

            list.add(item)
            tempRgbList.add(item)
        }
        if (DeviceManager.checkFeature("pictureColorGreen")) {
            val item = BaseItem(
                RgbItem(
                    "绿",
                    progressMap["pictureColorGreen"]?.get(0) ?:1,
                    progressMap["pictureColorGreen"]?.get(1) ?:10,
                    !checkEnable("pictureColorGreen", currentModeKey),
                    style,"pictureColorGreen"
                )
            )
            item.id = 2
            item.viewType = R.layout.tool_bright_rgb_item

            list.add(item)
            tempRgbList.add(item)
        }
        if (DeviceManager.checkFeature("pictureColorBlue")) {
            val item = BaseItem(
                RgbItem(
                    "蓝",
                    progressMap["pictureColorBlue"]?.get(0) ?:1,
                    progressMap["pictureColorBlue"]?.get(1) ?:10,
                    !checkEnable("pictureColorBlue", currentModeKey),
                    style, "pictureColorBlue"
                )
            )
            item.id = 3
            item.viewType = R.layout.tool_bright_rgb_item

            list.add(item)
            tempRgbList.add(item)
        }
        mViewData.gridRgbItemLiveData.value = list
        // Takes positions 0–3 from the latest refresh, and only when all four features are
        // present in it.
        if (tempRgbList.size >= 4){
            TrackManagerDevice.trackChangeBrightModePrevBright = tempRgbList[0].data.value
            TrackManagerDevice.trackChangeBrightModePrevRed = tempRgbList[1].data.value
            TrackManagerDevice.trackChangeBrightModePrevGreen = tempRgbList[2].data.value
            TrackManagerDevice.trackChangeBrightModePrevBlue = tempRgbList[3].data.value
        }

    }

    /**
     * A missing or empty supportSet means enabled in every mode. Otherwise this is a substring
     * test: with supportSet "lightModeStandard,lightModeUser" and key "lightModeUser" it gives
     * true. An empty currentModeKey is contained in any string, so it also gives true.
     */
    private fun checkEnable(key: String, currentModeKey: String): Boolean {
        if (supportFeature[key].isNullOrEmpty())return true
        return supportFeature[key]!!.contains(currentModeKey)
    }

    /**
     * Hidden only when supportSet is non-empty and either contains "AllNotSupport" or the
     * feature's uiParent is exactly "pictureColor"; an empty supportSet never hides a row.
     */
    private fun checkHidden(key: String): Boolean {
        if (supportFeature[key].isNullOrEmpty())return false
        else if (supportFeature[key]!!.contains("AllNotSupport"))return true
        else if (uiParentFeature[key].isNullOrEmpty())return false
        else if (uiParentFeature[key] == "pictureColor")return true
        else return false
    }


}
