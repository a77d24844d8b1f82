/*
 * Keeps fitting details per serial number in process memory. pullFittingsInfoBySnList fetches a
 * batch using the current user's openId and access token, stores every entry whose key and value
 * are both non-null, and then reports true. getFittingsInfo only reads that shared map.
 */
package com.pelraren.zhushou.devices.fittings

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.device.FittingsBean
import com.pelraren.frame.base.application.App

object FittingsManager {

    private val fittingsMap = HashMap<String, FittingsBean>()

    fun pullFittingsInfoBySnList(snList: List<String>, callback: ((Boolean) -> Unit)) {
        // An empty list or no user info returns early without ever invoking the callback.
        if (snList.isEmpty()) {
            return
        }
        val userinfo = App.globalInstance.mViewData.userInfoLiveData?.value
            ?: return
        val requestBody = ApiExt.toRequestBody(hashMapOf("snList" to snList))
        ApiExt.request(ApiService.INSTANCE.getfittingsBatchSnInfo(userinfo.openId, userinfo.accessToken, requestBody), { bean ->
            for (entry in bean) {
                fittingsMap[entry.key ?: continue] = entry.value ?: continue
            }
            callback.invoke(true)
        }) {
            callback.invoke(false)
        }
    }

    fun getFittingsInfo(sn: String): FittingsBean? {
        return fittingsMap[sn]
    }
}
