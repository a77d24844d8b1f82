/*
 * Copies the "type" int from the dialog's arguments into its field; if the key is missing, the
 * current value stays.
 */
package com.pelraren.zhushou.movies.MovieCollect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MovieCollectMenuDialog$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MovieCollectMenuDialog
        // Arguments must be set, otherwise the !! throws.
        substitute.type = substitute.arguments!!.getInt("type", substitute.type)
    }
}
