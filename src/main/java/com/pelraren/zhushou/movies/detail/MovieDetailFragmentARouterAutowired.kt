/*
 * Copies the "gmId" and "fromH5" route arguments into MovieDetailFragment's fields, keeping each
 * field's current value as the default when a key is missing.
 */
package com.pelraren.zhushou.movies.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MovieDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MovieDetailFragment
        // The !! requires the fragment to have an arguments bundle.
        substitute.gmId = substitute.arguments?.getString(
            "gmId", substitute.gmId
        )!!
        substitute.fromH5 = substitute.arguments?.getBoolean(
            "fromH5", substitute.fromH5
        )!!
    }
}
