/*
 * Injects ToolInputFragment's style from its arguments bundle under the key "style". The current
 * value is kept when the key is absent.
 */
package com.pelraren.zhushou.devices.tool.input

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ToolInputFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ToolInputFragment
        // Requires the fragment to have an arguments bundle, because the !! throws when it is
        // null.
        substitute.style = substitute.arguments!!.getString("style", substitute.style)
    }
}
