/*
 * Builds the device management list and sends the unbind, give-up-share and share-link requests
 * for it. The list is read from DeviceManager's bound and shared device lists, plus the current
 * device when neither list holds it. updateGridList assembles that list on an IO coroutine and
 * publishes it through ViewData.gridItemLiveData. checkDelete only edits DeviceManager's lists in
 * place, so the shown list changes only after updateGridList runs again. The three request methods
 * do nothing when getUserDb returns null, and they report success only through the callbacks they
 * are given.
 */
package com.pelraren.zhushou.devices.manage

import androidx.lifecycle.viewModelScope
import com.pelraren.api.ApiExt.request
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.ShareLinkBean
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.devices.R
import org.json.JSONObject

class ManageViewModel: BaseViewModel<ManageViewModel.ViewData>() {
    private val TAG = "ManageViewModel"
    override fun createViewData(): ViewData = ViewData()

    /**
     * Only asks DeviceManager to fetch the bound products; this method does not rebuild the grid,
     * which updateGridList does.
     */
    fun getBindProductList() {
        LogUtils.eTag("connect", "STEP.>>>.BIND getBindProductList STEP 3")
        DeviceManager.getBindProductList()

    }



    /**
     * Each section gets a title item before its first entry, so an empty list adds no title. For
     * example, two bound devices and one shared device give title 0, items 1 and 2, title 3 and
     * item 4.
     */
    fun updateGridList() {
        viewModelScope.launchIO {
            val items = mutableListOf<BaseItem<*>>()
            // A running counter that gives each item an id unique within one build; the ids
            // restart at 0 on every call.
            var currId = 0
            // Read once, so every entry is compared against the same current serial number.
            val currentSn: String? = App.globalInstance.getCurrentDevice()?.sn

            DeviceManager.userBindDevices.forEachIndexed { index, userDeviceItem ->
                if(index == 0) {
                    BaseItem(ManageItemTitle("我绑定的设备")).apply {
                        viewType = R.layout.devices_manage_item_title
                        id = currId
                        currId++
                    }.let {
                        items.add(it)
                    }
                }
                // Arguments are evaluated left to right, so getDeviceIcon stores spuConfQueryDTO
                // on the item before getDeviceName reads it. Swapping them would skip the SPU
                // names for items that have no config loaded yet.
                BaseItem(ManageItem(
                    getDeviceIcon(userDeviceItem),
                    getDeviceName(userDeviceItem),
                    userDeviceItem.sn,
                    userDeviceItem.shares,
                   null,
                    userDeviceItem.sn == currentSn,
                    false)
                ).apply {
                    // Keeps the source UserDeviceItem on the list item, so a click handler can
                    // reach the full device record.
                    extObj = userDeviceItem
                    viewType = R.layout.devices_manage_item
                    id = currId
                    currId++
                }.let {
                    items.add(it)
                }
            }

            DeviceManager.userSharedDevices.forEachIndexed { index, userDeviceItem ->
                if(index == 0) {
                    BaseItem(ManageItemTitle("共享给我的设备")).apply {
                        viewType = R.layout.devices_manage_item_title
                        id = currId
                        currId++
                    }.let {
                        items.add(it)
                    }
                }


                // Unlike bound entries, shared entries pass the share recordId, which
                // giveUpSharedDevice needs, and true as the last flag.
                BaseItem(ManageItem(
                    getDeviceIcon(userDeviceItem),
                    getDeviceName(userDeviceItem),
                    userDeviceItem.sn,
                    userDeviceItem.shares,
                    userDeviceItem.recordId,
                    userDeviceItem.sn == currentSn,
                    true)
                ).apply {
                    extObj = userDeviceItem
                    viewType = R.layout.devices_manage_item
                    id = currId
                    currId++
                }.let {
                    items.add(it)
                }
            }



            // The "other devices" section appears only when a current device exists and
            // DeviceManager does not find its serial number among the user's devices.
            App.globalInstance.getCurrentDevice()?.let { currentUserDeviceItem ->
                if(!DeviceManager.isDevicesFoundInUser(currentUserDeviceItem.sn)) {
                    BaseItem(ManageItemTitle("其它设备")).apply {
                        viewType = R.layout.devices_manage_item_title
                        id = currId
                        currId++
                    }.let {
                        items.add(it)
                    }

                    BaseItem(ManageItem(
                        getDeviceIcon(currentUserDeviceItem),
                        getDeviceName(currentUserDeviceItem),
                        currentUserDeviceItem.sn,
                       null,
                        null,
                         true,
                        false,
                        true)
                    ).apply {
                        extObj = currentUserDeviceItem
                        viewType = R.layout.devices_manage_item
                        // The counter is not advanced here because this is always the last item
                        // added.
                        id = currId
                    }.let {
                        items.add(it)
                    }
                }
            }
            // Replaces the whole list rather than patching it, so observers get the complete new
            // grid each time.
            mViewData.gridItemLiveData.value = items

        }
    }

