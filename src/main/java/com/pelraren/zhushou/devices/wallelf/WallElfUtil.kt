/*
 * Helpers for the elf feature: screen size from the display metrics, one reusable centred toast,
 * and sending an action with its materials to the device as an intent URI string. It also applies
 * reported feature state. handleFeatureState loads the material key into WallElfManager and maps
 * the guide key onto the app's boot-page flag.
 */
package com.pelraren.zhushou.devices.wallelf

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.pelraren.control.utils.FeatureUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.wallelf.bean.ElfMaterial

/**
 * 功能：赛博懒人工具类
 */
object WallElfUtil {
    // 赛博懒人素材（json格式的素材数据）
    private const val CYBER_LAB_ELF_WALL_MATERIAL = "CYBER_LAB_ELF_WALL_MATERIAL"

    // 赛博懒人是否在引导页（值为"true"时视为在引导页）
    private const val CYBER_LAB_ELF_WALL_IN_GUIDE = "CYBER_LAB_ELF_WALL_IN_GUIDE"

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * 吐丝
     */
    private var toast: Toast? = null
    fun toastInfo(context: Context, info: String) {
        // Cancelling the previous toast makes quick successive calls replace the message instead
        // of queuing; the toast is kept in this object along with the context it was made from.
        if (toast != null) {
            toast?.cancel()
        }
        toast = Toast.makeText(context, info, Toast.LENGTH_SHORT)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    /**
     * 发送互动指令
     * @param action 字段
     * @param items 数据列表
     */
    fun doAction(action: Int, items: ArrayList<ElfMaterial>) {

        val gson = Gson()
        val content = gson.toJson(items)

        // Follows the Android intent URI form, where "i." marks an int extra and "S." a string
        // extra; action 2 gives "i.action_custom_elf_wall=2;".
        val act_content = "i.action_custom_elf_wall=$action;"
        val data_content = "S.content_elf_wall=${Uri.encode(content)};"

        val header = "#Intent;action=com.pelraren.action.ELF_WALL;package=com.pelraren.atmosphere;"
        val end = "end"

        // Produces
        // "#Intent;action=…;package=…;i.action_custom_elf_wall=<action>;S.content_elf_wall=<encoded
        // JSON array of items>;end".
        val resultString = "$header$act_content$data_content$end"
        // The content is URI-encoded, so a ';', '%' or '#' inside the JSON stays within the extra.
        WallUtil.operateGMWall(resultString, 1)
    }

    /**
     * 处理功能状态，更新素材数据和引导页状态
     */
    fun handleFeatureState(featureState: JSONObject?) {
        try {
            val materialJSONObject = FeatureUtil.parseFeatureState(featureState, CYBER_LAB_ELF_WALL_MATERIAL)
            if (materialJSONObject != null) {
                XGIMILOG.D("wallElf find ${CYBER_LAB_ELF_WALL_MATERIAL} content: ${materialJSONObject.toJSONString()}")
                // fastjson's getJSONArray returns null when "value" is missing, and setInitData
                // treats null as empty, which clears the material list.
                val value = materialJSONObject.getJSONArray("value")
                WallElfManager.instance.setInitData(value)
            }
            val guideJSONObject = FeatureUtil.parseFeatureState(featureState, CYBER_LAB_ELF_WALL_IN_GUIDE)
            if (guideJSONObject != null) {
                XGIMILOG.D("wallElf find ${CYBER_LAB_ELF_WALL_IN_GUIDE} content: ${guideJSONObject.toJSONString()}")
                // Only the exact string "true" sets the flag; any other value, including a missing
                // one, sets it to false.
                val status = guideJSONObject.getString("value") == "true"
                App.globalInstance.setIsOnBootPage(status)
            }
        } catch (e: Exception) {
            // An exception thrown while handling the guide key leaves the material update already
            // applied.
            XGIMILOG.E("wallElf handleFeatureState:$e")
        }
    }
}
