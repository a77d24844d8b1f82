/*
 * Fills the routed fields of `BindAuthPhoneDialog` from its arguments Bundle when `ARouter.inject`
 * is called. For the String and Boolean values, a missing key leaves the field at its current
 * value. `device` is read as a Serializable and becomes null when absent.
 */
package com.pelraren.zhushou.devices.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.database.bean.device.GMDevice

class `BindAuthPhoneDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as BindAuthPhoneDialog
        substitute.otherBindPhone = substitute.arguments?.getString(
            "otherBindPhone",
            substitute.otherBindPhone
        )!!
        substitute.device = substitute.arguments?.getSerializable("device") as GMDevice?
        substitute.showBack = substitute.arguments?.getBoolean(
            "showBack",
            substitute.showBack
        )!!
    }
}
