/*
 * Copies the "title" and "fieldCode" arguments into UserDeviceFragment when ARouter's inject runs,
 * keeping each current value when its key is absent; the fragment must have arguments, or the !!
 * throws.
 */
package com.pelraren.zhushou.set.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserDeviceFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserDeviceFragment
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        substitute.fieldCode = substitute.arguments!!.getString("fieldCode", substitute.fieldCode)
    }
}
