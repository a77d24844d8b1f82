/*
 * Copies the title, sn, largeImage, machineType and devicesname strings from the fragment's
 * arguments bundle into its fields, keeping each current value when a key is absent.
 */
package com.pelraren.zhushou.devices.product

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `DevicesProductDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val targetException = `object` as DevicesProductDetailFragment
        // arguments is read with !!, so injecting into a fragment created without a bundle throws.
        targetException.title = targetException.arguments!!.getString("title", targetException.title)
        targetException.sn = targetException.arguments!!.getString("sn", targetException.sn)
        targetException.largeImage = targetException.arguments!!.getString("largeImage", targetException.largeImage)
        targetException.machineType = targetException.arguments!!.getString("machineType", targetException.machineType)
        targetException.devicesname = targetException.arguments!!.getString("devicesname", targetException.devicesname)
    }
}
