/*
 * Sets UnBindDeviceDialog's sn from its "sn" argument, keeping the current value when the key is
 * absent.
 */
package com.pelraren.zhushou.devices

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector through its exact class name
class `UnBindDeviceDialog$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as UnBindDeviceDialog
        // Throws if the dialog was created without an arguments bundle.
        target.sn = target.arguments!!.getString("sn", target.sn)
    }
}
