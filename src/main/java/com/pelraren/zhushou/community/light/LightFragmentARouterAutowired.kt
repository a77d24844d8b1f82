/*
 * Copies the viewId routing argument into LightFragment.viewId when the fragment calls ARouter
 * inject.
 */
package com.pelraren.zhushou.community.light

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LightFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target_: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target_ as LightFragment
        // A missing key keeps the current value; a fragment with no arguments bundle makes the !!
        // throw.
        substitute.viewId =
            substitute.arguments!!.getInt("viewId", substitute.viewId)
    }
}
