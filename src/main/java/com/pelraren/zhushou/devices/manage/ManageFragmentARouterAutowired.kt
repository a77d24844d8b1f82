/*
 * Fills ManageFragment's title from its route arguments when ARouter injection runs on that
 * fragment.
 */
package com.pelraren.zhushou.devices.manage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ManageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target is cast to ManageFragment, whose arguments must be non-null. A missing
        // "title" argument keeps the current title value.
        val substitute = target as ManageFragment
        // 读取路由参数 "title"
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
    }
}
