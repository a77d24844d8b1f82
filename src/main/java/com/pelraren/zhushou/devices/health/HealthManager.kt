/*
 * Holds the latest immersed-health settings received from the TV in process-wide singleton state:
 * the raw category array, a base bean, and one parsed bean each for breathing, sleep and wake-up.
 * setInitData is the entry point. A base bean with a newer or zero currentTime replaces everything
 * through updateBaseData; otherwise updatePartialData merges the categories one by one, each by
 * its own timestamp. Only the partial path sets the three LiveData fields, so observers hear about
 * per-category refreshes but not full reloads. resetData clears the cache, and a separate stack of
 * weakly held activities lets screens be pushed and popped without keeping them alive.
 */
package com.pelraren.zhushou.devices.health

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelraren.control.utils.DataUtils
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.gmwall.bean.WakeOperationBean
import com.pelraren.zhushou.devices.health.bean.HealthBaseBean
import com.pelraren.zhushou.devices.health.bean.HealthCategoryBean
import com.pelraren.zhushou.devices.health.bean.HealthCategoryValueBean

import java.lang.ref.WeakReference
import java.util.Stack

object HealthManager {
    private const val SP_ALARM_UP_INIT = "SP_ALARM_UP_INIT"
    private val gson = Gson()
    /**
     * Parsed per-category beans; each stays null until a matching key arrives and is read through
     * the getters and getSettingDetailData.
     */
    private var breatheData: HealthCategoryBean? = null
    private var sleepData: HealthCategoryBean? = null
    private var wakeData: HealthCategoryBean? = null

    const val IMMERSED_HEALTHY_BREATHE = "IMMERSED_HEALTHY_BREATHE"
    const val IMMERSED_HEALTHY_SLEEP = "IMMERSED_HEALTHY_SLEEP"
    const val IMMERSED_HEALTHY_WAKEUP = "IMMERSED_HEALTHY_ALARM"

    var healthyCategory: JSONArray? = null
        private set
    var healthBaseBean: HealthBaseBean = HealthBaseBean()
        private set

    //是否支持cp01
    var isCP01 = false
        private set

    fun setInitData(jsonArray: JSONArray?, healthBaseBean: HealthBaseBean) {
        XGIMILOG.D("health try to setData old time:${this.healthBaseBean.currentTime} new time:${healthBaseBean.currentTime}")
        // A base bean with a greater currentTime, or with currentTime 0, wins. For example, with
        // 100 stored, an incoming 200 or 0 replaces everything, while an incoming 50 or 100 falls
        // through to the per-category merge.
        if (healthBaseBean.currentTime > this.healthBaseBean.currentTime || healthBaseBean.currentTime == 0L) {
            XGIMILOG.D("health all data changed")
            this.healthyCategory = jsonArray
            this.healthBaseBean = healthBaseBean
            // A category absent from the new array keeps its previous bean, since updateBaseData
            // only assigns the keys it finds.
            updateBaseData()
            try {
                DataUtils.saveAlarmUpInit(
                    App.instance,
                    JSONObject.toJSONString(reTriggerBean)
                )
            } catch (e: Exception) {
                // A failed save is only printed, so the in-memory update above still stands.
                e.printStackTrace()
            }
        } else {
            XGIMILOG.D("health init data time stale judge category time")
            updatePartialData(jsonArray)
        }
    }

    private fun updateBaseData() {
        if (healthyCategory == null || healthyCategory?.isEmpty() == true) {
            XGIMILOG.E("health jsonArray is empty")
            return
        }
        // The empty check above returns early, so healthyCategory is non-null when the !! here
        // is reached.
        for (i in 0 until healthyCategory!!.size) {
            val jsonObject = healthyCategory!!.getJSONObject(i)
            // The value field holds a JSON string that Gson turns into HealthCategoryValueBean.
            val jsonStr = jsonObject.getString("value")
            val key = jsonObject.getString("key")
            val healthCategoryBean = HealthCategoryBean()
            healthCategoryBean.value = gson.fromJson<HealthCategoryValueBean>(
                jsonStr,
                object : TypeToken<HealthCategoryValueBean>() {}.type
            )
            healthCategoryBean.key = key
            // Keys other than the three known ones are parsed and then dropped.
            when (healthCategoryBean.key) {
                IMMERSED_HEALTHY_BREATHE -> breatheData = healthCategoryBean
                IMMERSED_HEALTHY_SLEEP -> sleepData = healthCategoryBean
                IMMERSED_HEALTHY_WAKEUP -> wakeData = healthCategoryBean
            }
        }
    }

