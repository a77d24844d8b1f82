/*
 * Copies the "tag", "title", "value" and "maxLength" entries of an EditValueFragment's arguments
 * Bundle into its matching fields. An absent key keeps the field's current value as the default.
 * EditValueFragment.initView triggers this through ARouter's inject.
 */
package com.pelraren.layout.zhushou

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditValueFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as EditValueFragment
        substitute.tag = substitute.arguments!!.getInt("tag", substitute.tag)
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        substitute.value = substitute.arguments!!.getString("value", substitute.value)
        substitute.maxLength = substitute.arguments!!.getInt("maxLength", substitute.maxLength)
    }
}
