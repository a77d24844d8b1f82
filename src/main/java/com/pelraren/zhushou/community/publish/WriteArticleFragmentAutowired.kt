/*
 * Copies the "data" and "articleData" string arguments into a WriteArticleFragment's fields,
 * keeping each field's current value when its key is absent; the ARouter inject call in initView
 * runs it.
 */
package com.pelraren.zhushou.community.publish

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `WriteArticleFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WriteArticleFragment
        substitute.data = substitute.arguments!!.getString("data", substitute.data)
        substitute.articleData = substitute.arguments!!.getString("articleData", substitute.articleData)
    }
}
