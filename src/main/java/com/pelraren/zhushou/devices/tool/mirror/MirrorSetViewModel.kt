/*
 * Serves the mirror settings screen: checks the battery-optimization exemption, sends query and
 * update commands as intent URIs through ToolManager, and turns device status maps into an
 * FpsAndResolution LiveData. Updates do not change the LiveData directly; the screen only sees new
 * values when a later status map goes through getSettings.
 */
package com.pelraren.zhushou.devices.tool.mirror

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.MutableLiveData
import com.evmenex.mirror.gimicast.MirrorStaticConfigEnum
import com.pelraren.control.AppContext
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.util.GsonUtils

class MirrorSetViewModel() : BaseViewModel<MirrorSetViewModel.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * The status map key under which the resolution and fps JSON is read.
     */
    private val CONFIG_KEY_RESOLUTION_AND_FPS: String =
        MirrorStaticConfigEnum.CONFIG_KEY_RESOLUTION_AND_FPS.key

    /**
     * 检查是否忽略电池优化
     */
    public fun isIgnoringBatteryOptimizations(): Boolean {
        // A null PowerManager leads to false.
        val pm =
            AppContext.mApplication.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return pm?.isIgnoringBatteryOptimizations(AppContext.mApplication.getPackageName()) == true
    }

    /**
     * A null map is ignored and the last value stays. A missing key posts null, which hides both
     * lists on the screen. postValue lets this run off the main thread.
     */
    public fun getSettings(statusMap: HashMap<String, DeviceStateBean>?) {
        if (statusMap != null) {
            if (statusMap.containsKey(CONFIG_KEY_RESOLUTION_AND_FPS)) {
                val data = statusMap.get(CONFIG_KEY_RESOLUTION_AND_FPS)
                val fps = data?.value ?: ""
                val fpsAndResolution =
                    GsonUtils.fromJson<FpsAndResolution?>(fps, FpsAndResolution::class.java)
                mViewData.fpsAndResolution.postValue(fpsAndResolution)
            } else {
                mViewData.fpsAndResolution.postValue(null)
            }
        }
    }

    /**
     * 获取配置
     *
     */
    public fun queryMirrorSettings() {
        // Intent URI with a query action aimed at the wireless screen package; the empty callback
        // ignores the outcome.
        val key = "#Intent;action=com.pelraren.mirror.config.static.query;package=com.pelraren.wirelessscreen;end"
        ToolManager.sendOpenAppCmd("1",key){}
    }

    /**
     * 设置fps和分辨率
     *
     * @param fps  帧率
     * @param resolut 分辨率
     */
    public fun setResolutionFps(fps: Int, resolut: Int) {
        // Both values are always sent together, e.g. fps 30 and resolution 2 become one JSON
        // object.
        val fpsAndResolution = FpsAndResolution(fps, resolut)
        val toJson = GsonUtils.toJson(fpsAndResolution)

        // The JSON goes in as the string extra data, marked by the S. prefix in the intent URI
        // format.
        val value =
            "#Intent;action=com.pelraren.mirror.config.static.update.resolution.fps;package=com.pelraren.wirelessscreen;S.data=" + toJson + ";end"
        ToolManager.sendOpenAppCmd("1",value){}

    }

    /**
     * Holds the latest parsed pair; null means the status map had no entry for the key.
     */
    class ViewData : BaseViewData() {
        val fpsAndResolution = MutableLiveData<FpsAndResolution?>()
    }
}
