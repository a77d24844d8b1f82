/*
 * Wraps three share API calls, each sent with the openId and accessToken of the user returned by
 * getUserDb(). When that returns null, no request is made and no callback runs. The shared-user
 * list goes into shareDeviceUserBean, which the fragment observes through
 * observeShareDeviceUserBean. Revoking a share and creating a link report back through the
 * callbacks passed in.
 */
package com.pelraren.zhushou.devices.manage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.ShareDeviceUserBean
import com.pelraren.api.model.device.ShareLinkBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class ShareManageViewModel : BaseViewModel<ShareManageViewModel.ViewData>() {
    private val TAG = "ShareManageViewModel"
    class ViewData : BaseViewData() {
        var gridItemLiveData = SameLiveData<List<BaseItem<*>>>()
        val shareDeviceUserBean = MutableLiveData<ShareDeviceUserBean>()
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * Posts the listing result to shareDeviceUserBean. On error nothing is posted, so observers
     * keep the previous list.
     */
    fun queryDeviceSharingBySn(sn: String) {
        getUserDb()?.let {
            ApiExt.request(
                ApiService.INSTANCE.getProductSharedUserList(
                    sn,
                    it.openId,
                    it.accessToken,
                    1,
                    20
                ), success = {
                    if (it.data.isNullOrEmpty()) {
                        // An empty data list is posted as null, so observers see the same state
                        // for "no bean" and "no users".
                        updateShareDeviceUser(null)
                    } else {
                        updateShareDeviceUser(it)
                    }
                }, error = {

                }
            )
        }

    }

    /**
     * func receives true on success and false on error. It is never called when no user is
     * available.
     */
    fun unShareProduct(recordId: Int, func: (Boolean) -> Unit) {
        getUserDb()?.let {
            ApiExt.request(
                ApiService.INSTANCE.unShareProduct(
                    recordId,
                    it.openId,
                    it.accessToken
                ), success = {
                    func.invoke(true)
                }, error = {
                    func.invoke(false)
                }
            )
        }

    }

    /**
     * func runs only on success, with the returned ShareLinkBean. Errors are only logged, so
     * callers get no notice of failure.
     */
    fun createShareLink(sn: String, deviceName: String, deviceImg: String, func: (ShareLinkBean) -> Unit) {
        getUserDb()?.let {
            ApiExt.request(
                ApiService.INSTANCE.createShareLink(
                    sn,
                    deviceName,
                    deviceImg,
                    it.openId,
                    it.accessToken
                ), success = {
                    func.invoke(it)
                }, error = {
                    LogUtils.d(TAG, "unbindDevice error:${it}")
                }
            )
        }

    }

    /**
     * Observation follows owner's lifecycle, and the current value is delivered again when the
     * owner becomes active.
     */
    fun observeShareDeviceUserBean(owner: LifecycleOwner, call: (ShareDeviceUserBean?) -> Unit) {
        mViewData.shareDeviceUserBean.observe(owner) {
            call.invoke(it)
        }
    }

    fun updateShareDeviceUser(it: ShareDeviceUserBean?) {
        // LiveData.setValue must be called on the main thread, so this method must be called from
        // it.
        mViewData.shareDeviceUserBean.value = it
    }
}
