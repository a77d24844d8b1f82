/*
 * Fills the fragment's value field from its arguments bundle under the key "value", keeping the
 * field's current value when the key is absent.
 */
package com.pelraren.zhushou.devices.tool.voice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the routed "value" argument into [ToolVoiceEditFragment]. */
class `ToolVoiceEditFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ToolVoiceEditFragment
    // Throws if the fragment has no arguments bundle.
    substitute.value = substitute.arguments!!.getString("value", substitute.value)
  }
}
