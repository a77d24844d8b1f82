/*
 * Copies the "viewId" route argument from the arguments bundle into GuideFragment.viewId, keeping
 * the field's current value when the key is absent, whenever GuideFragment calls ARouter inject.
 */
package com.pelraren.zhushou.community.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GuideFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as GuideFragment
        target.viewId = target.arguments!!.getInt("viewId", target.viewId)
    }
}
