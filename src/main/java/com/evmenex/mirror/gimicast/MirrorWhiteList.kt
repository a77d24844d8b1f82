/*
 * Holds whitelist data parsed from a fastjson object and reports whether this user or device is
 * listed. inWhiteList first compares each uid entry to curUid. If none match, it compares
 * phoneModel entries to Build.MODEL, ignoring case. Until saveWhiteListInfo stores data, the
 * result is false, and any exception during the check also yields false.
 */
package com.evmenex.mirror.gimicast

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.pelraren.api.compat.util.LogUtils

object MirrorWhiteList {

    var whiteListData: WhiteListData? = null
    fun saveWhiteListInfo(jsonObject: JSONObject?) {
        // A null object leaves earlier saved data in place rather than clearing it.
        if (null != jsonObject) {
            whiteListData = JSONObject.toJavaObject(jsonObject, WhiteListData::class.java)
        }
    }

    fun inWhiteList(): Boolean {
        try {
            LogUtils.d("<MIRROR> MirrorWhiteList", "gimi cast cur uId:" + whiteListData?.curUid)
            if ((whiteListData?.uid) != null) {
                val size = whiteListData?.uid!!.size
                for (i in 0 until size) {
                    val t = whiteListData?.uid!![i]
                    if (t == whiteListData?.curUid) {
                        LogUtils.d("<MIRROR> gimi cast hit uId:" + whiteListData?.curUid)
                        return true
                    }
                }
            }

            //userid无，则看机型
            val phoneModel = Build.MODEL
            LogUtils.d("<MIRROR> MirrorWhiteList", "gimi cast cur phoneModel:$phoneModel")
            if ((whiteListData?.phoneModel) != null) {
                val size = whiteListData?.phoneModel!!.size
                for (i in 0 until size) {
                    // Entries that are not strings become null and cannot match a non-null model
                    // name.
                    val t = whiteListData?.phoneModel!![i] as? String
                    if (t.equals(phoneModel,true)){
                        LogUtils.d("<MIRROR> MirrorWhiteList", "gimi cast hit phoneModel:$phoneModel")
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }
}
