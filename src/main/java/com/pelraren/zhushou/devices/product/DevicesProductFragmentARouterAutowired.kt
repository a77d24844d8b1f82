/*
 * Fills DevicesProductFragment.title from the fragment's "title" argument. The current value is
 * kept when the key is absent.
 */
package com.pelraren.zhushou.devices.product

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by its class name
class `DevicesProductFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as DevicesProductFragment
        // This requires an arguments Bundle; `!!` throws when it is null.
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
    }
}
