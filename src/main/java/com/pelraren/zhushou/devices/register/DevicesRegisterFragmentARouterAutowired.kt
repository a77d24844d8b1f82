/*
 * Copies the "title" entry from a DevicesRegisterFragment's arguments into its title field and
 * keeps the current value when the key is absent. The fragment must have arguments set, or the !!
 * throws.
 */
package com.pelraren.zhushou.devices.register

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DevicesRegisterFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DevicesRegisterFragment
        substitute.title = substitute.arguments!!.getString(
            "title", substitute.title
        )
    }
}
