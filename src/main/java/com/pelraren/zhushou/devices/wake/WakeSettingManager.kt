/*
 * Keeps an in-memory copy of five alarm wake-up settings (wake mode, scene list, time, repeat list
 * and light wake-up). setInitData fills them from a full JSON array, and updatePartialData then
 * patches them from per-key change items. Each parsed setting gets a WakeOperationBean in
 * wakeOperationBeanMap that carries its intentType and intentUri. Its value is refreshed on later
 * changes, so the send methods can pass it to WakeUpUtil.setWakeUpData. Partial changes are posted
 * to the MutableLiveData fields. updateTime drops older full data and older partial items, and the
 * update and send paths only reach beans for keys that appeared in accepted full data.
 */
package com.pelraren.zhushou.devices.wake

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.pelraren.control.utils.DataUtils
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.application.App
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.gmwall.bean.WakeItemBean
import com.pelraren.zhushou.devices.gmwall.bean.WakeOperationBean
import java.lang.reflect.Type

class WakeSettingManager private constructor() {
    /**
     * Fixed order in which updatePartialData looks for keys; items with any other key in a partial
     * array are ignored.
     */
    private val keyList: MutableList<String> = ArrayList() //只处理上下发的key
    init {
        keyList.add(IMMERSED_ALARM_WAKEUP_MODE)
        keyList.add(IMMERSED_ALARM_SCENE)
        keyList.add(IMMERSED_ALARM_TIME)
        keyList.add(IMMERSED_ALARM_REPEAT)
        keyList.add(IMMERSED_ALARM_LIGHT_WAKEUP)
    }

    /**
     * Last full array accepted by setInitData; null after resetData.
     */
    var wakeSettingArray: JSONArray? = null
        private set
    /**
     * Timestamp of the last accepted full data; partial items with an older currentTime are
     * dropped, and it is 0 before any data and after resetData.
     */
    private var updateTime: Long = 0
    var isCP01: Boolean = false
        private set
    var wakeScenes: MutableList<WakeItemBean>? =
        ArrayList<WakeItemBean>()

