/*
 * Shows a bottom-sheet dialog that scans the local network for nearby devices, lets the user bind
 * one, and follows the resulting connection through to the device page. initView pauses app
 * auto-connect, and initObserver wires every observer before either showing the success state or
 * calling startSearch. startSearch checks for Wi-Fi or hotspot and for local-network permission
 * before asking the view model to scan. Results arrive through searResult, and the layout's button
 * callback picks re-search, bind or solution. Binding records doBindIp, which the connect-status
 * observer requires before acting on a success; dismiss clears it and resumes auto-connect.
 */
package com.pelraren.zhushou.devices.search

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.NetBroadcastManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showBindFailDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.LocalNetworkPermission
import com.pelraren.zhushou.devices.accessories.RecommendAccessoryDialog
import com.pelraren.zhushou.devices.databinding.DialogSearchDeviceBinding

class SearchDeviceDialog : BaseVmVbBottomDialogFragment<SearchViewModel, DialogSearchDeviceBinding>() {
    /**
     * Button types that layoutSearch.setData passes back to the callback given in initObserver.
     */
    companion object {
        const val BUTTON_TYPE_SEARCH = 0
        const val BUTTON_TYPE_BIND = 1
        const val BUTTON_TYPE_SOLUTION = 2
    }

    /**
     * Filled from the "showSuccess" argument by the ARouter injector; when true, initObserver
     * shows the connected state instead of scanning.
     */
    @JvmField
    var showSuccess = false

