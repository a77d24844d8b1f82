/*
 * Copies BindFailDialog's fragment arguments into its four fields when initView calls ARouter's
 * inject. A missing key keeps the field's current value, except "device", which becomes null. The
 * arguments bundle must be present, or the non-null assertions throw.
 */
package com.pelraren.zhushou.devices.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.database.bean.device.GMDevice

class `BindFailDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if this is given any other object, and lets the fields below be set
        // directly.
        `object` as BindFailDialog
        `object`.isOtherBind = `object`.arguments!!.getBoolean("isOtherBind", `object`.isOtherBind)
        `object`.otherBindPhone = `object`.arguments!!.getString("otherBindPhone", `object`.otherBindPhone)
        `object`.device = `object`.arguments!!.getSerializable("device") as GMDevice?
        `object`.errMessage = `object`.arguments!!.getString("errMessage", `object`.errMessage)
    }
}
