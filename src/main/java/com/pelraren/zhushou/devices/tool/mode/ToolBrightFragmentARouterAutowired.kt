/*
 * Copies the "style" argument from a ToolBrightFragment's arguments bundle into its style field
 * when ARouter injects that fragment.
 */
package com.pelraren.zhushou.devices.tool.mode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ToolBrightFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ToolBrightFragment
        // The cast throws if the target is not a ToolBrightFragment, and !! throws if the fragment
        // has no arguments. A missing "style" key keeps the field's current value.
        substitute.style = substitute.arguments!!.getString("style", substitute.style)
    }
}
