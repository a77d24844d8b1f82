/*
 * Fills a LoadingDialogFragment's title and canCancel from its arguments Bundle. If a key is
 * absent, the field keeps its current value.
 */
package com.pelraren.layout.zhushou

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoadingDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target =
            `object` as LoadingDialogFragment
        // The fragment must have arguments set before inject runs, or the !! throws.
        target.title = target.arguments!!.getString("title", target.title)
        target.canCancel = target.arguments!!.getBoolean("canCancel", target.canCancel)
    }
}
