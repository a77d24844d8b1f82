/*
 * Looks up entries in a device description JSON object. The first two functions scan a named list
 * for the element whose "key" equals the given key: one under "deviceFunctionsInfo"/"soft", the
 * other under "deviceStateInfo"/"state". The third returns the whole "state" list. All three
 * return null on missing input, and they catch and log any parsing failure, returning null then
 * too.
 */
package com.pelraren.control.utils

import android.text.TextUtils

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

object FeatureUtil {

    fun parseFeatureFunc(jsonFunc: JSONObject?, specificKey: String) : JSONObject?{
        try{
            if(jsonFunc == null || TextUtils.isEmpty(specificKey)){
                return null
            }
            // A missing "deviceFunctionsInfo" returns null quietly, but a missing "soft" fails the
            // non-null cast below and is logged.
            val deviceFunc = jsonFunc.get("deviceFunctionsInfo") as JSONObject?
            if(deviceFunc == null){
                return null
            }
            val array = deviceFunc.get("soft") as JSONArray
            // The first match wins: with [{"key":"a"},{"key":"b"}] and key "b", the second element
            // is returned. An element that is not a JSON object throws and ends the search.
            for (i in 0 until array.size){
                val childJson = array.get(i) as JSONObject
                if(specificKey.equals(childJson.get("key") as String?)){
                    return childJson
                }
            }
        }catch (e: Throwable){
            XGIMILOG.E("parseFeatureFunc:"+e)
        }
        return null
    }

    fun parseFeatureState(jsonFunc: JSONObject?, specificKey: String) : JSONObject?{
        try{
            if(jsonFunc == null || TextUtils.isEmpty(specificKey)){
                return null
            }
            val deviceFunc = jsonFunc.get("deviceStateInfo") as JSONObject?
            if(deviceFunc == null){
                return null
            }
            val array = deviceFunc.get("state") as JSONArray
            for (i in 0 until array.size){
                val childJson = array.get(i) as JSONObject
                if(specificKey.equals(childJson.get("key") as String?)){
                    return childJson
                }
            }
        }catch (e: Throwable){
            XGIMILOG.E("parseFeatureFunc:"+e)
        }
        return null
    }

    fun parseFeatureStateArray(jsonFunc: JSONObject?) : JSONArray?{
        try{
            if(jsonFunc == null){
                return null
            }
            val deviceFunc = jsonFunc.get("deviceStateInfo") as JSONObject?
            if(deviceFunc != null){
                return deviceFunc.get("state") as JSONArray?
            }
        }catch (e: Throwable){
            XGIMILOG.E("parseFeatureFunc:"+e)
        }
        return null
    }

}
