/*
 * Copies each WebFragment setting from its arguments Bundle, using the field's current value as
 * the fallback, so a missing key keeps the default.
 */
package com.pelraren.layout.zhushou

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `WebFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as WebFragment
        // The arguments are force-unwrapped, so a fragment created without arguments throws here.
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        substitute.url = substitute.arguments!!.getString("url", substitute.url)
        substitute.showToolBar = substitute.arguments!!.getBoolean("showToolBar", substitute.showToolBar)
        substitute.isInsetsSystemWindow = substitute.arguments!!.getBoolean("isInsetsSystemWindow", substitute.isInsetsSystemWindow)
        substitute.isFixed = substitute.arguments!!.getBoolean("isFixed", substitute.isFixed)
        substitute.isDark = substitute.arguments!!.getBoolean("isDark", substitute.isDark)
        substitute.isFinishActivity = substitute.arguments!!.getBoolean("isFinishActivity", substitute.isFinishActivity)
    }
}
