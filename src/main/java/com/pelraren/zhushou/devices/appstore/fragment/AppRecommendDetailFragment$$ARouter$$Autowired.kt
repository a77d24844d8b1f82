/*
 * Copies the fragment's "appId" argument into its appId field when ARouter injects it, keeping the
 * field's current value if the key is missing.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppRecommendDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws if target is not this fragment, and arguments!! throws when no argument bundle was
    // set.
    val substitute = target as AppRecommendDetailFragment
    // Fragment Field 'appId'
    substitute.appId = substitute.arguments!!.getString("appId", substitute.appId)
  }
}
