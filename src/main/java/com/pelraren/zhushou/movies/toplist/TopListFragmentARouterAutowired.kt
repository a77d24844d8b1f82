/*
 * Copies the specialTopicId string argument into TopListFragment, keeping the field's current
 * value when the key is absent.
 */
package com.pelraren.zhushou.movies.toplist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopListFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = `object` as TopListFragment
        // Throws if the fragment has no arguments bundle.
        fragment.specialTopicId = fragment.arguments!!.getString("specialTopicId", fragment.specialTopicId)
    }

}
