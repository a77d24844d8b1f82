/*
 * Injector that ARouter runs when the manual focus dialog calls inject on itself. It copies the
 * "style" argument into the fragment's style field and keeps the current value when the key is
 * absent.
 */
package com.pelraren.zhushou.devices.tool.focus

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix
class `ToolManualFocusFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a ToolManualFocusFragment with non-null arguments, otherwise the cast
        // or the not-null assertion throws.
        val substitute = target as ToolManualFocusFragment?
        substitute!!.style = substitute.arguments!!.getString("style", substitute.style)
    }
}
