/*
 * Copies the routed "style" argument into a ToolPictureModeFragment when the fragment calls
 * ARouter inject.
 */
package com.pelraren.zhushou.devices.tool.mode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ToolPictureModeFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ToolPictureModeFragment
        // style is a bundle param which is used for the bottom fragment style
        substitute.style = substitute.arguments!!.getString("style", substitute.style)


    }
}
