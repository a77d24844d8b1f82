/*
 * Holds the app store screen's state in ViewData live data. The banner, hot and category lists
 * come from ApiService calls that share one encrypted timestamp parameter; each posts its result,
 * or null on error. The device's shortcut and installed app lists come from AppStoreManager into
 * fastAppLiveData and installedAppLiveData. updateShortApp builds the new shortcut package list
 * from the current fastAppLiveData value, sends it, and on success updates DeviceManager and
 * reloads both lists. Pure helpers reshape these lists for display.
 */
package com.pelraren.zhushou.devices.appstore.viewmodel

import com.pelraren.api.ApiExt.request
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.appstore.BannerApp
import com.pelraren.api.model.appstore.CategoryApp
import com.pelraren.api.model.appstore.CategoryAppBean
import com.pelraren.api.model.appstore.HotApp
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.http.EasyAES
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.KLog
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.manager.AppStoreManager

class AppStoreViewModel : BaseViewModel<AppStoreViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        var bannerAppLiveData = SameLiveData<List<BannerApp>>()
        var hotAppLiveData = SameLiveData<List<HotApp>>()
        var categoryAppLiveData = SameLiveData<List<CategoryApp>>()
        var fastAppLiveData = NewLiveData<List<DeviceApp.Appitem>>()
        var installedAppLiveData = NewLiveData<List<DeviceApp.Appitem>>()
        val updateCategoryAppState = NewLiveData<Boolean>()
    }

    companion object {
        private const val TAG = "AppStoreViewModel"
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    var currentAppItem: DeviceApp.Appitem? = null

    /**
     * Puts a placeholder add-button item first only when there are fewer than 9 shortcuts, then
     * keeps at most 9 real apps. For example, 5 apps give 6 items, 12 apps give 9 items with no
     * placeholder, and null gives just the placeholder.
     */
    fun transformIcon(shortCutsApps: List<DeviceApp.Appitem>?): List<DeviceApp.Appitem> {
        val allApps = mutableListOf<DeviceApp.Appitem>()
        if ((shortCutsApps?.size ?: 0) < 9) {  //添加应用按钮
            allApps.add(DeviceApp.Appitem("", "", 0, 0, false, null,R.drawable.short_cut,false))
        }

        shortCutsApps?.forEachIndexed { index, appitem ->
            if (index < 9) { //限制过多应用
                allApps.add(appitem)
            }
        }
        return allApps
    }

    //已添加至设备桌面的应用排在前面
    fun transformMyApp(myApps: List<DeviceApp.Appitem>): List<DeviceApp.Appitem> {
        // sortedByDescending is stable, so quick apps move to the front and each group keeps its
        // original order.
        return myApps.sortedByDescending {
            if (it.isQuickApp) 1 else 0
        }
    }

    fun getAppNames(shortCutsApps: List<DeviceApp.Appitem>?): String {
        // For apps A, B, C and D, joinToString with limit 3 gives "A、B、C、等" and the count is then
        // appended, giving "A、B、C、等4款应用". A null appName joins as an empty string.
        return if (!shortCutsApps.isNullOrEmpty()) {
            val count = shortCutsApps.size
            StringBuffer().append(
                shortCutsApps.joinToString("、", limit = 3, truncated = "等") { it -> it.appName ?: "" }.toString()
            ).append(count).append("款应用").toString()
        } else {
            "暂无应用"
        }
    }

    fun getMyInstalledApp() {
        KLog.d(TAG, "getMyInstallApp")
        AppStoreManager.getMyInstalledApps { fastDevice, installedDevice ->
            KLog.d(TAG, "getMyInstallApp fastDevice:${fastDevice?.size.toString()}")
            KLog.d(TAG, "getMyInstallApp installedDevice:$installedDevice")
            // Both lists are posted together from one callback, so the shortcut and installed
            // views refresh as a pair.
            mViewData.fastAppLiveData.postValue(fastDevice)
            mViewData.installedAppLiveData.postValue(installedDevice)
        }
    }


    /**
     * Only filters the local lists by package name and makes no server call, so nothing is sent to
     * the device here.
     */
    fun deleteAppByPackageName(packageName: String) {
        val newFastData = arrayListOf<DeviceApp.Appitem>()
        mViewData.fastAppLiveData.value?.forEach {
            if (it.packageName != packageName) {
                newFastData.add(it)
            }
        }
        mViewData.fastAppLiveData.postValue(newFastData)

        val newAllData = arrayListOf<DeviceApp.Appitem>()
        mViewData.installedAppLiveData.value?.forEach {
            if (it.packageName != packageName) {
                newAllData.add(it)
            }
        }
        mViewData.installedAppLiveData.postValue(newAllData)
    }


    fun getBannerApp() {
        KLog.d(TAG, "getBannerApp")
        ApiService.INSTANCE.getBannerApp(getParams()).request({
            KLog.d(TAG, "getBannerApp:$it")
            mViewData.bannerAppLiveData.postValue(it.banner_list)
        }, {
            KLog.e(TAG, "getBannerApp error:$it")
            // On failure null is posted, so observers must treat null as "no banner".
            mViewData.bannerAppLiveData.postValue(null)
        })
    }

    fun getHotApp() {
        KLog.d(TAG, "getHotApp")
        ApiService.INSTANCE.getHotApp(getParams()).request({
            KLog.d(TAG, "getHotApp:$it")
            // Only the first subject's apps are used, and an empty list is posted as null, the
            // same as an error.
            val apps = it.subjects_list?.firstOrNull()?.apps
            if (!apps.isNullOrEmpty()) {
                mViewData.hotAppLiveData.postValue(apps)
            } else {
                mViewData.hotAppLiveData.postValue(null)
            }
        }, {
            KLog.e(TAG, "getHotApp error:$it")
            mViewData.hotAppLiveData.postValue(null)
        })
    }

    fun getCategoryApp() {
        KLog.d(TAG, "getCategoryApp")
        ApiService.INSTANCE.getCategoryApp(getParams()).request({
            KLog.d(TAG, "getCategoryApp:$it")
            mViewData.categoryAppLiveData.postValue(switchCategory(it))
        }, {
            KLog.e(TAG, "getCategoryApp error:$it")
            mViewData.categoryAppLiveData.postValue(null)
        })
    }

    fun updateShortApp(isAdd: Boolean, item: DeviceApp.Appitem, func : (isSuccess : Boolean)->Unit) {
        KLog.d(TAG, "updateShortApp")
        // Returns silently if there is no current device, serial number or user. In those cases,
        // and when the request fails, func is never called.
        val currentDevice = DeviceManager.currentDevice ?: return
        val sn = currentDevice.sn ?: return
        val userDb = getUserDb() ?: return

        val params: MutableMap<String, Any?> = HashMap()
        params["sn"] = sn
        params["quickApps"] = getQuickApps(isAdd, item.packageName)
        ApiService.INSTANCE.updateShortApp(
            userDb.openId,
            userDb.accessToken,
            ApiExt.toRequestBody(params)
        ).request({
            KLog.d(TAG, "updateShortApp:$it")
            // The callback runs before DeviceManager is updated and before the lists are reloaded.
            func(it.success)
            if (it.success){
                if (isAdd){
                    DeviceManager.addFastDeviceApp(item)
                }else{
                    DeviceManager.removeFastDeviceApp(item)
                }

                getMyInstalledApp()
            }
        }, {
            KLog.e(TAG, "updateShortApp error:$it")
        })
    }


    /**
     * Starts from the current fastAppLiveData value and skips empty package names, such as the
     * placeholder's. Adding does not check for duplicates, and remove drops only the first match.
     * Any Throwable yields an empty list.
     */
    private fun getQuickApps(isAdd: Boolean, packageName: String): List<String> = try {
        val quickApps = arrayListOf<String>()
        mViewData.fastAppLiveData.value?.forEach {
            if (it.packageName.isNotEmpty()) {
                quickApps.add(it.packageName)
            }
        }
        if (isAdd) {
            quickApps.add(packageName)
        } else {
            quickApps.remove(packageName)
        }
        quickApps
    } catch (e: Throwable) {
        e.printStackTrace()
        mutableListOf()
    }

    /**
     * Flattens each category that has apps into a header item carrying only category_name,
     * followed by its deduplicated apps. Categories with no apps are dropped. Null or empty input
     * returns null rather than an empty list.
     */
    private fun switchCategory(originList: List<CategoryAppBean>?): List<CategoryApp>? {
        if (!originList.isNullOrEmpty()) {
            val categoryApps = mutableListOf<CategoryApp>()
            originList.asSequence().forEach {
                if (!it.apps.isNullOrEmpty()) {
                    categoryApps.add(CategoryApp(category_name = it.category_name))
                    categoryApps.addAll(filterCategoryApp(it.apps!!))
                }
            }
            return categoryApps
        }
        return null
    }

    /**
     * Keeps one entry per package_name, the one with the highest version_code; on a tie the first
     * one stays. Entries without a package name are dropped. The map keeps insertion order, so [a
     * v1, b v2, a v3] gives [a v3, b v2].
     */
    private fun filterCategoryApp(categoryApps: List<CategoryApp>): List<CategoryApp> {
        val resultMap = mutableMapOf<String, CategoryApp>()
        categoryApps.asSequence().forEach {
            if (it.package_name == null) return@forEach
            val last = resultMap[it.package_name]
            if (last == null || last.version_code < it.version_code) {
                resultMap[it.package_name!!] = it
            }
        }
        return resultMap.values.toMutableList()
    }

    private fun getParams(): String {
        val map = HashMap<String, String>()
        // The time is in seconds, so every request builds a fresh parameter string.
        map["time"] = (System.currentTimeMillis() / 1000).toString()
        val data = GsonUtils.toJson(map).also { KLog.d(TAG, "getParams:$it") }
        return EasyAES.getInstance().encrypt(data)
    }

    //更新分类下数据的状态
    fun updateCategoryAppState() {
        // The posted value is always true and acts only as a signal for observers to refresh the
        // category items.
        mViewData.updateCategoryAppState.postValue(true)
    }
}