    /**
     * True from the start of a scan until its result is handled, so overlapping scans and repeated
     * result deliveries are ignored.
     */
    private var isSearch = false
    /**
     * Ip of the device the user chose to bind; non-null marks a connection success as one started
     * from this dialog.
     */
    private var doBindIp: String? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet view exists only once the window is shown; forcing it expanded,
            // non-hideable and non-draggable leaves the close button as the way out.
            setOnShowListener { _ ->
                val bottomSheet: FrameLayout =
                    window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                // Clears the sheet's default background so only the layout's own drawing shows.
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                    BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isHideable = false
                bottomSheetBehavior.isDraggable = false
            }
        }
    }

    override fun initView() {
        // Populates showSuccess from the arguments through the generated injector.
        ARouter.getInstance().inject(this)
        // Pauses auto-connect while the dialog is open; dismiss and onDestroyView turn it back on.
        App.isStopAutoConnect = true
        // The layout runs its work in the view model's scope, so that work is cancelled with the
        // view model.
        mViewBind.layoutSearch.viewModelScope = mViewModel.viewModelScope
        mViewBind.layoutSearch.setOnCloseListener {
            LogUtils.v("点击关闭搜索设备弹框")
            dismiss()
        }
        TaskSystemUpload.needUploadBindDevice = true
    }

    private fun startSearch() {
        if (isSearch) {
            return
        }
        isSearch = true
        // A new scan drops any earlier bind target, so a stale connection success is not acted on.
        doBindIp = null
        // 检查是否有 WiFi 或热点连接
        val hasWifiOrHotspot =
            NetworkUtils.isWifiConnected || (NetworkUtils.isConnected && NetBroadcastManager.IS_PHONE_WIFI_AP_OPEN)

        // Example: mobile data with hotspot off gives false, so the layout shows the failed state
        // without asking for permission.
        if (!hasWifiOrHotspot) {
            // 没有 WiFi 和热点，不直接调用 startSearch
            isSearch = false
            mViewBind.layoutSearch.startSearch(false)
            return
        }

        // 请求权限后执行
        LocalNetworkPermission.request(this) { granted ->
            if (!isAdded) return@request
            // The permission callback can arrive after the dialog is detached, hence the isAdded
            // check above; on denial isSearch is reset so the user can retry.
            if (granted) {
                mViewModel.startSearch()
                mViewBind.layoutSearch.startSearch(true)
            } else {
                isSearch = false
                mViewBind.layoutSearch.startSearch(false)
                ToastUtil.showToast("请允许极米访问本地网络，以搜索和连接投影设备")
            }
        }
    }

    override fun initObserver() {

        mViewModel.mViewData.searResult.observe(this@SearchDeviceDialog, Observer {
            // 正在搜索中...
            if (isSearch) {
                // Cleared before rendering so each scan's result is rendered once; values
                // delivered while idle are skipped.
                isSearch = false
                mViewBind.layoutSearch.setData(it) { buttonType, connectGmDevice ->
                    when (buttonType) {
                        BUTTON_TYPE_SEARCH -> {
                            doBindIp = null
                            startSearch()
                        }

                        BUTTON_TYPE_BIND -> {
                            if (connectGmDevice != null) {
                                val currentDeviceItem =
                                    CurrentGMDeviceExt.run { connectGmDevice.toUserDeviceItem() }
                                // Recorded before connecting so the connect-status observer
                                // recognises this connection.
                                doBindIp = connectGmDevice.ip

                                // Without an SN there is nothing to check ownership against, so
                                // the connection starts directly.
                                if (currentDeviceItem.sn.isNullOrEmpty()) {
                                    // SN 为空，直接走连接流程
                                    DeviceManager.setSwitchMethod("nearby_device_list")
                                    DeviceManager.switchDevice(currentDeviceItem, true)
                                } else {
                                    // Status 0 means free to bind; 2 with isOthers means another
                                    // account owns it, so loading stops and the bind-fail dialog
                                    // shows; -1 shows the returned message; anything else
                                    // connects, flagging the item illegal when code equals
                                    // "IllegalSn" ignoring case.
                                    DeviceManager.checkDeviceBindByOther(currentDeviceItem.sn!!) { data ->
                                        if (data.status == 0) {
                                            // 可以绑定
                                            DeviceManager.setSwitchMethod("nearby_device_list")
                                            DeviceManager.switchDevice(currentDeviceItem, true)
                                        } else if (data.status == 2 && data.isOthers == true) {
                                            // 被他人绑定
                                            mViewBind.layoutSearch.cancelLoading()
                                            App.globalInstance.mViewData.disBindFail.postValue(false)
                                            showBindFailDialog(
                                                true,
                                                true,
                                                data.ownerPhone,
                                                connectGmDevice,
                                                connectGmDevice.productName ?: ""
                                            )
                                        } else if (data.status == -1) {

                                            mViewBind.layoutSearch.cancelLoading()
                                            ToastUtil.showToast(data.msg)
                                        } else {
                                            // 自己或其他
                                            if (it != null && "IllegalSn".equals(data.code, true)) {
                                                currentDeviceItem.isIllegalProduct = true
                                            }

                                            DeviceManager.setSwitchMethod("nearby_device_list")
                                            DeviceManager.switchDevice(currentDeviceItem, true)
                                        }
                                    }
                                }
                            } else {
                                // No device came back with the tap, so only the loading state is
                                // cleared.
                                mViewBind.layoutSearch.cancelLoading()
                            }
                        }

                        BUTTON_TYPE_SOLUTION -> {
                            LogUtils.v("点击查看解决办法，关闭搜索设备弹框")
                            doBindIp = null
                            // Closes the dialog before opening the solution page.
                            dismiss()
                            openFragment(null, "/DEVICES/SolutionNoFound", true, true)
                        }
                    }
                }
            }
        })
        // Any status change stops the layout's loading; only DEVICE_CONNECT_SUCCESS with doBindIp
        // set continues, so connections not started here are otherwise ignored.
        App.globalInstance.observeConnectStatus(this@SearchDeviceDialog) { it ->
            mViewBind.layoutSearch.cancelLoading(false)
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS && doBindIp != null) {
                // Connected but not bound: return to the device page and close at once.
                if (!DeviceManager.isBanded) {
                    // 未绑定，返回设备首页
                    backToDevicePage(0)
                    return@observeConnectStatus
                }
                App.globalInstance.updateIsRecommendAccessoryData(true)
                // 连接成功，已绑定，先检查推配件数据
                val accessoryCode = App.globalInstance.mViewData.dmCodeData.value
                // An accessory code means a recommendation may exist; with none, the success state
                // shows and the dialog closes after the default 3000 ms.
                if (!accessoryCode.isNullOrEmpty()) {
                    // 有推配件数据，拉取配件数据
                    val userDb = App.globalInstance.getUserDb()
                    if (userDb != null) {
                        ApiExt.request(ApiService.INSTANCE.getDeviceAccessory(accessoryCode, userDb.accessToken)) {
                            // Only the first scene's skuList is checked; null or empty shows
                            // success with the delayed close, otherwise the dialog closes
                            // immediately and the accessory dialog receives the response.
                            if (it.accessoryRecommendSceneList?.firstOrNull()?.skuList.isNullOrEmpty()) {
                                // 数据空
                                LogUtils.v("连接成功，已绑定，推配件有（数据空），搜索消失")
                                mViewBind.layoutSearch.showConnectSuccess()
                                backToDevicePage()
                            } else {
                                // 有数据，跳转到推荐配件弹框
                                backToDevicePage(0)
                                LogUtils.v("连接成功，已绑定，推配件有，搜索消失显示配件")
                                showDialog("/DEVICES/RecommendAccessoryDialog", true)?.let { accessoryDialog ->
                                    (accessoryDialog as RecommendAccessoryDialog).setData(it)
                                }
                            }
                        }
                    }
                } else {
                    // 没有推配件数据，直接返回
                    mViewBind.layoutSearch.showConnectSuccess()
                    backToDevicePage()
                }
                App.globalInstance.updateIsRecommendAccessoryData(false)
            }
        }
        App.globalInstance.observeSubConnectStatus(this@SearchDeviceDialog) { it ->
            mViewBind.layoutSearch.cancelLoading(false)
            LogUtils.dTag("observeSubConnectStatus 弹起验证码 ：" + it)
            // An auth-code status opens the code entry dialog over this one.
            if (it == ConnectStatus.DEVICE_CONNECT_AUTH_CODE) {
                showDialog("/DEVICES/BindAuthCodeDialog")
            }
        }
        // Collects bind messages only while started; a device owned by another account shows the
        // bind-fail dialog for the currently connected device.
        lifecycleScope.launchWhenStarted {
            App.globalInstance.mViewData.bindMessageFlow.collect {
                if (it.status == 2 && it.isOthers == true) {
                    //被他人绑定
                    showBindFailDialog(
                        true,
                        true,
                        it.ownerPhone,
                        DeviceManager.connectGmDevice,
                        DeviceManager.connectGmDevice?.productName ?: ""
                    )
                }
            }
        }
        // When opened in the success state no scan is started.
        if (showSuccess) {
            mViewBind.layoutSearch.showConnectSuccess()
        } else {
            startSearch()
        }
    }

    /**
     * Pops the activity's whole back stack, then dismisses after delayTime ms: 3000 leaves the
     * success state visible, 0 is used when another screen follows at once.
     */
    private fun backToDevicePage(delayTime: Long = 3000) {
        // 跳转到设备首页
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // 延时关闭弹框
        launchMain(lifecycleScope, delayTime) {
            this@SearchDeviceDialog.dismiss()
        }
    }

    /**
     * Restores auto-connect, releases the layout and drops the bind target before the normal
     * dismiss.
     */
    override fun dismiss() {
        App.isStopAutoConnect = false
        mViewBind.layoutSearch.onDestroy()
        doBindIp = null
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also reset here so auto-connect resumes even when the view is destroyed without this
        // dismiss override running.
        App.isStopAutoConnect = false
    }
}
