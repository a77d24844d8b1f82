/*
 * Copies route arguments into a PointsFragment: inject casts the target and reads configNo,
 * checked and prevPath from its arguments Bundle.
 */
package com.pelraren.zhushou.set.privacy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PointsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PointsFragment = target as PointsFragment
        // Each read passes the field's current value as the default, so a missing key leaves the
        // field as it is. A null Bundle throws here.
        substitute.configNo = substitute.arguments!!.getString("configNo", substitute.configNo)
        substitute.checked = substitute.arguments!!.getBoolean("checked", substitute.checked)
        substitute.prevPath = substitute.arguments!!.getString("prevPath", substitute.prevPath)
    }
}
