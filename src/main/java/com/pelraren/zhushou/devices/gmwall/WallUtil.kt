/*
 * Turns photo-wall actions into intent URIs sent to the connected device, and loads the device's
 * screen-saver feature reports into GMWallManager. Each action method looks up a WallOperationInfo
 * by photo-wall type in GMWallManager.wallOperationInfoMap and takes the URI for that action. It
 * parses that URI into an Intent, attaches a JSON-serialized PhotoWallOperationBean (or list) as a
 * string extra, and turns the Intent back into a string with toUri(0). That string and the info's
 * type go to operateGMWall, which every send in this object uses. In the other direction,
 * handleFeatureState passes category data, a time and a re-trigger request to setInitData, and
 * falls back to requestTVData when the report lacks screen-saver data.
 */
package com.pelraren.zhushou.devices.gmwall

import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.FeatureUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.zhushou.devices.gmwall.bean.PhotoWallOperationBean
import com.pelraren.zhushou.devices.gmwall.bean.WakeOperationBean
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo
import com.pelraren.zhushou.devices.gmwall.bean.WallOperationInfo
import java.net.URISyntaxException
import kotlin.jvm.JvmStatic

object WallUtil {
    /**
     * Extra key under which both appendData2Intent overloads put the JSON-serialized bean or list,
     * so the payload travels inside the toUri string.
     */
    private const val EXTRA_PHOTO_WALL = "photoWall"

    @JvmStatic
    fun requestTVData() {
        // Nothing is sent unless the connected device reports the screen-saver wallpaper feature.
        if (!DeviceManager.checkFeature("WALLPAPER_MODE_SCREEN_SAVER")) {
            return
        }
        XGIMILOG.D("gmwall request data")
        val reTriggerBean = GMWallManager.instance.getReTriggerBean()
        if (reTriggerBean != null) {
            XGIMILOG.D("gmwall request data from tv")
            var uri = reTriggerBean.intentUri!!
            // make sure the intent is addressed to the atmosphere package
            if (!uri.contains(";package=com.pelraren.atmosphere")) {
                // For example "#Intent;action=A;end" becomes
                // "#Intent;action=A;package=com.pelraren.atmosphere;end"; a URI without ";end" is
                // left unchanged by replace.
                uri = uri.replace(";end", ";package=com.pelraren.atmosphere;end")
            }
            // intentType is held as a string and converted to the numeric type here; the URI then
            // takes the same send path as the wall actions.
            operateGMWall(uri, reTriggerBean.intentType.toInt())
        } else {
            XGIMILOG.E("gmwall request intent is null!!!")
            // Without a re-trigger bean, a fixed data-request intent URI is sent with type 1.
            operateGMWall(
                "#Intent;action=com.pelraren.action_translate_data_to_app;package=com.pelraren.atmosphere;end",
                1
            )
        }
    }

