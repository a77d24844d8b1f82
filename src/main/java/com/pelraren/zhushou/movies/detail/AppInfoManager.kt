/*
 * Tracks which apps on the TV are installed or being installed, and passes install-progress events
 * to registered listeners. getMyInstalledApps fills the installed map from ToolManager. installApp
 * marks a package as installing before it sends the command, and rolls that back if the command
 * returns a nonzero code. Every state event goes through notifyAppCallBack, whether it is raised
 * here or forwarded from ToolManager. That method moves the package between the two maps before it
 * calls the listeners.
 */
package com.pelraren.zhushou.movies.detail

import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.manager.ToolManager

object AppInfoManager {
    /**
     * Keyed by packageName and rebuilt from scratch by listToMap on each refresh.
     */
    private val installedAppsMap = HashMap<String, DeviceApp.Appitem>()
    private val installingAppsMap = HashMap<String, DeviceApp.Appitem>()

    //APP安装状态回调
    private val appCallBack: ArrayList<(ControlCallbackBean<InstallProgress>) -> Unit> = ArrayList()

    /**
     * 获取电视中的应用列表，判断应用是否已经安装
     */
    fun getMyInstalledApps(func: () -> Unit) {
        // func runs only when the response carries non-null data, so a failed query leaves the old
        // map and never calls func.
        ToolManager.getInstalledApps { all ->
            all.data?.let {
                listToMap(it)
                func()
            }
        }
    }

    fun hasInstalledApps(): Boolean {
        return installedAppsMap.isNotEmpty()
    }

    /**
     * The installed map is checked first, so a package found in both maps reads as 1.
     */
    fun getAppState(packageName: String?): Int {
        //已安装
        if (installedAppsMap.containsKey(packageName)) {
            return 1
        }
        //安装中
        if (installingAppsMap.containsKey(packageName)) {
            return 0
        }
        //未安装
        return -1
    }

    /**
     * 安装应用
     * item:电影详情接口数据源
     */
    fun installApp(item: MovieDetailData.GmVideoExtNew) {
        // A missing download URL becomes an empty string, while the package name and app name may
        // stay null.
        val info = PlayList(
            ".apk",
            item.intent?.gm_intent?.p,
            item.intent?.icon,
            item.intent?.gm_intent?.u ?: "",
            item.intent?.gm_intent?.n,
            ""
        )

        //添加APP到安装中集合
        addInstallingApp(info.pkgName)
        // Only failure is handled here. On success the package stays in the installing map until a
        // state-2 event moves it.
        ToolManager.installApp(info) {
            if (it.code != 0) {
                //安装命令调用失败，从安装中列表移除，并不加入到安装完成列表
                removeInstallingApp(info.pkgName)
            }
        }
    }

    private fun listToMap(list: List<DeviceApp.Appitem>) {
        installedAppsMap.clear()
        list.forEach {
            installedAppsMap[it.packageName] = it
        }
    }

    /**
     * 添加安装中的APP集合
     */
    private fun addInstallingApp(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        // Listeners hear state 1 at once, before ToolManager reports anything.
        val addAppData = DeviceApp.Appitem(packageName)
        //APP加入安装中列表
        installingAppsMap[packageName] = addAppData

        //APP状态变为安装中
        val installProgress = InstallProgress(packageName, 0, 1)
        //回调
        notifyAppCallBack(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, installProgress))
    }

    /**
     * 移除安装中的APP集合
     */
    private fun removeInstallingApp(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        installingAppsMap.remove(packageName)

        //APP状态变为安装失败
        val installProgress = InstallProgress(packageName, 0, 3)
        //回调
        notifyAppCallBack(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL, installProgress))
    }

    /**
     * 移除安装状态的监听
     */
    fun unregisterAppCallBack(func: (ControlCallbackBean<InstallProgress>) -> Unit) {
        appCallBack.remove(func)
    }

    /**
     * 添加安装状态的监听
     */
    fun registerAppCallBack(func: (ControlCallbackBean<InstallProgress>) -> Unit) {
        appCallBack.add(func)
        ToolManager.registerAppCallBack {
            notifyAppCallBack(it)
        }
    }

    private fun notifyAppCallBack(control: ControlCallbackBean<InstallProgress>) {
        //判断app状态，作记录
        //APP状态(安装中1/安装完成2/安装失败3)
        control.data?.let {
            // State 2 moves only packages this object marked as installing. Other packages appear
            // in the installed map only after the next getMyInstalledApps. Events with null data
            // reach no listener.
            when (it.state) {
                3 -> {
                    //从安装中列表移除它
                    val addAppData = installingAppsMap[it.packageName]
                    if (addAppData != null) {
                        installingAppsMap.remove(addAppData.packageName)
                    }
                }
                2 -> {
                    //从安装中列表移除它，并加入到安装完成列表
                    val item = installingAppsMap[it.packageName]
                    item?.let {
                        installingAppsMap.remove(item.packageName)
                        installedAppsMap[item.packageName] = item
                    }
                }
            }
            for (func in appCallBack) {
                func(control)
            }
        }
    }
}
