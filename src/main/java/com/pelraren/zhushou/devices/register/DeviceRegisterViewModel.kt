/*
 * Checks whether a device serial number can be bound and, if so, binds it to the current user.
 * canBind runs first, and a status of 0 leads into bindDeviceV2. A successful bind posts true to
 * bindSuccess and starts the bind-upload task. Both steps need a user record from getUserDb, and
 * without one they make no request and post nothing.
 */
package com.pelraren.zhushou.devices.register

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceRegisterViewModel : BaseViewModel<DeviceRegisterViewModel.ViewData>() {

    override fun createViewData() = ViewData()

    class ViewData:BaseViewData(){
        val bindSuccess= SameLiveData<Boolean>()
    }

    /**
     * Reached only from canBind after status 0, so the server has already allowed this serial
     * number.
     */
    private fun bindDeviceV2(sn:String){
        val userDb = getUserDb()
        if (userDb!=null){
            ApiExt.request(ApiService.INSTANCE.bindDeviceV2(sn,"app","remindBind",userDb.openId,userDb.accessToken),{
                if (it.status==1){
                    mViewData.bindSuccess.postValue(true)
                    TaskSystemUpload.uploadBindDevice()
                }else{
                    // Any status other than 1 is tracked with that status and the server message.
                    TrackManagerDevice.trackDeviceBinding(true,it.status.toString(),""+it.msg)
                }
                it.msg?.let { msg -> ToastUtil.showToast(msg) }
                // This runs for every response that reaches this callback, whatever the status,
                // after the status-specific branch.
                TrackManagerDevice.trackDeviceBinding(true,"","")
            },{
                ToastUtil.showToast(it.message.toString())
                // Request failures are tracked with success set to false and the error's code and
                // message.
                TrackManagerDevice.trackDeviceBinding(false,it.code,""+it.message)
            })
        }
    }

    fun canBind(sn:String){
        val userDb = getUserDb()
        if (userDb!=null){
            ApiExt.request(ApiService.INSTANCE.canBind(sn,userDb.openId,userDb.accessToken),{
                // Status 0 starts the bind, status 2 shows the server message, and any other
                // status does nothing.
                if (it.status==0) bindDeviceV2(sn)
                else if (it.status==2) ToastUtil.showToast(it.msg)
            },{
                ToastUtil.showToast(it.message.toString())
                LogUtils.d("canBind error: $it")
            })
        }
    }
}
