/*
 * AppStoreManager tracks apps on the device in two in-memory maps keyed by package name: apps
 * known to be installed and apps whose installation is pending. getMyInstalledApps rebuilds the
 * installed map from DeviceManager and hands the caller copies of the list. addInstallingApp and
 * removeInstallingApp mark a package as queued (state 1) or failed (state 3) and broadcast that
 * through notifyAppCallBack. ToolManager reports also reach notifyAppCallBack once a listener
 * registers. There, state 2 moves a pending entry into the installed map and state 3 drops it, and
 * then each registered listener receives the bean.
 */
package com.pelraren.zhushou.devices.appstore.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager

object AppStoreManager {
    val installedAppsMap = hashMapOf<String, DeviceApp.Appitem>()
    val installingAppsMap = hashMapOf<String, DeviceApp.Appitem>()

    fun getMyInstalledApps(func: ((List<DeviceApp.Appitem>?, List<DeviceApp.Appitem>?) -> Unit)) {
        //获取已安装app，记录包名，判断安装列表用
        DeviceManager.getInstalledApps { listDefault, list ->
            listToMap(list)
            // Callers get copy() results rather than the objects stored in installedAppsMap.
            // listDefault is not used.
            val listSecond = list?.map { it.copy() }
            // The first callback argument is the quick-app subset of those copies. Both arguments
            // are null when the device returns a null list.
            val listFirst = listSecond?.filter {
                it.isQuickApp
            }
            func(listFirst, listSecond)
        }
    }

    private fun listToMap(list: List<DeviceApp.Appitem>?) {
        // The map is cleared first so packages missing from the latest device list drop out. A
        // null list leaves the map empty.
        installedAppsMap.clear()
        list?.forEach {
            installedAppsMap[it.packageName] = it
        }
    }

    fun addInstallingApp(packageName: String?) {
        if (!packageName.isNullOrEmpty()) {
            // This placeholder holds only the package name, and it is the object that a later
            // state-2 report moves into installedAppsMap.
            installingAppsMap[packageName] = DeviceApp.Appitem(
                packageName = packageName
            )
            // state 1: installation queued
            val data = InstallProgress(packageName, 0, 1)
            notifyAppCallBack(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, data))
        }
    }

    fun removeInstallingApp(packageName: String?) {
        if (!packageName.isNullOrEmpty()) {
            installingAppsMap.remove(packageName)
            // state 3: installation failed
            val data = InstallProgress(packageName, 0, 3)
            // The fail code goes with state 3 and is the same notification path used for
            // failures reported by the device.
            notifyAppCallBack(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_FAIL, data))
        }
    }

    fun removeInstalledApp(packageName: String) {
        installedAppsMap.remove(packageName)
    }


    private val appCallBack = ArrayList<((ControlCallbackBean<InstallProgress>) -> Unit)>()

    fun unregisterAppCallBack(func: ((ControlCallbackBean<InstallProgress>) -> Unit)) {
        // Removal matches by reference, so callers must pass the same lambda instance they
        // registered.
        appCallBack.remove(func)
    }

    fun registerAppCallBack(func: ((ControlCallbackBean<InstallProgress>) -> Unit)) {
        appCallBack.add(func)
        // Device-reported progress is routed through notifyAppCallBack so the maps are updated
        // before listeners see the bean.
        ToolManager.registerAppCallBack {
            notifyAppCallBack(it)
        }
    }

    fun notifyAppCallBack(control: ControlCallbackBean<InstallProgress>) {
        // A bean without data changes no map and is not forwarded to any listener.
        control.data?.let {
            when (it.state) {
                // installation succeeded
                2 -> {
                    // Example: addInstallingApp("a") followed by a state-2 report for "a" leaves
                    // installingAppsMap without "a" and installedAppsMap with it. A package that
                    // was never added only reaches listeners.
                    val appItem = installingAppsMap[it.packageName]
                    if (appItem != null) {
                        installingAppsMap.remove(appItem.packageName)
                        installedAppsMap[appItem.packageName] = appItem
                    }
                }

                // installation failed
                3 -> {
                    // After removeInstallingApp the entry is already gone, so this lookup finds
                    // null. States other than 2 and 3 pass through without touching the maps.
                    val appItem = installingAppsMap[it.packageName]
                    if (appItem != null) {
                        installingAppsMap.remove(appItem.packageName)
                    }
                }
            }
            appCallBack.forEach { func -> func(control) }
        }
    }
}
