/*
 * Copies the "style" route argument into ToolVoiceFragment.style when ARouter calls inject,
 * keeping the field's current value when the bundle has no such key.
 */
package com.pelraren.zhushou.devices.tool.voice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects route arguments into [ToolVoiceFragment]; ARouter finds this class by its name.
 */
class `ToolVoiceFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        with(target as ToolVoiceFragment) {
            // arguments!! throws if the fragment was opened without an arguments bundle.
            style = arguments!!.getString("style", style)
        }
    }
}