    /**
     * Loads the SPU config for the device and stores it on the item as a side effect. It returns
     * the thumbnail, or null when there is no config or the thumbnail is empty.
     */
    private suspend fun getDeviceIcon(userDeviceItem: UserDeviceItem): String? {
        userDeviceItem.spuConfQueryDTO = DeviceManager.getSpuConfig(userDeviceItem.sn, userDeviceItem.pelrarenProductName)
        LogUtils.d("getDeviceIcon", " getDeviceIcon=${userDeviceItem.sn}:${userDeviceItem.spuConfQueryDTO}")
        userDeviceItem.spuConfQueryDTO?.thumbnail.let {
            if(!it.isNullOrEmpty()) {
                return it
            }
        }
        return null
    }

    // Tries the cached name, then the SPU name and SPU spu name, then the product names
    private fun getDeviceName(userDeviceItem: UserDeviceItem): String {
        // Every candidate name has "_smartconnect" removed regardless of case, so
        // "Lamp_SmartConnect" becomes "Lamp".
        DeviceManager.getCacheDeviceName(userDeviceItem.sn).let { deviceName ->
            if(!deviceName.isNullOrEmpty()) {
                return deviceName.replace("_smartconnect", "", true)
            }
        }
        userDeviceItem.spuConfQueryDTO.also { spuConfig ->
            spuConfig?.name.let { deviceName ->
                if(!deviceName.isNullOrEmpty()) {
                    return deviceName.replace("_smartconnect", "", true)
                }
            }
            spuConfig?.spuName.let { deviceSpuName ->
                if(!deviceSpuName.isNullOrEmpty()) {
                    return deviceSpuName.replace("_smartconnect", "", true)
                }
            }
        }
        (userDeviceItem.productName ?: "").let {
            if(it.isNotEmpty()) {
                return it.replace("_smartconnect", "", true)
            }
        }
        ("${userDeviceItem.pelrarenProductName}").let {
            if(it.isNotEmpty()) {
                return it.replace("_smartconnect", "", true)
            }
        }
        // Reached only when the string form of pelrarenProductName is empty, so it returns that
        // same empty text.
        return ("${userDeviceItem.pelrarenProductName}").replace("_smartconnect", "", true)
    }

    /**
     * Calls func only when the response status is 1, after showing the server message. Errors are
     * only logged, so func is never called on failure.
     */
    fun unbindDevice(sn: String, func: () -> Unit) {
        getUserDb()?.let {
            ApiService.INSTANCE.unbindDevice( sn = sn, openId = it.openId, accessToken = it.accessToken)
                .request(success = {
                    if (it.status == 1) {
                        ToastUtil.showToast(it.msg)
                        func.invoke()
                    }
                }, error = {
                    LogUtils.d(TAG, "unbindDevice error:$it")
                })
        }
    }

    /**
     * Matches serial numbers regardless of case and removes at most the first match from each
     * list. An empty serial number is ignored.
     */
    fun checkDelete (sn:String) {
        if (sn.isEmpty()){
            return
        }
        val deleteItem =
            DeviceManager.userBindDevices.firstOrNull { it.sn?.uppercase() == sn.uppercase() }
        if (deleteItem != null) {
            DeviceManager.userBindDevices.remove(deleteItem)
        }

        val deleteShareItem =
            DeviceManager.userSharedDevices.firstOrNull { it.sn?.uppercase() == sn.uppercase() }
        if (deleteShareItem != null) {
            DeviceManager.userSharedDevices.remove(deleteShareItem)
        }
    }

    /**
     * The count covers only bound and shared devices, not the extra "other devices" entry.
     */
    fun getBindSharedDevicesSize(): Int {
        return DeviceManager.userBindDevices.size + DeviceManager.userSharedDevices.size
    }

    /**
     * Unlike unbindDevice, func runs after any successful response, even when a failure message is
     * shown.
     */
    fun giveUpSharedDevice(recordId: Int, func: () -> Unit) {
        getUserDb()?.let {
            ApiService.INSTANCE.giveUpSharedDevice( recordId = recordId, openId = it.openId, accessToken = it.accessToken)
                .request(success = {
                    val failMessage = JSONObject(it).optString("failMessage")
                    if(failMessage.isNotEmpty() && failMessage != "null") {
                        ToastUtil.showToast(failMessage)
                    }
                    func.invoke()
                }, error = {
                    LogUtils.d(TAG, "unbindDevice error:$it")
                })
        }
    }

    /**
     * On success, passes the returned ShareLinkBean to func. Errors are only logged and func is
     * not called.
     */
    fun createShareLink(sn: String, deviceName: String, deviceImg: String, func: (ShareLinkBean) -> Unit) {
        getUserDb()?.let {
            ApiService.INSTANCE.createShareLink( sn = sn,
                deviceName = deviceName,
                deviceImg = deviceImg,
                openId = it.openId, accessToken = it.accessToken)
                .request(success = {
                   func.invoke(it)
                }, error = {
                    LogUtils.d(TAG, "unbindDevice error:$it")
                })
        }
    }


    /**
     * Holds the one output of this ViewModel, the grid list that updateGridList replaces on each
     * build.
     */
    class ViewData : BaseViewData() {
        var gridItemLiveData: SameLiveData<MutableList<BaseItem<*>>> = SameLiveData()
    }
}
