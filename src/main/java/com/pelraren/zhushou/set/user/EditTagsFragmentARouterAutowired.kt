/*
 * Injector that copies the "fieldCode", "title" and "tips" arguments into an EditTagsFragment; it
 * runs when the fragment calls ARouter inject.
 */
package com.pelraren.zhushou.set.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class name
open class `EditTagsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditTagsFragment
        // Each current value serves as the default, so a missing key leaves it unchanged; a
        // fragment without arguments throws here.
        substitute.fieldCode = substitute.arguments!!.getString("fieldCode", substitute.fieldCode)
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        substitute.tips = substitute.arguments!!.getString("tips", substitute.tips)
    }
}
