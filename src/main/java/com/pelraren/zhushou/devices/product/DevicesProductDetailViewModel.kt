/*
 * Runs the device unbind and rights requests through ApiExt.request, using the user's openId and
 * access token. Nothing is sent when getUserDb() returns null. Unbind results are reported by a
 * toast and a callback. Rights results are published in the view data's LiveData for observers.
 */
package com.pelraren.zhushou.devices.product

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.DeviceDetailRightsBean
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class DevicesProductDetailViewModel : BaseViewModel<DevicesProductDetailViewModel.ViewData>(){

    private val TAG = "DeviceProductDetailViewModel"

    override fun createViewData(): ViewData {
        return ViewData()
    }

    fun unbindDevice(sn: String,func: () -> Unit) {
        val userDb = getUserDb()?:return
        ApiExt.request(ApiService.INSTANCE.unbindDevice(sn,userDb.openId,userDb.accessToken)
            ,{

                // Status 1 counts as success. The cached device below is cleared whatever the
                // status is.
                if (it.status == 1) {
                    ToastUtil.showToast(it.msg)
                    func.invoke()
                }
                //取消绑定时如果是当前正在使用的设备，清除globalViewData里的缓存的设备
                if (App.globalInstance.mViewData.currentGmaxLocalDevice.value?.sn == sn) {
                    App.globalInstance.mViewData.currentGmaxLocalDevice.value = null
                }
            },
            {
                LogUtils.d(TAG, "unbindDevice error:${it}")
            })
    }

    fun rights(sn: String?,machineType: String?) {
        val userDb = getUserDb()?:return
        // A null serial or machine type skips the request and leaves the last published rights in
        // place.
        if (machineType == null || sn == null) return
        ApiExt.request(ApiService.INSTANCE.rights(sn,machineType, userDb.openId, userDb.accessToken)
            ,{
                mViewData.mDetailLiveData.value = BaseItem(it)
            },
            {
                LogUtils.d(TAG, "unbindDevice error:${it}")
                // Failure publishes null, so observers must handle a null item as well as a loaded
                // one.
                mViewData.mDetailLiveData.value = null
            })
    }

    class ViewData : BaseViewData(){
        var mDetailLiveData = SameLiveData<BaseItem<DeviceDetailRightsBean>>()
    }
}
