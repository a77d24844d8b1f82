/*
 * Copies the "adUrl" intent extra into MyPandoraEntryActivity.adUrl when ARouter injection runs on
 * that activity.
 */
package com.pelraren.superapp.app

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyPandoraEntryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as MyPandoraEntryActivity
        val bundle = substitute.getIntent().getExtras()
        // With no extras bundle, or no "adUrl" key in it, the field keeps its current value
        // because that value is the getString default.
        substitute.adUrl = if (null == bundle) substitute.adUrl else bundle.getString(
            "adUrl",
            substitute.adUrl
        )
    }
}