    fun operateGMWall(intent: Any, type: Int) {
        try {
            // Returns silently when no device is connected, so callers get no signal that the
            // command was dropped.
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                return
            }
            // Payload for command 70002: type as a decimal string and url as the intent value
            // passed in, which every caller in this file gives as a toUri string.
            val args = HashMap<String, Any>()
            args["type"] = type.toString()
            args["url"] = intent
            XGIMILOG.D("operateGMWall type:$type url:$intent")
            GMDeviceProxyFactory.createDeviceProxy().sendOpenAppCmd(70002, args,
                object : MsgCallBack.SendCmdDealListener {
                    // Only logs the reply state; callers are not told whether the device carried
                    // out the command.
                    override fun onReceive(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean) {
                        XGIMILOG.D("cmd execute result:" + sendCmdDealBean.state)
                    }
                })
        } catch (e: Exception) {
            // Any exception from creating the proxy or sending is logged and swallowed.
            XGIMILOG.E("error:$e")
        }
    }

    /**
     * Returns null when uri is null or empty, bean is null, or the URI fails to parse; otherwise
     * returns the parsed Intent with the bean as a JSON string extra.
     */
    fun appendData2Intent(uri: String?, bean: PhotoWallOperationBean?): Intent? {
        var intent: Intent? = null
        if (!TextUtils.isEmpty(uri) && bean != null) {
            try {
                // Parsed with flags 0, the same flags the callers use with toUri, so the URI is
                // rebuilt in the same form with the new extra added.
                intent = Intent.parseUri(uri, 0)
                intent!!.putExtra(EXTRA_PHOTO_WALL, JSONObject.toJSONString(bean))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        return intent
    }

    /**
     * List overload with the same contract, except that an empty list also yields null and the
     * whole list is serialized as one JSON array under the same key.
     */
    fun appendData2Intent(uri: String?, bean: List<PhotoWallOperationBean?>?): Intent? {
        var intent: Intent? = null
        if (!TextUtils.isEmpty(uri) && bean != null && !bean.isEmpty()) {
            try {
                intent = Intent.parseUri(uri, 0)
                intent!!.putExtra(EXTRA_PHOTO_WALL, JSONObject.toJSONString(bean))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        return intent
    }

    /**
     * The delete payload is a bean with only the id set; a null id is not rejected here.
     */
    fun buildDeleteIntent(uri: String?, id: String?): Intent? {
        if (TextUtils.isEmpty(uri)) {
            return null
        }
        val bean = PhotoWallOperationBean()
        bean.setId(id)
        return appendData2Intent(uri, bean)
    }

    fun buildPreviewIntent(
        uri: String?,
        imgUrl: List<PhotoWallOperationBean.DynamicBean>?,
        photoWallType: Int,
        name: String?
    ): Intent? {
        // Every input must be present and non-empty; otherwise null is returned and the caller
        // sends nothing.
        if (TextUtils.isEmpty(uri) || imgUrl == null || imgUrl.isEmpty() || TextUtils.isEmpty(name)) {
            return null
        }
        // Sync and preview both build their payload here, carrying type, image list and name, and
        // differ only in the target URI.
        val bean = PhotoWallOperationBean()
        bean.setCustomPhotoType(photoWallType)
        bean.setImgUrl(imgUrl)
        bean.setName(name)
        return appendData2Intent(uri, bean)
    }

    /**
     * Sends one bean per wall with its select flag copied from isDefault, so the device receives
     * the whole selection state rather than a single chosen id.
     */
    fun selectPhotoWall(photoWallType: Int, wallBaseInfoList: List<WallBaseInfo>?) {
        if (wallBaseInfoList == null || wallBaseInfoList.isEmpty()) {
            return
        }
        val beans = ArrayList<PhotoWallOperationBean?>()
        for (info in wallBaseInfoList) {
            val bean = PhotoWallOperationBean()
            bean.setSelect(info.isDefault)
            bean.setId(info.id)
            beans.add(bean)
        }
        // The map is keyed by photo-wall type; a missing map, entry or select URI ends the call
        // without a log.
        val wallOperationInfoMap = GMWallManager.instance.wallOperationInfoMap
        var wallOperationInfo: WallOperationInfo? = null
        if (wallOperationInfoMap != null) {
            wallOperationInfo = wallOperationInfoMap[photoWallType]
        }
        if (wallOperationInfo == null || wallOperationInfo.select == null) {
            return
        }
        val intent = appendData2Intent(wallOperationInfo.select, beans)
        if (intent != null) {
            // toUri(0) turns the Intent, extra included, back into a string, which operateGMWall
            // sends as the url argument.
            val uri = intent.toUri(0)
            operateGMWall(uri, wallOperationInfo.type)
        }
    }

    /**
     * The bean has no fields set; a null or empty uri still yields null through appendData2Intent.
     */
    fun buildCancelPreviewIntent(uri: String?): Intent? {
        val bean = PhotoWallOperationBean()
        return appendData2Intent(uri, bean)
    }

    fun deletePhotoWall(wallBaseInfo: WallBaseInfo?) {
        if (wallBaseInfo == null) {
            return
        }
        val wallOperationInfoMap = GMWallManager.instance.wallOperationInfoMap
        var wallOperationInfo: WallOperationInfo? = null
        if (wallOperationInfoMap != null) {
            // Unlike the other actions, the lookup key comes from the wall itself
            // (customPhotoType), not from a caller argument.
            wallOperationInfo = wallOperationInfoMap[wallBaseInfo.customPhotoType]
        }
        if (wallOperationInfo == null || wallOperationInfo.delete == null) {
            XGIMILOG.E("wallOperationInfo is null!!!")
            return
        }
        val intent = buildDeleteIntent(wallOperationInfo.delete, wallBaseInfo.id)
        if (intent != null) {
            val uri = intent.toUri(0)
            operateGMWall(uri, wallOperationInfo.type)
        }
    }

    fun syncPhotoWall(
        photoWallType: Int,
        name: String?,
        imgList: List<PhotoWallOperationBean.DynamicBean>?
    ) {
        // Name and a non-empty image list are checked before the map lookup; buildPreviewIntent
        // checks them again.
        if (imgList == null || imgList.isEmpty() || TextUtils.isEmpty(name)) {
            return
        }
        val wallOperationInfoMap = GMWallManager.instance.wallOperationInfoMap
        var wallOperationInfo: WallOperationInfo? = null
        if (wallOperationInfoMap != null) {
            wallOperationInfo = wallOperationInfoMap[photoWallType]
        }
        if (wallOperationInfo == null || wallOperationInfo.sync == null) {
            return
        }
        // Same payload as previewPhotoWall, addressed to the sync URI instead of the preview URI.
        val intent = buildPreviewIntent(wallOperationInfo.sync, imgList, photoWallType, name)
        if (intent != null) {
            val uri = intent.toUri(0)
            operateGMWall(uri, wallOperationInfo.type)
        }
    }

    fun previewPhotoWall(
        photoWallType: Int,
        name: String?,
        imgList: List<PhotoWallOperationBean.DynamicBean>?
    ) {
        if (imgList == null || imgList.isEmpty() || TextUtils.isEmpty(name)) {
            return
        }
        val wallOperationInfoMap = GMWallManager.instance.wallOperationInfoMap
        var wallOperationInfo: WallOperationInfo? = null
        if (wallOperationInfoMap != null) {
            wallOperationInfo = wallOperationInfoMap[photoWallType]
        }
        // The guard checks the preview URI, which is what gets used.
        if (wallOperationInfo == null || wallOperationInfo.preview == null) {
            return
        }
        val intent = buildPreviewIntent(wallOperationInfo.preview, imgList, photoWallType, name)
        if (intent != null) {
            val uri = intent.toUri(0)
            operateGMWall(uri, wallOperationInfo.type)
        }
    }

    /**
     * No payload data is taken, so only the map entry and its cancelPreview URI are checked.
     */
    fun cancelPreviewPhotoWall(photoWallType: Int) {
        val wallOperationInfoMap = GMWallManager.instance.wallOperationInfoMap
        var wallOperationInfo: WallOperationInfo? = null
        if (wallOperationInfoMap != null) {
            wallOperationInfo = wallOperationInfoMap[photoWallType]
        }
        // The guard checks the cancel-preview URI, which is what gets used.
        if (wallOperationInfo == null || wallOperationInfo.cancelPreview == null) {
            return
        }
        val intent = buildCancelPreviewIntent(wallOperationInfo.cancelPreview)
        if (intent != null) {
            val uri = intent.toUri(0)
            operateGMWall(uri, wallOperationInfo.type)
        }
    }

    fun handleFeatureFunc(jsonObj: JSONObject?) {
        if (jsonObj == null) {
            return
        }
        try {
            // Pulls the MODE_SCREEN_SAVER section from the feature-function report; a null result
            // ends the call without a log.
            val result = FeatureUtil.parseFeatureFunc(
                jsonObj,
                MODE_SCREEN_SAVER
            )
            if (result != null) {
                var jsonArray: JSONArray? = null
                if (result.getJSONArray("category") != null) {
                    jsonArray = result.getJSONArray("category")
                }
                // A missing category array, or one with fewer than one entry, is logged as invalid
                // and ends the call.
                if (jsonArray == null || jsonArray.size < 1) {
                    XGIMILOG.E("gmwall", "jsonArray is null or size invalid !!!")
                    return
                }
                // If value is absent, casting the null result throws and the outer catch logs it.
                val info = result.getJSONObject("value") as JSONObject
                try {
                    info.getLong("currentTime").toLong()
                } catch (e: Exception) {
                    XGIMILOG.E("error:", "currentTime is null!!!")
                }
            }
        } catch (e: Exception) {
            XGIMILOG.E("error:$e")
        }
    }

    fun handleFeatureState(jsonObj: JSONObject?) {
        if (jsonObj == null) {
            return
        }
        try {
            val result = FeatureUtil.parseFeatureState(
                jsonObj,
                MODE_SCREEN_SAVER
            )
            // A report without the screen-saver section makes requestTVData send the data-request
            // intent to the device again.
            if (result == null) {
                XGIMILOG.D("gmwall handleFeatureState no all data key")
                requestTVData()
                return
            }
            XGIMILOG.D("gmwall find MODE_SCREEN_SAVER content:" + result.toJSONString())
            var jsonArray: JSONArray? = null
            if (result.getJSONArray("category") != null) {
                jsonArray = result.getJSONArray("category")
            }
            if (jsonArray == null || jsonArray.size < 1) {
                XGIMILOG.E("gmwall jsonArray is null or size invalid !!!")
                return
            }
            val info = result.getJSONObject("value") as JSONObject
            // Defaults kept when parsing fails: time 0 and no re-trigger bean.
            var currentTime = 0L
            var reTriggerBean: WakeOperationBean? = null
            try {
                // currentTime is read before requestData, so a missing requestData keeps the
                // parsed time; a missing currentTime gives a null Long, and toLong throws before
                // the bean is created.
                currentTime = info.getLong("currentTime").toLong()
                val requestData = info.getJSONObject("requestData")
                reTriggerBean = WakeOperationBean()
                // A missing requestData throws on these assignments; the catch then resets
                // reTriggerBean to null.
                reTriggerBean.intentType = (requestData.getString("intentType"))
                reTriggerBean.intentUri = (requestData.getString("intentUri"))
            } catch (e: Exception) {
                reTriggerBean = null
                XGIMILOG.E("error:" + e.message)
            }
            // Called for every report with a non-empty category, even when time and bean fell back
            // to their defaults.
            GMWallManager.instance.setInitData(jsonArray, currentTime, reTriggerBean)
        } catch (e: Exception) {
            XGIMILOG.E("gmwall handleFeatureState:$e")
        }
    }

    /**
     * Builds the next default name: the fixed prefix plus one more than the largest numeric suffix
     * among existing names in the "-1" group.
     */
    fun generateName(): String {
        val name = StringBuilder("自定义")
        val cameraType = "-1"
        val map = GMWallManager.instance.getWallDataInfoMap(cameraType)
        val info = map?.get(cameraType)
        // count follows max and stays -1 when no name qualifies, which produces the suffix 1.
        var count = -1
        if (map != null && !map.isEmpty() && info != null && info.baseInfoList.size > 0) {
            var wallInfoPrefix = "自定义"
            var max = -1
            for (baseInfo in info.baseInfoList) {
                val imgName = baseInfo.imageName
                // Example: suffixes "2", "5" and "x" give max 5 and the name prefix + "6"; "x"
                // throws NumberFormatException and is skipped, and a negative suffix such as "-3"
                // never beats the starting -1.
                if (!TextUtils.isEmpty(imgName) && imgName.startsWith(wallInfoPrefix)) {
                    val idStr = imgName.substring(wallInfoPrefix.length)
                    try {
                        if (!TextUtils.isEmpty(idStr)) {
                            val id = idStr.toInt()
                            if (id > max) {
                                max = id
                                count = id
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        if (count != -1) {
            name.append(count + 1)
        } else {
            name.append("1")
        }
        return name.toString()
    }

    /**
     * Section key passed to both FeatureUtil parsers to pick out the screen-saver data.
     */
    const val MODE_SCREEN_SAVER = "MODE_SCREEN_SAVER"

}
