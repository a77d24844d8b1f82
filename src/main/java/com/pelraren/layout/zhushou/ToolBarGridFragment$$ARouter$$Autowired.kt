/*
 * Injects the routed "title" argument into a ToolBarGridFragment when ARouter's inject is called
 * on that fragment.
 */
package com.pelraren.layout.zhushou

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "<Class>$$ARouter$$Autowired" name
class `ToolBarGridFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ToolBarGridFragment<*>
        // Throws if the fragment has no arguments bundle; if the "title" key is missing, the
        // current title is kept.
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
    }
}
