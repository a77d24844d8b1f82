/*
 * Copies the isBlueNetworking and needIntercept booleans from a ScanQrFragment's arguments into
 * its fields, keeping each field's current value when its key is missing. Null arguments make the
 * non-null assertion throw.
 */
package com.pelraren.layout.zhushou

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanQrFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ScanQrFragment

        substitute.isBlueNetworking =
            substitute.arguments!!.getBoolean("isBlueNetworking", substitute.isBlueNetworking)

        substitute.needIntercept =
            substitute.arguments!!.getBoolean("needIntercept", substitute.needIntercept)
    }
}
