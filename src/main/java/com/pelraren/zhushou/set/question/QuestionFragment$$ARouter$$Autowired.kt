/*
 * Fills QuestionFragment's info field from its arguments when ARouter injects the fragment. If the
 * info key is absent, the current value is kept as the default.
 */
package com.pelraren.zhushou.set.question

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the name "<target class>$$ARouter$$Autowired"
class `QuestionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QuestionFragment
        // The arguments must be set before inject runs, otherwise the !! throws.
        substitute.info = substitute.arguments!!.getString("info", substitute.info)
    }
}
