/*
 * Copies MovePlaySourceFragment's route values from its arguments bundle into its fields, keeping
 * each field's current value when its key is missing.
 */
package com.pelraren.zhushou.movies.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MovePlaySourceFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as MovePlaySourceFragment
        // Throws if the fragment has no arguments bundle.
        substitute.gmId = substitute.arguments!!.getString("gmId", substitute.gmId)
        substitute.iscollectfragment = substitute.arguments!!.getBoolean("iscollectfragment", substitute.iscollectfragment)
    }
}
