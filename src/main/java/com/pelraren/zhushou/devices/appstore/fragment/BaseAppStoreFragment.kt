/*
 * Base for app-store fragments: it passes install progress from AppStoreManager to subclasses,
 * opens detail and search pages through ARouter, and sends open, install and uninstall requests
 * through ToolManager. The progress callback is registered when the view is created and
 * unregistered when it is destroyed, so progress reaches a fragment only while its view exists.
 * Install and uninstall results update AppStoreManager's package sets and the activity-scoped
 * AppStoreViewModel. Subclasses override updateInstallStatus to react to each progress event.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.imagebrowserlibrary.ImageBrowserManager
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.manager.AppStoreManager
import com.pelraren.zhushou.devices.appstore.viewmodel.AppStoreViewModel
import com.pelraren.zhushou.devices.track.TrackManagerDevice

import kotlinx.coroutines.MainScope

abstract class BaseAppStoreFragment<VM : BaseViewModel<*>, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    // Shared with the hosting activity
    protected val appStoreViewModel: AppStoreViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister call in onDestroyView. The callback lambda captures this
        // fragment and its appStoreViewModel, so the two calls must stay balanced.
        AppStoreManager.registerAppCallBack(callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppStoreManager.unregisterAppCallBack(callback)
    }

    /**
     * Property initializers run at construction, so this field already exists when onViewCreated
     * registers it, even though it is declared below that method.
     */
    private val callback =
        { callbackBean: ControlCallbackBean<InstallProgress ?> ->
            callbackBean.data?.let {
                // State 3 only shows a failure toast. State 2 clears the device's cached installed
                // apps and refetches them. Any other state, and null data, is only logged and
                // forwarded.
                if (it.state == 3)
                    ToastUtils.showLong("安装失败")
                else if (it.state == 2) {
                    DeviceManager.clearInstalledApps()
                    appStoreViewModel.getMyInstalledApp()
                }
            }
            KLog.d(TAG, "updateInstallStatus:$callbackBean")
            updateInstallStatus(callbackBean.data)
        }

    /**
     * Default does nothing. It is called for every callback and receives null when the callback
     * carries no data.
     */
    open fun updateInstallStatus(installProgress: InstallProgress?) {

    }

    protected fun openPreviewImage(screenshots: List<String>, current: Int) {
        // current is the index into screenshots that is shown first. view is the fragment's
        // nullable root view.
        ImageBrowserManager.getInstance().showImageBrowser(view, current, screenshots)
    }

    protected fun showInstalledAppDialog(item: PlayList) {
        // If the returned dialog is not an AlertDialogFragment, the safe cast yields null and no
        // listener or colour is set, so confirming does nothing.
        val alertDialogFragment =
            showAlertDialog(resources.getString(R.string.install_app_dialog_title)) as? AlertDialogFragment
        alertDialogFragment?.apply {
            alertDialogListener = object : AlertDialogFragment.AlertDialogListener  {
                override fun onSureClicked() {
                    installApp(item)
                    // The source is "search" when item.issearch is true, otherwise
                    // "app_recommend". Nullable fields go through toString(), so a missing value
                    // is recorded as "null".
                    TrackManagerDevice.trackAppEvent("install",item.title.toString(),item.pkgName.toString(),App.globalInstance.getCurrentDevice()?.pelrarenProductName.toString(),if (item.issearch)"search" else "app_recommend")
                }

                override fun onCancelClicked() {

                }
            }
            setRightColor(R.color.blue_276EF1)
        }
    }

    protected fun showUninstallAppDialog(itemData: DeviceApp.Appitem?) {
        val alertDialogFragment =
            showAlertDialog(resources.getString(R.string.uninstall_app_dialog_title)) as? AlertDialogFragment
        alertDialogFragment?.apply {
            alertDialogListener = object : AlertDialogFragment.AlertDialogListener  {
                override fun onSureClicked() {
                    // A null itemData reaches uninstallApp as null, which logs and returns. The
                    // uninstall event is tracked only when appName is non-null.
                    uninstallApp(itemData?.packageName)
                    itemData?.appName?.let { TrackManagerDevice.trackAppEvent("uninstall",it,itemData?.packageName.toString(),App.globalInstance.getCurrentDevice()?.pelrarenProductName.toString(),"") }
                }

                override fun onCancelClicked() {

                }
            }
            setRightColor(R.color.blue_276EF1)
        }
    }

    protected fun openRecommendAppDetail(appId: String?) {
        // appId is passed as the extra unchanged, even when it is null.
        val detailFragment = ARouter.getInstance()
            .build("/DEVICES/AppRecommendDetailFragment")
            .withString("appId", appId)
            .navigation() as Fragment
        showPageFragment(
            detailFragment,
            android.R.id.content,
            "/DEVICES/AppRecommendDetailFragment",
            true,
            false
        )
    }

    protected fun openInstalledAppDetail(item: DeviceApp.Appitem) {
        // The detail page reads the item from the shared view model, so a copy is stored there
        // instead of the list's instance.
        appStoreViewModel.currentAppItem = item.copy()
        val detailFragment = ARouter.getInstance()
            .build("/DEVICES/MyAppDetailFragment")
            .navigation() as Fragment
        showPageFragment(
            detailFragment,
            android.R.id.content,
            "/DEVICES/MyAppDetailFragment",
            true,
            false
        )
    }

    protected fun openSearchPage() {
        val searchPage = ARouter.getInstance()
            .build("/DEVICES/AppSearchFragment")
            .navigation() as Fragment
        showPageFragment(
            searchPage,
            android.R.id.content,
            "/DEVICES/AppSearchFragment",
            true,
            false
        )
    }


    protected fun openApp(packageName: String?) {
        // Null or empty package names are logged and ignored, and no request is sent.
        if (packageName.isNullOrEmpty()) {
            KLog.e(TAG, "openApp packageName isNullOrEmpty")
            return
        }
        KLog.d(TAG, "openApp:$packageName")
        ToolManager.openApp(packageName, false) {
            KLog.d(TAG, "openApp:$it")
        }
    }

    protected fun installApp(item: PlayList) {
        KLog.d(TAG, "installApp:$item")
        // The package is marked as installing before the request is sent. If the response code is
        // not success, the mark is removed so the package does not stay marked as installing.
        AppStoreManager.addInstallingApp(item.pkgName)
        ToolManager.installApp(item) {
            KLog.d(TAG, "installApp:$it")
            if (it.code != ResponseEvent.CONTROL_STATUS_SUCCESS) {
                AppStoreManager.removeInstallingApp(item.pkgName)
            }
        }
    }

    protected fun uninstallApp(packageName: String?) {
        // Same guard as openApp; the log message reuses the openApp wording.
        if (packageName.isNullOrEmpty()) {
            KLog.e(TAG, "openApp packageName isNullOrEmpty")
            return
        }
        KLog.d(TAG, "uninstallApp:$packageName")
        // Local state is updated only after the uninstall request reports a zero result code.
        // The toast and the pop that follow run only in that case.
        ToolManager.uninstallApp(packageName) {
            KLog.d(TAG, "uninstallApp:$it")
            if (it.code != ResponseEvent.CONTROL_STATUS_SUCCESS) {
                return@uninstallApp
            }
            // The follow-up is posted to the main scope with zero delay because it touches the
            // view model, shows a toast and pops the back stack. The package is removed from the
            // view model's list and from AppStoreManager's installed set.
            MainScope().launchMain(0) {
                appStoreViewModel.deleteAppByPackageName(packageName)
                AppStoreManager.removeInstalledApp(packageName)
                ToastUtils.showShort("卸载成功")
                popBackStack()
            }
        }

        // This runs whatever the uninstall response is. After 1200 ms, if the device is still
        // connected, the installed list is refetched and the category app states are updated. If
        // the device is not connected, nothing happens.
        MainScope().launchMain(1200) {
            if (DeviceManager.connectState != ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                return@launchMain
            }
            DeviceManager.clearInstalledApps()
            appStoreViewModel.getMyInstalledApp()
            appStoreViewModel.updateCategoryAppState()
        }
    }

    companion object {
        private const val TAG = "BaseAppStoreFragment"
    }


}