    var wakeRepeat: MutableList<WakeItemBean>? =
        ArrayList<WakeItemBean>()
    /**
     * Read as a string and converted to Int at init, but read as a long from partial items.
     */
    var wakeTime: Long = 0
    var isWakeOpen: Boolean = false
    var isNatureLightWake: Boolean = false
    /**
     * Entries are filled only by parseSettingData and replaced when a key reappears in later full
     * data; resetData leaves them in place.
     */
    private val wakeOperationBeanMap: MutableMap<String, WakeOperationBean?> =
        HashMap<String, WakeOperationBean?>() //保存各项设置数据，后续下发数据会用到
    /**
     * Kotlin would name the setter of an is-prefixed property setWakeOpenLD; this keeps the JVM
     * name setIsWakeOpenLD.
     */
    @set:JvmName("setIsWakeOpenLD")
    var isWakeOpenLD: MutableLiveData<Boolean?>? = MutableLiveData<Boolean?>()
    @set:JvmName("setIsNatureLightWakeLD")
    var isNatureLightWakeLD: MutableLiveData<Boolean?>? = MutableLiveData<Boolean?>()
    var timeHourMinuteLD: MutableLiveData<Long?>? = MutableLiveData<Long?>()
    var wakeRepeatLD: MutableLiveData<MutableList<WakeItemBean>> =
        MutableLiveData<MutableList<WakeItemBean>>()
    var wakeSceneLD: MutableLiveData<MutableList<WakeItemBean>> =
        MutableLiveData<MutableList<WakeItemBean>>()
    var reTriggerBean: WakeOperationBean? = null
        get() {
            if (field == null){
                try {
                    val alarmUpInit: String = DataUtils.getAlarmUpInit(App.getInstance())
                    if (alarmUpInit.isNotEmpty()){
                        field = JSONObject.parseObject(alarmUpInit, WakeOperationBean::class.java)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return field
        }
        private set


    /**
     *  初始化唤醒设置数据，这时候 回调过来的JSON 是整体所有数据，将始化 控制可监听的变量
     * @param wakeSettingArray 整体唤醒设置数据
     * @param updateTime 数据时间，不比当前数据新时忽略（0 时总是更新）
     */
    fun setInitData(wakeSettingArray: JSONArray?, updateTime: Long, reTriggerBean: WakeOperationBean?) {
        XGIMILOG.D("alarmwakeup try to setData old time:" + this.updateTime + " new time:" + updateTime)
        // A timestamp of 0 always wins. For example, with 1000 held, 900 is ignored, 1200 is
        // accepted, and 0 is accepted and sets updateTime back to 0, after which every partial
        // item with a non-negative currentTime passes the check in updatePartialData.
        if (updateTime > this.updateTime || updateTime == 0L) {
            XGIMILOG.D("alarmwakeup wake up all data changed")
            this.wakeSettingArray = wakeSettingArray
            // Parsing reads the field assigned just above, so the assignment must come first.
            parseSettingData()
            this.updateTime = updateTime
            this.reTriggerBean = reTriggerBean
            try {
                // Persisted as JSON so the reTriggerBean getter can restore it whenever the field
                // is null.
                DataUtils.saveAlarmUpInit(App.getInstance(), JSONObject.toJSONString(reTriggerBean))
            }catch (e:Exception){
                e.printStackTrace()
            }
        } else {
            XGIMILOG.D("alarmwakeup init data time stale")
        }
    }

    /**
     * 部分赋值，这时候是单个
     * @param jsonArray 变更的设置项
     */
    fun updatePartialData(jsonArray: JSONArray?) {
        if (jsonArray == null) {
            return
        }
        val size = keyList.size
        // Keys are handled in keyList order, and each key scans the whole array again.
        for (i in 0 until size) {
            val s = keyList[i]
            // 从后往前找，只处理每个key最后出现的一项
            var index = jsonArray.size - 1
            while (index >= 0) {
                val dataItem = jsonArray[index] as JSONObject?
                XGIMILOG.D("alarmwakeup state list key:" + s)
                if (s == dataItem!!.get("key")) {
                    val childTime = getChildTimeTime(dataItem)
                    XGIMILOG.D("alarmwakeup old time:" + updateTime + " new time:" + childTime)
                    // This break also ends the scan for this key, so with updateTime 100 a last
                    // item at 90 is skipped even if an earlier item for the same key has 120.
                    if (childTime < updateTime) {
                        XGIMILOG.D("alarmwakeup childTime < updateTime")
                        break
                    }
                    // The nested object carries both currentTime and the setting's own "value"
                    // entry.
                    val value = dataItem.getJSONObject("value")
                    XGIMILOG.D("alarmwakeup check partial value:" + JSONObject.toJSONString(value))
                    when (s) {
                        IMMERSED_ALARM_WAKEUP_MODE -> {
                            updateWakeMode(value, s)
                        }

                        IMMERSED_ALARM_REPEAT -> {
                            updateRepeat(value, s)
                        }

                        IMMERSED_ALARM_SCENE -> {
                            updateScene(value, s)
                        }

                        IMMERSED_ALARM_LIGHT_WAKEUP -> {
                            updateLightMode(value, s)
                        }

                        IMMERSED_ALARM_TIME -> {
                            updateWakeTime(value, s)
                        }
                    }
                    break
                }
                index--
            }
        }
    }

    /**
     * Returns 0 when the object is null or reading value.currentTime throws, so such items only
     * pass when updateTime is also 0.
     */
    private fun getChildTimeTime(jsonObject: JSONObject?): Long {
        if (jsonObject == null) {
            return 0
        }
        try {
            val value = jsonObject.getJSONObject("value")
            return value.getLong("currentTime")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    private fun updateWakeMode(value: JSONObject?, state: String) {
        if (value == null || TextUtils.isEmpty(state)) {
            return
        }
        // Only the string "1" means on; any other value, or none, means off.
        val wakeOpen = "1" == value.getString("value")
        // The field changes only when its LiveData exists. The bean gets a Boolean here, and
        // sendWakeMode replaces it with "1" or "0" before sending.
        if (wakeOpen != isWakeOpen) {
            if (isWakeOpenLD != null) {
                isWakeOpen = wakeOpen
                isWakeOpenLD!!.value = isWakeOpen
            }
            val bean = wakeOperationBeanMap.get(state)
            if (bean != null) {
                bean.value = this.isWakeOpen
            }
        }
    }

    private fun updateWakeTime(value: JSONObject?, state: String) {
        if (value == null || TextUtils.isEmpty(state)) {
            return
        }
        // fastjson's getLongValue yields 0 for an absent entry, so a missing time is treated as 0.
        val longValue = value.getLongValue("value")
        if (longValue != this.wakeTime) {
            val hourMinuteLD: MutableLiveData<Long?>? = this.timeHourMinuteLD
            if (hourMinuteLD != null) {
                this.wakeTime = longValue
                hourMinuteLD.value = this.wakeTime
            }
            val bean = wakeOperationBeanMap.get(state)
            if (bean != null) {
                bean.value = (this.wakeTime)
            }
        }
    }

    private fun updateLightMode(value: JSONObject?, state: String) {
        if (value == null || TextUtils.isEmpty(state)) {
            return
        }
        val natureLight = "1" == value.getString("value")
        // Same change-only rule as wake mode; the bean keeps a Boolean until sendLightWakeUp sets
        // "1" or "0".
        if (natureLight != this.isNatureLightWake) {
            val natureLightWakeLD: MutableLiveData<Boolean?>? = this.isNatureLightWakeLD
            if (natureLightWakeLD != null) {
                this.isNatureLightWake = natureLight
                natureLightWakeLD.value = this.isNatureLightWake
            }
            val bean = wakeOperationBeanMap.get(state)
            if (bean != null) {
                bean.value = (this.isNatureLightWake)
            }
        }
    }

    private fun updateRepeat(value: JSONObject?, state: String) {
        if (value == null || TextUtils.isEmpty(state)) {
            return
        }
        val data = value.getJSONArray("value")
        val type: Type = object : TypeToken<MutableList<WakeItemBean?>?>() {
        }.getType()
        // Gson builds the list from the array's JSON text using the TypeToken's generic type.
        val jsonArrayToJavaBeanList = GsonUtils.fromJson<MutableList<WakeItemBean>>(data.toString(), type)
        if (jsonArrayToJavaBeanList != null && !jsonArrayToJavaBeanList.isEmpty()) {
            // A new non-empty list replaces the held one when the held list is null or empty, or
            // when the first incoming item has a later currentTime than the first held item.
            if (wakeRepeat == null || wakeRepeat!!.size == 0 || wakeRepeat!![0].currentTime < jsonArrayToJavaBeanList[0].currentTime) {
                // wakeRepeat, the LiveData and the bean all end up holding this one copied list.
                val list = jsonArrayToJavaBeanList.toMutableList()
                wakeRepeat = list
                wakeRepeatLD.setValue(list)

                val bean = wakeOperationBeanMap.get(state)
                if (bean != null) {
                    bean.value = wakeRepeat
                }
            }
        }
    }

    private fun updateScene(value: JSONObject?, state: String) {
        if (value == null || TextUtils.isEmpty(state)) {
            return
        }
        val data = value.getJSONArray("value")
        val type: Type = object : TypeToken<MutableList<WakeItemBean?>?>() {
        }.getType()
        val jsonArrayToJavaBeanList = GsonUtils.fromJson<MutableList<WakeItemBean>>(data.toString(), type)
        if (jsonArrayToJavaBeanList != null && !jsonArrayToJavaBeanList.isEmpty()) {
            // Same rule as repeat: with 50 as the held first currentTime, an incoming first item
            // at 60 replaces the list, while one at 50 keeps it.
            if (wakeScenes == null || wakeScenes!!.size == 0 || wakeScenes!!.get(0).currentTime < jsonArrayToJavaBeanList.get(0).currentTime) {
                val list = jsonArrayToJavaBeanList.toMutableList()
                wakeScenes = list
                wakeSceneLD.setValue(list)

                val bean = wakeOperationBeanMap.get(state)
                if (bean != null) {
                    bean.setValue(wakeScenes)
                }
            }
        }
    }

    /**
     * Unlike the partial path, this does no change check and posts nothing to LiveData. It builds
     * a fresh bean per key, carrying intentType and intentUri, and stores the parsed value in it.
     */
    private fun parseSettingData() {
        if (wakeSettingArray != null) {
            if (wakeSettingArray!!.size == 0) {
                XGIMILOG.E("wakeSetting jsonArray is empty")
            }
        } else {
            XGIMILOG.E("wakeSetting jsonArray is empty")
        }
        for (i in 0..<wakeSettingArray!!.size) {
            val jsonObject = wakeSettingArray!!.getJSONObject(i)
            // Elements without a value object are skipped and keep any map entry from earlier full
            // data.
            if (jsonObject?.getJSONObject("value") != null) {
                val value = jsonObject.getJSONObject("value")
                val key = jsonObject.getString("key")

                val bean = WakeOperationBean().apply {
                    parentKey = key
                    intentType = value.getString("intentType")
                    intentUri = value.getString("intentUri")
                }
                wakeOperationBeanMap.put(key, bean)
                when (key) {
                    IMMERSED_ALARM_WAKEUP_MODE -> {
                        isWakeOpen = "1" == value.getString(
                            "value"
                        )
                        bean.value = isWakeOpen
                        XGIMILOG.D("alarmwakeup: $isWakeOpen")
                    }

                    IMMERSED_ALARM_REPEAT -> {
                        if (value.getJSONArray("value") != null) {
                            val data = value.getJSONArray("value")
                            val type: Type =
                                object : TypeToken<MutableList<WakeItemBean?>?>() {
                                }.getType()
                            wakeRepeat = GsonUtils.fromJson<MutableList<WakeItemBean>>(
                                data.toString(), type
                            )
                            bean.value = wakeRepeat
                        }
                    }

                    IMMERSED_ALARM_SCENE -> {
                        if (value.getJSONArray("value") != null) {
                            val data: JSONArray = value.getJSONArray("value")
                            val type: Type =
                                object : TypeToken<MutableList<WakeItemBean?>?>() {
                                }.getType()
                            wakeScenes =
                                GsonUtils.fromJson<MutableList<WakeItemBean>>(data.toString(), type)
                            bean.value =wakeScenes
                        }
                    }

                    IMMERSED_ALARM_LIGHT_WAKEUP -> {
                        isNatureLightWake =
                            "1" == value.getString(
                                "value"
                            )
                        bean.value = isNatureLightWake
                    }

                    IMMERSED_ALARM_TIME -> {
                        if (!TextUtils.isEmpty(value.getString("value"))) {
                            // The time arrives as a numeric string, for example "730", which
                            // becomes 730L.
                            wakeTime = value.getString("value").toInt().toLong()
                            bean.value = wakeTime
                        }
                    }
                }
            }
        }
    }

    /**
     * Name of the first scene whose value is "1", or an empty string when none matches or the list
     * is null.
     */
    val selectedScene: String
        get() {
            if (wakeScenes != null) {
                for (wakeItemBean in wakeScenes!!) {
                    if ("1" == wakeItemBean.value) {
                        return wakeItemBean.name
                    }
                }
            }
            return ""
        }

    fun sendWakeMode() {
        val operationBean =
            wakeOperationBeanMap.get(IMMERSED_ALARM_WAKEUP_MODE)
        if (operationBean != null) {
            // Boolean settings are sent as "1" or "0", matching how they are read back.
            operationBean.value =
                (if (isWakeOpen) "1" else "0")
            // Sends nothing when the full data never contained this key, because the bean is then
            // absent.
            WakeUpUtil.setWakeUpData(operationBean)
        }
    }

    fun sendLightWakeUp() {
        val alarm_light_wakeup =
            wakeOperationBeanMap.get(IMMERSED_ALARM_LIGHT_WAKEUP)
        if (alarm_light_wakeup != null) {
            alarm_light_wakeup.value = if (isNatureLightWake) "1" else "0"
            WakeUpUtil.setWakeUpData(alarm_light_wakeup)
        }
    }

    fun sendScene() {
        val operationBean =
            wakeOperationBeanMap.get(IMMERSED_ALARM_SCENE)
        if (operationBean != null) {
            // The held list object itself is sent, so later edits to wakeScenes also change the
            // bean's value.
            operationBean.value = (wakeScenes)
            WakeUpUtil.setWakeUpData(operationBean)
        }
    }

    fun sendWakeUpTime() {
        val operationBean =
            wakeOperationBeanMap.get(IMMERSED_ALARM_TIME)
        if (operationBean != null) {
            // Sent as the held Long, whichever path last set it.
            operationBean.value = (wakeTime)
            WakeUpUtil.setWakeUpData(operationBean)
        }
    }

    fun sendRepeat() {
        val operationBean =
            wakeOperationBeanMap.get(IMMERSED_ALARM_REPEAT)
        if (operationBean != null) {
            // The held list object itself is sent, so later edits to wakeRepeat also change the
            // bean's value.
            operationBean.value =(wakeRepeat)
            WakeUpUtil.setWakeUpData(operationBean)
        }
    }

    fun resetData() {
        XGIMILOG.D("alarmwakeup reset data")
        wakeSettingArray = null
        // The lists are cleared in place, so a LiveData holding the same list sees it empty
        // without being notified; LiveData values, the bean map and reTriggerBean are left
        // unchanged.
        wakeScenes!!.clear()
        wakeRepeat!!.clear()
        wakeTime = 0
        isWakeOpen = false
        isNatureLightWake = false
        // With updateTime at 0, the next setInitData is accepted whatever its timestamp.
        updateTime = 0
    }

    companion object {
        const val IMMERSED_ALARM_WAKEUP_MODE: String = "IMMERSED_ALARM_WAKEUP_MODE"
        const val IMMERSED_ALARM_SCENE: String = "IMMERSED_ALARM_SCENE"
        const val IMMERSED_ALARM_REPEAT: String = "IMMERSED_ALARM_REPEAT"
        const val IMMERSED_ALARM_TIME: String = "IMMERSED_ALARM_TIME"
        const val IMMERSED_ALARM_LIGHT_WAKEUP: String = "IMMERSED_ALARM_LIGHT_WAKEUP"

        /**
         * Single shared instance, created on first access under a lock; the private constructor
         * keeps it the only one.
         */
        val instance: WakeSettingManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WakeSettingManager()
        }
    }
}
