/*
 * Copies the "showSuccess" argument into SearchDeviceDialog when ARouter injection runs, keeping
 * the field's current value when the key is absent.
 */
package com.pelraren.zhushou.devices.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by its name when injecting SearchDeviceDialog
class `SearchDeviceDialog$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchDeviceDialog
        // Requires the dialog to carry an arguments Bundle; without one this line throws.
        substitute.showSuccess = substitute.arguments!!.getBoolean("showSuccess", substitute.showSuccess)

    }
}
