/*
 * ARouter's inject uses this to copy the "tabIndex" int from the fragment's arguments into
 * tabIndex. It keeps the current value, 0 by default, when the key is absent, and both the target
 * and its arguments must be non-null.
 */
package com.pelraren.zhushou.devices.solution

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ScanOrInputIpFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ScanOrInputIpFragment?
    substitute!!.tabIndex = substitute.arguments!!.getInt("tabIndex", substitute.tabIndex)
    
  }
}
