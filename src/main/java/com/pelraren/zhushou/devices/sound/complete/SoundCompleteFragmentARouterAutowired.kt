/*
 * Copies the "size" and "isReSet" arguments into a SoundCompleteFragment's fields when ARouter
 * injects it. A missing key leaves the field's current value in place.
 */
package com.pelraren.zhushou.devices.sound.complete

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting the fragment's arguments
class `SoundCompleteFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SoundCompleteFragment = target as SoundCompleteFragment
        // The !! throws if the fragment was created without an arguments bundle.
        substitute.size = substitute.arguments!!.getInt("size", substitute.size)
        substitute.isReSet =
            substitute.arguments!!.getBoolean("isReSet", substitute.isReSet)

    }
}
