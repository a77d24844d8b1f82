/*
 * Runs the app store's jobs through its view models, AppStoreManager and ToolManager, against
 * ControlRig's projector and the catalogue the app's requests reach. Each test starts a job and
 * polls with waitFor until the LiveData or projector state it feeds is filled, then checks the
 * content. Installs mirror the detail page's sequence: register a callback, mark the package as
 * installing, then call ToolManager.installApp.
 */
package com.pelraren.zhushou.devices.appstore

import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.appstore.manager.AppStoreManager
import com.pelraren.zhushou.devices.appstore.viewmodel.AppDetailViewModel
import com.pelraren.zhushou.devices.appstore.viewmodel.AppSearchViewModel
import com.pelraren.zhushou.devices.appstore.viewmodel.AppStoreViewModel
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app store's jobs as its view models, AppStoreManager and the pages' calls to ToolManager run
 * them, against the vendor stand-in's catalogue and the projector stand-in's apps.
 */
@RunWith(RobolectricTestRunner::class)
class AppStoreJobsTest {

    @Test
    fun recommended() {
        // Only ControlRig.projector()'s setup is needed here; the returned projector is dropped.
        ControlRig.projector()
        val vm = AppStoreViewModel()
        val data = vm.mViewData as AppStoreViewModel.ViewData
        vm.getBannerApp()
        vm.getHotApp()
        vm.getCategoryApp()
        // The three loads answer separately, so the wait holds until all three lists have values.
        waitFor("the recommend page's lists") {
            data.bannerAppLiveData.value != null && data.hotAppLiveData.value != null && data.categoryAppLiveData.value != null
        }
        val rows = data.categoryAppLiveData.value!!
        // a header row (category name only) before each category's apps
        assertEquals("影音", rows[0].category_name)
        assertTrue(rows.any { it.package_name == "com.stub.karaoke" })
        assertEquals(5, data.hotAppLiveData.value!!.size)
    }

    @Test
    fun search() {
        ControlRig.projector()
        val vm = AppSearchViewModel()
        vm.getAppsToHelper("karaoke")
        waitFor("the search result") { vm.mViewData.searchAppLiveData.value != null }
        // The query matches exactly one catalogue app, checked by package name.
        assertEquals(listOf("com.stub.karaoke"), vm.mViewData.searchAppLiveData.value!!.map { it.package_name })
    }

    @Test
    fun detailsThenInstall() {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        val vm = AppDetailViewModel()
        vm.getDetailApp("1004")
        waitFor("the app's details") { vm.mViewData.detailAppLiveData.value != null }
        val details = vm.mViewData.detailAppLiveData.value!!.details!!
        assertEquals("com.stub.fitness", details.package_name)
        // what the detail page's install button does once the dialog is confirmed
        AppStoreManager.registerAppCallBack { }
        // Built as the install button builds it: a missing download URL becomes an empty string,
        // and the version code travels as text.
        val item = PlayList(".apk", details.package_name, details.icon, details.download_url ?: "", details.title, details.version_code.toString())
        // Marked as installing before the call; only a non-zero answer code takes the mark off
        // here, so the empty installing map at the end shows the success path cleared it.
        AppStoreManager.addInstallingApp(item.pkgName)
        ToolManager.installApp(item) { if (it.code != 0) AppStoreManager.removeInstallingApp(item.pkgName) }
        // Done once the projector holds the package and AppStoreManager also lists it as
        // installed.
        waitFor("the install on the projector") {
            state.apps.containsKey("com.stub.fitness") && AppStoreManager.installedAppsMap.containsKey("com.stub.fitness")
        }
        assertTrue(AppStoreManager.installingAppsMap.isEmpty())
    }

    @Test
    fun installProgressAfterAnotherPageHadTheTransferListener() {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        val vm = AppDetailViewModel()
        vm.getDetailApp("1002")
        waitFor("the app's details") { vm.mViewData.detailAppLiveData.value != null }
        val details = vm.mViewData.detailAppLiveData.value!!.details!!
        // a store page opened and left, then a file page that let go of the device's one transfer listener
        val page: (ControlCallbackBean<InstallProgress>) -> Unit = { }
        // An earlier page's callback is registered and dropped, then the device's one transfer
        // listener is set to null, as another page leaving does; the install below must still
        // report to the store.
        AppStoreManager.registerAppCallBack(page)
        AppStoreManager.unregisterAppCallBack(page)
        GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(null)
        // the detail page again: its install's progress reaches the store
        AppStoreManager.registerAppCallBack { }
        val item = PlayList(".apk", details.package_name, details.icon, details.download_url ?: "", details.title, details.version_code.toString())
        AppStoreManager.addInstallingApp(item.pkgName)
        ToolManager.installApp(item) { if (it.code != 0) AppStoreManager.removeInstallingApp(item.pkgName) }
        waitFor("the install reported to the store") {
            state.apps.containsKey(details.package_name) && AppStoreManager.installedAppsMap.containsKey(details.package_name)
        }
    }

    @Test
    fun myAppsWithQuickApp() {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        val users = StandInUsers()
        users.useInApp(users.signIn("13900008801"))
        // Points the app's current device at this projector's serial so my-apps asks about it; the
        // installed apps DeviceManager kept are cleared so the list is read again.
        App.globalInstance.updateCurrentDevice(UserDeviceItem(sn = state.sn))
        DeviceManager.clearInstalledApps()
        val vm = AppStoreViewModel()
        val data = vm.mViewData as AppStoreViewModel.ViewData
        vm.getMyInstalledApp()
        waitFor("my apps") { data.installedAppLiveData.value != null }
        // The list must match the projector's apps in the same order as its keys.
        assertEquals(state.apps.keys.toList(), data.installedAppLiveData.value!!.map { it.packageName })
        // adding a quick app stores it for the device and reloads both lists
        val video = data.installedAppLiveData.value!!.first { it.packageName == "com.example.videoapp" }
        var done: Boolean? = null
        // true adds the app as a quick app; the callback's flag and the fast-app list must both
        // show it.
        vm.updateShortApp(true, video) { done = it }
        waitFor("the quick app") { done == true && data.fastAppLiveData.value?.any { it.packageName == "com.example.videoapp" } == true }
    }

    @Test
    fun openAndUninstall() {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        // Put straight into the projector's app list so there is something to open and uninstall.
        state.apps["com.stub.kids"] = "Kids Stories"
        ToolManager.openApp("com.stub.kids", false) { }
        waitFor("the app running") { state.runningApp == "com.stub.kids" }
        var code: Int? = null
        ToolManager.uninstallApp("com.stub.kids") { code = it.code }
        waitFor("the uninstall") { !state.apps.containsKey("com.stub.kids") && code != null }
        // Removing the running app leaves the launcher running on the projector.
        assertEquals("com.pelraren.launcher", state.runningApp)
    }
}