    private val reTriggerBean: WakeOperationBean? = null
    private fun updatePartialData(jsonArray: JSONArray?) {
        if (jsonArray == null || jsonArray.isEmpty()) {
            return
        }
        for (index in 0 until jsonArray.size) {
            // Each element is cast to JSONObject, so a non-object element throws
            // ClassCastException out of setInitData.
            val jsonObject = jsonArray[index] as JSONObject
            val jsonStr = jsonObject.getString("value")
            val key = jsonObject.getString("key")
            val name = jsonObject.getString("name")
            val healthCategoryValueBean = gson.fromJson<HealthCategoryValueBean>(
                jsonStr,
                object : TypeToken<HealthCategoryValueBean>() {}.type
            )
            val healthCategoryBean = HealthCategoryBean()
            healthCategoryBean.value = healthCategoryValueBean
            healthCategoryBean.key = key
            healthCategoryBean.name = name
            when (key) {
                IMMERSED_HEALTHY_BREATHE -> {
                    // The first bean for a category is stored without setting breatheLD. A later
                    // bean replaces it only when both values are present and the incoming
                    // currentTime is strictly larger: with 100 stored, an incoming 100 is ignored,
                    // while 150 replaces it and notifies.
                    if (breatheData == null) {
                        breatheData = healthCategoryBean
                    } else {
                        if (breatheData?.value != null
                            && healthCategoryBean.value != null
                            && breatheData!!.value!!.currentTime < healthCategoryBean.value!!.currentTime
                        ) {
                            breatheData = healthCategoryBean
                            XGIMILOG.D("health update breathe partial data:$name")
                            // MutableLiveData.value must be set on the main thread, so setInitData
                            // has to run there whenever this branch can be reached.
                            breatheLD.value = breatheData!!
                        }
                    }
                }

                // Follows the same first-store and strictly-newer rule as breathing, notifying
                // sleepLD.
                IMMERSED_HEALTHY_SLEEP -> {
                    if (sleepData == null) {
                        sleepData = healthCategoryBean
                    } else {
                        if (sleepData?.value != null
                            && healthCategoryBean.value != null
                            && sleepData!!.value!!.currentTime < healthCategoryBean.value!!.currentTime
                        ) {
                            sleepData = healthCategoryBean
                            XGIMILOG.D("health update sleep partial data:$name")
                            sleepLD.value = sleepData!!
                        }
                    }
                }

                // Follows the same first-store and strictly-newer rule, notifying wakeupLD.
                IMMERSED_HEALTHY_WAKEUP -> {
                    if (wakeData == null) {
                        wakeData = healthCategoryBean
                    } else {
                        if (wakeData?.value != null
                            && healthCategoryBean.value != null
                            && wakeData!!.value!!.currentTime < healthCategoryBean.value!!.currentTime
                        ) {
                            wakeData = healthCategoryBean
                            XGIMILOG.D("health update wakeup partial data:${name}")
                            wakeupLD.value = wakeData!!
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an unknown key or for a category not yet received.
     */
    fun getSettingDetailData(key: String?): HealthCategoryValueBean? {
        return when (key) {
            IMMERSED_HEALTHY_BREATHE -> breatheData?.value
            IMMERSED_HEALTHY_SLEEP -> sleepData?.value
            IMMERSED_HEALTHY_WAKEUP -> wakeData?.value
            else -> null
        }
    }

    fun getBreatheData(): HealthCategoryBean? {
        return breatheData
    }

    fun getSleepData(): HealthCategoryBean? {
        return sleepData
    }

    fun getWakeData(): HealthCategoryBean? {
        return wakeData
    }

    fun resetData() {
        XGIMILOG.D("healthy reset data")
        healthyCategory = null
        // The existing bean's time is zeroed in place rather than replaced, so any later
        // setInitData with a positive time takes the full-replace path.
        healthBaseBean.currentTime = 0L
        breatheData = null
        sleepData = null
        wakeData = null
    }

    /**
     * Observers receive only partial-merge updates; full reloads and resetData leave these values
     * untouched.
     */
    val breatheLD: MutableLiveData<HealthCategoryBean> = MutableLiveData()
    val sleepLD: MutableLiveData<HealthCategoryBean> = MutableLiveData()
    val wakeupLD: MutableLiveData<HealthCategoryBean> = MutableLiveData()

    /**
     * WeakReference lets a pushed Activity be collected, so popFromStack may return null.
     */
    val acStack = Stack<WeakReference<Activity>>()

    fun push2Stack(activity: Activity?) {
        activity ?: return
        val weakActivity = WeakReference(activity)
        acStack.add(weakActivity)
    }

    fun popFromStack(): Activity? {
        // Stack.pop throws EmptyStackException when the stack is empty, so each call needs an
        // earlier matching push2Stack.
        val weakReference = acStack.pop()
        return weakReference?.get()
    }

}
