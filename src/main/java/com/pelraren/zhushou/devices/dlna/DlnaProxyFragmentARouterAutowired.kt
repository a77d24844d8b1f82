/*
 * ARouter injector for DlnaProxyFragment: inject copies the "paramsString" argument into the
 * fragment, keeping its current value when the key is absent.
 */
package com.pelraren.zhushou.devices.dlna

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DlnaProxyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DlnaProxyFragment
        // Throws if the fragment has no arguments bundle.
        substitute.paramsString = substitute.arguments!!.getString(
            "paramsString",
            substitute.paramsString
        )
    }
}
